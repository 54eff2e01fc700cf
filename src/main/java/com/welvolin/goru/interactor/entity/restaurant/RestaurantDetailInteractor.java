/*
 * Declares a lookup of one restaurant's details by id, delivered as an Observable.
 */
package com.welvolin.goru.interactor.entity.restaurant;

import com.welvolin.goru.data.model.RestaurantDetail;

import rx.Observable;

public interface RestaurantDetailInteractor {
	Observable<RestaurantDetail> getDetail(Integer id);
}
