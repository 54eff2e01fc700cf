/*
 * Holds one mashup entry parsed from JSON by Gson, whose SerializedName annotations map JSON keys
 * and enum values onto these fields and constants. The Parcel and ParcelConstructor annotations
 * mark it for Parceler. The fields are package-private, so the parcel wrapper in this package
 * reads them directly and rebuilds the object through the six-argument constructor.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Category Item class which provided by the mashup json
 *
 */

@Parcel
public class Mashup {

    @SerializedName("id")
    int id;

    /**
     * The JSON key "title" fills the field called name, not a field named title.
     */
    @SerializedName("title")
    String name;

    @SerializedName("description")
    String description;

    @SerializedName("image")
    String image;

    @SerializedName("mashup_type")
    MashupType mashupType;

    @SerializedName("hashtag")
    HashTag hashTag;

    /**
     * Parceler builds instances through this constructor, so each parameter matches a field of the
     * same name.
     */
    @ParcelConstructor
    public Mashup(int id, String name, String description, String image, MashupType mashupType, HashTag hashTag) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.image = image;
        this.mashupType = mashupType;
        this.hashTag = hashTag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public MashupType getMashupType() {
        return mashupType;
    }

    public void setMashupType(MashupType mashupType) {
        this.mashupType = mashupType;
    }

    public HashTag getHashTag() {
        return hashTag;
    }

    public void setHashTag(HashTag hashTag) {
        this.hashTag = hashTag;
    }

    /**
     * JSON strings map to these constants by their annotated value, so "stay" becomes HOTEL and
     * "golocal" becomes GUIDE. Gson yields null for a string that is not listed.
     */
    public enum HashTag {
        @SerializedName("stay")
        HOTEL,
        @SerializedName("dine")
        RESTAURANT,
        @SerializedName("tour")
        TOUR,
        @SerializedName("citytour")
        CITY_TOUR,
        @SerializedName("golocal")
        GUIDE,
        @SerializedName("home")
        HOME
    }

    /**
     * Type codes arrive as JSON strings. "0" maps to MANUAL, and "7" has no constant, so it parses
     * to null like any other unlisted code.
     */
    public enum MashupType {
        @SerializedName("1")
        HOTEL,
        @SerializedName("2")
        RESTAURANT,
        @SerializedName("3")
        EVENT,
        @SerializedName("4")
        GUIDE,
        @SerializedName("5")
        TIP,
        @SerializedName("6")
        DEAL,
        @SerializedName("8")
        EVERYTHING_NEAR_ME,
        @SerializedName("9")
        TOUR,
        @SerializedName("10")
        CITY_TOUR,
        @SerializedName("0")
        MANUAL
    }
}
