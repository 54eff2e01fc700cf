/*
 * Request body for a hotel availability check: callers set party size, stay and hotel through
 * setters, and Gson writes the fields under the snake_case keys shown.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

public class AgodaCheckAvailabilityForm {

    /**
     * Counts never set go out as 0; nothing here checks they are positive.
     */
    @SerializedName("adults")
    int adults;

    @SerializedName("children")
    int children;

    @SerializedName("rooms")
    int rooms;

    @SerializedName("nights")
    int nights;

    /**
     * The check-in date travels as a ready-made string; its format is the caller's to match.
     */
    @SerializedName("check_in")
    String checkInString;

    /**
     * Currency and hotel id have setters but no getters: they are filled only to be sent.
     */
    @SerializedName("currency")
    String currency;

    @SerializedName("hotel_id")
    String hotelId;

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

    public int getRooms() {
        return rooms;
    }

    public void setRooms(int rooms) {
        this.rooms = rooms;
    }

    public int getNights() {
        return nights;
    }

    public void setNights(int nights) {
        this.nights = nights;
    }

    public String getCheckInString() {
        return checkInString;
    }

    public void setCheckInString(String checkInString) {
        this.checkInString = checkInString;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }
}
