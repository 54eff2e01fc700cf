/*
 * Contract for loading a list of cuisines as an Observable and storing one.
 */
package com.welvolin.goru.interactor.mashup;

import com.welvolin.goru.data.model.Cuisine;

import java.util.List;

import rx.Observable;

public interface CuisineListInteractor {
    Observable<List<Cuisine>> getCuisineList();

    void saveCuisineList(List<Cuisine> listCuisine);
}
