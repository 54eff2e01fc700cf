/*
 * Holds one review as Gson reads it from JSON, each field filled from the key in its
 * @SerializedName, and @Parcel lets Parceler carry it between Android components. Only getters are
 * offered, so a parsed review stays as read.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Review {

    @SerializedName("id")
    int id;

    @SerializedName("reviewer_name")
    String reviewerName;

    @SerializedName("rating")
    double rating;

    @SerializedName("created_at")
    String createdAt;

    @SerializedName("content")
    String content;

    public String getReviewerName() {
        return reviewerName;
    }

    public double getRating() {
        return rating;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getContent() {
        return content;
    }
}
