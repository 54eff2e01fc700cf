/*
 * Holds the values sent to place a hotel booking: the search it follows, the customer's identity
 * and contact details, the payment card, the chosen room and its price breakdown. When serialized
 * with Gson, each annotated field is written under its snake_case JSON key. Every value is carried
 * as a String, counts and amounts included. Callers fill it through the setters, and nothing here
 * checks that any field is set or well-formed.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

public class AgodaBookingRequest {

    @SerializedName("currency")
    String currency;

    /**
     * Identifies the search this booking follows; AgodaAvailabilityResponse carries a value under
     * the same search_id key.
     */
    @SerializedName("search_id")
    String searchId;


    /**
     * The customer's name is split across title, first name and last name keys, with language and
     * email beside them.
     */
    @SerializedName("customer_first_name")
    String customerFirstName;

    @SerializedName("customer_title")
    String customerTitle;

    @SerializedName("customer_language")
    String customerLanguage;

    @SerializedName("customer_email")
    String customerEmail;

    /**
     * The Java name mixes camel and snake case, and its accessors follow it as
     * getCustomerLast_name and setCustomerLast_name. The JSON key stays customer_last_name
     * whatever the Java name is.
     */
    @SerializedName("customer_last_name")
    String customerLast_name;

    /**
     * Kept as a String, so whatever text the caller sets is sent as is rather than as a JSON
     * boolean.
     */
    @SerializedName("customer_newsletter")
    String customerNewsletter;

    @SerializedName("guest_country_of_passport")
    String guestCountryOfPassport;

    /**
     * The phone is split into number, country code and area code, each under its own key; none of
     * them is combined or validated here.
     */
    @SerializedName("phone_number")
    String phoneNumber;

    @SerializedName("phone_country_code")
    String phoneCountryCode;

    @SerializedName("phone_area_code")
    String phoneAreaCode;


    /**
     * Issuing bank, number, CVC, holder, expiry and country of the card are each a separate String
     * key.
     */
    @SerializedName("card_issuing_bank")
    String cardIssuingBank;

    @SerializedName("card_number")
    String cardNumber;

    @SerializedName("card_cvc")
    String cardCvc;

    @SerializedName("card_holder_name")
    String cardHolderName;

    /**
     * A combined expiry string is sent under card_expiry_date, separate from the month and year
     * fields below.
     */
    @SerializedName("card_expiry_date")
    String cardExpiryDate;

    @SerializedName("card_country_of_issue")
    String cardCountryOfIssue;

    /**
     * The doubled word is part of both the key card_card_type and the Java name.
     */
    @SerializedName("card_card_type")
    String cardCardType;

    /**
     * Room fields echo the offer being booked; AgodaRoom exposes lineItemId and ratePlan under
     * similar keys.
     */
    @SerializedName("room_line_item_id")
    String roomLineItemId;

    /**
     * Children, adults and room count are Strings, so a count such as 2 is sent as the JSON string
     * "2" rather than as a number.
     */
    @SerializedName("room_children")
    String roomChildren;

    @SerializedName("room_rateplan")
    String roomRateplan;

    @SerializedName("room_adults")
    String roomAdults;

    @SerializedName("room_count")
    String roomCount;

    /**
     * The four rate amounts share names with the inclusive, fees, exclusive and tax fields of
     * Rate, which are Strings there as well.
     */
    @SerializedName("rate_fees")
    String rateFees;

    @SerializedName("rate_tax")
    String rateTax;

    @SerializedName("rate_exclusive")
    String rateExclusive;

    @SerializedName("rate_inclusive")
    String rateInclusive;

    /**
     * These two have no SerializedName, so with Gson's default settings they are written under
     * their Java names, cardExpiryMonth and cardExpiryYear.
     */
    String cardExpiryMonth;
    String cardExpiryYear;


    /**
     * None of the accessors below copies, trims or checks its value. A null that is set stays
     * null, and Gson's default settings leave null fields out of the output.
     */
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public void setCustomerFirstName(String customerFirstName) {
        this.customerFirstName = customerFirstName;
    }

    public String getCustomerTitle() {
        return customerTitle;
    }

    public void setCustomerTitle(String customerTitle) {
        this.customerTitle = customerTitle;
    }

    public String getCustomerLanguage() {
        return customerLanguage;
    }

    public void setCustomerLanguage(String customerLanguage) {
        this.customerLanguage = customerLanguage;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCustomerLast_name() {
        return customerLast_name;
    }

    public void setCustomerLast_name(String customer_last_name) {
        this.customerLast_name = customer_last_name;
    }

    public String getCustomerNewsletter() {
        return customerNewsletter;
    }

    public void setCustomerNewsletter(String customerNewsletter) {
        this.customerNewsletter = customerNewsletter;
    }

    public String getGuestCountryOfPassport() {
        return guestCountryOfPassport;
    }

    public void setGuestCountryOfPassport(String guestCountryOfPassport) {
        this.guestCountryOfPassport = guestCountryOfPassport;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public String getPhoneAreaCode() {
        return phoneAreaCode;
    }

    public void setPhoneAreaCode(String phoneAreaCode) {
        this.phoneAreaCode = phoneAreaCode;
    }

    public String getCardIssuingBank() {
        return cardIssuingBank;
    }

    public void setCardIssuingBank(String cardIssuingBank) {
        this.cardIssuingBank = cardIssuingBank;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardCvc() {
        return cardCvc;
    }

    public void setCardCvc(String cardCvc) {
        this.cardCvc = cardCvc;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getCardExpiryDate() {
        return cardExpiryDate;
    }

    public void setCardExpiryDate(String cardExpiryDate) {
        this.cardExpiryDate = cardExpiryDate;
    }

    public String getCardCountryOfIssue() {
        return cardCountryOfIssue;
    }

    public void setCardCountryOfIssue(String cardCountryOfIssue) {
        this.cardCountryOfIssue = cardCountryOfIssue;
    }

    public String getCardCardType() {
        return cardCardType;
    }

    public void setCardCardType(String cardCardType) {
        this.cardCardType = cardCardType;
    }

    public String getRoomLineItemId() {
        return roomLineItemId;
    }

    public void setRoomLineItemId(String roomLineItemId) {
        this.roomLineItemId = roomLineItemId;
    }

    public String getRoomChildren() {
        return roomChildren;
    }

    public void setRoomChildren(String roomChildren) {
        this.roomChildren = roomChildren;
    }

    public String getRoomRateplan() {
        return roomRateplan;
    }

    public void setRoomRateplan(String roomRateplan) {
        this.roomRateplan = roomRateplan;
    }

    public String getRoomAdults() {
        return roomAdults;
    }

    public void setRoomAdults(String roomAdults) {
        this.roomAdults = roomAdults;
    }

    public String getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(String roomCount) {
        this.roomCount = roomCount;
    }

    public String getRateFees() {
        return rateFees;
    }

    public void setRateFees(String rateFees) {
        this.rateFees = rateFees;
    }

    public String getRateTax() {
        return rateTax;
    }

    public void setRateTax(String rateTax) {
        this.rateTax = rateTax;
    }

    public String getRateExclusive() {
        return rateExclusive;
    }

    public void setRateExclusive(String rateExclusive) {
        this.rateExclusive = rateExclusive;
    }

    public String getRateInclusive() {
        return rateInclusive;
    }

    public void setRateInclusive(String rateInclusive) {
        this.rateInclusive = rateInclusive;
    }

    /**
     * The month and year accessors only store values; nothing keeps them in step with
     * cardExpiryDate.
     */
    public String getCardExpiryMonth() {
        return cardExpiryMonth;
    }

    public void setCardExpiryMonth(String cardExpiryMonth) {
        this.cardExpiryMonth = cardExpiryMonth;
    }

    public String getCardExpiryYear() {
        return cardExpiryYear;
    }

    public void setCardExpiryYear(String cardExpiryYear) {
        this.cardExpiryYear = cardExpiryYear;
    }
}
