/*
 * Tour time slot read from JSON, its start and end times held as text.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CityTourTime {

    @SerializedName("available_pickup_time")
    String availablePickupTime;

    @SerializedName("start_time")
    String startTime;

    @SerializedName("end_time")
    String endTime;

    /**
     * Boxed Integer, so an id absent from the JSON stays null instead of becoming 0.
     */
    @SerializedName("id")
    Integer id;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getId() {
        return id;
    }
}
