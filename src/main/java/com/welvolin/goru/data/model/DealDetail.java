/*
 * Holds a deal's details as Gson fills them from JSON, with keys mapped to fields by
 * @SerializedName, plus getters and setters for every field except brand and outlets' internals.
 * The same package-private fields are read and written directly by DealDetail$$Parcelable when the
 * object crosses an Android Parcel. The two mappings are therefore linked: a field added here
 * reaches JSON through its annotation, but crosses a Parcel only if the wrapper's write and read
 * lists are also updated.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.threeten.bp.LocalDateTime;

/**
 * Marks the class for Parceler, whose wrapper in this package relies on the no-arg constructor and
 * on the fields staying package-private.
 */
@Parcel
public class DealDetail {
    /**
     * Filled from the JSON key "stores", not "outlets".
     */
    @SerializedName("stores")
    List<Outlet> outlets;

    @SerializedName("terms_and_conditions")
    String termsAndConditions;

    @SerializedName("pass_code")
    String passCode;

    @SerializedName("brand")
    Brand brand;

    /**
     * Filled from the JSON key "name", so the JSON name and the field name differ.
     */
    @SerializedName("name")
    String title;

    @SerializedName("redeem_success_message")
    String redeemSuccessMessage;

    /**
     * As a primitive it stays false when the JSON omits the key, and the same holds for the other
     * boolean fields.
     */
    @SerializedName("unlimited_redemption")
    boolean unlimitedRedemption;

    @SerializedName("id")
    int id;

    @SerializedName("created_at")
    String createdAt;

    @SerializedName("no_need_to_redeem")
    boolean noNeedToRedeem;

    /**
     * Filled from "no_of_redemption", which is kept apart from "no_of_redemption_per_user" and
     * "total_redemption" below.
     */
    @SerializedName("no_of_redemption")
    int noOfRedemptionOfCurrentUser;

    @SerializedName("updated_at")
    String updatedAt;

    @SerializedName("is_favourited")
    boolean isFavourited;

    @SerializedName("state")
    int state;

    @SerializedName("image")
    String image;

    @SerializedName("total_redemption")
    int totalRedemption;

    @SerializedName("no_verify_pass_code")
    boolean noVerifyPassCode;

    @SerializedName("code")
    String code;

    @SerializedName("description")
    String description;

    @SerializedName("no_of_redemption_per_user")
    int noOfRedemptionPerUser;

    @SerializedName("redeem_button_title")
    String redeemButtonTitle;

    @SerializedName("limit_redemption")
    int limitRedemption;

    /**
     * The four LocalDateTime fields cross a Parcel as Serializable values, not as strings.
     */
    @SerializedName("claim_start_time")
    LocalDateTime claimStartTime;

    @SerializedName("claim_end_time")
    LocalDateTime claimEndTime;

    @SerializedName("validity_start_time")
    LocalDateTime validityStartTime;

    @SerializedName("validity_end_time")
    LocalDateTime validityEndTime;

    @SerializedName("tagline")
    String tagline;

    public boolean isNoVerifyPassCode() {
        return noVerifyPassCode;
    }

    public void setNoVerifyPassCode(boolean noVerifyPassCode) {
        this.noVerifyPassCode = noVerifyPassCode;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<Outlet> getOutlets() {
        return outlets;
    }

    public void setOutlets(List<Outlet> outlets) {
        this.outlets = outlets;
    }

    /**
     * Starts outlets as an empty list, so getOutlets returns a list unless a setter or the Parcel
     * wrapper's null-list case replaces it with null.
     */
    public DealDetail() {
        this.outlets = new ArrayList<>();
    }

    public String getPassCode() {
        return passCode;
    }

    public void setPassCode(String passCode) {
        this.passCode = passCode;
    }

    public Brand getBrand() {
        return brand;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Its parameter is called name after the JSON key, but it sets title.
     */
    public void setTitle(String name) {
        this.title = name;
    }

    public boolean isNoNeedToRedeem() {
        return noNeedToRedeem;
    }

    public void setNoNeedToRedeem(boolean noNeedToRedeem) {
        this.noNeedToRedeem = noNeedToRedeem;
    }

    public LocalDateTime getValidityStartTime() {
        return validityStartTime;
    }

    public void setValidityStartTime(LocalDateTime validityStartTime) {
        this.validityStartTime = validityStartTime;
    }

    public String getTagline() {
        return tagline;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public LocalDateTime getClaimStartTime() {
        return claimStartTime;
    }

    public void setClaimStartTime(LocalDateTime claimStartTime) {
        this.claimStartTime = claimStartTime;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public LocalDateTime getClaimEndTime() {
        return claimEndTime;
    }

    public void setClaimEndTime(LocalDateTime claimEndTime) {
        this.claimEndTime = claimEndTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getTotalRedemption() {
        return totalRedemption;
    }

    public void setTotalRedemption(int totalRedemption) {
        this.totalRedemption = totalRedemption;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public LocalDateTime getValidityEndTime() {
        return validityEndTime;
    }

    public void setValidityEndTime(LocalDateTime validityEndTime) {
        this.validityEndTime = validityEndTime;
    }

    public boolean isUnlimitedRedemption() {
        return unlimitedRedemption;
    }

    public void setUnlimitedRedemption(boolean unlimitedRedemption) {
        this.unlimitedRedemption = unlimitedRedemption;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getNoOfRedemptionPerUser() {
        return noOfRedemptionPerUser;
    }

    public void setNoOfRedemptionPerUser(int noOfRedemptionPerUser) {
        this.noOfRedemptionPerUser = noOfRedemptionPerUser;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getLimitRedemption() {
        return limitRedemption;
    }

    public void setLimitRedemption(int limitRedemption) {
        this.limitRedemption = limitRedemption;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The getter is isFavourited while the setter is setIsFavourited, so tools that pair accessors
     * by name may not match them.
     */
    public boolean isFavourited() {
        return isFavourited;
    }

    public void setIsFavourited(boolean isFavourited) {
        this.isFavourited = isFavourited;
    }

    public String getRedeemButtonTitle() {
        return redeemButtonTitle;
    }

    public void setRedeemButtonTitle(String redeemButtonTitle) {
        this.redeemButtonTitle = redeemButtonTitle;
    }

    public int getNoOfRedemptionOfCurrentUser() {
        return noOfRedemptionOfCurrentUser;
    }

    public void setNoOfRedemptionOfCurrentUser(int noOfRedemptionOfCurrentUser) {
        this.noOfRedemptionOfCurrentUser = noOfRedemptionOfCurrentUser;
    }

    /**
     * The message is returned as received, and no default is supplied when the JSON lacks it.
     */
    public String getRedeemSuccessMessage() {
        return redeemSuccessMessage;
    }

    public void setRedeemSuccessMessage(String redeemSuccessMessage) {
        this.redeemSuccessMessage = redeemSuccessMessage;
    }
}
