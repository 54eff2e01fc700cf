/*
 * Holds a weather entry that Gson reads from JSON: a numeric id and an icon string, both read-only
 * once parsed.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

public class WeatherItem {

    @SerializedName("id")
    int id;

    @SerializedName("icon")
    String icon;

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }
}
