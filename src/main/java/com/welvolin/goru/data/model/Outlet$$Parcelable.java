/*
 * Moves one Outlet through an Android Parcel and restores it. writeToParcel writes a marker int
 * and then, for a non-null Outlet, the name, address and phone number as strings, followed by
 * latitude and longitude as doubles. The Parcel constructor reads the marker and, unless it is -1,
 * rebuilds a new Outlet from those five values in the same order. CREATOR lets Android recreate
 * the wrapper, and getParcel returns the Outlet.
 */
package com.welvolin.goru.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable variant of Outlet; the read order must mirror the write order field for field.
 */
public class Outlet$$Parcelable
        implements Parcelable, ParcelWrapper<Outlet> {

    /**
     * Android looks this public static field up by name to rebuild the wrapper.
     */
    public static final Creator$$42 CREATOR = new Creator$$42();
    private Outlet outlet;

    public Outlet$$Parcelable(Outlet outlet) {
        this.outlet = outlet;
    }

    public Outlet$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null Outlet.
        outlet = parcel.readInt() == -1 ? null : readOutlet(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (outlet == null) {
            parcel.writeInt(-1);
        } else {
            // Any marker other than -1 is read as a present Outlet; 1 is the value written here.
            parcel.writeInt(1);
            writeOutlet(outlet, parcel, flags);
        }
    }

    private Outlet readOutlet(Parcel parcel) {
        Outlet outlet = new Outlet();
        outlet.outletName = parcel.readString();
        outlet.outletAddress = parcel.readString();
        outlet.outletPhoneNumber = parcel.readString();
        // The two doubles follow the three strings, matching writeOutlet; reading them any earlier
        // would take bytes from the wrong values.
        outlet.latitude = parcel.readDouble();
        outlet.longitude = parcel.readDouble();
        return outlet;
    }

    private void writeOutlet(Outlet outlet, Parcel parcel, int flags) {
        parcel.writeString(outlet.outletName);
        parcel.writeString(outlet.outletAddress);
        parcel.writeString(outlet.outletPhoneNumber);
        parcel.writeDouble(outlet.latitude);
        parcel.writeDouble(outlet.longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Outlet getParcel() {
        return outlet;
    }

    public static final class Creator$$42 implements Parcelable.Creator<Outlet$$Parcelable> {

        @Override
        public Outlet$$Parcelable createFromParcel(Parcel parcel) {
            return new Outlet$$Parcelable(parcel);
        }

        @Override
        public Outlet$$Parcelable[] newArray(int size) {
            return new Outlet$$Parcelable[size];
        }
    }
}
