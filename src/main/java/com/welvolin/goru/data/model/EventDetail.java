/*
 * Holds one event record decoded by Gson, with each private field bound to the JSON key in its
 * annotation and exposed through a plain getter and setter. Dates are kept as LocalDateTime, the
 * address as a nested Address object, and images, texts, ratings and flags as received. No method
 * validates or combines values: fields whose keys are missing stay null, 0 or false, so callers
 * must treat those defaults as possibly absent data.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDateTime;

public class EventDetail {


    @SerializedName("img_small")
    private String imgSmall;
    @SerializedName("id")
    private int id;
    @SerializedName("img_large")
    private String imgLarge;
    @SerializedName("short_description")
    private String shortDescription;
    /**
     * dateTo and dateFrom are stored as LocalDateTime values without a zone, and nothing here
     * checks that dateFrom comes before dateTo.
     */
    @SerializedName("date_to")
    private LocalDateTime dateTo;
    @SerializedName("traveller_type")
    private String travellerType;
    @SerializedName("organizer")
    private String organizer;
    /**
     * userRating and rating come from separate keys; this class never derives one from the other.
     */
    @SerializedName("user_rating")
    private double userRating;
    @SerializedName("title")
    private String title;
    /**
     * Read with isFavourited() and written with setIsFavourited, which is the exact name callers
     * must use.
     */
    @SerializedName("is_favourited")
    private boolean isFavourited;
    @SerializedName("img_medium")
    private String imgMedium;
    /**
     * Primitive booleans default to false when the key is missing, so false may also mean the
     * value was never sent.
     */
    @SerializedName("active")
    private boolean active;
    @SerializedName("date_from")
    private LocalDateTime dateFrom;
    @SerializedName("description")
    private String description;
    @SerializedName("rating")
    private double rating;
    /**
     * Holds the nested object decoded from the "address" key; it is null when that key is missing.
     */
    @SerializedName("address")
    private Address address;
    @SerializedName("provider")
    private String provider;
    /**
     * Defaults to 0 when absent, which looks the same as an event with no ratings.
     */
    @SerializedName("num_rating")
    private int numRating;
    /**
     * Defaults to 0 when absent; this class does no sorting or comparison by it.
     */
    @SerializedName("priority")
    private int priority;

    public int getNumRating() {
        return numRating;
    }

    public void setNumRating(int numRating) {
        this.numRating = numRating;
    }

    public String getImgSmall() {
        return imgSmall;
    }

    public void setImgSmall(String imgSmall) {
        this.imgSmall = imgSmall;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgLarge() {
        return imgLarge;
    }

    public void setImgLarge(String imgLarge) {
        this.imgLarge = imgLarge;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public LocalDateTime getDateTo() {
        return dateTo;
    }

    public void setDateTo(LocalDateTime dateTo) {
        this.dateTo = dateTo;
    }

    public double getUserRating() {
        return userRating;
    }

    public void setUserRating(double userRating) {
        this.userRating = userRating;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgMedium() {
        return imgMedium;
    }

    public void setImgMedium(String imgMedium) {
        this.imgMedium = imgMedium;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public LocalDateTime getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(LocalDateTime dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getTravellerType() {
        return travellerType;
    }

    public void setTravellerType(String travellerType) {
        this.travellerType = travellerType;
    }

    public boolean isFavourited() {
        return isFavourited;
    }

    public void setIsFavourited(boolean isFavourited) {
        this.isFavourited = isFavourited;
    }

    public String getOrganizer() {
        return organizer;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
