/*
 * Gson serialises this form as the request body, so every field still unset when it is sent goes
 * out as null or 0.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The Chope booking being filled in: the availability query first, then the guest details.
 */
public class ChopeBookingForm {

    /**
     * The restaurant id is a string key, carried as given.
     */
    @SerializedName("restaurant_id")
    String restaurantId;

    /**
     * date is text while datetime is a number; they are set separately and nothing here keeps them
     * describing the same moment.
     */
    @SerializedName("date")
    String date;

    @SerializedName("datetime")
    long datetime;

    /**
     * Adults and children are separate counts; no check here keeps them positive or sets a total.
     */
    @SerializedName("adults")
    int adults;

    @SerializedName("children")
    int children;

    /**
     * seating has a getter but no setter, so it holds 0 unless the object was read from JSON.
     */
    @SerializedName("seating")
    int seating;

    @SerializedName("title")
    String title;

    /**
     * Guest details from here down are plain strings, stored without trimming or validation.
     */
    @SerializedName("first_name")
    String firstName;

    @SerializedName("last_name")
    String lastName;

    @SerializedName("email")
    String email;

    /**
     * Country code and mobile stay apart and are sent as two keys, not one joined number.
     */
    @SerializedName("country_code")
    String countryCode;

    @SerializedName("mobile")
    String mobile;

    /**
     * Notes stay null when never set and are then sent as null or left out, per the Gson setup.
     */
    @SerializedName("notes")
    String notes;

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getDatetime() {
        return datetime;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public int getAdults() {
        return adults;
    }

    public void setAdults(int adults) {
        this.adults = adults;
    }

    public int getChildren() {
        return children;
    }

    public void setChildren(int children) {
        this.children = children;
    }

    public int getSeating() {
        return seating;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
