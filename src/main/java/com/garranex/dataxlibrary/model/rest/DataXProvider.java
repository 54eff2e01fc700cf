/*
 * Stores three independent provider strings, each with a plain getter and setter that neither
 * checks nor converts; Serializable, so an instance can be written out along with any serialized
 * object that holds it.
 */
package com.garranex.dataxlibrary.model.rest;

import java.io.Serializable;

/**
 * Provider of a plan or top-up.
 */
public class DataXProvider implements Serializable {

    /**
     * All three stay null until a setter runs or deserialization fills them; no getter substitutes
     * a default.
     */
    private String imageHash;
    private String description;
    private String userName;

    public String getImageHash() {
        return imageHash;
    }

    public void setImageHash(String imageHash) {
        this.imageHash = imageHash;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
