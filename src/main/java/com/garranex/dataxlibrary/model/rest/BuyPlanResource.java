package com.garranex.dataxlibrary.model.rest;

import com.google.gson.Gson;

/**
 * Maps the JSON reply of the plan and extra-plan purchase call: the type, text, code envelope and dataXPlanPurchase.
 */
public class BuyPlanResource implements Resource {

    private String type;

    private String text;

    private int code;

    private DataXPlanPurchase dataXPlanPurchase;

    /**
     * @param content JSON string returned by the server
     */
    public BuyPlanResource(String content) {
        // Gson builds this temporary instance without running this constructor, so there is no
        // recursion. Null or empty content makes it null, and the next line then throws.
        BuyPlanResource resource = new Gson().fromJson(content, BuyPlanResource.class);
        type = resource.type;
        text = resource.text;
        code = resource.code;
        dataXPlanPurchase = resource.dataXPlanPurchase;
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

    public DataXPlanPurchase getDataXPlanPurchase() {
        return dataXPlanPurchase;
    }
}
