package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A bookable Chope time slot; datetime is in epoch seconds.
 */
public class BookingTime {

    @SerializedName("time")
    String time;

    /**
     * A missing datetime reads as 0.
     */
    @SerializedName("datetime")
    long datetime;

    public String getTime() {
        return time;
    }

    public long getDatetime() {
        return datetime;
    }
}
