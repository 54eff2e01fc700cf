/*
 * Gson maps error_code and message of a failed call's body here; absent keys leave 0 or null.
 */
package com.welvolin.goru.data.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of the app API.
 */
public class GoruError {

    @SerializedName("error_code")
    int errorCode;

    @SerializedName("message")
    String message;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
