package com.garranex.dataxlibrary.model.rest;

import com.google.gson.Gson;

/**
 * Maps the JSON reply of the top-up purchase call: the type, text, code envelope.
 */
public class BuyTopupResource implements Resource {

    private String type;

    private String text;

    private int code;

    /**
     * @param content JSON string returned by the server
     */
    public BuyTopupResource(String content) {
        // Malformed JSON throws JsonSyntaxException here. A missing code key leaves code at 0,
        // because Gson keeps defaults for absent keys.
        BuyTopupResource resource = new Gson().fromJson(content, BuyTopupResource.class);
        type = resource.type;
        text = resource.text;
        code = resource.code;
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
}
