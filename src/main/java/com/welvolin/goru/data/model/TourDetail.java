/*
 * Holds the full record for one tour as parsed from JSON, and each @SerializedName names the key
 * that fills its field. Unlike Room, the fields are private, so Gson fills them by reflection and
 * other code reaches them only through the getters and setters, which store and return values
 * without checks or conversion. Text such as itinerary, highlights, meeting time and business
 * hours stays as the raw strings received, with no parsing into times or structured data.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TourDetail {

    @SerializedName("title")
    private String title;

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("source_url")
    private String sourceUrl;

    @SerializedName("type_name")
    private String typeName;

    /**
     * Whole-number score; a missing key leaves it at 0, the same as a real score of 0.
     */
    @SerializedName("review_average_score")
    private int reviewAverageScore;

    @SerializedName("review_count")
    private int reviewCount;

    @SerializedName("description")
    private String description;

    @SerializedName("price_includes")
    private String priceIncludes;

    @SerializedName("price_excludes")
    private String priceExcludes;

    @SerializedName("itinerary")
    private String itinerary;

    @SerializedName("highlights")
    private String highlights;

    /**
     * minPax and maxPax are stored independently, with no check between them.
     */
    @SerializedName("min_pax")
    private int minPax;

    @SerializedName("max_pax")
    private int maxPax;

    @SerializedName("meeting_location")
    private String meetingLocation;

    @SerializedName("meeting_time")
    private String meetingTime;

    /**
     * Business hours arrive as two separate strings and are never combined or compared in this
     * class.
     */
    @SerializedName("business_hours_from")
    private String businessHoursFrom;

    @SerializedName("business_hours_to")
    private String businessHoursTo;

    @SerializedName("additional_info")
    private String additionalInfo;

    @SerializedName("safety")
    private String safety;

    /**
     * Coordinates default to 0.0 when the keys are absent, so by value alone a missing location
     * looks the same as the point 0,0.
     */
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    /**
     * Kept as a double exactly as received, with no currency or rounding applied here.
     */
    @SerializedName("base_price")
    private double basePrice;

    /**
     * Stored as an int rather than a boolean, so callers see whatever number the JSON holds.
     */
    @SerializedName("published")
    private int published;

    /**
     * Starts as an empty list, so a TourDetail built with the no-argument constructor returns a
     * non-null list from getPhotos until setPhotos replaces it.
     */
    @SerializedName("photos")
    private List<Picture> photos = new ArrayList<>();

    @SerializedName("warnings")
    private String warnings;

    /**
     * An int like published, holding whatever number the JSON sends.
     */
    @SerializedName("hotel_pickup")
    private int hotelPickup;

    /**
     * Only a number is stored for the city; no city object is attached.
     */
    @SerializedName("city")
    private int city;

    /**
     * id is numeric while uuid and typeUuid are strings; they are separate fields and none is
     * derived from another.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("type_uuid")
    private String typeUuid;

    public String getHighlights() {
        return highlights;
    }

    public void setHighlights(String highlights) {
        this.highlights = highlights;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBusinessHoursTo() {
        return businessHoursTo;
    }

    public void setBusinessHoursTo(String businessHoursTo) {
        this.businessHoursTo = businessHoursTo;
    }

    /**
     * Returns the raw int from JSON without mapping it to true or false.
     */
    public int getPublished() {
        return published;
    }

    public void setPublished(int published) {
        this.published = published;
    }

    public String getMeetingTime() {
        return meetingTime;
    }

    public void setMeetingTime(String meetingTime) {
        this.meetingTime = meetingTime;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public String getMeetingLocation() {
        return meetingLocation;
    }

    public void setMeetingLocation(String meetingLocation) {
        this.meetingLocation = meetingLocation;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getReviewAverageScore() {
        return reviewAverageScore;
    }

    public void setReviewAverageScore(int reviewAverageScore) {
        this.reviewAverageScore = reviewAverageScore;
    }

    public int getMinPax() {
        return minPax;
    }

    public void setMinPax(int minPax) {
        this.minPax = minPax;
    }

    public String getPriceIncludes() {
        return priceIncludes;
    }

    public void setPriceIncludes(String priceIncludes) {
        this.priceIncludes = priceIncludes;
    }

    public String getBusinessHoursFrom() {
        return businessHoursFrom;
    }

    public void setBusinessHoursFrom(String businessHoursFrom) {
        this.businessHoursFrom = businessHoursFrom;
    }

    public String getSafety() {
        return safety;
    }

    public void setSafety(String safety) {
        this.safety = safety;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    public String getPriceExcludes() {
        return priceExcludes;
    }

    public void setPriceExcludes(String priceExcludes) {
        this.priceExcludes = priceExcludes;
    }

    public int getMaxPax() {
        return maxPax;
    }

    public void setMaxPax(int maxPax) {
        this.maxPax = maxPax;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getItinerary() {
        return itinerary;
    }

    public void setItinerary(String itinerary) {
        this.itinerary = itinerary;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTypeUuid() {
        return typeUuid;
    }

    public void setTypeUuid(String typeUuid) {
        this.typeUuid = typeUuid;
    }

    public String getWarnings() {
        return warnings;
    }

    public void setWarnings(String warnings) {
        this.warnings = warnings;
    }

    public int getHotelPickup() {
        return hotelPickup;
    }

    public void setHotelPickup(int hotelPickup) {
        this.hotelPickup = hotelPickup;
    }

    /**
     * Returns the stored list itself, so callers that add or remove photos change this TourDetail.
     */
    public List<Picture> getPhotos() {
        return photos;
    }

    /**
     * Stores the given reference, so passing null makes getPhotos return null.
     */
    public void setPhotos(List<Picture> photos) {
        this.photos = photos;
    }

}
