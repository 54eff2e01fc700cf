/*
 * Holds one day of a weather response as read from JSON by Gson, mapping the "temp", "weather" and
 * "dt" keys to a temperature, a list of weather entries and a date-time, with accessors for the
 * temperature, the time and the first weather entry.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.threeten.bp.LocalDateTime;

public class DailyWeather {
    @SerializedName("temp")
    Temperature temperature;
    @SerializedName("weather")
    List<WeatherItem> weatherItems;
    @SerializedName("dt")
    LocalDateTime dt;

    public Temperature getTemperature() {
        return temperature;
    }

    public void setTemperature(Temperature temperature) {
        this.temperature = temperature;
    }

    public LocalDateTime getDt() {
        return dt;
    }

    public void setDt(LocalDateTime dt) {
        this.dt = dt;
    }

    /**
     * Returns only the first entry of the list, so an empty list throws IndexOutOfBoundsException
     * and a missing list throws NullPointerException.
     */
    public WeatherItem getWeatherItem() {
        return weatherItems.get(0);
    }
}
