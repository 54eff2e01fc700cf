/*
 * Moves one Redemption through an Android Parcel and restores it. writeToParcel writes a marker
 * int and then, for a non-null Redemption, its id, its token and its state. The Parcel constructor
 * reads the marker and, unless it is -1, reads the same three values back in the same order. The
 * state enum travels as its constant name, so a null state comes back as a null string and then as
 * a null state.
 */
package com.welvolin.goru.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable variant of Redemption; the read order must mirror the write order field for field.
 */
public class Redemption$$Parcelable
        implements Parcelable, ParcelWrapper<Redemption> {

    public static final Creator$$45 CREATOR = new Creator$$45();
    private Redemption redemption;

    public Redemption$$Parcelable(Redemption redemption) {
        this.redemption = redemption;
    }

    public Redemption$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null Redemption.
        redemption = parcel.readInt() == -1 ? null : readRedemption(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (redemption == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeRedemption(redemption, parcel, flags);
        }
    }

    private Redemption readRedemption(Parcel parcel) {
        Redemption redemption = new Redemption();
        redemption.id = parcel.readInt();
        redemption.token = parcel.readString();
        // The name is turned back into a constant with valueOf, so "SUCCESS_STATE" gives
        // SUCCESS_STATE; a name with no matching constant makes valueOf throw
        // IllegalArgumentException.
        String stateName = parcel.readString();
        redemption.state = stateName == null ? null : Redemption.State.valueOf(stateName);
        return redemption;
    }

    private void writeRedemption(Redemption redemption, Parcel parcel, int flags) {
        parcel.writeInt(redemption.id);
        parcel.writeString(redemption.token);
        // Writing name() rather than the ordinal ties the stored value to the constant's name, not
        // to its position in the enum.
        parcel.writeString(redemption.state == null ? null : redemption.state.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Redemption getParcel() {
        return redemption;
    }

    public static final class Creator$$45 implements Parcelable.Creator<Redemption$$Parcelable> {

        @Override
        public Redemption$$Parcelable createFromParcel(Parcel parcel) {
            return new Redemption$$Parcelable(parcel);
        }

        @Override
        public Redemption$$Parcelable[] newArray(int size) {
            return new Redemption$$Parcelable[size];
        }
    }
}
