package com.garranex.dataxlibrary.model.rest;

/**
 * Result part of a purchase reply.
 */
public class BuyDataXPlanResult {

    /**
     * message is null when the reply has no message key.
     */
    private String message;

    public String getMessage() {
        return message;
    }
}
