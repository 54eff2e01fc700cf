/*
 * Gson reads the booking id and status strings of a booking answer.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

public class ChopeBookingResponse {

    @SerializedName("booking_id")
    String bookingId;

    @SerializedName("status")
    String status;
}
