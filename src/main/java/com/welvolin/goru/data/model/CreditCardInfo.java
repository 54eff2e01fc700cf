/*
 * Cardholder and card details held as strings with getters and setters and no JSON names;
 * CreditCardInfo$$Parcelable carries them through parcels.
 */
package com.welvolin.goru.data.model;

import org.parceler.Parcel;

@Parcel
public class CreditCardInfo {

    String firstName;

    String lastName;

    /**
     * Card number and CCV are strings, so leading zeros survive; no format or length check happens
     * here.
     */
    String cardNumber;

    String cardType;

    String cardCcv;

    /**
     * Expiry is held as separate month and year and as one combined string; the setters do not
     * keep the three in step, so callers must set them together.
     */
    String cardMonthExp;

    String cardYearExp;

    String cardExpiryDate;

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

    public String getCardCcv() {
        return cardCcv;
    }

    public void setCardCcv(String cardCcv) {
        this.cardCcv = cardCcv;
    }

    public String getCardMonthExp() {
        return cardMonthExp;
    }

    public void setCardMonthExp(String cardMonthExp) {
        this.cardMonthExp = cardMonthExp;
    }

    public String getCardYearExp() {
        return cardYearExp;
    }

    public void setCardYearExp(String cardYearExp) {
        this.cardYearExp = cardYearExp;
    }

    public String getCardExpiryDate() {
        return cardExpiryDate;
    }

    public void setCardExpiryDate(String cardExpiryDate) {
        this.cardExpiryDate = cardExpiryDate;
    }
}
