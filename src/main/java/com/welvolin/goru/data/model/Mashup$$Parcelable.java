/*
 * Carries a Mashup across Android parcels: writeToParcel flattens it, the CREATOR rebuilds a
 * wrapper from a Parcel, and getParcel hands back the wrapped object. A leading int marks null
 * (-1) or present (1). When present, the six fields follow in a fixed order that readMashup and
 * writeMashup must share.
 */
package com.welvolin.goru.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable variant of Category Item class which provided by the mashup json
 *
 */
public class Mashup$$Parcelable
        implements Parcelable, ParcelWrapper<Mashup> {

    /**
     * Android finds this field by name when unparceling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator$$19 CREATOR = new Creator$$19();
    private Mashup mashup;

    public Mashup$$Parcelable(Mashup mashup) {
        this.mashup = mashup;
    }

    public Mashup$$Parcelable(Parcel parcel) {
        // Reads the marker that writeToParcel wrote first; any value other than -1 is taken to
        // mean a Mashup follows.
        mashup = parcel.readInt() == -1 ? null : readMashup(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (mashup == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMashup(mashup, parcel, i);
        }
    }

    private Mashup readMashup(Parcel parcel) {
        int id = parcel.readInt();
        String name = parcel.readString();
        String description = parcel.readString();
        String image = parcel.readString();
        String mashupTypeString = parcel.readString();
        // Enums travel as their constant names, so valueOf must see a name that still exists or it
        // throws IllegalArgumentException. A null string restores a null field.
        Mashup.MashupType mashupType = mashupTypeString == null ? null : Mashup.MashupType.valueOf(mashupTypeString);
        String hashTagString = parcel.readString();
        Mashup.HashTag hashTag = hashTagString == null ? null : Mashup.HashTag.valueOf(hashTagString);

        Mashup category$Mashup = new Mashup(id, name, description, image, mashupType, hashTag);
        return category$Mashup;
    }

    private void writeMashup(Mashup mashup, Parcel parcel, int i) {
        parcel.writeInt(mashup.id);
        parcel.writeString(mashup.name);
        parcel.writeString(mashup.description);
        parcel.writeString(mashup.image);
        // Stores the Java constant name, not the JSON value: RESTAURANT is written as
        // "RESTAURANT", not "2".
        parcel.writeString(mashup.mashupType == null ? null : mashup.mashupType.name());
        parcel.writeString(mashup.hashTag == null ? null : mashup.hashTag.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Mashup getParcel() {
        return mashup;
    }

    public static final class Creator$$19 implements Parcelable.Creator<Mashup$$Parcelable> {

        @Override
        public Mashup$$Parcelable createFromParcel(Parcel parcel) {
            return new Mashup$$Parcelable(parcel);
        }

        @Override
        public Mashup$$Parcelable[] newArray(int size) {
            return new Mashup$$Parcelable[size];
        }

    }

}
