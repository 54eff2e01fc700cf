/*
 * Contract for fetching one event's detail by its id.
 */
package com.welvolin.goru.interactor.entity.event;

import com.welvolin.goru.data.model.EventDetail;

import rx.Observable;

public interface EventDetailInteractor {
    Observable<EventDetail> getDetail(Integer eventId);
}
