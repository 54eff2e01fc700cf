/*
 * Contract for getting the list of tour types as an Observable.
 */
package com.welvolin.goru.interactor.mashup;

import com.welvolin.goru.data.model.filter.TourType;

import java.util.List;

import rx.Observable;

public interface TourTypeListInteractor {
    Observable<List<TourType>> getTourTypeList();
}
