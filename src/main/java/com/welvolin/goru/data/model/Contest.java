/*
 * Contest record read by Gson: dates are parsed however the Gson instance is set up for Date, and
 * contest_status maps to the enum by constant name.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A contest; its status is local state (PENDING from a push, JOINED once joined).
 */
public class Contest {

    @SerializedName("id")
    int id;

    @SerializedName("start_date")
    Date startDate;

    @SerializedName("end_date")
    Date endDate;

    /**
     * Status can be set locally through setContestStatus after the record has been read.
     */
    @SerializedName("contest_status")
    Status contestStatus;

    public Contest() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Status getContestStatus() {
        return contestStatus;
    }

    public void setContestStatus(Status contestStatus) {
        this.contestStatus = contestStatus;
    }

    /**
     * Under Gson's default enum mapping, a status text that is not PENDING or JOINED leaves the
     * field null.
     */
    public enum Status {
        PENDING, JOINED
    }

}
