package com.welvolin.goru.interactor.entity.tip;

import com.welvolin.goru.data.model.GuideDetail;

import rx.Observable;

/**
 * Define use case that handle detail of guide
 */
public interface TipDetailInteractor {
    /**
     * Define use case detail of guide by id
     *
     * @param id Guide's id that need to show information
     * @return An observable that emits the guide detail
     */
    Observable<GuideDetail> getDetail(Integer id);
}
