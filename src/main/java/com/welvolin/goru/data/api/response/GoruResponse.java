/*
 * Gson fills data with the typed payload plus the message and token strings; any key missing from
 * the JSON leaves its field null.
 */
package com.welvolin.goru.data.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the app API's single-object answers.
 */
public class GoruResponse<T> {

    @SerializedName("data")
    T data;

    @SerializedName("message")
    String message;

    @SerializedName("token")
    String token;

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }
}
