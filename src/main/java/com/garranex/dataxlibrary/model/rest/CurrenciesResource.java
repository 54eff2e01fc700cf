/*
 * Wraps the raw response string unparsed; getValue returns exactly what the constructor received,
 * including null.
 */
package com.garranex.dataxlibrary.model.rest;

public class CurrenciesResource implements Resource {

    String supported_currencies;

    public CurrenciesResource(String response) {
        supported_currencies = response;
    }


    public String getValue() {
        return supported_currencies;
    }
}
