/*
 * Declares the use case that loads a tour's detail by id.
 */
package com.welvolin.goru.interactor.entity.tour;

import com.welvolin.goru.data.model.TourDetail;

import rx.Observable;

public interface TourDetailInteractor {
    Observable<TourDetail> getDetail(Integer id);
}
