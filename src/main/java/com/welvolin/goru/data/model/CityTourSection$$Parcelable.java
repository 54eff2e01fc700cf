/*
 * Wraps a CityTourSection for Android Parcel transport. writeToParcel writes a -1/1 presence
 * marker and then the section's four fields. The Parcel constructor, reached via CREATOR, reads
 * the marker and the fields back in the same order. The fields are accessed directly, so they must
 * stay visible to this package, and the writer and reader must list them identically.
 */
package com.welvolin.goru.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CityTourSection$$Parcelable
    implements Parcelable, ParcelWrapper<CityTourSection>
{

    private CityTourSection cityTourSection;
    public static final CityTourSection$$Parcelable.Creator$$8 CREATOR = new CityTourSection$$Parcelable.Creator$$8();

    public CityTourSection$$Parcelable(Parcel parcel)
    {
        CityTourSection section;
        // A -1 marker gives a null section; any other value means the four fields follow.
        if (parcel.readInt() == -1)
        {
            section = null;
        } else
        {
            section = readcom_welvolin_goru_data_model_CityTourSection(parcel);
        }
        cityTourSection = section;
    }

    public CityTourSection$$Parcelable(CityTourSection section)
    {
        cityTourSection = section;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public CityTourSection getParcel()
    {
        return cityTourSection;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // -1 marks a null wrapped object, 1 a present one
        if (cityTourSection == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writecom_welvolin_goru_data_model_CityTourSection(cityTourSection, parcel, flags);
        }
    }

    /**
     * Writes image, code, descriptionResId and nameResId, in that order: three ints around one
     * string, mirrored exactly by the reader.
     */
    private void writecom_welvolin_goru_data_model_CityTourSection(CityTourSection section, Parcel parcel, int flags)
    {
        parcel.writeInt(section.image);
        parcel.writeString(section.code);
        parcel.writeInt(section.descriptionResId);
        parcel.writeInt(section.nameResId);
    }

    private CityTourSection readcom_welvolin_goru_data_model_CityTourSection(Parcel parcel)
    {
        // The no-arg constructor sets default values, and the reads below overwrite them, so the
        // section keeps the values that were written.
        CityTourSection section = new CityTourSection();
        section.image = parcel.readInt();
        section.code = parcel.readString();
        section.descriptionResId = parcel.readInt();
        section.nameResId = parcel.readInt();
        return section;
    }

    public static final class Creator$$8 implements Parcelable.Creator<CityTourSection$$Parcelable>
    {
        @Override
        public CityTourSection$$Parcelable createFromParcel(Parcel parcel)
        {
            return new CityTourSection$$Parcelable(parcel);
        }

        @Override
        public CityTourSection$$Parcelable[] newArray(int size)
        {
            return new CityTourSection$$Parcelable[size];
        }
    }

}
