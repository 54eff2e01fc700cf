/*
 * Contract for loading one city tour's detail by its id.
 */
package com.welvolin.goru.interactor.entity.citytour;

import com.welvolin.goru.data.model.CityTourDetail;

import rx.Observable;

public interface CityTourDetailInteractor {
  Observable<CityTourDetail> getDetail(Integer id);
}
