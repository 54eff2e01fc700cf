/*
 * Moves one Facility through an Android Parcel and restores it. writeToParcel writes a marker int
 * and then, for a non-null Facility, propertyName, propertyGroupDescription and propertyId. The
 * Parcel constructor reads the marker and, unless it is -1, rebuilds a fresh Facility from the
 * same values in the same order. CREATOR lets Android recreate the wrapper, and getParcel yields
 * the Facility inside it.
 */
package com.welvolin.goru.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable variant of Facility; the read order must mirror the write order field for field.
 */
public class Facility$$Parcelable
        implements Parcelable, ParcelWrapper<Facility> {

    /**
     * Android finds this public static field by name to rebuild the wrapper from a Parcel.
     */
    public static final Creator$$41 CREATOR = new Creator$$41();
    private Facility facility;

    public Facility$$Parcelable(Facility facility) {
        this.facility = facility;
    }

    public Facility$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null Facility.
        facility = parcel.readInt() == -1 ? null : readFacility(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (facility == null) {
            parcel.writeInt(-1);
        } else {
            // Readers treat any marker other than -1 as a present Facility; 1 is the value written
            // here.
            parcel.writeInt(1);
            writeFacility(facility, parcel, flags);
        }
    }

    private Facility readFacility(Parcel parcel) {
        Facility facility = new Facility();
        facility.propertyName = parcel.readString();
        facility.propertyGroupDescription = parcel.readString();
        // propertyId is read last, as an int, because writeFacility writes it last; moving it
        // ahead of the strings would misread every value.
        facility.propertyId = parcel.readInt();
        return facility;
    }

    private void writeFacility(Facility facility, Parcel parcel, int flags) {
        parcel.writeString(facility.propertyName);
        parcel.writeString(facility.propertyGroupDescription);
        parcel.writeInt(facility.propertyId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Facility getParcel() {
        return facility;
    }

    public static final class Creator$$41 implements Parcelable.Creator<Facility$$Parcelable> {

        @Override
        public Facility$$Parcelable createFromParcel(Parcel parcel) {
            return new Facility$$Parcelable(parcel);
        }

        @Override
        public Facility$$Parcelable[] newArray(int size) {
            return new Facility$$Parcelable[size];
        }
    }
}
