/*
 * Wraps the static helper UserJourneyNotificationInteractorImpl._lambda$scheduleUserJourney$7 as
 * an RxJava Func1 that takes a List. lambdaFactory$ always hands back one shared, stateless
 * instance.
 */
package com.welvolin.goru.interactor.journey;

import java.util.List;

import rx.functions.Func1;

final class UserJourneyNotificationInteractorImplLambda8 implements Func1 {
    private static final UserJourneyNotificationInteractorImplLambda8 instance = new UserJourneyNotificationInteractorImplLambda8();

    private UserJourneyNotificationInteractorImplLambda8() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // The cast throws ClassCastException if the stream emits anything that is not a List.
        return UserJourneyNotificationInteractorImpl._lambda$scheduleUserJourney$7((List) obj);
    }
}
