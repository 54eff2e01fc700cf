/*
 * Fetches an event's detail from the injected EventService and unwraps the response envelope into
 * its EventDetail payload.
 */
package com.welvolin.goru.interactor.entity.event;

import com.welvolin.goru.data.api.EventService;
import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.data.model.EventDetail;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class EventDetailInteractorImpl implements EventDetailInteractor {
    @Inject
    EventService eventService;

    @Override
    public Observable<EventDetail> getDetail(Integer eventId) {
        // The entity type argument is fixed to EVENT's int value, so callers supply only the event
        // id.
        return eventService.getEventDetail(eventId, EntityType.EVENT.intValue())
                .map(new Func1<GoruResponse<EventDetail>, EventDetail>() {
                    @Override
                    public EventDetail call(GoruResponse<EventDetail> eventDetailGoruResponse) {
                        // Emits whatever getData returns.
                        return eventDetailGoruResponse.getData();
                    }
                });
    }
}
