/*
 * Contract for checking city-tour seat availability and for submitting a booking; both calls
 * return RxJava observables of the raw server response.
 */
package com.welvolin.goru.interactor.entity.citytour;

import com.welvolin.goru.data.model.CityTourAvailableResponse;
import com.welvolin.goru.data.model.CityTourBookingResponse;

import java.util.Map;

import rx.Observable;

public interface CityTourBookingInteractor {
  Observable<CityTourAvailableResponse> checkAvailability(String checkInDate, String tourCode, int timeId, int numberOfSeat);

  Observable<CityTourBookingResponse> book(Map<String,String> mapParam);
}
