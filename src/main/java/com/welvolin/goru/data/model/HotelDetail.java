package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotelDetail {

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

    public void setId(int id) {
        this.id = id;
    }

    public int getHotelId() {
        return hotelId;
    }

    public void setHotelId(int hotelId) {
        this.hotelId = hotelId;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getHotelDescription() {
        return hotelDescription;
    }

    public void setHotelDescription(String hotelDescription) {
        this.hotelDescription = hotelDescription;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    public List<Facility> getFacilities() {
        return facilities;
    }

    public void setFacilities(List<Facility> facilities) {
        this.facilities = facilities;
    }

    public List<Picture> getPictures() {
        return pictures;
    }

    public void setPictures(List<Picture> pictures) {
        this.pictures = pictures;
    }

    public String getRatesCurrency() {
        return ratesCurrency;
    }

    public void setRatesCurrency(String ratesCurrency) {
        this.ratesCurrency = ratesCurrency;
    }

    public double getRatesFrom() {
        return ratesFrom;
    }

    public void setRatesFrom(double ratesFrom) {
        this.ratesFrom = ratesFrom;
    }

    public double getRatingAverage() {
        return ratingAverage;
    }

    public void setRatingAverage(double ratingAverage) {
        this.ratingAverage = ratingAverage;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getStarRating() {
        return starRating;
    }

    public void setStarRating(double starRating) {
        this.starRating = starRating;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
