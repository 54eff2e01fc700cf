/*
 * Carries a CreditCardInfo across a Parcel: writeToParcel puts a presence marker and then eight
 * strings, and the Parcel constructor, reached through CREATOR, reads them back in that order.
 * Adding a field to CreditCardInfo means adding it at the same position in both readCreditCardInfo
 * and writeCreditCardInfo, or every later field would land in the wrong place.
 */
package com.welvolin.goru.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable variant of CreditCardInfo; the read order must mirror the write order field for field.
 */
public class CreditCardInfo$$Parcelable
        implements Parcelable, ParcelWrapper<CreditCardInfo> {

    /**
     * The platform looks this field up by the name CREATOR to rebuild the wrapper.
     */
    public static final Creator$$44 CREATOR = new Creator$$44();
    private CreditCardInfo creditCardInfo;

    public CreditCardInfo$$Parcelable(CreditCardInfo creditCardInfo) {
        this.creditCardInfo = creditCardInfo;
    }

    public CreditCardInfo$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null CreditCardInfo.
        creditCardInfo = parcel.readInt() == -1 ? null : readCreditCardInfo(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (creditCardInfo == null) {
            parcel.writeInt(-1);
        } else {
            // Any marker but -1 means card data follows; 1 is the one written.
            parcel.writeInt(1);
            writeCreditCardInfo(creditCardInfo, parcel, flags);
        }
    }

    /**
     * Starts from a blank CreditCardInfo and sets fields directly in write order: names, number,
     * type, CCV, month, year, combined expiry.
     */
    private CreditCardInfo readCreditCardInfo(Parcel parcel) {
        CreditCardInfo creditCardInfo = new CreditCardInfo();
        creditCardInfo.firstName = parcel.readString();
        creditCardInfo.lastName = parcel.readString();
        creditCardInfo.cardNumber = parcel.readString();
        creditCardInfo.cardType = parcel.readString();
        creditCardInfo.cardCcv = parcel.readString();
        creditCardInfo.cardMonthExp = parcel.readString();
        creditCardInfo.cardYearExp = parcel.readString();
        creditCardInfo.cardExpiryDate = parcel.readString();
        return creditCardInfo;
    }

    /**
     * Each card field, including number and CCV, goes into the parcel as a plain string, nulls
     * included.
     */
    private void writeCreditCardInfo(CreditCardInfo creditCardInfo, Parcel parcel, int flags) {
        parcel.writeString(creditCardInfo.firstName);
        parcel.writeString(creditCardInfo.lastName);
        parcel.writeString(creditCardInfo.cardNumber);
        parcel.writeString(creditCardInfo.cardType);
        parcel.writeString(creditCardInfo.cardCcv);
        parcel.writeString(creditCardInfo.cardMonthExp);
        parcel.writeString(creditCardInfo.cardYearExp);
        parcel.writeString(creditCardInfo.cardExpiryDate);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public CreditCardInfo getParcel() {
        return creditCardInfo;
    }

    /**
     * newArray returns an array of nulls for the platform to fill.
     */
    public static final class Creator$$44 implements Parcelable.Creator<CreditCardInfo$$Parcelable> {

        @Override
        public CreditCardInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new CreditCardInfo$$Parcelable(parcel);
        }

        @Override
        public CreditCardInfo$$Parcelable[] newArray(int size) {
            return new CreditCardInfo$$Parcelable[size];
        }
    }
}
