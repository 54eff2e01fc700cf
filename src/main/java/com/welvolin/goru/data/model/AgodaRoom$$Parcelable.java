/*
 * Wraps one AgodaRoom so Android can pass it in a Parcel. writeToParcel flattens the room, its
 * Rate, its Room and each Facility into one sequence of strings and ints. The Parcel constructor,
 * reached through CREATOR, rebuilds them by reading the same sequence back. Each nullable object
 * is preceded by an int marker, -1 for null and 1 for present. The read methods must consume
 * values in exactly the order the write methods produce them, or every later field is read
 * shifted.
 */
package com.welvolin.goru.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

/**
 * Implements Parcelable for the platform and ParcelWrapper so that callers can unwrap the
 * AgodaRoom with getParcel after transfer.
 */
public class AgodaRoom$$Parcelable implements Parcelable, ParcelWrapper<AgodaRoom> {
    /**
     * The platform finds this static field by name to rebuild wrappers from a Parcel; renaming or
     * removing it breaks unmarshalling.
     */
    public static final Creator$$2 CREATOR = new Creator$$2();
    private AgodaRoom agodaRoom;

    public AgodaRoom$$Parcelable(AgodaRoom agodaRoom) {
        this.agodaRoom = agodaRoom;
    }

    @SuppressWarnings({
            "unchecked"
    })
    public AgodaRoom$$Parcelable(Parcel parcel$) {
        // Reads the presence marker that writeToParcel writes first; -1 means the wrapped room was
        // null.
        this.agodaRoom = (((parcel$.readInt() == -1) ? null : readAgodaRoom(parcel$)));
    }

    public void writeToParcel(Parcel parcel, int i) {
        if (agodaRoom == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAgodaRoom(agodaRoom, parcel, i);
        }
    }

    /**
     * The field order here mirrors writeAgodaRoom one for one.
     */
    private AgodaRoom readAgodaRoom(Parcel parcel$) {
        AgodaRoom agodaRoom;
        agodaRoom = new AgodaRoom();
        agodaRoom.ratePlan = ((String) parcel$.readString());
        agodaRoom.policyText = ((String) parcel$.readString());
        // Rate and Room are nested objects, each read behind its own presence marker that comes
        // before its fields.
        agodaRoom.rate = ((parcel$.readInt() == -1) ? null : readRate(parcel$));
        agodaRoom.lineItemId = ((String) parcel$.readString());
        agodaRoom.name = ((String) parcel$.readString());
        // For a nullable Integer, the first int is the marker and the second is the value, read
        // only when the marker is not negative. For remainingRooms 5 the stream holds 1, 5; for
        // null it holds just -1.
        agodaRoom.remainingRooms = ((parcel$.readInt() < 0) ? null : parcel$.readInt());
        agodaRoom.currency = ((String) parcel$.readString());
        agodaRoom.id = ((parcel$.readInt() < 0) ? null : parcel$.readInt());
        agodaRoom.room = ((parcel$.readInt() == -1) ? null : readRoom(parcel$));
        return agodaRoom;
    }

    /**
     * A Rate is four Strings in a fixed order: inclusive, fees, exclusive, tax.
     */
    private Rate readRate(Parcel parcel$) {
        Rate rate;
        rate = new Rate();
        rate.inclusive = ((String) parcel$.readString());
        rate.fees = ((String) parcel$.readString());
        rate.exclusive = ((String) parcel$.readString());
        rate.tax = ((String) parcel$.readString());
        return rate;
    }

    private Room readRoom(Parcel parcel$) {
        Room room;
        room = new Room();
        room.standardCaption = ((String) parcel$.readString());
        room.maxChildrenInRoom = parcel$.readInt();
        room.extrabedChildAge = parcel$.readInt();
        room.maxExtrabeds = parcel$.readInt();
        // Booleans travel as ints, 1 for true and 0 for false, and anything other than 1 reads
        // back as false.
        room.roomSizeInclTerrace = (parcel$.readInt() == 1);
        room.hotelRoomTypeId = parcel$.readInt();
        room.hotelRoomTypePicture = ((String) parcel$.readString());
        room.maxOccupancyPerRoom = parcel$.readInt();
        room.enabled = (parcel$.readInt() == 1);
        room.breakfastIncluded = (parcel$.readInt() == 1);
        room.maxInfantInRoom = parcel$.readInt();
        room.isDayuseRoom = (parcel$.readInt() == 1);
        room.sizeOfRoom = parcel$.readInt();
        // A list is stored as its size, or -1 for a null list, followed by one marker per element.
        // A list of two facilities whose second is null is stored as 2, then 1, then the first
        // facility's three values, then -1.
        int facilityList$parcel$size = parcel$.readInt();
        if (facilityList$parcel$size < 0) {
            room.facilityList = null;
        } else {
            room.facilityList = new ArrayList<Facility>();
            for (int i = 0; i < facilityList$parcel$size; i++) {
                room.facilityList.add(((parcel$.readInt() == -1) ? null : readFacility(parcel$)));
            }
        }
        room.id = parcel$.readInt();
        room.noOfRoom = parcel$.readInt();
        room.hotelRoomTypeName = ((String) parcel$.readString());
        room.bedType = ((String) parcel$.readString());
        room.hotelRoomTypeDescription = ((String) parcel$.readString());
        room.views = ((String) parcel$.readString());
        return room;
    }

