/*
 * Wraps a CityTourDetail so it can cross Android Parcel boundaries, and rebuilds an equal object
 * from a parcel. writeToParcel writes a presence marker and then every detail field in a fixed
 * order, handing each list element to a per-type writer. The Parcel constructor, reached through
 * CREATOR, reads the same marker and the same order back through matching read methods. Most
 * fields go through InjectionUtil by field name, while videoUrl and the Picture fields are
 * accessed directly. The write and read sequences form one contract: a field moved, added or
 * retyped on one side alone makes every later value misread.
 */
package com.welvolin.goru.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class CityTourDetail$$Parcelable
    implements Parcelable, ParcelWrapper<CityTourDetail>
{

    /**
     * The wrapped object; it may be null, which is encoded as a leading -1 in the parcel.
     */
    private CityTourDetail cityTourDetail;
    /**
     * Android locates this public static field by name to unparcel the wrapper, and its
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final CityTourDetail$$Parcelable.Creator$$5 CREATOR = new CityTourDetail$$Parcelable.Creator$$5();

    /**
     * Expects the parcel to be positioned at data written by writeToParcel. The leading marker is
     * read first: -1 yields a null detail, and any other value means a full detail follows.
     */
    public CityTourDetail$$Parcelable(Parcel parcel)
    {
        CityTourDetail detail;
        if (parcel.readInt() == -1)
        {
            detail = null;
        } else
        {
            detail = readcom_welvolin_goru_data_model_CityTourDetail(parcel);
        }
        cityTourDetail = detail;
    }

    /**
     * Stores the reference as given without copying it, so changes made to the detail before
     * writeToParcel runs are what gets written.
     */
    public CityTourDetail$$Parcelable(CityTourDetail detail)
    {
        cityTourDetail = detail;
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public CityTourDetail getParcel()
    {
        // Returns null when the wrapper was built from a parcel holding the -1 marker.
        return cityTourDetail;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // -1 marks a null wrapped object, 1 a present one
        if (cityTourDetail == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writecom_welvolin_goru_data_model_CityTourDetail(cityTourDetail, parcel, flags);
        }
    }

    /**
     * Writes every CityTourDetail field in the exact order that
     * readcom_welvolin_goru_data_model_CityTourDetail reads them. Each list is written as its
     * size, or -1 for a null list. Each element then follows as 1 plus its fields, or as -1 alone
     * for a null element. For example, a photos list [p, null] becomes 2, 1, p's six fields, -1.
     * The unchecked warning comes from casting the raw List returned by getField.
     */
    @SuppressWarnings("unchecked")
    private void writecom_welvolin_goru_data_model_CityTourDetail(CityTourDetail detail, Parcel parcel, int flags)
    {
        parcel.writeString(InjectionUtil.getField(String.class, CityTourDetail.class, detail, "eticketCode"));
        // Primitive int fields come back boxed from InjectionUtil.getField and are unboxed with
        // intValue before writing.
        parcel.writeInt(InjectionUtil.getField(int.class, CityTourDetail.class, detail, "supplierId").intValue());
        parcel.writeInt(InjectionUtil.getField(int.class, CityTourDetail.class, detail, "destination").intValue());
        parcel.writeString(InjectionUtil.getField(String.class, CityTourDetail.class, detail, "description"));
        parcel.writeInt(InjectionUtil.getField(int.class, CityTourDetail.class, detail, "tourNoOfSeats").intValue());
        parcel.writeString(InjectionUtil.getField(String.class, CityTourDetail.class, detail, "title"));
        parcel.writeString(InjectionUtil.getField(String.class, CityTourDetail.class, detail, "tourCode"));
        // A null photos list writes -1 in place of a size; the reader treats any negative count as
        // null.
        if (InjectionUtil.getField(List.class, CityTourDetail.class, detail, "photos") == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(InjectionUtil.getField(List.class, CityTourDetail.class, detail, "photos").size());
            // Each element gets its own marker so null entries survive the round trip and
            // positions in the list stay aligned.
            for (Picture picture : (List<Picture>) InjectionUtil.getField(List.class, CityTourDetail.class, detail, "photos"))
            {
                if (picture == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writecom_welvolin_goru_data_model_Picture(picture, parcel, flags);
                }
            }

        }
        parcel.writeString(InjectionUtil.getField(String.class, CityTourDetail.class, detail, "duration"));
        parcel.writeString(InjectionUtil.getField(String.class, CityTourDetail.class, detail, "startingPoint"));
        // videoUrl is read directly rather than through InjectionUtil, so it must stay accessible
        // from this package. Its slot between startingPoint and closeOutDate must match the
        // reader.
        parcel.writeString(detail.videoUrl);
        parcel.writeString(InjectionUtil.getField(String.class, CityTourDetail.class, detail, "closeOutDate"));
        parcel.writeString(InjectionUtil.getField(String.class, CityTourDetail.class, detail, "countryCode"));
        parcel.writeString(InjectionUtil.getField(String.class, CityTourDetail.class, detail, "additionalInfo"));
        parcel.writeString(InjectionUtil.getField(String.class, CityTourDetail.class, detail, "currency"));
        parcel.writeInt(InjectionUtil.getField(int.class, CityTourDetail.class, detail, "id").intValue());
        parcel.writeString(InjectionUtil.getField(String.class, CityTourDetail.class, detail, "vehicleId"));
        parcel.writeString(InjectionUtil.getField(String.class, CityTourDetail.class, detail, "productType"));
        parcel.writeString(InjectionUtil.getField(String.class, CityTourDetail.class, detail, "vehicleType"));
        parcel.writeString(InjectionUtil.getField(String.class, CityTourDetail.class, detail, "tourCategoryCode"));
        parcel.writeString(InjectionUtil.getField(String.class, CityTourDetail.class, detail, "supplierName"));
        parcel.writeInt(InjectionUtil.getField(int.class, CityTourDetail.class, detail, "availableSeats").intValue());
        parcel.writeString(InjectionUtil.getField(String.class, CityTourDetail.class, detail, "operationDays"));
        parcel.writeString(InjectionUtil.getField(String.class, CityTourDetail.class, detail, "endPoint"));
        parcel.writeString(InjectionUtil.getField(String.class, CityTourDetail.class, detail, "condition"));
        parcel.writeString(InjectionUtil.getField(String.class, CityTourDetail.class, detail, "highlights"));
        parcel.writeString(InjectionUtil.getField(String.class, CityTourDetail.class, detail, "cancellation"));
        parcel.writeString(InjectionUtil.getField(String.class, CityTourDetail.class, detail, "instruction"));
        parcel.writeString(InjectionUtil.getField(String.class, CityTourDetail.class, detail, "transferType"));
        parcel.writeString(InjectionUtil.getField(String.class, CityTourDetail.class, detail, "wheelchairInfo"));
        // The time list uses the same size-then-marker scheme as photos.
        if (InjectionUtil.getField(List.class, CityTourDetail.class, detail, "time") == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(InjectionUtil.getField(List.class, CityTourDetail.class, detail, "time").size());
            for (CityTourTime tourTime : (List<CityTourTime>) InjectionUtil.getField(List.class, CityTourDetail.class, detail, "time"))
            {
                if (tourTime == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writecom_welvolin_goru_data_model_CityTourTime(tourTime, parcel, flags);
                }
            }

        }
        parcel.writeString(InjectionUtil.getField(String.class, CityTourDetail.class, detail, "category"));
        parcel.writeString(InjectionUtil.getField(String.class, CityTourDetail.class, detail, "tourImage"));
        // listPrice is the last value in the layout; nothing follows it on the read side.
        if (InjectionUtil.getField(List.class, CityTourDetail.class, detail, "listPrice") == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(InjectionUtil.getField(List.class, CityTourDetail.class, detail, "listPrice").size());
            for (CityTourPrice tourPrice : (List<CityTourPrice>) InjectionUtil.getField(List.class, CityTourDetail.class, detail, "listPrice"))
            {
                if (tourPrice == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writecom_welvolin_goru_data_model_CityTourPrice(tourPrice, parcel, flags);
                }
            }

        }
    }

    /**
     * Element layout for a CityTourTime; must mirror readcom_welvolin_goru_data_model_CityTourTime.
     */
    private void writecom_welvolin_goru_data_model_CityTourTime(CityTourTime tourTime, Parcel parcel, int flags)
    {
        parcel.writeString(InjectionUtil.getField(String.class, CityTourTime.class, tourTime, "availablePickupTime"));
        parcel.writeString(InjectionUtil.getField(String.class, CityTourTime.class, tourTime, "startTime"));
        // The boxed id gets its own marker: -1 for null, otherwise 1 followed by the value. For
        // example, id 7 writes 1, 7.
        if (InjectionUtil.getField(Integer.class, CityTourTime.class, tourTime, "id") == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt(InjectionUtil.getField(Integer.class, CityTourTime.class, tourTime, "id").intValue());
        }
        parcel.writeString(InjectionUtil.getField(String.class, CityTourTime.class, tourTime, "endTime"));
    }

    /**
     * Writes three doubles and one int in the order vehiclePrice, adultPrice, id, childPrice. A
     * double takes more parcel space than an int, so swapping types or order shifts every later
     * read.
     */
    private void writecom_welvolin_goru_data_model_CityTourPrice(CityTourPrice tourPrice, Parcel parcel, int flags)
    {
        parcel.writeDouble(InjectionUtil.getField(double.class, CityTourPrice.class, tourPrice, "vehiclePrice").doubleValue());
        parcel.writeDouble(InjectionUtil.getField(double.class, CityTourPrice.class, tourPrice, "adultPrice").doubleValue());
        parcel.writeInt(InjectionUtil.getField(int.class, CityTourPrice.class, tourPrice, "id").intValue());
        parcel.writeDouble(InjectionUtil.getField(double.class, CityTourPrice.class, tourPrice, "childPrice").doubleValue());
    }

    /**
     * Picture fields are accessed directly and must stay visible to this package; the order must
     * match readcom_welvolin_goru_data_model_Picture.
     */
    private void writecom_welvolin_goru_data_model_Picture(Picture picture, Parcel parcel, int flags)
    {
        // pictureId is the only int among the string fields, so its position matters to the
        // reader.
        parcel.writeString(picture.captionTranslated);
        parcel.writeInt(picture.pictureId);
        parcel.writeString(picture.pictureCaptionTitle);
        parcel.writeString(picture.urlOriginal);
        parcel.writeString(picture.fullUrl);
        parcel.writeString(picture.url);
    }

    /**
     * Creates a CityTourDetail through its no-arg constructor, then sets each field by name in
     * write order and returns the populated object. The parcel must hold a complete detail,
     * because each read consumes the next value whatever it is.
     */
    private CityTourDetail readcom_welvolin_goru_data_model_CityTourDetail(Parcel parcel)
    {
        CityTourDetail detail = new CityTourDetail();
        InjectionUtil.setField(CityTourDetail.class, detail, "eticketCode", parcel.readString());
        InjectionUtil.setField(CityTourDetail.class, detail, "supplierId", parcel.readInt());
        InjectionUtil.setField(CityTourDetail.class, detail, "destination", parcel.readInt());
        InjectionUtil.setField(CityTourDetail.class, detail, "description", parcel.readString());
        InjectionUtil.setField(CityTourDetail.class, detail, "tourNoOfSeats", parcel.readInt());
        InjectionUtil.setField(CityTourDetail.class, detail, "title", parcel.readString());
        InjectionUtil.setField(CityTourDetail.class, detail, "tourCode", parcel.readString());
        ArrayList<Picture> photos;
        // a negative size marks a null list
        int photoCount = parcel.readInt();
        // Only a negative count gives null; a count of 0 gives an empty list, so empty and null
        // lists stay distinct after the round trip.
        if (photoCount < 0)
        {
            photos = null;
        } else
        {
            photos = new ArrayList<>();
            for (int index = 0; index < photoCount; index++)
            {
                Picture picture;
                // A -1 marker means the writer stored a null element with no fields after it; any
                // other marker means a full Picture follows.
                if (parcel.readInt() == -1)
                {
                    picture = null;
                } else
                {
                    picture = readcom_welvolin_goru_data_model_Picture(parcel);
                }
                photos.add(picture);
            }
        }
        // The field is set even when the list is null, overwriting any value the constructor gave
        // it.
        InjectionUtil.setField(CityTourDetail.class, detail, "photos", photos);
        InjectionUtil.setField(CityTourDetail.class, detail, "duration", parcel.readString());
        InjectionUtil.setField(CityTourDetail.class, detail, "startingPoint", parcel.readString());
        // Direct assignment mirrors the direct read on the write side.
        detail.videoUrl = parcel.readString();
        InjectionUtil.setField(CityTourDetail.class, detail, "closeOutDate", parcel.readString());
        InjectionUtil.setField(CityTourDetail.class, detail, "countryCode", parcel.readString());
        InjectionUtil.setField(CityTourDetail.class, detail, "additionalInfo", parcel.readString());
        InjectionUtil.setField(CityTourDetail.class, detail, "currency", parcel.readString());
        InjectionUtil.setField(CityTourDetail.class, detail, "id", parcel.readInt());
        InjectionUtil.setField(CityTourDetail.class, detail, "vehicleId", parcel.readString());
        InjectionUtil.setField(CityTourDetail.class, detail, "productType", parcel.readString());
        InjectionUtil.setField(CityTourDetail.class, detail, "vehicleType", parcel.readString());
        InjectionUtil.setField(CityTourDetail.class, detail, "tourCategoryCode", parcel.readString());
        InjectionUtil.setField(CityTourDetail.class, detail, "supplierName", parcel.readString());
        InjectionUtil.setField(CityTourDetail.class, detail, "availableSeats", parcel.readInt());
        InjectionUtil.setField(CityTourDetail.class, detail, "operationDays", parcel.readString());
        InjectionUtil.setField(CityTourDetail.class, detail, "endPoint", parcel.readString());
        InjectionUtil.setField(CityTourDetail.class, detail, "condition", parcel.readString());
        InjectionUtil.setField(CityTourDetail.class, detail, "highlights", parcel.readString());
        InjectionUtil.setField(CityTourDetail.class, detail, "cancellation", parcel.readString());
        InjectionUtil.setField(CityTourDetail.class, detail, "instruction", parcel.readString());
        InjectionUtil.setField(CityTourDetail.class, detail, "transferType", parcel.readString());
        InjectionUtil.setField(CityTourDetail.class, detail, "wheelchairInfo", parcel.readString());
        ArrayList<CityTourTime> times;
        // The time count is read only after wheelchairInfo, matching the writer's position for the
        // time list.
        int timeCount = parcel.readInt();
        if (timeCount < 0)
        {
            times = null;
        } else
        {
            times = new ArrayList<>();
            for (int index = 0; index < timeCount; index++)
            {
                CityTourTime tourTime;
                if (parcel.readInt() == -1)
                {
                    tourTime = null;
                } else
                {
                    tourTime = readcom_welvolin_goru_data_model_CityTourTime(parcel);
                }
                times.add(tourTime);
            }
        }
        InjectionUtil.setField(CityTourDetail.class, detail, "time", times);
        InjectionUtil.setField(CityTourDetail.class, detail, "category", parcel.readString());
        InjectionUtil.setField(CityTourDetail.class, detail, "tourImage", parcel.readString());
        ArrayList<CityTourPrice> prices;
        // Same scheme as photos: a negative count gives null, and each element has its own marker.
        int priceCount = parcel.readInt();
        if (priceCount < 0)
        {
            prices = null;
        } else
        {
            prices = new ArrayList<>();
            for (int index = 0; index < priceCount; index++)
            {
                CityTourPrice tourPrice;
                if (parcel.readInt() == -1)
                {
                    tourPrice = null;
                } else
                {
                    tourPrice = readcom_welvolin_goru_data_model_CityTourPrice(parcel);
                }
                prices.add(tourPrice);
            }
        }
        InjectionUtil.setField(CityTourDetail.class, detail, "listPrice", prices);
        return detail;
    }

    /**
     * Reads the four values in the price writer's order, with the int id between the second and
     * third doubles.
     */
    private CityTourPrice readcom_welvolin_goru_data_model_CityTourPrice(Parcel parcel)
    {
        CityTourPrice tourPrice = new CityTourPrice();
        InjectionUtil.setField(CityTourPrice.class, tourPrice, "vehiclePrice", parcel.readDouble());
        InjectionUtil.setField(CityTourPrice.class, tourPrice, "adultPrice", parcel.readDouble());
        InjectionUtil.setField(CityTourPrice.class, tourPrice, "id", parcel.readInt());
        InjectionUtil.setField(CityTourPrice.class, tourPrice, "childPrice", parcel.readDouble());
        return tourPrice;
    }

    /**
     * Reads the two time strings, the marker-guarded id and then endTime, in the order the time
     * writer wrote them.
     */
    private CityTourTime readcom_welvolin_goru_data_model_CityTourTime(Parcel parcel)
    {
        CityTourTime tourTime = new CityTourTime();
        InjectionUtil.setField(CityTourTime.class, tourTime, "availablePickupTime", parcel.readString());
        InjectionUtil.setField(CityTourTime.class, tourTime, "startTime", parcel.readString());
        Integer id;
        // The marker is read first and the id value only when the marker is not negative. Written
        // 1, 7 restores id 7; written -1 restores null and consumes no further value.
        if (parcel.readInt() < 0)
        {
            id = null;
        } else
        {
            id = parcel.readInt();
        }
        InjectionUtil.setField(CityTourTime.class, tourTime, "id", id);
        InjectionUtil.setField(CityTourTime.class, tourTime, "endTime", parcel.readString());
        return tourTime;
    }

    /**
     * Assigns the six Picture fields directly, in the order the Picture writer wrote them.
     */
    private Picture readcom_welvolin_goru_data_model_Picture(Parcel parcel)
    {
        Picture picture = new Picture();
        picture.captionTranslated = parcel.readString();
        picture.pictureId = parcel.readInt();
        picture.pictureCaptionTitle = parcel.readString();
        picture.urlOriginal = parcel.readString();
        picture.fullUrl = parcel.readString();
        picture.url = parcel.readString();
        return picture;
    }

    /**
     * Parcelable.Creator exposed through CREATOR; Android calls it to rebuild single wrappers and
     * to size typed arrays.
     */
    public static final class Creator$$5 implements Parcelable.Creator<CityTourDetail$$Parcelable>
    {
        @Override
        public CityTourDetail$$Parcelable createFromParcel(Parcel parcel)
        {
            return new CityTourDetail$$Parcelable(parcel);
        }

        @Override
        public CityTourDetail$$Parcelable[] newArray(int size)
        {
            // Array slots start as null and are filled by the caller during unparcelling.
            return new CityTourDetail$$Parcelable[size];
        }
    }

}
