/*
 * Fetches a deal's detail through the injected DealService and unwraps the response envelope, so
 * callers receive only the DealDetail payload. The service field is set by injection, so
 * getDealDetail works only on an injected instance.
 */
package com.welvolin.goru.interactor.entity.deal;

import com.welvolin.goru.data.api.DealService;
import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.DealDetail;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class DealDetailInteractorImpl implements DealDetailInteractor {
    @Inject
    DealService dealService;

    @Override
    public Observable<DealDetail> getDealDetail(Integer dealId, Integer userId) {
        return dealService.getDetail(dealId, userId)
                .map(new Func1<GoruResponse<DealDetail>, DealDetail>() {
                    @Override
                    public DealDetail call(GoruResponse<DealDetail> dealDetailGoruResponse) {
                        // Emits whatever getData returns for each response.
                        return dealDetailGoruResponse.getData();
                    }
                });
    }
}
