package com.garranex.dataxlibrary.model.rest;

import com.google.gson.Gson;

/**
 * Maps the JSON reply of the transactions call: the type, text, code envelope and transactions.
 */
public class TransactionResource implements Resource {

    private String type;

    private String text;

    private int code;

    private DataXCollection<TransactionHistoryContent> transactions;

    /**
     * @param content JSON string returned by the server
     */
    public TransactionResource(String content) {
        // Null or empty content makes Gson return null, and the next line then throws
        // NullPointerException.
        TransactionResource resource = new Gson().fromJson(content, TransactionResource.class);
        type = resource.type;
        text = resource.text;
        code = resource.code;
        // Only the reference to the parsed list is copied. It is null when the reply has no
        // transactions key.
        transactions = resource.transactions;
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

    public DataXCollection<TransactionHistoryContent> getTransactions() {
        return transactions;
    }
}
