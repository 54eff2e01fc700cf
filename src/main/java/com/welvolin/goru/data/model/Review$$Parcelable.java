/*
 * Moves one Review through an Android Parcel and restores it. writeToParcel writes a marker int
 * and then, for a non-null Review, its id, reviewer name, rating, creation time and content. The
 * Parcel constructor reads the marker and, unless it is -1, builds a new Review from those values
 * in the same order. createdAt travels as a plain string, not as a date type. CREATOR rebuilds the
 * wrapper, and getParcel returns the Review.
 */
package com.welvolin.goru.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable variant of Review; the read order must mirror the write order field for field.
 */
public class Review$$Parcelable
        implements Parcelable, ParcelWrapper<Review> {

    /**
     * Android looks up this public static field by name when it recreates the wrapper.
     */
    public static final Creator$$49 CREATOR = new Creator$$49();
    private Review review;

    public Review$$Parcelable(Review review) {
        this.review = review;
    }

    public Review$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null Review.
        review = parcel.readInt() == -1 ? null : readReview(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (review == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeReview(review, parcel, flags);
        }
    }

    private Review readReview(Parcel parcel) {
        Review review = new Review();
        review.id = parcel.readInt();
        review.reviewerName = parcel.readString();
        // rating is a double between two strings, so it must be read with readDouble at exactly
        // this point to keep the later strings aligned.
        review.rating = parcel.readDouble();
        review.createdAt = parcel.readString();
        review.content = parcel.readString();
        return review;
    }

    private void writeReview(Review review, Parcel parcel, int flags) {
        parcel.writeInt(review.id);
        parcel.writeString(review.reviewerName);
        parcel.writeDouble(review.rating);
        parcel.writeString(review.createdAt);
        parcel.writeString(review.content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Review getParcel() {
        return review;
    }

    public static final class Creator$$49 implements Parcelable.Creator<Review$$Parcelable> {

        @Override
        public Review$$Parcelable createFromParcel(Parcel parcel) {
            return new Review$$Parcelable(parcel);
        }

        @Override
        public Review$$Parcelable[] newArray(int size) {
            return new Review$$Parcelable[size];
        }
    }
}
