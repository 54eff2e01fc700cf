/*
 * Read-only: with no setters, only Gson deserialization in PayAgreementResource fills these
 * fields.
 */
package com.garranex.dataxlibrary.model.rest;

/**
 * The stored card agreement of a user (pay-agreement-info).
 */
public class PayAgreement {

    private String card;
    private String number;
    private String valid;
    private Boolean agreement;

    public String getCard() {
        return card;
    }

    public String getNumber() {
        return number;
    }

    public String getValid() {
        return valid;
    }

    /**
     * Boxed Boolean, so it is null when the reply lacks agreement, and unboxing that null into a
     * boolean throws NullPointerException.
     */
    public Boolean getAgreement() {
        return agreement;
    }
}
