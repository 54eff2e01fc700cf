/*
 * Fetches a page of hotels for a destination from CityTourService. The list response is mapped to
 * its data list, and query, limit and offset pass through unchanged.
 */
package com.welvolin.goru.interactor.entity.citytour;

import com.welvolin.goru.data.api.CityTourService;
import com.welvolin.goru.data.model.CityTourHotel;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class CityTourHotelInteractorImpl implements CityTourHotelInteractor {

  @Inject CityTourService cityTourService;

  @Override public Observable<List<CityTourHotel>> getHotel(int destinationId, String query, int limit, int offset) {
    return cityTourService.getHotel(destinationId, query, limit, offset)
        .map(cityTourHotelListResponse -> cityTourHotelListResponse.getData());
  }
}
