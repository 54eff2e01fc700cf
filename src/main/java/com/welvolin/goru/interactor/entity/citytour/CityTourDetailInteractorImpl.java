/*
 * Loads one city tour's detail from CityTourService, sending the city-tour entity type code along
 * with the id. It then unwraps the GoruResponse envelope to its data, so subscribers receive the
 * CityTourDetail itself.
 */
package com.welvolin.goru.interactor.entity.citytour;

import com.welvolin.goru.data.api.CityTourService;
import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.CityTourDetail;
import com.welvolin.goru.data.model.EntityType;

import javax.inject.Inject;

import rx.Observable;

public class CityTourDetailInteractorImpl implements CityTourDetailInteractor {

  @Inject CityTourService cityTourService;

  @Override public Observable<CityTourDetail> getDetail(Integer id) {
    return
        cityTourService.tourDetail(id, EntityType.CITY_TOUR.intValue())
            .map(GoruResponse::getData);
  }
}
