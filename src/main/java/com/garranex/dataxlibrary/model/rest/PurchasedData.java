/*
 * Mutable, serializable record of a purchased data plan: volume and unit, price as text, purchase
 * and activation windows, country lists, provider details, top-up state and user-side price
 * fields. Apart from plain getters and setters, only getSurfingCountries has behaviour, creating
 * and storing an empty list when none is held. The type nests in two ways: purchasedTopUps holds
 * further PurchasedData entries, and dataXAccount points to another PurchasedData alongside a
 * separate numeric dataXAccountId, so one instance can form a tree of related records.
 */
package com.garranex.dataxlibrary.model.rest;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Suppresses unused-declaration warnings for accessors that this class never calls itself.
 */
@SuppressWarnings("UnusedDeclaration")
public class PurchasedData implements  Serializable {

    private String id;
    private long volume;                // volume of the data plan in the unit specified in the volumeUnit property.
    private String currency;
    /**
     * Price is a String here, while userPrice below is a double, so comparing or adding them needs
     * parsing first.
     */
    private String price;
    private String description;
    private String purchaseStartDate;   // the start date of purchase time window
    private String purchaseEndDate;     // the end date of purchase time window
    private String activationStartDate; // the start date of activation time window
    private String activationEndDate;   // the end date of activation time window
    /**
     * purchaseCountries has no creation on read and may be null, whereas surfingCountries is
     * created empty when first read.
     */
    private ArrayList<Country> purchaseCountries;
    private ArrayList<Country> surfingCountries;
    /**
     * Whole number with no unit field in this class, so its unit has to be known from context.
     */
    private int validityTerm;
    private boolean inactive;
    private boolean subscribed;

    private DataXProvider dataXProvider;
    private String networkType;
    private String providerTitle;
    private boolean providerEnabled;
    private String countryName;
    private String providerImageHash;
    private String imageHash;
    private String dataXPlanId;
    private String volumeUnit;
    /**
     * Client type and the two network group ids are stored as plain strings and are not checked
     * against each other.
     */
    private String clientType;
    private String surfingNetworkGroupId;
    private String purchaseNetworkGroupId;

    /**
     * Nested top-ups use this same class; the list is not created on read and may be null.
     */
    private ArrayList<PurchasedData> purchasedTopUps;
    private String purchaseDate;

    /**
     * Top-up identifiers, dates, recurrence and volumes are strings, so arithmetic on volumes
     * needs parsing; only the two top-up flags below are booleans.
     */
    private String topUpPurchaseID;
    private String topUpExpirationDate;
    private String topUpRecurring;
    private String topUpVolume;
    private String topUpStartVolume;
    private boolean topUpEnabled;
    private boolean topUpActivated;

    private String providerDecsription;

    /**
     * User-side currency, price and VAT, kept apart from currency and price; nothing here converts
     * one into the other.
     */
    private String userCurrency;
    private double userPrice;
    private double userVat;


    public String getVolumeUnit() {
        return volumeUnit;
    }

