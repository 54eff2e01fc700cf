/*
 * Contract for the slider's entity list: update and read it as observables, and save a list.
 */
package com.welvolin.goru.interactor.home;

import com.welvolin.goru.data.model.Entity;

import java.util.List;

import rx.Observable;

public interface SliderEntityInteractor {
    Observable<List<Entity>> updateSlider();
    Observable<List<Entity>> getSlider();
    void save(List<Entity> itemList);
}
