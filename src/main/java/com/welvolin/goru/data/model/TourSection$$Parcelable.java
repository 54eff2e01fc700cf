/*
 * Carries a TourSection through an Android Parcel the same way Room$$Parcelable carries a Room: a
 * -1 or 1 presence flag, then the four Section fields in a fixed order that readTourSection reads
 * back in that same order.
 */
package com.welvolin.goru.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TourSection$$Parcelable
    implements Parcelable, ParcelWrapper<TourSection>
{

    private TourSection tourSection$$0;
    public static final Creator$$29 CREATOR = new Creator$$29();

    public TourSection$$Parcelable(Parcel parcel$$3)
    {
        TourSection toursection$$1;
        // Any value other than -1 means a TourSection follows.
        if(parcel$$3.readInt() == -1)
            toursection$$1 = null;
        else
            toursection$$1 = readTourSection(parcel$$3);
        tourSection$$0 = toursection$$1;
    }

    public TourSection$$Parcelable(TourSection toursection$$2)
    {
        tourSection$$0 = toursection$$2;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public TourSection getParcel()
    {
        return tourSection$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags)
    {
        if(tourSection$$0 == null)
        {
            parcel$$2.writeInt(-1);
        } else
        {
            parcel$$2.writeInt(1);
            writeTourSection(tourSection$$0, parcel$$2, flags);
        }
    }

    /**
     * Starts from new TourSection(), which fills in the fixed tour values, then overwrites all
     * four fields with what was parcelled, so values changed through setters survive the trip.
     */
    private TourSection readTourSection(Parcel parcel$$3)
    {
        TourSection toursection = new TourSection();
        toursection.image = parcel$$3.readInt();
        toursection.code = parcel$$3.readString();
        toursection.descriptionResId = parcel$$3.readInt();
        toursection.nameResId = parcel$$3.readInt();
        return toursection;
    }

    /**
     * The order image, code, descriptionResId, nameResId must match readTourSection exactly;
     * swapping two int fields would not fail but would silently exchange their values.
     */
    private void writeTourSection(TourSection toursection, Parcel parcel$$2, int flags)
    {
        parcel$$2.writeInt(toursection.image);
        parcel$$2.writeString(toursection.code);
        parcel$$2.writeInt(toursection.descriptionResId);
        parcel$$2.writeInt(toursection.nameResId);
    }

    /**
     * Android calls this creator to rebuild the wrapper through the Parcel constructor.
     */
    public static final class Creator$$29
        implements Parcelable.Creator<TourSection$$Parcelable>
    {

        @Override
        public TourSection$$Parcelable createFromParcel(Parcel parcel$$1)
        {
            return new TourSection$$Parcelable(parcel$$1);
        }

        @Override
        public TourSection$$Parcelable[] newArray(int size)
        {
            return new TourSection$$Parcelable[size];
        }
    }

}
