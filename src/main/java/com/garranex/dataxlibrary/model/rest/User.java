/*
 * Holds one account's profile, device, card and notification settings as flat fields that Gson
 * fills when LoginResource parses a login reply, with a getter and setter for nearly every field.
 * Nothing here validates or links values, so each setter changes only its own field. The two
 * notification-enabled flags and clientType have no setter: only deserialization, or getClientType
 * for clientType, gives them a value. Serializable, so a whole User can be passed on as one
 * object.
 */
package com.garranex.dataxlibrary.model.rest;

/**
 * A data-x account as the login reply carries it (and as read back from the profile table).
 */
public class User implements JsonResponse, java.io.Serializable {

    /**
     * Every String field is null until a setter or deserialization supplies it; no getter
     * substitutes a default.
     */
    private String uid;
    private String firstName;
    private String lastName;
    private String email;
    /**
     * birthday is a plain string; no date parsing or format check happens in this class.
     */
    private String birthday;
    private String countryIsoCode;
    private String accountType;
    /**
     * imsi and msisdn are separate strings; nothing here derives one from the other or checks
     * their format.
     */
    private String imsi;
    private String msisdn;
    private String verificationStatus;
    private String env;
    private String notificationUuid;
    /**
     * token is kept as received and returned unchanged; nothing here clears or replaces it, so it
     * lasts as long as this object unless setToken is called.
     */
    private String token;
    private String activeNetworkMccMnc;
    /**
     * card, number and valid share names with PayAgreement's fields, but this class holds its own
     * values and nothing here copies between the two.
     */
    private String card;
    private String number;
    private String valid;
    private String address;
    private String city;
    private String country;
    private String simStatus;
    private String state;
    private String streetNo;
    private String zip;
    private String personalId;
    /**
     * deviceToken, device and imei are stored as given; nothing in this class reads them from the
     * device itself.
     */
    private String deviceToken;
    private String device;
    private String imei;
    /**
     * Flags are primitive booleans, so a key missing from the reply reads as false, the same as an
     * explicit false.
     */
    private boolean payAgreement;
    private boolean needRegister;
    private boolean tempPassword;
    private boolean thresholdNotification;
    private boolean outOfDataNotification;
    private boolean visitNetwork;
    private boolean paymentRefused;
    private boolean dataXDataExpirationNotificationEnabled;
    private boolean dataXDataActivationNotificationEnabled;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCountryIsoCode() {
        return countryIsoCode;
    }

    public void setCountryIsoCode(String countryIsoCode) {
        this.countryIsoCode = countryIsoCode;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getVerificationStatus() {
        return verificationStatus;
    }

    public void setVerificationStatus(String verificationStatus) {
        this.verificationStatus = verificationStatus;
    }

    public String getEnv() {
        return env;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public String getNotificationUuid() {
        return notificationUuid;
    }

    public void setNotificationUuid(String notificationUuid) {
        this.notificationUuid = notificationUuid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getActiveNetworkMccMnc() {
        return activeNetworkMccMnc;
    }

    public void setActiveNetworkMccMnc(String activeNetworkMccMnc) {
        this.activeNetworkMccMnc = activeNetworkMccMnc;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getSimStatus() {
        return simStatus;
    }

    public void setSimStatus(String simStatus) {
        this.simStatus = simStatus;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStreetNo() {
        return streetNo;
    }

    public void setStreetNo(String streetNo) {
        this.streetNo = streetNo;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getPersonalId() {
        return personalId;
    }

    public void setPersonalId(String personalId) {
        this.personalId = personalId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public boolean isPayAgreement() {
        return payAgreement;
    }

    /**
     * Changes only this flag; card, number and valid are left as they were.
     */
    public void setPayAgreement(boolean payAgreement) {
        this.payAgreement = payAgreement;
    }

    public boolean isNeedRegister() {
        return needRegister;
    }

    /**
     * A plain stored flag; this class takes no action when it or tempPassword changes.
     */
    public void setNeedRegister(boolean needRegister) {
        this.needRegister = needRegister;
    }

    public boolean isTempPassword() {
        return tempPassword;
    }

    public void setTempPassword(boolean tempPassword) {
        this.tempPassword = tempPassword;
    }

    public boolean isThresholdNotification() {
        return thresholdNotification;
    }

    public void setThresholdNotification(boolean thresholdNotification) {
        this.thresholdNotification = thresholdNotification;
    }

    public boolean isOutOfDataNotification() {
        return outOfDataNotification;
    }

    public void setOutOfDataNotification(boolean outOfDataNotification) {
        this.outOfDataNotification = outOfDataNotification;
    }

    public boolean isVisitNetwork() {
        return visitNetwork;
    }

    public void setVisitNetwork(boolean visitNetwork) {
        this.visitNetwork = visitNetwork;
    }

    public boolean isPaymentRefused() {
        return paymentRefused;
    }

    /**
     * paymentRefused is independent of payAgreement; setting one never changes the other.
     */
    public void setPaymentRefused(boolean paymentRefused) {
        this.paymentRefused = paymentRefused;
    }

    /**
     * No setter exists for this flag or the activation flag below, so a User built only through
     * setters reports false for both.
     */
    public boolean isDataXDataExpirationNotificationEnabled() {
        return dataXDataExpirationNotificationEnabled;
    }

    public boolean isDataXDataActivationNotificationEnabled() {
        return dataXDataActivationNotificationEnabled;
    }

    /**
     * Declared after the accessors but filled by Gson like any other field when the reply has it;
     * otherwise null until getClientType runs.
     */
    private ClientType clientType;

    /**
     * Client settings of the account; never null (defaults when the reply has none).
     */
    public ClientType getClientType() {
        // The new ClientType is stored in the field, so each later call returns that same object
        // and changes made to it stay on this User.
        if (clientType == null) {
            clientType = new ClientType();
        }
        return clientType;
    }
}
