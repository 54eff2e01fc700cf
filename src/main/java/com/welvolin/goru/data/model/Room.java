/*
 * Holds one hotel room type as parsed from JSON, and each @SerializedName gives the key that fills
 * its field. The fields are package-private, so Room$$Parcelable in the same package reads and
 * writes them directly when a Room passes between Android components. Apart from getters and
 * setters that store and return values unchanged, the class has no behavior and declares no
 * constructor, so the implicit no-argument one is what both Gson and readRoom use.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * Marks the class for Parceler, and Room$$Parcelable provides its parcel form. A field added here
 * also needs a matching entry in writeRoom and readRoom at the same position.
 */
@Parcel
public class Room {

    @SerializedName("standard_caption")
    String standardCaption;

    @SerializedName("max_children_in_room")
    int maxChildrenInRoom;

    @SerializedName("extrabed_child_age")
    int extrabedChildAge;

    @SerializedName("max_extrabeds")
    int maxExtrabeds;

    /**
     * Primitive fields keep their defaults (0 or false) when the JSON key is absent, so a missing
     * value cannot be told apart from an explicit zero or false.
     */
    @SerializedName("room_size_incl_terrace")
    boolean roomSizeInclTerrace;

    @SerializedName("hotel_room_type_id")
    int hotelRoomTypeId;

    @SerializedName("hotel_room_type_picture")
    String hotelRoomTypePicture;

    @SerializedName("max_occupancy_per_room")
    int maxOccupancyPerRoom;

    @SerializedName("enabled")
    boolean enabled;

    @SerializedName("breakfast_included")
    boolean breakfastIncluded;

    @SerializedName("max_infant_in_room")
    int maxInfantInRoom;

    @SerializedName("is_dayuse_room")
    boolean isDayuseRoom;

    @SerializedName("size_of_room")
    int sizeOfRoom;

    /**
     * Stays null when the JSON has no facilities key, and elements may also be null; the parcel
     * wrapper preserves both cases.
     */
    @SerializedName("facilities")
    List<Facility> facilityList;

    @SerializedName("id")
    int id;

    @SerializedName("no_of_room")
    int noOfRoom;

    @SerializedName("hotel_room_type_name")
    String hotelRoomTypeName;

    @SerializedName("bed_type")
    String bedType;

    @SerializedName("hotel_room_type_description")
    String hotelRoomTypeDescription;

    @SerializedName("views")
    String views;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBedType() {
        return bedType;
    }

    public void setBedType(String bedType) {
        this.bedType = bedType;
    }

    public boolean isBreakfastIncluded() {
        return breakfastIncluded;
    }

    public void setBreakfastIncluded(boolean breakfastIncluded) {
        this.breakfastIncluded = breakfastIncluded;
    }

    public int getExtrabedChildAge() {
        return extrabedChildAge;
    }

    public void setExtrabedChildAge(int extrabedChildAge) {
        this.extrabedChildAge = extrabedChildAge;
    }

    public String getHotelRoomTypeDescription() {
        return hotelRoomTypeDescription;
    }

    public void setHotelRoomTypeDescription(String hotelRoomTypeDescription) {
        this.hotelRoomTypeDescription = hotelRoomTypeDescription;
    }

    public int getHotelRoomTypeId() {
        return hotelRoomTypeId;
    }

    public void setHotelRoomTypeId(int hotelRoomTypeId) {
        this.hotelRoomTypeId = hotelRoomTypeId;
    }

    public String getHotelRoomTypeName() {
        return hotelRoomTypeName;
    }

    public void setHotelRoomTypeName(String hotelRoomTypeName) {
        this.hotelRoomTypeName = hotelRoomTypeName;
    }

    public String getHotelRoomTypePicture() {
        return hotelRoomTypePicture;
    }

    public void setHotelRoomTypePicture(String hotelRoomTypePicture) {
        this.hotelRoomTypePicture = hotelRoomTypePicture;
    }

    /**
     * Getter named after the boolean field; the matching setter is setIsDayuseRoom.
     */
    public boolean isDayuseRoom() {
        return isDayuseRoom;
    }

    public void setIsDayuseRoom(boolean isDayuseRoom) {
        this.isDayuseRoom = isDayuseRoom;
    }

    public int getMaxChildrenInRoom() {
        return maxChildrenInRoom;
    }

    public void setMaxChildrenInRoom(int maxChildrenInRoom) {
        this.maxChildrenInRoom = maxChildrenInRoom;
    }

    public int getMaxExtrabeds() {
        return maxExtrabeds;
    }

    public void setMaxExtrabeds(int maxExtrabeds) {
        this.maxExtrabeds = maxExtrabeds;
    }

    public int getMaxInfantInRoom() {
        return maxInfantInRoom;
    }

    public void setMaxInfantInRoom(int maxInfantInRoom) {
        this.maxInfantInRoom = maxInfantInRoom;
    }

    public int getMaxOccupancyPerRoom() {
        return maxOccupancyPerRoom;
    }

    public void setMaxOccupancyPerRoom(int maxOccupancyPerRoom) {
        this.maxOccupancyPerRoom = maxOccupancyPerRoom;
    }

    public int getNoOfRoom() {
        return noOfRoom;
    }

    public void setNoOfRoom(int noOfRoom) {
        this.noOfRoom = noOfRoom;
    }

    public boolean isRoomSizeInclTerrace() {
        return roomSizeInclTerrace;
    }

    public void setRoomSizeInclTerrace(boolean roomSizeInclTerrace) {
        this.roomSizeInclTerrace = roomSizeInclTerrace;
    }

    public int getSizeOfRoom() {
        return sizeOfRoom;
    }

    public void setSizeOfRoom(int sizeOfRoom) {
        this.sizeOfRoom = sizeOfRoom;
    }

    public String getStandardCaption() {
        return standardCaption;
    }

    public void setStandardCaption(String standardCaption) {
        this.standardCaption = standardCaption;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this Room; it may
     * be null.
     */
    public List<Facility> getFacilityList() {
        return facilityList;
    }

    /**
     * Keeps the reference passed in, including null, which writeRoom then sends as a -1 count.
     */
    public void setFacilityList(List<Facility> facilityList) {
        this.facilityList = facilityList;
    }

}
