/*
 * Wraps a RestaurantSection for Android parcels. writeToParcel stores -1 for null, or 1 followed
 * by image, code, description id and name id. The CREATOR reads the marker and those four values
 * back in that order to rebuild the wrapper, and getParcel returns the restored section.
 */
package com.welvolin.goru.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable variant of RestaurantSection.
 *
 */
public class RestaurantSection$$Parcelable
        implements Parcelable, ParcelWrapper<RestaurantSection> {

    /**
     * Must stay public, static and named CREATOR for Android to find it when unparceling.
     */
    public static final Creator$$26 CREATOR = new Creator$$26();
    private RestaurantSection restaurantSection;

    public RestaurantSection$$Parcelable(RestaurantSection restaurantSection) {
        this.restaurantSection = restaurantSection;
    }

    public RestaurantSection$$Parcelable(Parcel parcel) {
        // Any marker other than -1 is taken to mean the four section fields follow.
        restaurantSection = parcel.readInt() == -1 ? null : readRestaurantSection(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (restaurantSection == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeRestaurantSection(restaurantSection, parcel, i);
        }
    }

    private RestaurantSection readRestaurantSection(Parcel parcel) {
        // The no-argument constructor runs first, passing its fixed values up to Section. The four
        // reads that follow then replace whatever it gave these fields, so the parceled values
        // win.
        RestaurantSection restaurantSection = new RestaurantSection();
        // The reads follow the write order exactly: image int, code string, description id, name
        // id. Reordering either side corrupts every later field.
        restaurantSection.image = parcel.readInt();
        restaurantSection.code = parcel.readString();
        restaurantSection.descriptionResId = parcel.readInt();
        restaurantSection.nameResId = parcel.readInt();
        return restaurantSection;
    }

    private void writeRestaurantSection(RestaurantSection restaurantSection, Parcel parcel, int i) {
        parcel.writeInt(restaurantSection.image);
        parcel.writeString(restaurantSection.code);
        parcel.writeInt(restaurantSection.descriptionResId);
        parcel.writeInt(restaurantSection.nameResId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RestaurantSection getParcel() {
        return restaurantSection;
    }

    public static final class Creator$$26 implements Parcelable.Creator<RestaurantSection$$Parcelable> {

        @Override
        public RestaurantSection$$Parcelable createFromParcel(Parcel parcel) {
            return new RestaurantSection$$Parcelable(parcel);
        }

        @Override
        public RestaurantSection$$Parcelable[] newArray(int size) {
            return new RestaurantSection$$Parcelable[size];
        }

    }

}
