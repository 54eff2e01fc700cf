/*
 * Holds one guide record decoded by Gson, with each private field bound to the JSON key in its
 * annotation and exposed through a plain getter and setter. It carries image strings in three
 * sizes, title and text fields, rating values and a favourite flag. No method validates or
 * combines values: missing keys leave strings null and numbers or flags at 0 or false, and every
 * value is stored exactly as decoded.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

public class GuideDetail {
    @SerializedName("img_small")
    private String imgSmall;
    @SerializedName("id")
    private int id;
    @SerializedName("img_large")
    private String imgLarge;
    @SerializedName("short_description")
    private String shortDescription;
    /**
     * userRating and rating come from separate keys; neither is computed from the other here.
     */
    @SerializedName("user_rating")
    private double userRating;
    @SerializedName("title")
    private String title;
    /**
     * Read with isFavourited() and written with setIsFavourited, so callers must use that exact
     * setter name.
     */
    @SerializedName("is_favourited")
    private boolean isFavourited;
    @SerializedName("img_medium")
    private String imgMedium;
    /**
     * Kept as a raw string, unlike the LocalDateTime dates in EventDetail, so no date parsing
     * happens for it here.
     */
    @SerializedName("post_date")
    private String postDate;
    @SerializedName("description")
    private String description;
    @SerializedName("rating")
    private double rating;
    @SerializedName("provider")
    private String provider;
    @SerializedName("num_rating")
    private int numRating;
    /**
     * content is a separate key from description and shortDescription, and all three are stored as
     * received with no fallback between them.
     */
    @SerializedName("content")
    private String content;

    public String getImgMedium() {
        return imgMedium;
    }

    public void setImgMedium(String imgMedium) {
        this.imgMedium = imgMedium;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getImgSmall() {
        return imgSmall;
    }

    public void setImgSmall(String imgSmall) {
        this.imgSmall = imgSmall;
    }

    public double getUserRating() {
        return userRating;
    }

    public void setUserRating(double userRating) {
        this.userRating = userRating;
    }

    public String getPostDate() {
        return postDate;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public boolean isFavourited() {
        return isFavourited;
    }

    public void setIsFavourited(boolean isFavourited) {
        this.isFavourited = isFavourited;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgLarge() {
        return imgLarge;
    }

    public void setImgLarge(String imgLarge) {
        this.imgLarge = imgLarge;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public int getNumRating() {
        return numRating;
    }

    public void setNumRating(int numRating) {
        this.numRating = numRating;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
