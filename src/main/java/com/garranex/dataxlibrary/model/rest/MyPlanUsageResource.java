package com.garranex.dataxlibrary.model.rest;

import com.google.gson.Gson;

/**
 * Maps the JSON reply of the user-purchases and data-x-expired-user-purchases call: the type, text, code envelope and userPurchases.
 */
public class MyPlanUsageResource implements Resource {

    private String type;

    private String text;

    private int code;

    private DataXCollection<UserPurchaseItems> userPurchases;

    /**
     * @param content JSON string returned by the server
     */
    public MyPlanUsageResource(String content) {
        // Malformed JSON throws JsonSyntaxException here, before any field is set.
        MyPlanUsageResource resource = new Gson().fromJson(content, MyPlanUsageResource.class);
        type = resource.type;
        text = resource.text;
        code = resource.code;
        // This is a shared reference, not a copy. It is null when the reply has no userPurchases
        // key.
        userPurchases = resource.userPurchases;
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

    public DataXCollection<UserPurchaseItems> getUserPurchases() {
        return userPurchases;
    }
}
