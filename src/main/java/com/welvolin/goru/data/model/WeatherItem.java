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

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
