/*
 * Carries an Address across a Parcel: writeToParcel puts a presence marker and then the four
 * fields, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.welvolin.goru.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable variant of Address; the read order must mirror the write order field for field.
 */
public class Address$$Parcelable
        implements Parcelable, ParcelWrapper<Address> {

    /**
     * The platform looks this field up by the name CREATOR to rebuild the wrapper from a parcel.
     */
    public static final Creator$$40 CREATOR = new Creator$$40();
    private Address address;

    public Address$$Parcelable(Address address) {
        this.address = address;
    }

    public Address$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null Address.
        address = parcel.readInt() == -1 ? null : readAddress(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (address == null) {
            parcel.writeInt(-1);
        } else {
            // Any marker but -1 means an Address follows; 1 is the one written.
            parcel.writeInt(1);
            writeAddress(address, parcel, flags);
        }
    }

    /**
     * Starts from a blank Address and sets fields directly, past the setters: two strings, then
     * two doubles, as writeAddress wrote them.
     */
    private Address readAddress(Parcel parcel) {
        Address address = new Address();
        address.addressName = parcel.readString();
        address.addressLine1 = parcel.readString();
        address.latitude = parcel.readDouble();
        address.longitude = parcel.readDouble();
        return address;
    }

    private void writeAddress(Address address, Parcel parcel, int flags) {
        // writeString keeps a null name apart from an empty one, and readString returns it as
        // null.
        parcel.writeString(address.addressName);
        parcel.writeString(address.addressLine1);
        parcel.writeDouble(address.latitude);
        parcel.writeDouble(address.longitude);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is 0.
        return 0;
    }

    @Override
    public Address getParcel() {
        return address;
    }

    public static final class Creator$$40 implements Parcelable.Creator<Address$$Parcelable> {

        @Override
        public Address$$Parcelable createFromParcel(Parcel parcel) {
            return new Address$$Parcelable(parcel);
        }

        @Override
        public Address$$Parcelable[] newArray(int size) {
            return new Address$$Parcelable[size];
        }
    }
}
