/*
 * Fetches a guide's detail by asking TipService for the tip entity type and casting each response
 * payload to GuideDetail.
 */
package com.welvolin.goru.interactor.entity.tip;

import com.welvolin.goru.data.TipService;
import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.data.model.GuideDetail;

import javax.inject.Inject;

import rx.Observable;

/**
 * Guide detail use case implementation
 */
public class TipDetailInteractorImpl implements TipDetailInteractor {
    @Inject
    TipService tipService;

    @Override
    public Observable<GuideDetail> getDetail(Integer id) {
        // A payload that is not a GuideDetail throws ClassCastException inside map, which RxJava
        // delivers as an onError signal.
        return tipService.getTipDetail(id, EntityType.TIP.intValue())
                .map((GoruResponse response) -> (GuideDetail) response.getData());
    }
}
