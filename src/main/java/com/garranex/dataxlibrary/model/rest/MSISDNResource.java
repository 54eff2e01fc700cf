/*
 * Parses a JSON string with Gson into a temporary MSISDNResource and copies its type, text and
 * code fields directly into this instance.
 */
package com.garranex.dataxlibrary.model.rest;

import com.google.gson.Gson;

public class MSISDNResource implements Resource {

    private String type;

    private String text;

    private int code;

    public MSISDNResource(String content) {
        Gson gson = new Gson();
        // Null or empty content makes fromJson return null, so the following getType call throws
        // NullPointerException; an absent code reads as 0.
        MSISDNResource msisdn = gson.fromJson(content, MSISDNResource.class);
        this.type = msisdn.getType();
        this.text = msisdn.getText();
        this.code = msisdn.getCode();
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

    public void setType(String type) {
        this.type = type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
