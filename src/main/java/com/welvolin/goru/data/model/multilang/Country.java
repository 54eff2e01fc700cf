package com.welvolin.goru.data.model.multilang;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Country {

    @SerializedName("id")
    String id;

    @SerializedName("name")
    String name;

    @SerializedName("cities")
    List<City> cities;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
