/*
 * Wraps the static helper UserJourneyNotificationInteractorImpl._lambda$scheduleUserJourney$8 as
 * an RxJava Func1 that takes a DailyWeather. lambdaFactory$ always returns the same stateless
 * instance.
 */
package com.welvolin.goru.interactor.journey;

import com.welvolin.goru.data.model.DailyWeather;

import rx.functions.Func1;

final class UserJourneyNotificationInteractorImplLambda9 implements Func1 {
    private static final UserJourneyNotificationInteractorImplLambda9 instance = new UserJourneyNotificationInteractorImplLambda9();

    private UserJourneyNotificationInteractorImplLambda9() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // An element that is not a DailyWeather fails here with ClassCastException.
        return UserJourneyNotificationInteractorImpl._lambda$scheduleUserJourney$8((DailyWeather) obj);
    }
}
