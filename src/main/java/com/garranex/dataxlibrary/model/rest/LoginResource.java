package com.garranex.dataxlibrary.model.rest;

import com.google.gson.Gson;

/**
 * Maps the JSON reply of the login call: the type, text, code envelope and user.
 */
public class LoginResource implements Resource {

    private String type;

    private String text;

    private int code;

    private User user;

    /**
     * @param content JSON string returned by the server
     */
    public LoginResource(String content) {
        LoginResource resource = new Gson().fromJson(content, LoginResource.class);
        type = resource.type;
        text = resource.text;
        code = resource.code;
        // The User object is copied by reference. It is null when the reply has no user key, so
        // check it before use.
        user = resource.user;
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

    public User getUser() {
        return user;
    }
}
