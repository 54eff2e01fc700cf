package com.garranex.dataxlibrary.model.rest;

import com.google.gson.Gson;

/**
 * Maps the JSON reply of the pay-agreement-info call: the type, text, code envelope and paymentAgreement.
 */
public class PayAgreementResource implements Resource {

    private String type;

    private String text;

    private int code;

    private PayAgreement paymentAgreement;

    /**
     * @param content JSON string returned by the server
     */
    public PayAgreementResource(String content) {
        // Gson builds this temporary instance without calling this constructor, so the copy does
        // not recurse.
        PayAgreementResource resource = new Gson().fromJson(content, PayAgreementResource.class);
        type = resource.type;
        text = resource.text;
        code = resource.code;
        // Null when the reply has no paymentAgreement key.
        paymentAgreement = resource.paymentAgreement;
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

    public PayAgreement getPaymentAgreement() {
        return paymentAgreement;
    }
}
