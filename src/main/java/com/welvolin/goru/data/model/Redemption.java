/*
 * Redemption record filled by Gson from the id, token and state keys; the JSON strings "0" and "1"
 * map to PENDING_STATE and SUCCESS_STATE, and all three values are read-only.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Redemption {

    @SerializedName("id")
    int id;

    @SerializedName("token")
    String token;

    @SerializedName("state")
    State state;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public State getState() {
        return state;
    }

    public enum State {
        @SerializedName("0")
        PENDING_STATE,
        @SerializedName("1")
        SUCCESS_STATE
    }

}
