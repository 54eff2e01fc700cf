package com.welvolin.goru.common.eventbus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus: events sent here reach every current subscriber of toObserverable().
 */
public class RxBus {

    /**
     * The subject is serialized so send may be called from several threads. A PublishSubject
     * replays nothing to late subscribers.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public RxBus() {
    }

    public void send(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObserverable() {
        return bus;
    }
}
