/*
 * Rate record filled by Gson from the inclusive, fees, exclusive and tax keys; each value is kept
 * as a string, so any arithmetic needs the value parsed first.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Rate {

    @SerializedName("inclusive")
    String inclusive;

    @SerializedName("fees")
    String fees;

    @SerializedName("exclusive")
    String exclusive;

    @SerializedName("tax")
    String tax;

    public String getInclusive() {
        return inclusive;
    }

    public String getFees() {
        return fees;
    }

    public String getExclusive() {
        return exclusive;
    }

    public String getTax() {
        return tax;
    }
}
