/*
 * Contract for fetching a deal's detail by deal id and user id.
 */
package com.welvolin.goru.interactor.entity.deal;

import com.welvolin.goru.data.model.DealDetail;

import rx.Observable;

public interface DealDetailInteractor {
    Observable<DealDetail> getDealDetail(Integer dealId, Integer userId);
}
