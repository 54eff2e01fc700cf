/*
 * Error body with a code, a message and a nested Redemption under data; only the Redemption is
 * exposed, through getData.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

public class RedemptionDataError {

    @SerializedName("error_code")
    int errorCode;

    @SerializedName("message")
    String message;

    @SerializedName("data")
    Redemption data;

    public Redemption getData() {
        return data;
    }
}
