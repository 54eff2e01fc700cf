/*
 * Tour price record read from JSON and wrappable by Parceler; only the adult price has a getter,
 * the vehicle and child prices none.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CityTourPrice {

    @SerializedName("vehicle_price")
    double vehiclePrice;

    @SerializedName("adult_price")
    double adultPrice;

    @SerializedName("child_price")
    double childPrice;

    @SerializedName("id")
    int id;

    public double getAdultPrice() {
        return adultPrice;
    }
}
