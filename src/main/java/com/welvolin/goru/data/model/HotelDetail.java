/*
 * Read-only hotel record filled by Gson from the key named in each annotation. It holds names and
 * text, lists of addresses, facilities and pictures, a starting rate with its currency, ratings,
 * and a position given by latitude and longitude. Getters return the stored values and lists
 * themselves, so a change made to a returned list changes this object.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotelDetail {

    /**
     * id and hotelId come from the separate keys id and hotel_id and are kept apart here.
     */
    @SerializedName("id")
    int id;

    @SerializedName("hotel_id")
    int hotelId;

    @SerializedName("hotel_name")
    String hotelName;

    @SerializedName("hotel_description")
    String hotelDescription;

    @SerializedName("addresses")
    List<Address> addresses;

    @SerializedName("facilities")
    List<Facility> facilities;

    @SerializedName("pictures")
    List<Picture> pictures;

    @SerializedName("rates_currency")
    String ratesCurrency;

    /**
     * A numeric field whose key is missing from the JSON stays at 0, which cannot be told apart
     * from a real zero.
     */
    @SerializedName("rates_from")
    double ratesFrom;

    @SerializedName("rating_average")
    double ratingAverage;

    @SerializedName("remark")
    String remark;

    @SerializedName("star_rating")
    double starRating;

    @SerializedName("latitude")
    double latitude;

    @SerializedName("longitude")
    double longitude;

    public int getId() {
        return id;
    }

    public int getHotelId() {
        return hotelId;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getHotelDescription() {
        return hotelDescription;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public List<Facility> getFacilities() {
        return facilities;
    }

    public List<Picture> getPictures() {
        return pictures;
    }

    public String getRatesCurrency() {
        return ratesCurrency;
    }

    public double getRatesFrom() {
        return ratesFrom;
    }

    public double getRatingAverage() {
        return ratingAverage;
    }

    public String getRemark() {
        return remark;
    }

    public double getStarRating() {
        return starRating;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
