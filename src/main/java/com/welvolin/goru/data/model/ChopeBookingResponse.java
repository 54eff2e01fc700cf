package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

public class ChopeBookingResponse {

    @SerializedName("booking_id")
    String bookingId;

    @SerializedName("status")
    String status;

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
