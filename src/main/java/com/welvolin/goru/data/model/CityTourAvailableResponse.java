/*
 * Maps the JSON "status" key to a boolean, which stays false when the key is absent.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

public class CityTourAvailableResponse {

    @SerializedName("status")
    public boolean status;
}