    public void setVolumeUnit(String volumeUnit) {
        this.volumeUnit = volumeUnit;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getSurfingNetworkGroupId() {
        return surfingNetworkGroupId;
    }

    public void setSurfingNetworkGroupId(String surfingNetworkGroupId) {
        this.surfingNetworkGroupId = surfingNetworkGroupId;
    }

    public String getPurchaseNetworkGroupId() {
        return purchaseNetworkGroupId;
    }

    public void setPurchaseNetworkGroupId(String purchaseNetworkGroupId) {
        this.purchaseNetworkGroupId = purchaseNetworkGroupId;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    /**
     * Returns the stored list itself, or null when none was set.
     */
    public ArrayList<PurchasedData> getPurchasedTopUps() {
        return purchasedTopUps;
    }

    public void setPurchasedTopUps(ArrayList<PurchasedData> purchasedTopUps) {
        this.purchasedTopUps = purchasedTopUps;
    }

    public String getTopUpPurchaseID() {
        return topUpPurchaseID;
    }

    public void setTopUpPurchaseID(String topUpPurchaseID) {
        this.topUpPurchaseID = topUpPurchaseID;
    }

    public String getTopUpExpirationDate() {
        return topUpExpirationDate;
    }

    public void setTopUpExpirationDate(String topUpExpirationDate) {
        this.topUpExpirationDate = topUpExpirationDate;
    }

    public String getTopUpRecurring() {
        return topUpRecurring;
    }

    public void setTopUpRecurring(String topUpRecurring) {
        this.topUpRecurring = topUpRecurring;
    }

    public String getTopUpVolume() {
        return topUpVolume;
    }

    public void setTopUpVolume(String topUpVolume) {
        this.topUpVolume = topUpVolume;
    }

    public String getTopUpStartVolume() {
        return topUpStartVolume;
    }

    public void setTopUpStartVolume(String topUpStartVolume) {
        this.topUpStartVolume = topUpStartVolume;
    }

    public boolean isTopUpActivated() {
        return topUpActivated;
    }

    public void setTopUpActivated(boolean topUpActivated) {
        this.topUpActivated = topUpActivated;
    }

    public boolean isTopUpEnabled() {
        return topUpEnabled;
    }

    public void setTopUpEnabled(boolean topUpEnabled) {
        this.topUpEnabled = topUpEnabled;
    }

    public String getProviderDecsription() {
        return providerDecsription;
    }

    public void setProviderDecsription(String providerDecsription) {
        this.providerDecsription = providerDecsription;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getVolume() {
        return volume;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Returned as stored, with no number format check.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPurchaseStartDate() {
        return purchaseStartDate;
    }

    public void setPurchaseStartDate(String purchaseStartDate) {
        this.purchaseStartDate = purchaseStartDate;
    }

    public String getPurchaseEndDate() {
        return purchaseEndDate;
    }

    public void setPurchaseEndDate(String purchaseEndDate) {
        this.purchaseEndDate = purchaseEndDate;
    }

    /**
     * Reads a field declared near the end of the class; it stays false until set.
     */
    public boolean isPurchaseAllowed() {
        return purchaseAllowed;
    }

    public void setPurchaseAllowed(boolean purchaseAllowed) {
        this.purchaseAllowed = purchaseAllowed;
    }

    public String getActivationStartDate() {
        return activationStartDate;
    }

    public void setActivationStartDate(String activationStartDate) {
        this.activationStartDate = activationStartDate;
    }

    public String getActivationEndDate() {
        return activationEndDate;
    }

    public void setActivationEndDate(String activationEndDate) {
        this.activationEndDate = activationEndDate;
    }

    /**
     * Returns the stored list or null, so callers must check before iterating; this differs from
     * getSurfingCountries.
     */
    public ArrayList<Country> getPurchaseCountries() {
        return purchaseCountries;
    }

    public void setPurchaseCountries(ArrayList<Country> purchaseCountries) {
        this.purchaseCountries = purchaseCountries;
    }

    /**
     * When no list is stored, an empty one is created, stored and returned, so this never yields
     * null. Adding to the returned list changes this object.
     */
    public ArrayList<Country> getSurfingCountries() {
        if(surfingCountries == null)
            surfingCountries = new ArrayList<Country>();
        return surfingCountries;
    }

    public void setSurfingCountries(ArrayList<Country> surfingCountries) {
        this.surfingCountries = surfingCountries;
    }

    public int getValidityTerm() {
        return validityTerm;
    }

    public void setValidityTerm(int validityTerm) {
        this.validityTerm = validityTerm;
    }

    public boolean isInactive() {
        return inactive;
    }

    public void setInactive(boolean inactive) {
        this.inactive = inactive;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public DataXProvider getDataXProvider() {
        return dataXProvider;
    }

    public void setDataXProvider(DataXProvider dataXProvider) {
        this.dataXProvider = dataXProvider;
    }

    public String getImageHash() {
        return imageHash;
    }

    public void setImageHash(String imageHash) {
        this.imageHash = imageHash;
    }

    public String getPopularityRating() {
        return popularityRating;
    }

    public void setPopularityRating(String popularityRating) {
        this.popularityRating = popularityRating;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getProviderTitle() {
        return providerTitle;
    }

    public void setProviderTitle(String providerTitle) {
        this.providerTitle = providerTitle;
    }

    public boolean isProviderEnabled() {
        return providerEnabled;
    }

    public void setProviderEnabled(boolean providerEnabled) {
        this.providerEnabled = providerEnabled;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getProviderImageHash() {
        return providerImageHash;
    }

    public void setProviderImageHash(String providerImageHash) {
        this.providerImageHash = providerImageHash;
    }

    public String getDataXPlanId() {
        return dataXPlanId;
    }

    public void setDataXPlanId(String dataXPlanId) {
        this.dataXPlanId = dataXPlanId;
    }

    public String getUserCurrency() {
        return userCurrency;
    }

    public void setUserCurrency(String userCurrency) {
        this.userCurrency = userCurrency;
    }

    public double getUserPrice() {
        return userPrice;
    }

    public void setUserPrice(double userPrice) {
        this.userPrice = userPrice;
    }

    public double getUserVat() {
        return userVat;
    }

    public void setUserVat(double userVat) {
        this.userVat = userVat;
    }

    /**
     * Declared after the accessors that use them; like the other fields they start as null or
     * false.
     */
    private String popularityRating;
    private String title;

    private boolean purchaseAllowed;


    /**
     * Reference to another PurchasedData, held apart from dataXAccountId; setting one does not
     * update the other, so both must be set if they are to agree.
     */
    private PurchasedData dataXAccount;

    /**
     * int id that reads 0 when unset, so an unset id and an id of 0 look the same.
     */
    private int dataXAccountId;

    /**
     * Returns the stored reference, or null when none was set.
     */
    public PurchasedData getDataXAccount() {
        return dataXAccount;
    }

    public void setDataXAccount(PurchasedData dataXAccount) {
        this.dataXAccount = dataXAccount;
    }

    public int getDataXAccountId() {
        return dataXAccountId;
    }

    public void setDataXAccountId(int dataXAccountId) {
        this.dataXAccountId = dataXAccountId;
    }
}
