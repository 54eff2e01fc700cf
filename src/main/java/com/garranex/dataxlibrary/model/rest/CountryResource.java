package com.garranex.dataxlibrary.model.rest;

import com.google.gson.Gson;

/**
 * Maps the JSON reply of the get-country-plan-summaries call: the type, text, code envelope and summaries.
 */
public class CountryResource implements Resource {

    private String type;

    private String text;

    private int code;

    private DataXCollection<CountryDetails> summaries;

    /**
     * @param content JSON string returned by the server
     */
    public CountryResource(String content) {
        // Every field added to this class must also be copied below, or it stays at its default
        // after parsing.
        CountryResource resource = new Gson().fromJson(content, CountryResource.class);
        type = resource.type;
        text = resource.text;
        code = resource.code;
        // Null when the reply has no summaries key.
        summaries = resource.summaries;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public int getCode() {
        return code;
    }

    public DataXCollection<CountryDetails> getSummaries() {
        return summaries;
    }
}
