package com.garranex.dataxlibrary.model.rest;

/**
 * Result of a RestMethod: HTTP status code, a status message and the parsed resource (null when
 * the body was empty or could not be parsed).
 */
public class RestMethodResult<T extends Resource> {

    /**
     * The 0 is never seen, because the only constructor always overwrites it.
     */
    private int statusCode = 0;
    private String statusMsg;
    private T resource;

    public RestMethodResult(int statusCode, String statusMsg, T resource) {
        this.statusCode = statusCode;
        this.statusMsg = statusMsg;
        this.resource = resource;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    /**
     * This may return null, so check it before reading type, text or code.
     */
    public T getResource() {
        return resource;
    }
}
