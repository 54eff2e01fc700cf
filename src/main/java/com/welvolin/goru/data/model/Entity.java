/*
 * Holds one listing record decoded by Gson. Each annotated field takes the JSON key named in its
 * annotation, and each unannotated field takes a key spelled like the field itself. Shared fields
 * such as id, type, name, ratings, images, languages, address and coordinates sit beside the
 * per-kind groups, and which group gets filled depends only on the data received. Every method
 * just stores or returns a value with no validation, conversion or link between fields, and
 * toString prints only the id and name.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDateTime;

public class Entity {

    /**
     * Primitive fields like this stay 0 (or false) when their key is absent, so a 0 id cannot be
     * told apart from a missing one.
     */
    @SerializedName("entity_id")
    int entityId;

    /**
     * Decoded through the SerializedName codes on EntityType; code that starts from a plain
     * integer should go through EntityType.fromInt instead.
     */
    @SerializedName("entity_type")
    EntityType entityType;

    /**
     * Has no annotation, so Gson matches the key "distance"; the initializer keeps -1 in place
     * whenever that key is missing, until setDistance overwrites it.
     */
    double distance = -1;

    @SerializedName("user_rating")
    double userRating;

    /**
     * Also matched by its own field name, "isBookmarked"; it is read with isBookmarked() and
     * written with setIsBookmarked.
     */
    boolean isBookmarked;

    /**
     * Starts as an empty list, so a record without this key yields an empty list rather than null;
     * setListImage can still replace it with null or any other list.
     */
    @SerializedName("list_image")
    List<String> listImage = new ArrayList<>();

    @SerializedName("name")
    String name;

    @SerializedName("num_rating")
    int numRating;

    @SerializedName("description")
    String description;

    @SerializedName("review_count")
    int reviewCount;

    /**
     * Same empty-list default as listImage, so callers can iterate it without a null check unless
     * a setter stored null.
     */
    @SerializedName("available_languages")
    List<String> availableLanguages = new ArrayList<>();

    @SerializedName("address_name")
    String addressName;

    @SerializedName("address_line_1")
    String addressLine1;

    @SerializedName("address_line_2")
    String addressLine2;

    //Deal specific
    @SerializedName("coupon_description")
    String couponDescription;

    /**
     * This int and the boolean in the next field come from two different keys; this class never
     * derives one from the other.
     */
    @SerializedName("coupon_limit_redemption")
    int couponLimitRedemption;

    @SerializedName("coupon_limited_redemption")
    boolean couponLimitedRedemption;

    @SerializedName("coupon_total_redemption")
    int couponTotalRedemption;

    @SerializedName("review_average_score")
    int reviewAverageScore;

    /**
     * The claim window is two independent LocalDateTime values with no zone or offset, and nothing
     * here checks that the start comes before the end.
     */
    @SerializedName("coupon_claim_start_at")
    LocalDateTime couponClaimStartAt;

    @SerializedName("coupon_claim_end_at")
    LocalDateTime couponClaimEndAt;

    //Restaurant specific
    @SerializedName("restaurant_price_range")
    int restaurantPriceRange;

    @SerializedName("restaurant_price_symbol")
    String restaurantPriceSymbol;

    @SerializedName("restaurant_price")
    String restaurantPrice;

    //Event specific
    @SerializedName("event_start_date")
    LocalDateTime eventStartDate;

    @SerializedName("event_end_date")
    LocalDateTime eventEndDate;

    //Hotel specific
    @SerializedName("hotel_price")
    double hotelPrice;

    @SerializedName("hotel_star_rating")
    float hotelStarRating;

    @SerializedName("hotel_popularity_score")
    int hotelPopularityScore;

    /**
     * Latitude and longitude default to 0.0 when missing, which is also a real position, so 0.0
     * alone does not show that the key was absent.
     */
    @SerializedName("gps_latitude")
    double gpsLatitude;

    @SerializedName("gps_longitude")
    double gpsLongitude;

    @SerializedName("base_price")
    double basePrice;

    @SerializedName("tour_price")
    double tourPrice;

    /**
     * These five strings have no annotation, so they map to JSON keys spelled exactly like the
     * field names, and they stay as text with no date or number parsing.
     */
    String expirationDate;
    String volume;
    String startVolume;
    String throttlingVolume;
    String throttlingStartVolume;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * entity.
     */
    public List<String> getListImage() {
        return listImage;
    }

    /**
     * Stores the given reference as is, replacing the default empty list; passing null leaves
     * getListImage returning null.
     */
    public void setListImage(List<String> listImage) {
        this.listImage = listImage;
    }

    public EntityType getEntityType() {
        return entityType;
    }

    public void setEntityType(EntityType entityType) {
        this.entityType = entityType;
    }

    public LocalDateTime getEventStartDate() {
        return eventStartDate;
    }

    public void setEventStartDate(LocalDateTime eventStartDate) {
        this.eventStartDate = eventStartDate;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public int getCouponLimitRedemption() {
        return couponLimitRedemption;
    }

    public void setCouponLimitRedemption(int couponLimitRedemption) {
        this.couponLimitRedemption = couponLimitRedemption;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public double getGpsLongitude() {
        return gpsLongitude;
    }

    public void setGpsLongitude(double gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    public LocalDateTime getCouponClaimStartAt() {
        return couponClaimStartAt;
    }

    public void setCouponClaimStartAt(LocalDateTime couponClaimStartAt) {
        this.couponClaimStartAt = couponClaimStartAt;
    }

    public int getHotelPopularityScore() {
        return hotelPopularityScore;
    }

    public void setHotelPopularityScore(int hotelPopularityScore) {
        this.hotelPopularityScore = hotelPopularityScore;
    }

    public int getEntityId() {
        return entityId;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public String getRestaurantPriceSymbol() {
        return restaurantPriceSymbol;
    }

    public void setRestaurantPriceSymbol(String restaurantPriceSymbol) {
        this.restaurantPriceSymbol = restaurantPriceSymbol;
    }

    public LocalDateTime getEventEndDate() {
        return eventEndDate;
    }

    public void setEventEndDate(LocalDateTime eventEndDate) {
        this.eventEndDate = eventEndDate;
    }

    public String getRestaurantPrice() {
        return restaurantPrice;
    }

    public void setRestaurantPrice(String restaurantPrice) {
        this.restaurantPrice = restaurantPrice;
    }

    public LocalDateTime getCouponClaimEndAt() {
        return couponClaimEndAt;
    }

    public void setCouponClaimEndAt(LocalDateTime couponClaimEndAt) {
        this.couponClaimEndAt = couponClaimEndAt;
    }

    /**
     * Returns the live list like getListImage, so edits by the caller change this entity.
     */
    public List<String> getAvailableLanguages() {
        return availableLanguages;
    }

    public void setAvailableLanguages(List<String> availableLanguages) {
        this.availableLanguages = availableLanguages;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public int getNumRating() {
        return numRating;
    }

    public void setNumRating(int numRating) {
        this.numRating = numRating;
    }

    public float getHotelStarRating() {
        return hotelStarRating;
    }

    public void setHotelStarRating(float hotelStarRating) {
        this.hotelStarRating = hotelStarRating;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCouponTotalRedemption() {
        return couponTotalRedemption;
    }

    public void setCouponTotalRedemption(int couponTotalRedemption) {
        this.couponTotalRedemption = couponTotalRedemption;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public boolean isCouponLimitedRedemption() {
        return couponLimitedRedemption;
    }

    public void setCouponLimitedRedemption(boolean couponLimitedRedemption) {
        this.couponLimitedRedemption = couponLimitedRedemption;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getHotelPrice() {
        return hotelPrice;
    }

    public void setHotelPrice(double hotelPrice) {
        this.hotelPrice = hotelPrice;
    }

    public int getRestaurantPriceRange() {
        return restaurantPriceRange;
    }

    public void setRestaurantPriceRange(int restaurantPriceRange) {
        this.restaurantPriceRange = restaurantPriceRange;
    }

    public int getReviewAverageScore() {
        return reviewAverageScore;
    }

    public void setReviewAverageScore(int reviewAverageScore) {
        this.reviewAverageScore = reviewAverageScore;
    }

    public double getUserRating() {
        return userRating;
    }

    public void setUserRating(double userRating) {
        this.userRating = userRating;
    }

    public double getGpsLatitude() {
        return gpsLatitude;
    }

    public void setGpsLatitude(double gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    /**
     * Named setIsBookmarked while the getter is isBookmarked(), so callers must use this exact
     * setter name.
     */
    public void setIsBookmarked(boolean isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public double getDistance() {
        return distance;
    }

    /**
     * Overwrites the -1 start value; nothing in this class computes distance from gpsLatitude or
     * gpsLongitude.
     */
    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getTourPrice() {
        return tourPrice;
    }

    public void setTourPrice(double tourPrice) {
        this.tourPrice = tourPrice;
    }

    @Override
    public String toString() {
        // Prints only entityId and name, e.g. Entity{entityId=42, name='Cafe'}; a null name
        // appears as name='null'.
        return "Entity{" +
                "entityId=" + entityId +
                ", name='" + name + '\'' +
                '}';
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getStartVolume() {
        return startVolume;
    }

    public void setStartVolume(String startVolume) {
        this.startVolume = startVolume;
    }

    public String getThrottlingVolume() {
        return throttlingVolume;
    }

    public void setThrottlingVolume(String throttlingVolume) {
        this.throttlingVolume = throttlingVolume;
    }

    public String getThrottlingStartVolume() {
        return throttlingStartVolume;
    }

    public void setThrottlingStartVolume(String throttlingStartVolume) {
        this.throttlingStartVolume = throttlingStartVolume;
    }
}
