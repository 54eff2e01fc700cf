/*
 * Mutable, serializable value holder for one data plan or top-up offer: its volume and unit, base
 * and user-side price and VAT, purchase and activation windows as strings, provider and country
 * details, throttling, validity and cap settings, and the plan type. Beyond plain getters and
 * setters, it has only two behaviours: the surfing-country and network-mapping lists are created
 * empty on first read, and the plan type can also be set from its enum constant name. Purchased
 * top-ups nest as further instances of this same class, so one object can carry a plan together
 * with the top-ups bought for it.
 */
package com.garranex.dataxlibrary.model.rest;

import com.garranex.dataxlibrary.model.RestAPI.Constants;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Suppresses unused-declaration warnings for the many accessors that this class itself never
 * calls.
 */
@SuppressWarnings("UnusedDeclaration")
public class PlansAndTopUps implements Serializable,JsonResponse {

    private String id;
    /**
     * Whole-number volume whose unit is held separately in volumeUnit, so the two must always be
     * read together; 500 in one unit is not comparable to 500 in another.
     */
    private long volume;
    private String currency;
    private String volumeUnit;
    /**
     * Base price and VAT, kept apart from userCurrency, userPrice and userVat further down;
     * neither set is derived from the other here, so each must be assigned on its own.
     */
    private double price;
    private double vat;
    private double userVat;
    private String title;
    private String description;
    /**
     * Dates are stored as unparsed strings with no format check, so any parsing or comparison is
     * left to the caller.
     */
    private String purchaseStartDate;
    private String purchaseEndDate;
    private String activationStartDate;
    private String activationEndDate;
    private String popularityRating;
    /**
     * Boolean flags stay false until a setter assigns them, so an absent value reads the same as
     * an explicit false.
     */
    private boolean serviceData;
    private boolean subscribed;
    private boolean inactive;
    private DataXProvider dataXProvider;
    /**
     * Both lists may hold null until first read; their getters replace null with a stored empty
     * list.
     */
    private ArrayList<NetworkGroupMappings> networkGroupMappings;
    private ArrayList<Country> surfingCountries;
    private boolean purchaseAllowed;
    private String networkType;
    private String providerTitle;
    private boolean providerEnabled;
    private String countryName;
    private String countryIsoCode;
    private String providerImageHash;
    private boolean topUpActivated;

    /**
     * Nested top-ups use this same class; unlike the two lists above, this list is not created on
     * read and may be null.
     */
    private ArrayList<PlansAndTopUps> purchasedTopUps;
    private String purchaseDate;
    private String topUpPurchaseID;
    private String topUpExpirationDate;
    /**
     * Top-up recurrence and volumes are strings, unlike the numeric volume field, so any
     * arithmetic on them needs parsing first.
     */
    private String topUpRecurring;
    private String topUpVolume;
    private String topUpStartVolume;
    private boolean topUpEnabled;
    private String providerDecsription;
    /**
     * Second currency and price next to currency and price above; userVat, declared earlier,
     * belongs with these two.
     */
    private String userCurrency;
    private double userPrice;
    private boolean unlimited;

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    /**
     * Returns the stored list itself, or null when none was set, so callers must null-check before
     * iterating.
     */
    public ArrayList<PlansAndTopUps> getPurchasedTopUps() {
        return purchasedTopUps;
    }

