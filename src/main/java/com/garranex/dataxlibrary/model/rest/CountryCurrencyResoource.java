package com.garranex.dataxlibrary.model.rest;

import com.google.gson.Gson;

/**
 * Maps the JSON reply of the get-country-currency-configs and get-currency-configs call: the type, text, code envelope and countriesCurrency.
 */
public class CountryCurrencyResoource implements Resource {

    private String type;

    private String text;

    /**
     * Zero when the reply has no code key.
     */
    private int code;

    private DataXCollection<CountryCurrency> countriesCurrency;

    /**
     * @param content JSON string returned by the server
     */
    public CountryCurrencyResoource(String content) {
        CountryCurrencyResoource resource = new Gson().fromJson(content, CountryCurrencyResoource.class);
        type = resource.type;
        text = resource.text;
        code = resource.code;
        // Only the reference is copied, so the collection is shared with the parsed instance. It
        // is null when the reply has no countriesCurrency key.
        countriesCurrency = resource.countriesCurrency;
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

    public DataXCollection<CountryCurrency> getCountriesCurrency() {
        return countriesCurrency;
    }
}
