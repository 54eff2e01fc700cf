/*
 * Moves one Image through an Android Parcel and restores it. writeToParcel writes a marker int and
 * then, for a non-null Image, the small, medium and large image strings. The Parcel constructor
 * reads the marker and, unless it is -1, fills a new Image with the three strings in the same
 * order. CREATOR rebuilds the wrapper for Android, and getParcel returns the Image.
 */
package com.welvolin.goru.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable variant of Image; the read order must mirror the write order field for field.
 */
public class Image$$Parcelable
        implements Parcelable, ParcelWrapper<Image> {

    /**
     * Android reads this public static field by name when it recreates the wrapper.
     */
    public static final Creator$$48 CREATOR = new Creator$$48();
    private Image image;

    public Image$$Parcelable(Image image) {
        this.image = image;
    }

    public Image$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null Image.
        image = parcel.readInt() == -1 ? null : readImage(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (image == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeImage(image, parcel, flags);
        }
    }

    private Image readImage(Parcel parcel) {
        Image image = new Image();
        image.imgSmall = parcel.readString();
        image.imgMedium = parcel.readString();
        image.imgLarge = parcel.readString();
        return image;
    }

    private void writeImage(Image image, Parcel parcel, int flags) {
        // All three values are strings, so changing their order here or in readImage would not
        // fail; it would swap the sizes.
        parcel.writeString(image.imgSmall);
        parcel.writeString(image.imgMedium);
        parcel.writeString(image.imgLarge);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Image getParcel() {
        return image;
    }

    public static final class Creator$$48 implements Parcelable.Creator<Image$$Parcelable> {

        @Override
        public Image$$Parcelable createFromParcel(Parcel parcel) {
            return new Image$$Parcelable(parcel);
        }

        @Override
        public Image$$Parcelable[] newArray(int size) {
            return new Image$$Parcelable[size];
        }
    }
}
