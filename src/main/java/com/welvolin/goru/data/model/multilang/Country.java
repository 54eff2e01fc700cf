/*
 * Holds a country that Gson reads from JSON together with its nested City objects. One parse of a
 * country therefore also brings each city's languages.
 */
package com.welvolin.goru.data.model.multilang;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Country {

    @SerializedName("id")
    String id;

    @SerializedName("name")
    String name;

    /**
     * Null when the JSON lacks the "cities" key.
     */
    @SerializedName("cities")
    List<City> cities;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<City> getCities() {
        return cities;
    }
}
