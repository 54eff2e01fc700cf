/*
 * Holds the entries of the JSON list array as DailyWeather values and returns that list unchanged.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpenWeatherMapWeather {

    @SerializedName("list")
    List<DailyWeather> dailyWeather;

    public List<DailyWeather> getDailyWeather() {
        return dailyWeather;
    }
}
