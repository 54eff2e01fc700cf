/*
 * Moves one PopupInfo through an Android Parcel and restores it. writeToParcel writes a marker int
 * and then, for a non-null PopupInfo, its title followed by its content. The Parcel constructor
 * reads the marker and, unless it is -1, builds a new PopupInfo through its empty constructor and
 * sets the two strings in that order. CREATOR rebuilds the wrapper for Android, and getParcel
 * returns the PopupInfo.
 */
package com.welvolin.goru.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable variant of PopupInfo; the read order must mirror the write order field for field.
 */
public class PopupInfo$$Parcelable
        implements Parcelable, ParcelWrapper<PopupInfo> {

    /**
     * Android finds this public static field by name when it recreates the wrapper.
     */
    public static final Creator$$43 CREATOR = new Creator$$43();
    private PopupInfo popupInfo;

    public PopupInfo$$Parcelable(PopupInfo popupInfo) {
        this.popupInfo = popupInfo;
    }

    public PopupInfo$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null PopupInfo.
        popupInfo = parcel.readInt() == -1 ? null : readPopupInfo(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (popupInfo == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writePopupInfo(popupInfo, parcel, flags);
        }
    }

    private PopupInfo readPopupInfo(Parcel parcel) {
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.title = parcel.readString();
        popupInfo.content = parcel.readString();
        return popupInfo;
    }

    private void writePopupInfo(PopupInfo popupInfo, Parcel parcel, int flags) {
        // title comes before content; both are strings, so changing the order on only one side
        // would swap them silently.
        parcel.writeString(popupInfo.title);
        parcel.writeString(popupInfo.content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PopupInfo getParcel() {
        return popupInfo;
    }

    public static final class Creator$$43 implements Parcelable.Creator<PopupInfo$$Parcelable> {

        @Override
        public PopupInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new PopupInfo$$Parcelable(parcel);
        }

        @Override
        public PopupInfo$$Parcelable[] newArray(int size) {
            return new PopupInfo$$Parcelable[size];
        }
    }
}
