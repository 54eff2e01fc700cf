/*
 * Restaurant record filled by Gson from the key named in each annotation. It holds an id, names
 * and descriptions, a logo, an address, lists of cuisines, good-for entries, images and reviews, a
 * review count, opening hours, a price, a user rating and a video URL. Getters return the stored
 * values and lists themselves, not copies. The Parcel wrapper reads and writes these
 * package-visible fields directly, so a new field needs matching read and write steps there.
 */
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

    /**
     * The JSON key good_for is stored in goodForList.
     */
    @SerializedName("good_for")
    List<GoodFor> goodForList;

    @SerializedName("images")
    List<Image> images;

    /**
     * numReviews comes from its own key and is not counted from reviews, so the two can differ.
     */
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

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDescription() {
        return description;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public Address getAddress() {
        return address;
    }

    public List<Cuisine> getCuisines() {
        return cuisines;
    }

    public List<GoodFor> getGoodForList() {
        return goodForList;
    }

    public List<Image> getImages() {
        return images;
    }

    public int getNumReviews() {
        return numReviews;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public String getPrice() {
        return price;
    }

    public List<Review> getReviews() {
        return reviews;
    }

    public double getUserRating() {
        return userRating;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
