/*
 * Implements the booking contract by forwarding each call unchanged to the injected
 * CityTourService, so callers get the service observables with no mapping.
 */
package com.welvolin.goru.interactor.entity.citytour;

import com.welvolin.goru.data.api.CityTourService;
import com.welvolin.goru.data.model.CityTourAvailableResponse;
import com.welvolin.goru.data.model.CityTourBookingResponse;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class CityTourBookingInteractorImpl implements CityTourBookingInteractor {

  /**
   * Package-private so the inject adapter in this package can assign it; it stays null if the
   * object is built with new outside injection.
   */
  @Inject CityTourService cityTourService;

  @Override public Observable<CityTourAvailableResponse> checkAvailability(
      String checkInDate, String tourCode, int timeId, int numberOfSeat) {
    return cityTourService.checkAvailable(checkInDate, tourCode, timeId, numberOfSeat);
  }

  @Override
  public Observable<CityTourBookingResponse> book(Map<String, String> mapParam) {
    return cityTourService.book(mapParam);
  }
}
