/*
 * Location record Gson fills from address_name, address_line_1, latitude and longitude, which
 * Address$$Parcelable carries between components.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Address {

    @SerializedName("address_name")
    String addressName;

    @SerializedName("address_line_1")
    String addressLine1;

    /**
     * Coordinates are primitives, so a missing key reads as 0.0.
     */
    @SerializedName("latitude")
    double latitude;

    @SerializedName("longitude")
    double longitude;

    /**
     * The name has no setter; it arrives from JSON or a parcel.
     */
    public String getAddressName() {
        return addressName;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
