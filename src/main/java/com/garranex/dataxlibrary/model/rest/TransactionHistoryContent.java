package com.garranex.dataxlibrary.model.rest;

/**
 * One transaction of the user (transactions reply, transaction_logs rows).
 */
public class TransactionHistoryContent implements JsonResponse, java.io.Serializable {

    private String id;
    private String cardNumber;
    private String cardType;
    private String cardExpiry;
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
    private double amount;
    private double vat;
    private double amountWithoutVat;
    private java.util.ArrayList<String> countryIsoCodes;
    private PurchasedData purchaseData;
    private String providerTitle;
    private String iso;
    private long data;
    private String volumeUnit;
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

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardExpiry() {
        return cardExpiry;
    }

    public void setCardExpiry(String cardExpiry) {
        this.cardExpiry = cardExpiry;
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

    public void setDataXProviderTitle(String dataXProviderTitle) {
        this.dataXProviderTitle = dataXProviderTitle;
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

    public void setAmountWithoutVat(double amountWithoutVat) {
        this.amountWithoutVat = amountWithoutVat;
    }

    public java.util.ArrayList<String> getCountryIsoCodes() {
        return countryIsoCodes;
    }

    public void setCountryIsoCodes(java.util.ArrayList<String> countryIsoCodes) {
        this.countryIsoCodes = countryIsoCodes;
    }

    public PurchasedData getPurchaseData() {
        return purchaseData;
    }

    public void setPurchaseData(PurchasedData purchaseData) {
        this.purchaseData = purchaseData;
    }

    public String getProviderTitle() {
        return providerTitle;
    }

    public void setProviderTitle(String providerTitle) {
        this.providerTitle = providerTitle;
    }

    public String getIso() {
        return iso;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }

    public String getVolumeUnit() {
        return volumeUnit;
    }

    public void setVolumeUnit(String volumeUnit) {
        this.volumeUnit = volumeUnit;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

}
