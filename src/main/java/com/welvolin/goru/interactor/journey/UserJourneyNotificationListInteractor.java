/*
 * Contract for user journey notification lists. In the implementation below, one call reads the
 * cached list and the other fetches, converts and caches a fresh one.
 */
package com.welvolin.goru.interactor.journey;

import com.welvolin.goru.data.model.UserJourneyNotification;

import java.util.List;

import rx.Observable;

public interface UserJourneyNotificationListInteractor {
    Observable<List<UserJourneyNotification>> getUserJourneyNotificationList();

    Observable<List<UserJourneyNotification>> updateUserJourneyNotificationList();
}
