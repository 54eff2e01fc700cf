/*
 * Holds current weather parsed by Gson: the JSON "weather" array maps to weatherItems and "main"
 * to currentWeatherMainInfo.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CurrentWeather {

    @SerializedName("weather")
    List<WeatherItem> weatherItems;

    @SerializedName("main")
    CurrentWeatherMainInfo currentWeatherMainInfo;

    public List<WeatherItem> getWeatherItems() {
        return weatherItems;
    }

    public CurrentWeatherMainInfo getCurrentWeatherMainInfo() {
        return currentWeatherMainInfo;
    }

    public void setCurrentWeatherMainInfo(CurrentWeatherMainInfo currentWeatherMainInfo) {
        this.currentWeatherMainInfo = currentWeatherMainInfo;
    }
}
