/*
 * Reply body keeping only the JSON "message" text, which is null when the key is absent.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

public class CityTourBookingResponse {

    @SerializedName("message")
    public String message;

}
