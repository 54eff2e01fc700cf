/*
 * Holds the user account Gson reads from JSON: the profile fields, a session token, a figo token
 * with a nested FigoUser, and a Facebook id. The name parts, phone and the figo values have
 * setters and can change after parsing, while the other fields stay as read. getFullName builds a
 * display name from the two name fields.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

public class User {

    /**
     * The JSON key "id" fills userId, so the field name and the key differ on purpose.
     */
    @SerializedName("id")
    int userId;

    @SerializedName("email")
    String email;

    @SerializedName("first_name")
    String firstName;

    @SerializedName("last_name")
    String lastName;

    @SerializedName("phone")
    String phone;

    @SerializedName("country_code")
    String countryCode;

    @SerializedName("token")
    String token;

    @SerializedName("figo_token")
    String figoToken;

    @SerializedName("figo_user")
    FigoUser figoUser;

    @SerializedName("facebook_id")
    String facebookId;

    public int getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getToken() {
        return token;
    }

    public void setFigoToken(String figoToken) {
        this.figoToken = figoToken;
    }

    public FigoUser getFigoUser() {
        return figoUser;
    }

    public void setFigoUser(FigoUser figoUser) {
        this.figoUser = figoUser;
    }

    public String getFacebookId() {
        return facebookId;
    }

    /**
     * Appends each non-null part with one space only between two parts: "Ana" and "Lee" give "Ana
     * Lee", "Ana" and null give "Ana", null and "Lee" give "Lee" with no leading space, and two
     * nulls give "" rather than null.
     */
    public String getFullName() {
        StringBuilder fullName = new StringBuilder();
        if (firstName != null) {
            fullName.append(firstName);
        }
        if (lastName != null) {
            if (fullName.length() > 0) {
                fullName.append(" ");
            }
            fullName.append(lastName);
        }
        return fullName.toString();
    }

}
