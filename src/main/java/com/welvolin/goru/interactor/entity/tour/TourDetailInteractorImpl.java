/*
 * Loads a tour's detail by calling TourService with the tour entity type and casting each response
 * payload to TourDetail.
 */
package com.welvolin.goru.interactor.entity.tour;

import com.welvolin.goru.data.api.TourService;
import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.data.model.TourDetail;

import javax.inject.Inject;

import rx.Observable;

public class TourDetailInteractorImpl implements TourDetailInteractor {
    @Inject
    TourService tourService;

    @Override
    public Observable<TourDetail> getDetail(Integer id) {
        // If the payload is not a TourDetail, the cast throws inside map, and RxJava turns that
        // into an onError signal.
        return tourService.tourDetail(id, EntityType.TOUR.intValue())
                .map((GoruResponse response) -> (TourDetail) response.getData());
    }
}
