/*
 * Contract for fetching one guide's detail as an Observable stream.
 */
package com.welvolin.goru.interactor.entity.guide;

import com.welvolin.goru.data.model.GuideDetail;

import rx.Observable;

public interface GuideDetailInteractor {
	Observable<GuideDetail> getDetail(Integer guideId);
}
