/*
 * Lets a DealDetail, with its Outlet list and Brand, travel through an Android Parcel by wrapping
 * it in a Parcelable that Parceler's ParcelWrapper can unwrap. Writing starts at writeToParcel,
 * which puts a presence marker and then calls writeDealDetail, which hands each outlet to
 * writeOutlet and the brand to writeBrand. Reading runs the same way backwards through the Parcel
 * constructor, readDealDetail, readOutlet and readBrand. Each read method must consume values in
 * exactly the order its matching write method produced them, since a Parcel carries no field
 * names.
 */
package com.welvolin.goru.data.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Placed on the class so the unchecked-warning suppression covers every member.
 */
@SuppressWarnings("unchecked")
public class DealDetail$$Parcelable
        implements Parcelable, ParcelWrapper<com.welvolin.goru.data.model.DealDetail> {

    /**
     * The wrapped object, or null when a null DealDetail was wrapped or read back.
     */
    private com.welvolin.goru.data.model.DealDetail dealDetail$$0;
    /**
     * Android finds this static field by name to rebuild the wrapper on the receiving side.
     */
    public static final Creator$$12 CREATOR = new Creator$$12();

    /**
     * Reads the presence marker written by writeToParcel before anything else: -1 means a null
     * DealDetail was written, and any other value means its fields follow.
     */
    public DealDetail$$Parcelable(android.os.Parcel parcel$$0) {
        com.welvolin.goru.data.model.DealDetail dealDetail$$1;
        if (parcel$$0.readInt() == -1) {
            dealDetail$$1 = null;
        } else {
            dealDetail$$1 = readDealDetail(parcel$$0);
        }
        dealDetail$$0 = dealDetail$$1;
    }

    /**
     * Wraps an existing object for writing, and the reference is stored as is.
     */
    public DealDetail$$Parcelable(com.welvolin.goru.data.model.DealDetail dealDetail$$2) {
        dealDetail$$0 = dealDetail$$2;
    }

    /**
     * Writes -1 for null or 1 for present before the fields. The Parcel constructor relies on this
     * leading int, so it must stay the first value written.
     */
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        if (dealDetail$$0 == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writeDealDetail(dealDetail$$0, parcel$$1, flags);
        }
    }

    /**
     * Mirrors writeDealDetail field by field. Booleans travel as ints, and only 1 reads back as
     * true. Strings and LocalDateTime values are read in place with no marker of their own.
     */
    private com.welvolin.goru.data.model.DealDetail readDealDetail(android.os.Parcel parcel$$2) {
        com.welvolin.goru.data.model.DealDetail dealDetail$$3;
        java.util.ArrayList<com.welvolin.goru.data.model.Outlet> arrayList$$0;
        dealDetail$$3 = new com.welvolin.goru.data.model.DealDetail();
        // Builds the instance with the no-arg constructor and then assigns package-private fields
        // directly, which works only because both classes share a package.
        dealDetail$$3.noNeedToRedeem = parcel$$2.readInt() == 1;
        dealDetail$$3.unlimitedRedemption = parcel$$2.readInt() == 1;
        dealDetail$$3.code = parcel$$2.readString();
        dealDetail$$3.claimStartTime = (org.threeten.bp.LocalDateTime) parcel$$2.readSerializable();
        dealDetail$$3.limitRedemption = parcel$$2.readInt();
        // The count uses the list layout from writeDealDetail: -1 stands for a null list,
        // otherwise the size follows. For example, a list of two outlets whose second entry is
        // null was written as 2, 1, the outlet's fields, -1, and reads back as a two-element list
        // ending in null.
        int count$$0 = parcel$$2.readInt();
        if (count$$0 < 0) {
            // A negative count restores a null list, which replaces the empty list the constructor
            // just set.
            arrayList$$0 = null;
        } else {
            arrayList$$0 = new java.util.ArrayList<com.welvolin.goru.data.model.Outlet>();
            for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
                com.welvolin.goru.data.model.Outlet outlet$$1;
                // Each element carries its own -1 or 1 marker, so null elements keep their place
                // in the list.
                if (parcel$$2.readInt() == -1) {
                    outlet$$1 = null;
                } else {
                    outlet$$1 = readOutlet(parcel$$2);
                }
                arrayList$$0.add(outlet$$1);
            }
        }
        dealDetail$$3.outlets = arrayList$$0;
        dealDetail$$3.description = parcel$$2.readString();
        dealDetail$$3.noVerifyPassCode = parcel$$2.readInt() == 1;
        dealDetail$$3.title = parcel$$2.readString();
        dealDetail$$3.termsAndConditions = parcel$$2.readString();
        dealDetail$$3.createdAt = parcel$$2.readString();
        dealDetail$$3.validityEndTime = (org.threeten.bp.LocalDateTime) parcel$$2.readSerializable();
        dealDetail$$3.state = parcel$$2.readInt();
        dealDetail$$3.id = parcel$$2.readInt();
        com.welvolin.goru.data.model.Brand brand$$1;
        // The brand has the same -1 or 1 marker as list elements, so a null brand comes back as
        // null.
        if (parcel$$2.readInt() == -1) {
            brand$$1 = null;
        } else {
            brand$$1 = readBrand(parcel$$2);
        }
        dealDetail$$3.brand = brand$$1;
        dealDetail$$3.updatedAt = parcel$$2.readString();
        dealDetail$$3.image = parcel$$2.readString();
        dealDetail$$3.noOfRedemptionOfCurrentUser = parcel$$2.readInt();
        dealDetail$$3.passCode = parcel$$2.readString();
        dealDetail$$3.redeemButtonTitle = parcel$$2.readString();
        dealDetail$$3.claimEndTime = (org.threeten.bp.LocalDateTime) parcel$$2.readSerializable();
        dealDetail$$3.redeemSuccessMessage = parcel$$2.readString();
        dealDetail$$3.noOfRedemptionPerUser = parcel$$2.readInt();
        dealDetail$$3.validityStartTime = (org.threeten.bp.LocalDateTime) parcel$$2.readSerializable();
        dealDetail$$3.tagline = parcel$$2.readString();
        dealDetail$$3.isFavourited = parcel$$2.readInt() == 1;
        dealDetail$$3.totalRedemption = parcel$$2.readInt();
        return dealDetail$$3;
    }

    /**
     * Reads the fields with no marker of its own, because the caller has already consumed it. The
     * order must match writeOutlet.
     */
    private com.welvolin.goru.data.model.Outlet readOutlet(android.os.Parcel parcel$$3) {
        com.welvolin.goru.data.model.Outlet outlet$$0;
        outlet$$0 = new com.welvolin.goru.data.model.Outlet();
        outlet$$0.outletName = parcel$$3.readString();
        outlet$$0.outletAddress = parcel$$3.readString();
        outlet$$0.outletPhoneNumber = parcel$$3.readString();
        outlet$$0.latitude = parcel$$3.readDouble();
        outlet$$0.longitude = parcel$$3.readDouble();
        return outlet$$0;
    }

    /**
     * Reads the fields with no null marker, which is handled by readDealDetail. The order must
     * match writeBrand, with the int id between logo and contactPhone.
     */
    private com.welvolin.goru.data.model.Brand readBrand(android.os.Parcel parcel$$4) {
        com.welvolin.goru.data.model.Brand brand$$0;
        brand$$0 = new com.welvolin.goru.data.model.Brand();
        brand$$0.website = parcel$$4.readString();
        brand$$0.contactName = parcel$$4.readString();
        brand$$0.name = parcel$$4.readString();
        brand$$0.description = parcel$$4.readString();
        brand$$0.logo = parcel$$4.readString();
        brand$$0.id = parcel$$4.readInt();
        brand$$0.contactPhone = parcel$$4.readString();
        return brand$$0;
    }

    /**
     * Fixes the wire order that readDealDetail replays. Any field added, removed or reordered here
     * needs the same change there, or every later value is read into the wrong field or type.
     */
    private void writeDealDetail(com.welvolin.goru.data.model.DealDetail dealDetail$$4, android.os.Parcel parcel$$5, int flags$$0) {
        parcel$$5.writeInt(dealDetail$$4.noNeedToRedeem ? 1 : 0);
        parcel$$5.writeInt(dealDetail$$4.unlimitedRedemption ? 1 : 0);
        parcel$$5.writeString(dealDetail$$4.code);
        parcel$$5.writeSerializable(dealDetail$$4.claimStartTime);
        parcel$$5.writeInt(dealDetail$$4.limitRedemption);
        // A null list is written as the count -1, which cannot be confused with an empty list,
        // written as 0 with no elements.
        if (dealDetail$$4.outlets == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(dealDetail$$4.outlets.size());
            for (com.welvolin.goru.data.model.Outlet outlet$$2 : dealDetail$$4.outlets) {
                if (outlet$$2 == null) {
                    parcel$$5.writeInt(-1);
                } else {
                    parcel$$5.writeInt(1);
                    writeOutlet(outlet$$2, parcel$$5, flags$$0);
                }
            }
        }
        parcel$$5.writeString(dealDetail$$4.description);
        parcel$$5.writeInt(dealDetail$$4.noVerifyPassCode ? 1 : 0);
        parcel$$5.writeString(dealDetail$$4.title);
        parcel$$5.writeString(dealDetail$$4.termsAndConditions);
        parcel$$5.writeString(dealDetail$$4.createdAt);
        parcel$$5.writeSerializable(dealDetail$$4.validityEndTime);
        parcel$$5.writeInt(dealDetail$$4.state);
        parcel$$5.writeInt(dealDetail$$4.id);
        if (dealDetail$$4.brand == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(1);
            writeBrand(dealDetail$$4.brand, parcel$$5, flags$$0);
        }
        parcel$$5.writeString(dealDetail$$4.updatedAt);
        parcel$$5.writeString(dealDetail$$4.image);
        parcel$$5.writeInt(dealDetail$$4.noOfRedemptionOfCurrentUser);
        parcel$$5.writeString(dealDetail$$4.passCode);
        parcel$$5.writeString(dealDetail$$4.redeemButtonTitle);
        parcel$$5.writeSerializable(dealDetail$$4.claimEndTime);
        parcel$$5.writeString(dealDetail$$4.redeemSuccessMessage);
        parcel$$5.writeInt(dealDetail$$4.noOfRedemptionPerUser);
        parcel$$5.writeSerializable(dealDetail$$4.validityStartTime);
        parcel$$5.writeString(dealDetail$$4.tagline);
        parcel$$5.writeInt(dealDetail$$4.isFavourited ? 1 : 0);
        parcel$$5.writeInt(dealDetail$$4.totalRedemption);
    }

    /**
     * Writes only the outlet's fields, since writeDealDetail has already written the presence
     * marker.
     */
    private void writeOutlet(com.welvolin.goru.data.model.Outlet outlet$$3, android.os.Parcel parcel$$6, int flags$$1) {
        parcel$$6.writeString(outlet$$3.outletName);
        parcel$$6.writeString(outlet$$3.outletAddress);
        parcel$$6.writeString(outlet$$3.outletPhoneNumber);
        parcel$$6.writeDouble(outlet$$3.latitude);
        parcel$$6.writeDouble(outlet$$3.longitude);
    }

    /**
     * Writes the brand's fields in the order readBrand expects.
     */
    private void writeBrand(com.welvolin.goru.data.model.Brand brand$$2, android.os.Parcel parcel$$7, int flags$$2) {
        parcel$$7.writeString(brand$$2.website);
        parcel$$7.writeString(brand$$2.contactName);
        parcel$$7.writeString(brand$$2.name);
        parcel$$7.writeString(brand$$2.description);
        parcel$$7.writeString(brand$$2.logo);
        parcel$$7.writeInt(brand$$2.id);
        parcel$$7.writeString(brand$$2.contactPhone);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors or other special objects.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Hands back the wrapped object, or null if none was present, for ParcelWrapper users.
     */
    public com.welvolin.goru.data.model.DealDetail getParcel() {
        return dealDetail$$0;
    }

    /**
     * Builds a wrapper by delegating to the Parcel constructor, and newArray only allocates an
     * array of empty slots.
     */
    public static final class Creator$$12 implements Parcelable.Creator<com.welvolin.goru.data.model.DealDetail$$Parcelable> {
        public com.welvolin.goru.data.model.DealDetail$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.welvolin.goru.data.model.DealDetail$$Parcelable(parcel);
        }

        public com.welvolin.goru.data.model.DealDetail$$Parcelable[] newArray(int size) {
            return new com.welvolin.goru.data.model.DealDetail$$Parcelable[size];
        }
    }
}
