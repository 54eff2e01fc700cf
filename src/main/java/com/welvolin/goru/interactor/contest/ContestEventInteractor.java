package com.welvolin.goru.interactor.contest;

import com.welvolin.goru.data.model.ContestEvent;

import java.util.List;

/**
 * Contest Event Interactor which handles posting Contest Event (User Action) to the server
 *
 */
public interface ContestEventInteractor {
    /**
     * Both overloads post only while the stored contest is joined and running; otherwise the event
     * is dropped with no error.
     */
    void sendEvent(ContestEvent event);

    void sendEvent(List<ContestEvent> events);
}
