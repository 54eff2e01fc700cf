/*
 * Holds a city that Gson reads from JSON, with its id, its name and the languages it offers.
 */
package com.welvolin.goru.data.model.multilang;

import com.google.gson.annotations.SerializedName;
import com.welvolin.goru.data.model.Language;

import java.util.List;

public class City {

    @SerializedName("id")
    String id;

    @SerializedName("name")
    String name;

    /**
     * Gson leaves this null when the JSON has no "languages" key, so callers check for null.
     */
    @SerializedName("languages")
    List<Language> languages;

    public String getId() {
        return id;
    }

    public List<Language> getLanguages() {
        return languages;
    }
}
