/*
 * Parses a JSON string with Gson into a temporary ErrorResource, then copies its type, text and
 * code into this instance through the setters.
 */
package com.garranex.dataxlibrary.model.rest;

import com.google.gson.Gson;

public class ErrorResource implements Resource {

    private String type;

    private String text;

    private int code;

    public ErrorResource (String content) {
        Gson gson = new Gson();
        // Gson fills this object without calling this constructor; for null or empty content
        // fromJson returns null and the next line throws NullPointerException.
        ErrorResource errorResource = gson.fromJson(content, ErrorResource.class);
        setType(errorResource.getType());
        setText(errorResource.getText());
        setCode(errorResource.getCode());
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
