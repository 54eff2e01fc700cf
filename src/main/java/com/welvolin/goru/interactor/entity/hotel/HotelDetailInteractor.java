/*
 * Contract for fetching one hotel's detail as an Observable stream.
 */
package com.welvolin.goru.interactor.entity.hotel;

import com.welvolin.goru.data.model.HotelDetail;

import rx.Observable;

public interface HotelDetailInteractor {
	Observable<HotelDetail> getHotelDetail(Integer hotelId);
}
