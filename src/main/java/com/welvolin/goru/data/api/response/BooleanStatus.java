/*
 * Gson target for an answer carrying a single boolean status flag.
 */
package com.welvolin.goru.data.api.response;

import com.google.gson.annotations.SerializedName;

public class BooleanStatus {

    @SerializedName("status")
    boolean status;
}
