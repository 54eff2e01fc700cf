/*
 * Hotel choice for a city tour, read by Gson; its address is kept but has no getter.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

public class CityTourHotel {

    @SerializedName("id")
    int id;

    @SerializedName("name")
    String name;

    @SerializedName("address")
    String address;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
