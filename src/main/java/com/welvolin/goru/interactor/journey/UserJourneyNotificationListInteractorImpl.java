/*
 * Keeps the user journey notification list in the AppDataCacheStorage under a single key. The read
 * side asks the cache for that key with the full generic list type. The update side calls
 * UserJourneyService, takes the response items, decodes each notification's deep-link JSON string
 * into a DeepLinkInfo with Gson, then writes the list to the same key before emitting it. Later
 * reads therefore return what the last successful update stored.
 */
package com.welvolin.goru.interactor.journey;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvolin.goru.data.api.UserJourneyService;
import com.welvolin.goru.data.model.DeepLinkInfo;
import com.welvolin.goru.data.model.UserJourneyNotification;
import com.welvolin.goru.data.persistent.CacheStorage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class UserJourneyNotificationListInteractorImpl implements UserJourneyNotificationListInteractor {
    private static final String USER_JOURNEY_NOTIFICATION_LIST_KEY = "user_journey_notification_list";
    @Inject
    @Named("AppDataCacheStorage")
    CacheStorage cacheStorage;
    @Inject
    Gson gson;
    @Inject
    UserJourneyService userJourneyService;

    public Observable<List<UserJourneyNotification>> getUserJourneyNotificationList() {
        // The anonymous TypeToken subclass keeps the ArrayList<UserJourneyNotification> type
        // argument that erasure would drop, so the cache knows the element type.
        Type userJourneyNotificationListType = new TypeToken<ArrayList<UserJourneyNotification>>() {
        }.getType();
        return this.cacheStorage.getObservable(USER_JOURNEY_NOTIFICATION_LIST_KEY, userJourneyNotificationListType);
    }

    public Observable<List<UserJourneyNotification>> updateUserJourneyNotificationList() {
        return this.userJourneyService.getJourneyNotifications()
                .map(userJourneyNotificationGoruListResponse -> userJourneyNotificationGoruListResponse.getItems())
                .map(userJourneyNotifications -> {
                    // The same notification objects from the response are changed in place. Only
                    // the container list is new.
                    List<UserJourneyNotification> mappedList = new ArrayList<>();
                    for (UserJourneyNotification userJourneyNotification : userJourneyNotifications) {
                        // Gson returns null for a null string, leaving DeepLinkInfo null.
                        // Malformed JSON throws JsonSyntaxException, which ends the stream with
                        // onError before anything is cached.
                        userJourneyNotification.setDeepLinkInfo(this.gson.fromJson(userJourneyNotification.getDeeplinkInfoString(), DeepLinkInfo.class));
                        mappedList.add(userJourneyNotification);
                    }
                    return mappedList;
                })
                .doOnNext(userJourneyNotifications -> this.cacheStorage.put(USER_JOURNEY_NOTIFICATION_LIST_KEY, userJourneyNotifications));
    }
}
