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

    @SerializedName("id")
    Integer id;

    public String getAvailablePickupTime() {
        return availablePickupTime;
    }

    public void setAvailablePickupTime(String availablePickupTime) {
        this.availablePickupTime = availablePickupTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
