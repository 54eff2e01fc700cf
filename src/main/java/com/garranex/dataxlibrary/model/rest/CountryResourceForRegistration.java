package com.garranex.dataxlibrary.model.rest;

import com.google.gson.Gson;

/**
 * Maps the JSON reply of the get-registration-countries call: the type and text of the envelope, and countries.
 */
public class CountryResourceForRegistration implements Resource {

    private String type;

    private String text;

    private DataXCollection<CountryDetails> countries;

    /**
     * @param content JSON string returned by the server
     */
    public CountryResourceForRegistration(String content) {
        // This reply type has no code field, so a code key in the JSON is ignored, unlike in the
        // other resources.
        CountryResourceForRegistration resource = new Gson().fromJson(content, CountryResourceForRegistration.class);
        type = resource.type;
        text = resource.text;
        // Null when the countries key is absent.
        countries = resource.countries;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public DataXCollection<CountryDetails> getCountries() {
        return countries;
    }
}
