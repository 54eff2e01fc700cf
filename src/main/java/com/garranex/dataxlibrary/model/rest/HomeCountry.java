package com.garranex.dataxlibrary.model.rest;

/**
 * One entry of HomeCountries.
 */
public class HomeCountry {

    private String name;
    private String isoCode;

    public String getName() {
        return name;
    }

    public String getIsoCode() {
        return isoCode;
    }
}