    private Facility readFacility(Parcel parcel$) {
        Facility facility;
        facility = new Facility();
        facility.propertyName = ((String) parcel$.readString());
        facility.propertyGroupDescription = ((String) parcel$.readString());
        facility.propertyId = parcel$.readInt();
        return facility;
    }

    /**
     * Any field added to AgodaRoom, Rate, Room or Facility has to be written here and read in the
     * matching read method at the same position.
     */
    private void writeAgodaRoom(AgodaRoom agodaRoom, Parcel parcel$, int i$parcel$) {
        parcel$.writeString(agodaRoom.ratePlan);
        parcel$.writeString(agodaRoom.policyText);
        if (agodaRoom.rate == null) {
            parcel$.writeInt(-1);
        } else {
            parcel$.writeInt(1);
            writeRate(agodaRoom.rate, parcel$, i$parcel$);
        }
        parcel$.writeString(agodaRoom.lineItemId);
        parcel$.writeString(agodaRoom.name);
        if (agodaRoom.remainingRooms == null) {
            parcel$.writeInt(-1);
        } else {
            parcel$.writeInt(1);
            parcel$.writeInt(agodaRoom.remainingRooms);
        }
        parcel$.writeString(agodaRoom.currency);
        if (agodaRoom.id == null) {
            parcel$.writeInt(-1);
        } else {
            parcel$.writeInt(1);
            parcel$.writeInt(agodaRoom.id);
        }
        if (agodaRoom.room == null) {
            parcel$.writeInt(-1);
        } else {
            parcel$.writeInt(1);
            writeRoom(agodaRoom.room, parcel$, i$parcel$);
        }
    }

    private void writeRate(Rate rate, Parcel parcel$, int i$parcel$) {
        parcel$.writeString(rate.inclusive);
        parcel$.writeString(rate.fees);
        parcel$.writeString(rate.exclusive);
        parcel$.writeString(rate.tax);
    }

    private void writeRoom(Room room, Parcel parcel$, int i$parcel$) {
        parcel$.writeString(room.standardCaption);
        parcel$.writeInt(room.maxChildrenInRoom);
        parcel$.writeInt(room.extrabedChildAge);
        parcel$.writeInt(room.maxExtrabeds);
        parcel$.writeInt((room.roomSizeInclTerrace) ? 1 : 0);
        parcel$.writeInt(room.hotelRoomTypeId);
        parcel$.writeString(room.hotelRoomTypePicture);
        parcel$.writeInt(room.maxOccupancyPerRoom);
        parcel$.writeInt((room.enabled) ? 1 : 0);
        parcel$.writeInt((room.breakfastIncluded) ? 1 : 0);
        parcel$.writeInt(room.maxInfantInRoom);
        parcel$.writeInt((room.isDayuseRoom) ? 1 : 0);
        parcel$.writeInt(room.sizeOfRoom);
        // A null list and an empty list stay distinct: null writes -1 and reads back as null,
        // while empty writes 0 and reads back as an empty ArrayList.
        if (room.facilityList == null) {
            parcel$.writeInt(-1);
        } else {
            parcel$.writeInt(room.facilityList.size());
            for (Facility facility_ : room.facilityList) {
                if (facility_ == null) {
                    parcel$.writeInt(-1);
                } else {
                    parcel$.writeInt(1);
                    writeFacility(facility_, parcel$, i$parcel$);
                }
            }
        }
        parcel$.writeInt(room.id);
        parcel$.writeInt(room.noOfRoom);
        parcel$.writeString(room.hotelRoomTypeName);
        parcel$.writeString(room.bedType);
        parcel$.writeString(room.hotelRoomTypeDescription);
        parcel$.writeString(room.views);
    }

    private void writeFacility(Facility facility, Parcel parcel$, int i$parcel$) {
        parcel$.writeString(facility.propertyName);
        parcel$.writeString(facility.propertyGroupDescription);
        parcel$.writeInt(facility.propertyId);
    }

    /**
     * Returning 0 declares that no file descriptors are among the written contents.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the same AgodaRoom instance that was wrapped or rebuilt.
     */
    public AgodaRoom getParcel() {
        return agodaRoom;
    }

    public static final class Creator$$2 implements Parcelable.Creator<AgodaRoom$$Parcelable> {
        public AgodaRoom$$Parcelable createFromParcel(Parcel parcel) {
            return new AgodaRoom$$Parcelable(parcel);
        }

        /**
         * The platform uses this to size arrays of wrappers; every slot starts as null.
         */
        public AgodaRoom$$Parcelable[] newArray(int size) {
            return new AgodaRoom$$Parcelable[size];
        }
    }
}
