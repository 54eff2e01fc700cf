/*
 * Lets a Room travel inside an Android Parcel by writing its fields in one fixed order and reading
 * them back in exactly that order. writeToParcel puts a presence flag first (-1 for a null Room, 1
 * otherwise) and then calls writeRoom; the Parcel constructor, reached through CREATOR, reads that
 * flag and calls readRoom. The facility list is sent as a count followed by one flagged entry per
 * Facility. Nothing in the stream names a field, so any field added to Room or Facility must go at
 * the same position in both the write and the read method, or every later value lands in the wrong
 * field.
 */
package com.welvolin.goru.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class Room$$Parcelable
    implements Parcelable, ParcelWrapper<Room>
{

    /**
     * The wrapped Room, which is null when a null Room was wrapped or read; getParcel hands it out
     * as is.
     */
    private Room room$$0;
    /**
     * Android looks up this static field to rebuild instances, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator$$28 CREATOR = new Creator$$28();

    public Room$$Parcelable(Parcel parcel$$2)
    {
        Room room$$1;
        // Reads the presence flag written by writeToParcel; only -1 means null, and any other
        // value starts reading Room fields.
        if(parcel$$2.readInt() == -1)
            room$$1 = null;
        else
            room$$1 = readRoom(parcel$$2);
        room$$0 = room$$1;
    }

    public Room$$Parcelable(Room room$$3)
    {
        room$$0 = room$$3;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Room getParcel()
    {
        return room$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags)
    {
        if(room$$0 == null)
        {
            parcel$$1.writeInt(-1);
        } else
        {
            parcel$$1.writeInt(1);
            writeRoom(room$$0, parcel$$1, flags);
        }
    }

    /**
     * Rebuilds a Room by reading values in the order writeRoom wrote them; each boolean comes back
     * from an int, and only 1 means true.
     */
    private Room readRoom(Parcel parcel$$2)
    {
        Room room = new Room();
        room.standardCaption = parcel$$2.readString();
        room.maxChildrenInRoom = parcel$$2.readInt();
        room.extrabedChildAge = parcel$$2.readInt();
        room.maxExtrabeds = parcel$$2.readInt();
        boolean sizeInclTerrace;
        if(parcel$$2.readInt() == 1)
            sizeInclTerrace = true;
        else
            sizeInclTerrace = false;
        room.roomSizeInclTerrace = sizeInclTerrace;
        room.hotelRoomTypeId = parcel$$2.readInt();
        room.hotelRoomTypePicture = parcel$$2.readString();
        room.maxOccupancyPerRoom = parcel$$2.readInt();
        boolean enabled;
        if(parcel$$2.readInt() == 1)
            enabled = true;
        else
            enabled = false;
        room.enabled = enabled;
        boolean breakfastIncluded;
        if(parcel$$2.readInt() == 1)
            breakfastIncluded = true;
        else
            breakfastIncluded = false;
        room.breakfastIncluded = breakfastIncluded;
        room.maxInfantInRoom = parcel$$2.readInt();
        boolean dayuseRoom;
        if(parcel$$2.readInt() == 1)
            dayuseRoom = true;
        else
            dayuseRoom = false;
        room.isDayuseRoom = dayuseRoom;
        room.sizeOfRoom = parcel$$2.readInt();
        // Count written by writeRoom: -1 for a null list, otherwise its size, so a null list and
        // an empty list stay distinct after the trip.
        int facilityCount = parcel$$2.readInt();
        ArrayList<Facility> facilityList;
        if(facilityCount < 0)
        {
            facilityList = null;
        } else
        {
            facilityList = new ArrayList<>();
            for(int index = 0; index < facilityCount; index++)
            {
                Facility facility;
                // Per-entry flag: -1 restores a null element in its slot, and anything else reads
                // a Facility. For example, a list [A, null] is written as 2, 1, A's three fields,
                // -1, and it comes back as a two-entry list whose second entry is null.
                if(parcel$$2.readInt() == -1)
                    facility = null;
                else
                    facility = readFacility(parcel$$2);
                facilityList.add(facility);
            }

        }
        room.facilityList = facilityList;
        room.id = parcel$$2.readInt();
        room.noOfRoom = parcel$$2.readInt();
        room.hotelRoomTypeName = parcel$$2.readString();
        room.bedType = parcel$$2.readString();
        room.hotelRoomTypeDescription = parcel$$2.readString();
        room.views = parcel$$2.readString();
        return room;
    }

    /**
     * Reads a Facility's name, group description and id in the order writeFacility writes them.
     */
    private Facility readFacility(Parcel parcel$$2)
    {
        Facility facility = new Facility();
        facility.propertyName = parcel$$2.readString();
        facility.propertyGroupDescription = parcel$$2.readString();
        facility.propertyId = parcel$$2.readInt();
        return facility;
    }

    /**
     * Writes fields in the order readRoom expects; the flags argument is passed along but never
     * changes what is written.
     */
    private void writeRoom(Room room, Parcel parcel$$1, int flags)
    {
        parcel$$1.writeString(room.standardCaption);
        parcel$$1.writeInt(room.maxChildrenInRoom);
        parcel$$1.writeInt(room.extrabedChildAge);
        parcel$$1.writeInt(room.maxExtrabeds);
        int sizeInclTerrace;
        // Booleans go out as 1 or 0 because readRoom compares the int with 1.
        if(room.roomSizeInclTerrace)
            sizeInclTerrace = 1;
        else
            sizeInclTerrace = 0;
        parcel$$1.writeInt(sizeInclTerrace);
        parcel$$1.writeInt(room.hotelRoomTypeId);
        parcel$$1.writeString(room.hotelRoomTypePicture);
        parcel$$1.writeInt(room.maxOccupancyPerRoom);
        int enabled;
        if(room.enabled)
            enabled = 1;
        else
            enabled = 0;
        parcel$$1.writeInt(enabled);
        int breakfastIncluded;
        if(room.breakfastIncluded)
            breakfastIncluded = 1;
        else
            breakfastIncluded = 0;
        parcel$$1.writeInt(breakfastIncluded);
        parcel$$1.writeInt(room.maxInfantInRoom);
        int dayuseRoom;
        if(room.isDayuseRoom)
            dayuseRoom = 1;
        else
            dayuseRoom = 0;
        parcel$$1.writeInt(dayuseRoom);
        parcel$$1.writeInt(room.sizeOfRoom);
        if(room.facilityList == null)
        {
            parcel$$1.writeInt(-1);
        } else
        {
            parcel$$1.writeInt(room.facilityList.size());
            for(Facility facility : room.facilityList)
            {
                // A null element is kept as a -1 marker so list positions survive the trip.
                if(facility == null)
                {
                    parcel$$1.writeInt(-1);
                } else
                {
                    parcel$$1.writeInt(1);
                    writeFacility(facility, parcel$$1, flags);
                }
            }

        }
        parcel$$1.writeInt(room.id);
        parcel$$1.writeInt(room.noOfRoom);
        parcel$$1.writeString(room.hotelRoomTypeName);
        parcel$$1.writeString(room.bedType);
        parcel$$1.writeString(room.hotelRoomTypeDescription);
        parcel$$1.writeString(room.views);
    }

    private void writeFacility(Facility facility, Parcel parcel$$1, int flags)
    {
        parcel$$1.writeString(facility.propertyName);
        parcel$$1.writeString(facility.propertyGroupDescription);
        parcel$$1.writeInt(facility.propertyId);
    }

    /**
     * Android calls this creator to rebuild wrappers; newArray only allocates a null-filled array
     * of the given size.
     */
    public static final class Creator$$28
        implements Parcelable.Creator<Room$$Parcelable>
    {

        @Override
        public Room$$Parcelable createFromParcel(Parcel parcel$$0)
        {
            return new Room$$Parcelable(parcel$$0);
        }

        @Override
        public Room$$Parcelable[] newArray(int size)
        {
            return new Room$$Parcelable[size];
        }
    }

}
