package com.garranex.dataxlibrary.model.rest;

import com.google.gson.Gson;

/**
 * Maps the JSON reply of the user-exists call: the type, text, code envelope and userExists.
 */
public class CheckUserResource implements Resource {

    private String type;

    private String text;

    private int code;

    private boolean userExists;

    /**
     * @param content JSON string returned by the server
     */
    public CheckUserResource(String content) {
        // Field names are the JSON keys, so renaming one stops it being read.
        CheckUserResource resource = new Gson().fromJson(content, CheckUserResource.class);
        type = resource.type;
        text = resource.text;
        code = resource.code;
        // An absent userExists key reads as false, the same as a server answer of false.
        userExists = resource.userExists;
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

    public boolean isUserExists() {
        return userExists;
    }
}
