package com.garranex.dataxlibrary.model.rest;

import com.google.gson.Gson;

/**
 * This class could be used to map JSON returned by HTTP GET or HTTP POST.
 */
public class AppUsageResponse implements Resource {

    private String type;

    private String text;

    private int code;

    /**
     * Constructs an object of AppUsageResponse and initializes its members based on a JSON string.
     *
     * @param content
     *         JSON string returned by HTTP GET or POST
     */
    public AppUsageResponse(String content) {
        Gson gson = new Gson();
        // Gson fills a second instance and its fields are copied over. Gson creates that instance
        // without running this constructor, so the parse does not recurse. Content must be
        // non-empty JSON; null or blank input makes fromJson return null, and the next line throws
        // NullPointerException.
        AppUsageResponse appUsageResource = gson.fromJson(content, AppUsageResponse.class);

        // JSON keys missing from the content leave type and text null and code 0.
        this.type = appUsageResource.getType();
        this.text = appUsageResource.getText();
        this.code = appUsageResource.getCode();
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
