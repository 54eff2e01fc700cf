/*
 * Holds one purchase record as the server sends it, mostly as raw strings: dates, counts and
 * volumes stay text, so callers parse them. Boolean flags, the plan type and the plan objects sit
 * beside those strings and are set through setters. Several server fields have getters but no
 * setters, so they keep whatever the object was built with, such as by a reflective JSON mapper.
 * Implementing Serializable lets an instance go through Java serialization, which also needs any
 * PlansAndTopUps values it holds to be serializable.
 */
package com.garranex.dataxlibrary.model.rest;

import com.garranex.dataxlibrary.model.RestAPI.Constants;

import java.io.Serializable;

/**
 * One purchase of the user (user-purchases reply, my_plans rows). activated and enabled come
 * from the server as "true"/"false".
 */
public class UserPurchaseItems implements JsonResponse, Serializable {

    /**
     * Identifier of this purchase; kept as a string, so comparisons must use equals.
     */
    private String id;
    private String typeEntryId;
    private String type;
    private String typeEntryName;
    private String expirationDate;
    private String recurring;
    private String paymentRefuseDate;
    /**
     * A count stored as text; callers must parse it, and a null or non-numeric value fails
     * Integer.parseInt.
     */
    private String paymentRetryCount;
    /**
     * Volume fields are strings too, so any arithmetic on them needs parsing first, with the same
     * null and format checks.
     */
    private String volume;
    private String startVolume;
    private String throttlingVolume;
    private String throttlingStartVolume;
    private String activationDate;
    private String purchaseDate;
    /**
     * Raw server text for the activated and enabled states; compare them with "true" rather than
     * relying on a default, since null stays null.
     */
    private String activated;
    private String enabled;
    private String primaryUserPurchaseId;
    /**
     * A primitive, so it is false until setExpired is called; it does not depend on
     * expirationDate.
     */
    private boolean expired;
    /**
     * Separate slots for plan, extra plan, top-up and bonus pack; only dataXPlan has a setter, the
     * other three keep their built values.
     */
    private PlansAndTopUps dataXPlan;
    private PlansAndTopUps dataXExtraPlan;
    private PlansAndTopUps dataXTopup;
    private PlansAndTopUps dataXBonusPack;
    /**
     * Null until setPlanType is called, so callers must check before switching on it.
     */
    private Constants.Plan_Type planType;
    /**
     * Boolean flags kept apart from the activated and enabled strings; setting one never changes
     * the string form, or the reverse.
     */
    private boolean checkActivated;
    private boolean checkEnabled;
    private String backgroundImageHash;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeEntryId() {
        return typeEntryId;
    }

    public void setTypeEntryId(String typeEntryId) {
        this.typeEntryId = typeEntryId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeEntryName() {
        return typeEntryName;
    }

    public void setTypeEntryName(String typeEntryName) {
        this.typeEntryName = typeEntryName;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getRecurring() {
        return recurring;
    }

    public void setRecurring(String recurring) {
        this.recurring = recurring;
    }

    public String getPaymentRefuseDate() {
        return paymentRefuseDate;
    }

    public void setPaymentRefuseDate(String paymentRefuseDate) {
        this.paymentRefuseDate = paymentRefuseDate;
    }

    public String getPaymentRetryCount() {
        return paymentRetryCount;
    }

    public void setPaymentRetryCount(String paymentRetryCount) {
        this.paymentRetryCount = paymentRetryCount;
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

    public String getActivationDate() {
        return activationDate;
    }

    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    /**
     * Returns the string, not a boolean; a missing field gives null.
     */
    public String getActivated() {
        return activated;
    }

    public String getEnabled() {
        return enabled;
    }

    /**
     * Getter only, so this value comes from how the object was built.
     */
    public String getPrimaryUserPurchaseId() {
        return primaryUserPurchaseId;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    /**
     * May be null when the purchase carries no main plan; the other three plan getters behave the
     * same way.
     */
    public PlansAndTopUps getDataXPlan() {
        return dataXPlan;
    }

    public void setDataXPlan(PlansAndTopUps dataXPlan) {
        this.dataXPlan = dataXPlan;
    }

    public PlansAndTopUps getDataXExtraPlan() {
        return dataXExtraPlan;
    }

    public PlansAndTopUps getDataXTopup() {
        return dataXTopup;
    }

    public PlansAndTopUps getDataXBonusPack() {
        return dataXBonusPack;
    }

    public Constants.Plan_Type getPlanType() {
        return planType;
    }

    public void setPlanType(Constants.Plan_Type planType) {
        this.planType = planType;
    }

    public void setCheckActivated(boolean checkActivated) {
        this.checkActivated = checkActivated;
    }

    public boolean isCheckEnabled() {
        return checkEnabled;
    }

    public void setCheckEnabled(boolean checkEnabled) {
        this.checkEnabled = checkEnabled;
    }

    public void setBackgroundImageHash(String backgroundImageHash) {
        this.backgroundImageHash = backgroundImageHash;
    }

}
