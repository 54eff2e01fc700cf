package com.welvolin.goru.data.model.multilang;

import com.google.gson.annotations.SerializedName;
import com.welvolin.goru.data.model.Language;

import java.util.List;

public class City {

    @SerializedName("id")
    String id;

    @SerializedName("name")
    String name;

    @SerializedName("languages")
    List<Language> languages;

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

    public List<Language> getLanguages() {
        return languages;
    }

    public void setLanguages(List<Language> languages) {
        this.languages = languages;
    }
}
