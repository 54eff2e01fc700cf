package com.garranex.dataxlibrary.model.rest;

import com.google.gson.Gson;

/**
 * This class could be used to map JSON returned by HTTP GET or HTTP POST.
 */
public class NetworkResource implements Resource {

    private String type;

    private String text;

    private int code;

    /**
     * Constructs an object of NetworkResource and initializes its members based on a JSON string.
     *
     * @param content JSON string returned by HTTP GET or POST
     */
    public NetworkResource(String content) {
        // Gson allocates the parsed instance without this constructor, which avoids recursion.
        // Blank or null content gives null, and the setter calls below then throw.
        Gson gson = new Gson();
        NetworkResource networkResource = gson.fromJson(content, NetworkResource.class);

        // Keys absent from the JSON leave type and text null and code 0.
        setType(networkResource.getType());
        setText(networkResource.getText());
        setCode(networkResource.getCode());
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
