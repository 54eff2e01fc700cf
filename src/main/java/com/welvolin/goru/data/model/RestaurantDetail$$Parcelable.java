/*
 * Moves one RestaurantDetail, with its nested address and lists, through an Android Parcel and
 * restores it. writeToParcel writes a marker int and then, for a non-null value, fifteen fields in
 * a fixed order. The Parcel constructor reads the marker and, unless it is -1, rebuilds a new
 * RestaurantDetail by reading the same fields in that order. Ints, doubles and strings are written
 * directly, while the address and the cuisine, good-for, image and review lists go through
 * Parcels.wrap on the way in and Parcels.unwrap on the way out.
 */
package com.welvolin.goru.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.Parcels;

/**
 * Parcelable variant of RestaurantDetail; the read order must mirror the write order field for field.
 */
public class RestaurantDetail$$Parcelable
        implements Parcelable, ParcelWrapper<RestaurantDetail> {

    /**
     * Android finds this public static field by name to rebuild the wrapper.
     */
    public static final Creator$$50 CREATOR = new Creator$$50();
    private RestaurantDetail restaurantDetail;

    public RestaurantDetail$$Parcelable(RestaurantDetail restaurantDetail) {
        this.restaurantDetail = restaurantDetail;
    }

    public RestaurantDetail$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null RestaurantDetail.
        restaurantDetail = parcel.readInt() == -1 ? null : readRestaurantDetail(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (restaurantDetail == null) {
            parcel.writeInt(-1);
        } else {
            // Any marker other than -1 leads the reader to rebuild the object; 1 is the value
            // written here.
            parcel.writeInt(1);
            writeRestaurantDetail(restaurantDetail, parcel, flags);
        }
    }

    private RestaurantDetail readRestaurantDetail(Parcel parcel) {
        RestaurantDetail restaurantDetail = new RestaurantDetail();
        restaurantDetail.id = parcel.readInt();
        restaurantDetail.name = parcel.readString();
        restaurantDetail.logo = parcel.readString();
        restaurantDetail.description = parcel.readString();
        restaurantDetail.longDescription = parcel.readString();
        // Each nested value is read as a Parcelable using this class's class loader and then
        // unwrapped back into the plain object or list. These five reads must stay at the same
        // positions as the five writeParcelable calls.
        restaurantDetail.address = Parcels.unwrap(parcel.readParcelable(RestaurantDetail$$Parcelable.class.getClassLoader()));
        restaurantDetail.cuisines = Parcels.unwrap(parcel.readParcelable(RestaurantDetail$$Parcelable.class.getClassLoader()));
        restaurantDetail.goodForList = Parcels.unwrap(parcel.readParcelable(RestaurantDetail$$Parcelable.class.getClassLoader()));
        restaurantDetail.images = Parcels.unwrap(parcel.readParcelable(RestaurantDetail$$Parcelable.class.getClassLoader()));
        // numReviews sits between images and openingHours on both sides; moving a field on only
        // one side shifts every later read.
        restaurantDetail.numReviews = parcel.readInt();
        restaurantDetail.openingHours = parcel.readString();
        restaurantDetail.price = parcel.readString();
        restaurantDetail.reviews = Parcels.unwrap(parcel.readParcelable(RestaurantDetail$$Parcelable.class.getClassLoader()));
        restaurantDetail.userRating = parcel.readDouble();
        restaurantDetail.videoUrl = parcel.readString();
        return restaurantDetail;
    }

    private void writeRestaurantDetail(RestaurantDetail restaurantDetail, Parcel parcel, int flags) {
        parcel.writeInt(restaurantDetail.id);
        parcel.writeString(restaurantDetail.name);
        parcel.writeString(restaurantDetail.logo);
        parcel.writeString(restaurantDetail.description);
        parcel.writeString(restaurantDetail.longDescription);
        // flags is passed on so that each nested wrapper gets the same write flags as the outer
        // call.
        parcel.writeParcelable(Parcels.wrap(restaurantDetail.address), flags);
        parcel.writeParcelable(Parcels.wrap(restaurantDetail.cuisines), flags);
        parcel.writeParcelable(Parcels.wrap(restaurantDetail.goodForList), flags);
        parcel.writeParcelable(Parcels.wrap(restaurantDetail.images), flags);
        parcel.writeInt(restaurantDetail.numReviews);
        parcel.writeString(restaurantDetail.openingHours);
        parcel.writeString(restaurantDetail.price);
        parcel.writeParcelable(Parcels.wrap(restaurantDetail.reviews), flags);
        parcel.writeDouble(restaurantDetail.userRating);
        parcel.writeString(restaurantDetail.videoUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RestaurantDetail getParcel() {
        return restaurantDetail;
    }

    public static final class Creator$$50 implements Parcelable.Creator<RestaurantDetail$$Parcelable> {

        @Override
        public RestaurantDetail$$Parcelable createFromParcel(Parcel parcel) {
            return new RestaurantDetail$$Parcelable(parcel);
        }

        @Override
        public RestaurantDetail$$Parcelable[] newArray(int size) {
            return new RestaurantDetail$$Parcelable[size];
        }
    }
}
