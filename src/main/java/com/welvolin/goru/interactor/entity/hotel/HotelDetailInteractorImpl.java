/*
 * Fetches a hotel's detail through the injected HotelService, tagging the request with the HOTEL
 * entity type and unwrapping the response envelope so callers receive only its data.
 */
package com.welvolin.goru.interactor.entity.hotel;

import com.welvolin.goru.data.api.HotelService;
import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.data.model.HotelDetail;

import javax.inject.Inject;

import rx.Observable;

public class HotelDetailInteractorImpl implements HotelDetailInteractor {

	@Inject HotelService hotelService;

	@Override
	public Observable<HotelDetail> getHotelDetail(Integer hotelId) {
		return hotelService.getHotelDetail(hotelId, EntityType.HOTEL.intValue())
				           .map(hotelDetailGoruResponse -> hotelDetailGoruResponse.getData());
	}
}
