/*
 * Empty type for a booking reply; no field of the reply is kept.
 */
package com.welvolin.goru.data.model;

public class AgodaBookingResponse {
}
