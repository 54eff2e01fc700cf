/*
 * One room offer from an availability reply, filled by Gson from snake_case keys. It can be passed
 * between Android components through the Parceler wrapper in AgodaRoom$$Parcelable, which reads
 * and writes these fields directly.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The fields stay package-private because the wrapper assigns and reads them by name; making them
 * private would stop that code from compiling.
 */
@Parcel
public class AgodaRoom {

    /**
     * A boxed Integer, so a missing key stays null; the wrapper writes a -1 marker for null and 1
     * followed by the value otherwise.
     */
    @SerializedName("remaining_rooms")
    Integer remainingRooms;

    @SerializedName("rate_plan")
    String ratePlan;

    @SerializedName("policytext")
    String policyText;

    @SerializedName("name")
    String name;

    @SerializedName("rate")
    Rate rate;

    @SerializedName("currency")
    String currency;

    @SerializedName("line_item_id")
    String lineItemId;

    @SerializedName("id")
    Integer id;

    /**
     * This field has no SerializedName, so Gson matches it to a JSON key named exactly "room".
     */
    Room  room;

    public Integer getRemainingRooms() {
        return remainingRooms;
    }

    public void setRemainingRooms(Integer remainingRooms) {
        this.remainingRooms = remainingRooms;
    }

    public String getRatePlan() {
        return ratePlan;
    }

    public void setRatePlan(String ratePlan) {
        this.ratePlan = ratePlan;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Rate getRate() {
        return rate;
    }

    public void setRate(Rate rate) {
        this.rate = rate;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getLineItemId() {
        return lineItemId;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPolicyText() {
        return policyText;
    }

    public void setPolicyText(String policyText) {
        this.policyText = policyText;
    }

    public Room getRoom() {
        return room;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

}
