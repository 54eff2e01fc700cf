package com.garranex.dataxlibrary.model.rest;

/**
 * The data part of the verify-code reply.
 */
public class OTPData {

    /**
     * False both when the key is absent and when the server says false.
     */
    private boolean verified;

    public boolean isVerified() {
        return verified;
    }
}
