/*
 * Language record filled by Gson from the code and name keys and read through its two getters.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

public class Language {

    @SerializedName("code")
    String code;

    @SerializedName("name")
    String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
