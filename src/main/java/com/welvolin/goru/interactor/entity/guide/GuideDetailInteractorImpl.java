/*
 * Fetches a guide's detail through the injected GuideService, tagging the request with the GUIDE
 * entity type and unwrapping the response envelope so callers receive only its data.
 */
package com.welvolin.goru.interactor.entity.guide;

import com.welvolin.goru.data.api.GuideService;
import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.data.model.GuideDetail;

import javax.inject.Inject;

import rx.Observable;

public class GuideDetailInteractorImpl implements GuideDetailInteractor {

	@Inject GuideService guideService;
	
	@Override
	public Observable<GuideDetail> getDetail(Integer guideId) {
		return guideService.getDetail(guideId, EntityType.GUIDE.intValue())
						   .map(guideDetailGoruResponse -> guideDetailGoruResponse.getData());
	}

}