    public void setPurchasedTopUps(ArrayList<PlansAndTopUps> purchasedTopUps) {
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

    /**
     * The throttling unit and volume fields these accessors use are declared near the end of the
     * class; method bodies may refer to fields declared later.
     */
    public void setThrottlingVolumeUnit(String throttlingVolumeUnit) {
        this.throttlingVolumeUnit = throttlingVolumeUnit;
    }

    public String getThrottlingVolumeUnit() {
        return throttlingVolumeUnit;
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

    public long getThrottlingVolume() {
        return throttlingVolume;
    }

    public void setThrottlingVolume(long throttlingVolume) {
        this.throttlingVolume = throttlingVolume;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getVolumeUnit() {
        return volumeUnit;
    }

    public void setVolumeUnit(String volumeUnit) {
        this.volumeUnit = volumeUnit;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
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
     * When no list is stored, an empty one is created, stored and returned, so this never returns
     * null. The caller gets the stored list itself, so adding to it changes this object. Calling
     * setSurfingCountries(null) only makes the next read create a fresh empty list.
     */
    public ArrayList<Country> getSurfingCountries() {
        if(surfingCountries == null)
            surfingCountries = new ArrayList<Country>();
        return surfingCountries;
    }

    public void setSurfingCountries(ArrayList<Country> surfingCountries) {
        this.surfingCountries = surfingCountries;
    }

    /**
     * Follows the same rule as getSurfingCountries: a null list is replaced by a stored empty one
     * before it is returned.
     */
    public ArrayList<NetworkGroupMappings> getNetworkGroupMappings() {
        if(networkGroupMappings == null){
            networkGroupMappings = new ArrayList<NetworkGroupMappings>();
        }
        return networkGroupMappings;
    }

    public void setNetworkGroupMappings(ArrayList<NetworkGroupMappings> networkGroupMappings) {
        this.networkGroupMappings = networkGroupMappings;
    }

    /**
     * validityTerm is an int, while the activation and reset terms are strings, so only this term
     * can be used as a number without parsing.
     */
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

    public String getCountryIsoCode() {
        return countryIsoCode;
    }

    public void setCountryIsoCode(String countryIsoCode) {
        this.countryIsoCode = countryIsoCode;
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

    public double getVat() {
        return vat;
    }

    public void setVat(double vat) {
        this.vat = vat;
    }

    public double getUserVat() {
        return userVat;
    }

    public void setUserVat(double userVat) {
        this.userVat = userVat;
    }

    public void setMerchantAccount(String merchantAccount) {
        this.merchantAccount = merchantAccount;
    }

    public String getMerchantAccount() {
        return merchantAccount;
    }

    public void setServiceData(boolean serviceData) {
        this.serviceData = serviceData;
    }

    public boolean isServiceData() {
        return serviceData;
    }

    public void setUnlimited(boolean unlimited) {
        this.unlimited = unlimited;
    }

    /**
     * Reads the unlimited field. Because its name differs from setUnlimited, tools that pair
     * accessors by JavaBeans naming see them as two separate properties.
     */
    public boolean isUnlimitedPlan() {
        return unlimited;
    }

    /**
     * Throttling, validity, cap and type fields declared after the accessors above; they start at
     * zero, false or null like the rest.
     */
    private long throttlingVolume;

    /**
     * Each term has its own unit string beside it, so a term such as 30 means nothing until it is
     * paired with its unit.
     */
    private String activationValidityTerm;
    private String activationValidityTermUnit;

    private int validityTerm;
    private String validityTermUnit;

    /**
     * Stored as a long with no unit field of its own.
     */
    private long cap;

    private String resetValidityTerm;
    private String resetValidityTermUnit;

    private String purchaseType;

    private String throttlingDataSpeed;
    private String throttlingDataSpeedType;

    /**
     * Enum value from Constants, set either directly or from its constant name through the String
     * overload below.
     */
    private Constants.Plan_Type planType;

    private String dataXPlanId;
    private String merchantAccount;

    private String throttlingVolumeUnit;

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private boolean skipCentConvertion;

    private String imageHash;

    private boolean midnightExpiration;

    public void setActivationValidityTerm(String activationValidityTerm) {
        this.activationValidityTerm = activationValidityTerm;
    }

    public String getActivationValidityTerm() {
        return activationValidityTerm;
    }

    public void setActivationValidityTermUnit(String activationValidityTermUnit) {
        this.activationValidityTermUnit = activationValidityTermUnit;
    }

    public String getActivationValidityTermUnit() {
        return activationValidityTermUnit;
    }

    public void setValidityTermUnit(String validityTermUnit) {
        this.validityTermUnit = validityTermUnit;
    }

    public String getValidityTermUnit() {
        return validityTermUnit;
    }

    public void setCap(long cap) {
        this.cap = cap;
    }

    public long getCap() {
        return cap;
    }

    public void setResetValidityTerm(String resetValidityTerm) {
        this.resetValidityTerm = resetValidityTerm;
    }

    public String getResetValidityTerm() {
        return resetValidityTerm;
    }

    public void setResetValidityTermUnit(String resetValidityTermUnit) {
        this.resetValidityTermUnit = resetValidityTermUnit;
    }

    public String getResetValidityTermUnit() {
        return resetValidityTermUnit;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    /**
     * This overload stores the enum value exactly as given, null included.
     */
    public void setPlanType(Constants.Plan_Type planType) {
        this.planType = planType;
    }

    /**
     * Converts the name with Enum.valueOf, which needs an exact, case-sensitive match with a
     * constant name. A name with no matching constant throws IllegalArgumentException and a null
     * throws NullPointerException, and in both cases planType keeps its previous value.
     */
    public void setPlanType(String planType) {
        this.planType = Constants.Plan_Type.valueOf(planType);
    }

    public Constants.Plan_Type getPlanType() {
        return planType;
    }

    public void setThrottlingDataSpeed(String throttlingDataSpeed) {
        this.throttlingDataSpeed = throttlingDataSpeed;
    }

    public String getThrottlingDataSpeed() {
        return throttlingDataSpeed;
    }

    public void setThrottlingDataSpeedType(String throttlingDataSpeedType) {
        this.throttlingDataSpeedType = throttlingDataSpeedType;
    }

    public String getThrottlingDataSpeedType() {
        return throttlingDataSpeedType;
    }

    public boolean isSkipCentConvertion() {
        return skipCentConvertion;
    }

    public void setSkipCentConvertion(boolean skipCentConvertion) {
        this.skipCentConvertion = skipCentConvertion;
    }

    public boolean isMidnightExpiration() {
        return midnightExpiration;
    }

    public void setMidnightExpiration(boolean midnightExpiration) {
        this.midnightExpiration = midnightExpiration;
    }
}
