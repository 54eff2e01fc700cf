package com.garranex.dataxlibrary.model.rest;

import com.google.gson.Gson;

/**
 * Maps the JSON reply of the verify-code call: the type, text, code envelope and data.
 */
public class OTPResource implements Resource {

    private String type;

    private String text;

    /**
     * Zero when the reply has no code key.
     */
    private int code;

    private OTPData data;

    /**
     * @param content JSON string returned by the server
     */
    public OTPResource(String content) {
        OTPResource resource = new Gson().fromJson(content, OTPResource.class);
        type = resource.type;
        text = resource.text;
        code = resource.code;
        // Null when the reply carries no data object, so check it before calling isVerified.
        data = resource.data;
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

    public OTPData getData() {
        return data;
    }
}
