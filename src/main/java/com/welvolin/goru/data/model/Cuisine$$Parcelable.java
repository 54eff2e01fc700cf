/*
 * Carries one Cuisine through an Android Parcel and rebuilds it on the receiving side.
 * writeToParcel writes a marker int and then, for a non-null Cuisine, id, name and selected in
 * that order. The Parcel constructor reads the marker and, unless it is -1, reads the same three
 * values back in the same order. Android finds CREATOR to rebuild instances, and getParcel returns
 * the wrapped Cuisine to callers.
 */
package com.welvolin.goru.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable variant of Cuisine; the read order must mirror the write order field for field.
 */
public class Cuisine$$Parcelable
        implements Parcelable, ParcelWrapper<Cuisine> {

    /**
     * Android looks up this public static field by name when it recreates the wrapper from a
     * Parcel.
     */
    public static final Creator$$46 CREATOR = new Creator$$46();
    private Cuisine cuisine;

    public Cuisine$$Parcelable(Cuisine cuisine) {
        this.cuisine = cuisine;
    }

    public Cuisine$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null Cuisine.
        cuisine = parcel.readInt() == -1 ? null : readCuisine(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (cuisine == null) {
            parcel.writeInt(-1);
        } else {
            // On read, any marker value other than -1 counts as present; 1 is the value written
            // here.
            parcel.writeInt(1);
            writeCuisine(cuisine, parcel, flags);
        }
    }

    private Cuisine readCuisine(Parcel parcel) {
        Cuisine cuisine = new Cuisine();
        cuisine.id = parcel.readInt();
        cuisine.name = parcel.readString();
        // selected crosses as an int, so a 1 reads back as true and a 0 as false.
        cuisine.selected = parcel.readInt() == 1;
        return cuisine;
    }

    private void writeCuisine(Cuisine cuisine, Parcel parcel, int flags) {
        parcel.writeInt(cuisine.id);
        parcel.writeString(cuisine.name);
        parcel.writeInt(cuisine.selected ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Cuisine getParcel() {
        return cuisine;
    }

    public static final class Creator$$46 implements Parcelable.Creator<Cuisine$$Parcelable> {

        @Override
        public Cuisine$$Parcelable createFromParcel(Parcel parcel) {
            return new Cuisine$$Parcelable(parcel);
        }

        @Override
        public Cuisine$$Parcelable[] newArray(int size) {
            return new Cuisine$$Parcelable[size];
        }
    }
}
