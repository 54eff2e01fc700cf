/*
 * Holds the "temp" value of the JSON "main" object, mapped by Gson, with a getter and setter.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

public class CurrentWeatherMainInfo {
    @SerializedName("temp")
    double temp;

    public double getTemp() {
        return temp;
    }

    public void setTemp(double temp) {
        this.temp = temp;
    }

}
