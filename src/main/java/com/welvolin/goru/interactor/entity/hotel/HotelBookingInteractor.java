/*
 * Contract for checking hotel room availability and placing a booking, both returned as Observable
 * streams of the full GoruResponse envelope rather than its data.
 */
package com.welvolin.goru.interactor.entity.hotel;

import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.AgodaAvailabilityResponse;
import com.welvolin.goru.data.model.AgodaBookingRequest;
import com.welvolin.goru.data.model.AgodaBookingResponse;
import com.welvolin.goru.data.model.AgodaCheckAvailabilityForm;

import rx.Observable;

public interface HotelBookingInteractor {
	Observable<GoruResponse<AgodaAvailabilityResponse>> checkAvailability(AgodaCheckAvailabilityForm form);
	Observable<GoruResponse<AgodaBookingResponse>> book(AgodaBookingRequest bookingRequest);
}
