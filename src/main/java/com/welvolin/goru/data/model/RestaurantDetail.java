package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class RestaurantDetail {

    @SerializedName("id")
    int id;

    @SerializedName("name")
    String name;

    @SerializedName("logo")
    String logo;

    @SerializedName("description")
    String description;

    @SerializedName("long_description")
    String longDescription;

    @SerializedName("address")
    Address address;

    @SerializedName("cuisines")
    List<Cuisine> cuisines;

    @SerializedName("good_for")
    List<GoodFor> goodForList;

    @SerializedName("images")
    List<Image> images;

    @SerializedName("num_reviews")
    int numReviews;

    @SerializedName("opening_hours")
    String openingHours;

    @SerializedName("price")
    String price;

    @SerializedName("reviews")
    List<Review> reviews;

    @SerializedName("user_rating")
    double userRating;

    @SerializedName("video_url")
    String videoUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public List<Cuisine> getCuisines() {
        return cuisines;
    }

    public void setCuisines(List<Cuisine> cuisines) {
        this.cuisines = cuisines;
    }

    public List<GoodFor> getGoodForList() {
        return goodForList;
    }

    public void setGoodForList(List<GoodFor> goodForList) {
        this.goodForList = goodForList;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public int getNumReviews() {
        return numReviews;
    }

    public void setNumReviews(int numReviews) {
        this.numReviews = numReviews;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<Review> getReviews() {
        return reviews;
    }

    public void setReviews(List<Review> reviews) {
        this.reviews = reviews;
    }

    public double getUserRating() {
        return userRating;
    }

    public void setUserRating(double userRating) {
        this.userRating = userRating;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
