/*
 * Moves one GoodFor through an Android Parcel and restores it. writeToParcel writes a marker int
 * and then, for a non-null GoodFor, its code followed by its name. The Parcel constructor reads
 * the marker and, unless it is -1, builds a new GoodFor from the two strings in that order.
 * CREATOR is how Android recreates the wrapper, and getParcel returns the GoodFor.
 */
package com.welvolin.goru.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable variant of GoodFor; the read order must mirror the write order field for field.
 */
public class GoodFor$$Parcelable
        implements Parcelable, ParcelWrapper<GoodFor> {

    /**
     * Android reads this public static field by name when it recreates the wrapper.
     */
    public static final Creator$$47 CREATOR = new Creator$$47();
    private GoodFor goodFor;

    public GoodFor$$Parcelable(GoodFor goodFor) {
        this.goodFor = goodFor;
    }

    public GoodFor$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null GoodFor.
        goodFor = parcel.readInt() == -1 ? null : readGoodFor(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (goodFor == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeGoodFor(goodFor, parcel, flags);
        }
    }

    private GoodFor readGoodFor(Parcel parcel) {
        GoodFor goodFor = new GoodFor();
        goodFor.code = parcel.readString();
        goodFor.name = parcel.readString();
        return goodFor;
    }

    private void writeGoodFor(GoodFor goodFor, Parcel parcel, int flags) {
        // code goes before name, and readGoodFor must keep that order; both are strings, so a swap
        // would not fail, it would just exchange the values.
        parcel.writeString(goodFor.code);
        parcel.writeString(goodFor.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public GoodFor getParcel() {
        return goodFor;
    }

    public static final class Creator$$47 implements Parcelable.Creator<GoodFor$$Parcelable> {

        @Override
        public GoodFor$$Parcelable createFromParcel(Parcel parcel) {
            return new GoodFor$$Parcelable(parcel);
        }

        @Override
        public GoodFor$$Parcelable[] newArray(int size) {
            return new GoodFor$$Parcelable[size];
        }
    }
}
