/*
 * Forwards hotel availability checks and bookings to the injected HotelService without
 * transforming the results, so the GoruResponse envelope and any stream error reach the caller
 * unchanged. Availability passes the form object whole, while booking flattens the request object
 * into individual arguments.
 */
package com.welvolin.goru.interactor.entity.hotel;

import com.welvolin.goru.data.api.HotelService;
import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.AgodaAvailabilityResponse;
import com.welvolin.goru.data.model.AgodaBookingRequest;
import com.welvolin.goru.data.model.AgodaBookingResponse;
import com.welvolin.goru.data.model.AgodaCheckAvailabilityForm;

import javax.inject.Inject;

import rx.Observable;

public class HotelBookingInteractorImpl implements HotelBookingInteractor {

	@Inject HotelService agodaService;

	@Override
	public Observable<GoruResponse<AgodaAvailabilityResponse>> checkAvailability(AgodaCheckAvailabilityForm form) {
		return agodaService.getAvailableHotelRooms(form);
	}

	@Override
	public Observable<GoruResponse<AgodaBookingResponse>> book(AgodaBookingRequest bookingRequest) {

		// The 28 getters are passed positionally, so their order must match HotelService.book's
		// parameter list exactly; the compiler catches a swap only where the two parameters differ
		// in type. Adding a request field means changing both this call and the service signature.
		return agodaService.book(bookingRequest.getCurrency(),
								 bookingRequest.getSearchId(),
								 bookingRequest.getCustomerFirstName(),
								 bookingRequest.getCustomerTitle(),
								 bookingRequest.getCustomerLanguage(),
								 bookingRequest.getCustomerEmail(),
								 bookingRequest.getCustomerLast_name(),
								 bookingRequest.getCustomerNewsletter(),
								 bookingRequest.getGuestCountryOfPassport(),
								 bookingRequest.getPhoneNumber(),
								 bookingRequest.getPhoneCountryCode(),
								 bookingRequest.getPhoneAreaCode(),
								 bookingRequest.getCardIssuingBank(),
								 bookingRequest.getCardNumber(),
								 bookingRequest.getCardCvc(),
								 bookingRequest.getCardHolderName(),
								 bookingRequest.getCardExpiryDate(),
								 bookingRequest.getCardCountryOfIssue(),
								 bookingRequest.getCardCardType(),
								 bookingRequest.getRoomLineItemId(),
								 bookingRequest.getRoomChildren(),
								 bookingRequest.getRoomRateplan(),
								 bookingRequest.getRoomAdults(),
								 bookingRequest.getRoomCount(),
								 bookingRequest.getRateFees(),
								 bookingRequest.getRateTax(),
								 bookingRequest.getRateExclusive(),
								 bookingRequest.getRateInclusive());
	}

}
