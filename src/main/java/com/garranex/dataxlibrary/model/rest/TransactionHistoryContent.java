/*
 * Holds one user transaction as plain fields that Gson fills when TransactionResource parses the
 * transactions list, and adds no parsing or arithmetic of its own. The card fields,
 * dataXProviderTitle, amountWithoutVat, countryIsoCodes and purchaseData have getters only, so
 * deserialization is their sole source, while every other field can be set through a setter.
 * Serializable, so a whole record can be passed on as one object.
 */
package com.garranex.dataxlibrary.model.rest;

/**
 * One transaction of the user (transactions reply, transaction_logs rows).
 */
public class TransactionHistoryContent implements JsonResponse, java.io.Serializable {

    private String id;
    private String cardNumber;
    private String cardType;
    private String cardExpiry;
    /**
     * Dates stay as the strings received; nothing here parses them or checks their format.
     */
    private String date;
    private String currency;
    private String description;
    private String purchaseTitle;
    private String dataXProviderTitle;
    private String userPurchaseId;
    private String activationDate;
    private String purchaseType;
    private String consumptionStartDate;
    private String consumptionEndDate;
    /**
     * The amounts are primitive doubles, so a missing key leaves 0.0 rather than null, and that
     * 0.0 cannot be told apart from a real zero charge.
     */
    private double amount;
    private double vat;
    private double amountWithoutVat;
    private java.util.ArrayList<String> countryIsoCodes;
    private PurchasedData purchaseData;
    private String providerTitle;
    private String iso;
    /**
     * data and duration are primitives, so they read 0 until their setter runs or deserialization
     * finds the key.
     */
    private long data;
    private String volumeUnit;
    /**
     * price is a string, unlike the double amount; no conversion links the two.
     */
    private String price;
    private int duration;
    private String networkType;
    private String countryName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardExpiry() {
        return cardExpiry;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPurchaseTitle() {
        return purchaseTitle;
    }

    public void setPurchaseTitle(String purchaseTitle) {
        this.purchaseTitle = purchaseTitle;
    }

    public String getDataXProviderTitle() {
        return dataXProviderTitle;
    }

    public String getUserPurchaseId() {
        return userPurchaseId;
    }

    public void setUserPurchaseId(String userPurchaseId) {
        this.userPurchaseId = userPurchaseId;
    }

    public String getActivationDate() {
        return activationDate;
    }

    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getConsumptionStartDate() {
        return consumptionStartDate;
    }

    public void setConsumptionStartDate(String consumptionStartDate) {
        this.consumptionStartDate = consumptionStartDate;
    }

    public String getConsumptionEndDate() {
        return consumptionEndDate;
    }

    public void setConsumptionEndDate(String consumptionEndDate) {
        this.consumptionEndDate = consumptionEndDate;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Neither setAmount nor setVat recomputes amountWithoutVat: on a new instance, setAmount(12.0)
     * then setVat(2.0) still leave getAmountWithoutVat() at 0.0.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getVat() {
        return vat;
    }

    public void setVat(double vat) {
        this.vat = vat;
    }

    public double getAmountWithoutVat() {
        return amountWithoutVat;
    }

    /**
     * Returns the stored list itself, null when the reply has no countryIsoCodes; changes made
     * through it alter this record.
     */
    public java.util.ArrayList<String> getCountryIsoCodes() {
        return countryIsoCodes;
    }

    /**
     * Null when the reply carries no purchaseData, so callers must check before reading through
     * it.
     */
    public PurchasedData getPurchaseData() {
        return purchaseData;
    }

    public void setProviderTitle(String providerTitle) {
        this.providerTitle = providerTitle;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public void setData(long data) {
        this.data = data;
    }

    public void setVolumeUnit(String volumeUnit) {
        this.volumeUnit = volumeUnit;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

}
