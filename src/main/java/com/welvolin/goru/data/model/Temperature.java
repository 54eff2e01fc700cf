/*
 * Holds the day temperature from JSON; the getter truncates toward zero, so 23.8 reads as 23 and
 * -1.5 as -1.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

public class Temperature {
    @SerializedName("day")
    double dayTemperature;

    public int getDayTemprature() {
        return (int) dayTemperature;
    }

    public void setDayTemprature(int dayTemprature) {
        this.dayTemperature = dayTemprature;
    }
}
