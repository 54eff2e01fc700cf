/*
 * User contact record mapped to and from the JSON keys email, first_name, last_name, uuid and
 * phone. It can be built empty, leaving all five fields null, or with all five values at once, and
 * only email and phone have getters.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

public class FigoUser {

    @SerializedName("email")
    String email;

    @SerializedName("first_name")
    String firstName;

    @SerializedName("last_name")
    String lastName;

    @SerializedName("uuid")
    String uuid;

    @SerializedName("phone")
    String phone;

    public FigoUser() {
    }

    public FigoUser(String email, String firstName, String lastName, String uuid, String phone) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.uuid = uuid;
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
