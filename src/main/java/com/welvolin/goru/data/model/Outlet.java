/*
 * Outlet record filled by Gson with a name, address and phone number as strings and a position as
 * latitude and longitude doubles. latitude and longitude stay 0 when their keys are missing, and
 * every value is read through a getter.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Outlet {

    @SerializedName("outlet_name")
    String outletName;

    @SerializedName("outlet_address")
    String outletAddress;

    @SerializedName("outlet_phone_number")
    String outletPhoneNumber;

    @SerializedName("latitude")
    double latitude;

    @SerializedName("longitude")
    double longitude;

    public String getOutletName() {
        return outletName;
    }

    public String getOutletAddress() {
        return outletAddress;
    }

    public String getOutletPhoneNumber() {
        return outletPhoneNumber;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
