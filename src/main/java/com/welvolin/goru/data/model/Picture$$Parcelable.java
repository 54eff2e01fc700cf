/*
 * Wraps a Picture for Android parcels. writeToParcel stores -1 for null, or 1 followed by six
 * fields. The CREATOR rebuilds the wrapper by reading that marker and those fields back in the
 * same order, and getParcel returns the restored Picture.
 */
package com.welvolin.goru.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable variant of Picture class which provided by the category json
 *
 */
public class Picture$$Parcelable
        implements Parcelable, ParcelWrapper<Picture> {

    /**
     * Must stay public, static and named CREATOR for Android to find it when unparceling.
     */
    public static final Creator$$21 CREATOR = new Creator$$21();
    private Picture picture;

    public Picture$$Parcelable(Picture picture) {
        this.picture = picture;
    }

    public Picture$$Parcelable(Parcel parcel) {
        picture = parcel.readInt() == -1 ? null : readPicture(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (picture == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writePicture(picture, parcel, i);
        }
    }

    private Picture readPicture(Parcel parcel) {
        // Picture has only the implicit no-argument constructor, so the object starts empty and is
        // filled field by field.
        Picture Category$Picture = new Picture();
        // The reads must mirror writePicture exactly: the caption string first, then the int id,
        // then four strings. Swapping any two lines shifts every later value into the wrong field.
        Category$Picture.captionTranslated = parcel.readString();
        Category$Picture.pictureId = parcel.readInt();
        Category$Picture.pictureCaptionTitle = parcel.readString();
        Category$Picture.urlOriginal = parcel.readString();
        Category$Picture.fullUrl = parcel.readString();
        Category$Picture.url = parcel.readString();
        return Category$Picture;
    }

    private void writePicture(Picture picture, Parcel parcel, int i) {
        parcel.writeString(picture.captionTranslated);
        parcel.writeInt(picture.pictureId);
        parcel.writeString(picture.pictureCaptionTitle);
        parcel.writeString(picture.urlOriginal);
        parcel.writeString(picture.fullUrl);
        parcel.writeString(picture.url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Picture getParcel() {
        return picture;
    }

    public static final class Creator$$21 implements Parcelable.Creator<Picture$$Parcelable> {

        @Override
        public Picture$$Parcelable createFromParcel(Parcel parcel) {
            return new Picture$$Parcelable(parcel);
        }

        @Override
        public Picture$$Parcelable[] newArray(int size) {
            return new Picture$$Parcelable[size];
        }

    }

}
