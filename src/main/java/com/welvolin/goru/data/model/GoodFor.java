/*
 * GoodFor entry filled by Gson from the code and name keys; only code has a getter.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class GoodFor {

    @SerializedName("code")
    String code;

    @SerializedName("name")
    String name;

    public String getCode() {
        return code;
    }
}
