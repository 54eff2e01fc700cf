/*
 * Fetches restaurant details through ChopeService and hands back the unwrapped model.
 */
package com.welvolin.goru.interactor.entity.restaurant;

import com.welvolin.goru.data.api.ChopeService;
import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.data.model.RestaurantDetail;

import javax.inject.Inject;

import rx.Observable;

public class RestaurantDetailInteractorImpl implements RestaurantDetailInteractor {

	/**
	 * Set by field injection; getDetail must not run before injection has filled it.
	 */
	@Inject ChopeService chopeService;

	@Override
	public Observable<RestaurantDetail> getDetail(Integer id) {
		// Sends the restaurant entity type code with the id and maps each response envelope to its
		// data, so subscribers see a RestaurantDetail alone while errors pass through map
		// unchanged.
		return chopeService.getRestaurantDetail(id, EntityType.RESTAURANT.intValue())
				           .map(restaurantDetailGoruResponse -> restaurantDetailGoruResponse.getData());
	}
}
