/*
 * Holds the details of one city tour as decoded from a JSON response and passed between Android
 * components. Gson fills each field from the JSON key named in its @SerializedName annotation, and
 * Parceler's @Parcel generates the Parcelable wrapper that carries the object through an Intent or
 * Bundle. The getters and setters only read or replace fields and do no checks or conversion. A
 * Java field can be renamed without affecting decoding, but changing an annotation string changes
 * which JSON key fills that field.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * Parceler needs a no-argument constructor to rebuild the object after unparcelling, so adding a
 * constructor with parameters also requires keeping an explicit empty one.
 */
@Parcel
public class CityTourDetail {

    /**
     * When a key is missing from the JSON, Gson leaves the int fields, such as this one, at 0 and
     * the String fields at null, so a 0 here can mean either a real zero or an absent value.
     */
    @SerializedName("id")
    private int id;

    /**
     * The JSON key differs from the field name, so searching the code for "tour_name" finds this
     * field and not a getTourName method.
     */
    @SerializedName("tour_name")
    private String title;

    @SerializedName("tour_image")
    private String tourImage;

    @SerializedName("tour_description")
    private String description;

    @SerializedName("tour_highlights")
    private String highlights;

    @SerializedName("tour_duration")
    private String duration;

    @SerializedName("tour_cancellation")
    private String cancellation;

    @SerializedName("currency")
    private String currency;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("tour_condition")
    private String condition;

    @SerializedName("operation_days")
    private String operationDays;

    @SerializedName("supplier_name")
    private String supplierName;

    @SerializedName("supplier_id")
    private int supplierId;

    @SerializedName("wheelchair_info")
    private String wheelchairInfo;

    @SerializedName("closeout_date")
    private String closeOutDate;

    /**
     * Filled from "seats_available", which is a different key from "tour_no_of_seats" below, so
     * the two counts are decoded and stored separately.
     */
    @SerializedName("seats_available")
    private int availableSeats;

    @SerializedName("tour_category")
    private String category;

    @SerializedName("product_type")
    private String productType;

    @SerializedName("tour_category_code")
    private String tourCategoryCode;

    @SerializedName("tour_code")
    private String tourCode;

    @SerializedName("transfer_type")
    private String transferType;

    @SerializedName("starting_point")
    private String startingPoint;

    @SerializedName("end_point")
    private String endPoint;

    /**
     * Stored as an int even though the other place fields, such as startingPoint and endPoint, are
     * Strings, so the JSON value must be numeric for Gson to decode it.
     */
    @SerializedName("destination")
    private int destination;

    @SerializedName("tour_no_of_seats")
    private int tourNoOfSeats;

    @SerializedName("additional_info")
    private String additionalInfo;

    @SerializedName("tour_instruction")
    private String instruction;

    @SerializedName("vehicle_type")
    private String vehicleType;

    @SerializedName("vehicle_id")
    private String vehicleId;

    @SerializedName("eticket_code")
    private String eticketCode;

    /**
     * The empty-list initializer runs when Gson builds the object through the default constructor,
     * so a response without "photos" leaves an empty list; an explicit JSON null still replaces it
     * with null.
     */
    @SerializedName("photos")
    private List<Picture> photos = new ArrayList<Picture>();

    /**
     * Decoded from the "pricing" key, and it starts as an empty list for the same reason as
     * photos.
     */
    @SerializedName("pricing")
    private List<CityTourPrice> listPrice = new ArrayList<>();

    /**
     * Unlike photos and listPrice, this list has no initializer, so getTime returns null whenever
     * the response lacks "tour_time"; callers have to check for null before iterating.
     */
    @SerializedName("tour_time")
    private List<CityTourTime> time;

    /**
     * Unlike the other fields this one is package-private, so code in the same package can read or
     * write it directly without going through getVideoUrl or setVideoUrl.
     */
    @SerializedName("video_url")
    String videoUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHighlights() {
        return highlights;
    }

    public void setHighlights(String highlights) {
        this.highlights = highlights;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getOperationDays() {
        return operationDays;
    }

    public void setOperationDays(String operationDays) {
        this.operationDays = operationDays;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getWheelchairInfo() {
        return wheelchairInfo;
    }

    public void setWheelchairInfo(String wheelchairInfo) {
        this.wheelchairInfo = wheelchairInfo;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCancellation() {
        return cancellation;
    }

    public void setCancellation(String cancellation) {
        this.cancellation = cancellation;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getCloseOutDate() {
        return closeOutDate;
    }

    public void setCloseOutDate(String closeOutDate) {
        this.closeOutDate = closeOutDate;
    }

    public int getAvailableSeats() {
        return availableSeats;
    }

    public void setAvailableSeats(int availableSeats) {
        this.availableSeats = availableSeats;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getTransferType() {
        return transferType;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }

    public String getStartingPoint() {
        return startingPoint;
    }

    public void setStartingPoint(String startingPoint) {
        this.startingPoint = startingPoint;
    }

    public int getDestination() {
        return destination;
    }

    public void setDestination(int destination) {
        this.destination = destination;
    }

    public int getTourNoOfSeats() {
        return tourNoOfSeats;
    }

    public void setTourNoOfSeats(int tourNoOfSeats) {
        this.tourNoOfSeats = tourNoOfSeats;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public String getEticketCode() {
        return eticketCode;
    }

    public void setEticketCode(String eticketCode) {
        this.eticketCode = eticketCode;
    }

    public String getTourCategoryCode() {
        return tourCategoryCode;
    }

    public void setTourCategoryCode(String tourCategoryCode) {
        this.tourCategoryCode = tourCategoryCode;
    }

    public String getTourCode() {
        return tourCode;
    }

    public void setTourCode(String tourCode) {
        this.tourCode = tourCode;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing pictures through
     * the result changes this object's photos.
     */
    public List<Picture> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Picture> photos) {
        this.photos = photos;
    }

    public List<CityTourPrice> getListPrice() {
        return listPrice;
    }

    /**
     * Replaces the list reference outright, so passing null overrides the empty default, and
     * getListPrice then returns null.
     */
    public void setListPrice(List<CityTourPrice> listPrice) {
        this.listPrice = listPrice;
    }

    /**
     * May return null, as explained at the time field; the same held reference is returned on
     * every call.
     */
    public List<CityTourTime> getTime() {
        return time;
    }

    public void setTime(List<CityTourTime> time) {
        this.time = time;
    }

    public String getTourImage() {
        return tourImage;
    }

    public void setTourImage(String tourImage) {
        this.tourImage = tourImage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

}
