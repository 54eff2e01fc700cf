/*
 * Maps numeric content-type codes to constants, both for Gson decoding through each constant's
 * SerializedName and for code through intValue and fromInt, so the two mappings must stay in step.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Content type:
 * Event = 2,
 * Deal = 6,
 * Guide = 3,
 * Hotel = 0,
 * Don’t know = -1,
 * Restaurant = 1,
 * Tip = 5,
 * Tour = 9
 * CityTour = 10
 * Figo = 11
 */
public enum EntityType {
    UNKNOWN,
    @SerializedName("0")
    HOTEL,
    @SerializedName("1")
    RESTAURANT,
    @SerializedName("2")
    EVENT,
    @SerializedName("6")
    DEAL,
    @SerializedName("3")
    GUIDE,
    @SerializedName("5")
    TIP,
    @SerializedName("9")
    TOUR,
    @SerializedName("10")
    CITY_TOUR,
    @SerializedName("11")
    FIGO;

    /**
     * Returns the same code as the constant's SerializedName; UNKNOWN falls through to the default
     * branch and yields -1.
     */
    public int intValue() {
        switch (this) {
            case HOTEL:
                return 0;
            case RESTAURANT:
                return 1;
            case EVENT:
                return 2;
            case DEAL:
                return 6;
            case GUIDE:
                return 3;
            case TIP:
                return 5;
            case TOUR:
                return 9;
            case CITY_TOUR:
                return 10;
            case FIGO:
                return 11;
            default:
                return -1;
        }
    }

    /**
     * Scans constants in declaration order: fromInt(6) returns DEAL, while fromInt(4) and
     * fromInt(-1) both return UNKNOWN, the latter because UNKNOWN.intValue() is -1.
     */
    public static EntityType fromInt(int entityType) {
        for (EntityType enumType : EntityType.values()) {
            if (enumType.intValue() == entityType) {
                return enumType;
            }
        }
        return UNKNOWN;
    }
}
