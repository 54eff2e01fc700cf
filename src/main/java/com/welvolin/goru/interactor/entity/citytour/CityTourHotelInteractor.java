/*
 * Contract for a paged hotel search within one destination, filtered by a query string and bounded
 * by limit and offset.
 */
package com.welvolin.goru.interactor.entity.citytour;

import com.welvolin.goru.data.model.CityTourHotel;

import java.util.List;

import rx.Observable;

public interface CityTourHotelInteractor {
  Observable<List<CityTourHotel>> getHotel(int destinationId, String query, int limit, int offset);
}
