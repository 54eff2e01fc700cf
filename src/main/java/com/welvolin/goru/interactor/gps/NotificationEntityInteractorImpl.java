/*
 * Downloads notification entities page by page from the GPS notification service and keeps two
 * lists in the named cache storage: the full entity list under one key and the already-notified
 * items under another. The read methods wrap a cache lookup in an Observable that emits one value,
 * which may be null, and then completes. The write methods put a whole list back under its key.
 * addNotifiedItem and clearDailyNotifiedItems read the notified list through getNotifiedItems,
 * change it and put it back. No scheduler is applied, so that read-change-write runs on the
 * caller's thread during subscribe.
 */
package com.welvolin.goru.interactor.gps;

import com.google.gson.reflect.TypeToken;
import com.welvolin.goru.data.api.GpsNotificationService;
import com.welvolin.goru.data.api.response.GoruListResponse;
import com.welvolin.goru.data.model.EntityNotification;
import com.welvolin.goru.data.persistent.CacheStorage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class NotificationEntityInteractorImpl implements NotificationEntityInteractor {
  /**
   * Both keys are read back with the same ArrayList type token below.
   */
  private static final String ENTITY_NOTIFICATION_LIST_KEY = "entity_notification_list";
  private static final String NOTIFIED_ITEM_LIST_KEY = "notified_item_list";


  @Inject GpsNotificationService gpsNotificationService;
  @Inject @Named("AppDataCacheStorage") CacheStorage cacheStorage;

  /**
   * Captures the full generic type ArrayList<EntityNotification>, which a plain class literal
   * cannot carry, for every cache read in this class.
   */
  Type entityNotificationsTypeToken = new TypeToken<ArrayList<EntityNotification>>() {
  }.getType();


  @Override
  public Observable<List<EntityNotification>> getEntityList() {

    // Fetch pages one after another until an empty page is returned, then merge them
    return Observable.range(1, Integer.MAX_VALUE)
        .concatMap(new Func1<Integer, Observable<GoruListResponse<EntityNotification>>>() {
          // Pages start at 1. concatMap subscribes to the next request only after the previous one
          // completes, so pages are requested and emitted strictly in order, and an error on any
          // page errors the whole result.
          @Override public Observable<GoruListResponse<EntityNotification>> call(Integer page) {
            return gpsNotificationService.getEntities(page);
          }
        })
        .takeUntil(new Func1<GoruListResponse<EntityNotification>, Boolean>() {
          @Override
          public Boolean call(GoruListResponse<EntityNotification> entityNotificationGoruListResponse) {
            // takeUntil passes the empty page downstream before completing, so it reaches reduce
            // but adds nothing. A null item list would throw here and error the stream.
            return entityNotificationGoruListResponse.getItems().size() == 0;
          }
        })
        .map(new Func1<GoruListResponse<EntityNotification>, List<EntityNotification>>() {
          @Override public List<EntityNotification> call(GoruListResponse<EntityNotification> entityNotificationGoruListResponse) {
            return entityNotificationGoruListResponse.getItems();
          }
        })
        .reduce(new Func2<List<EntityNotification>, List<EntityNotification>, List<EntityNotification>>() {
          // Each step copies both lists into a new ArrayList, leaving the service's lists
          // unchanged. Pages of 2, 3 and then 0 items give one list of 5 in page order. If the
          // first page is already empty, reduce emits that single empty list as it is.
          @Override public List<EntityNotification> call(final List<EntityNotification> entityNotifications, final List<EntityNotification> entityNotifications2) {
            return new ArrayList<EntityNotification>() {
              {
                addAll(entityNotifications);
                addAll(entityNotifications2);
              }
            };
          }
        });
  }

  @Override
  public void saveEntityNotification(List<EntityNotification> entityNotifications) {
    // Copying makes the stored value an ArrayList, matching the type token used when reading. A
    // null argument throws here.
    cacheStorage.put(ENTITY_NOTIFICATION_LIST_KEY, new ArrayList<>(entityNotifications));
  }

  @Override
  public Observable<List<EntityNotification>> getCachedEntityNotification() {
    // Emits the cached list, or whatever the cache returns when the key is absent, then
    // completes.
    return Observable.create(new Observable.OnSubscribe<List<EntityNotification>>() {
      @Override public void call(Subscriber<? super List<EntityNotification>> subscriber) {
        List<EntityNotification> cachedNotifications = cacheStorage.get(ENTITY_NOTIFICATION_LIST_KEY, entityNotificationsTypeToken);
        subscriber.onNext(cachedNotifications);
        subscriber.onCompleted();
      }
    });
  }

  @Override
  public void addNotifiedItem(final EntityNotification entityNotification) {

    getNotifiedItems().subscribe(new Action1<List<EntityNotification>>() {
      @Override public void call(List<EntityNotification> notifiedEntityNotifications) {
        // The cache holds nothing under the key before the first item is added.
        if (notifiedEntityNotifications == null) {
          notifiedEntityNotifications = new ArrayList<EntityNotification>();
        }

        for(EntityNotification item : notifiedEntityNotifications){
          // An earlier entry with the same id is removed, so the list keeps one entry per id, with
          // the newest object at the end. The break is needed because removing during for-each
          // iteration would fail on the next step.
          if(item.getId() == entityNotification.getId()){
            notifiedEntityNotifications.remove(item);
            break;
          }
        }
        notifiedEntityNotifications.add(entityNotification);
        // The whole list is written back under the notified key, replacing the previous value.
        cacheStorage.put(NOTIFIED_ITEM_LIST_KEY, notifiedEntityNotifications);
      }
    });
  }

  /**
   * Like getCachedEntityNotification, this completes after one value, so callers may use it in
   * finite chains.
   */
  @Override
  public Observable<List<EntityNotification>> getNotifiedItems() {
    return Observable.create(new Observable.OnSubscribe<List<EntityNotification>>() {
      @Override public void call(Subscriber<? super List<EntityNotification>> subscriber) {
        // May be null when nothing has been stored yet; callers here check for this.
        List<EntityNotification> entityNotifications = cacheStorage.get(NOTIFIED_ITEM_LIST_KEY,entityNotificationsTypeToken);
        subscriber.onNext(entityNotifications);
        subscriber.onCompleted();
      }
    });

  }

  /**
   * Daily entries are removed from the cached notified list, and the shortened list is put back.
   */
  @Override
  public void clearDailyNotifiedItems() {
    // Null lists are filtered out, so nothing is written when no notified list exists.
    getNotifiedItems().filter(new Func1<List<EntityNotification>, Boolean>() {
      @Override public Boolean call(List<EntityNotification> entityNotifications) {
        return entityNotifications != null;
      }
    }).subscribe(new Action1<List<EntityNotification>>() {
      @Override public void call(List<EntityNotification> entityNotifications) {
        // Removal goes through the iterator so the list can shrink during the loop without a
        // concurrent-modification failure.
        Iterator<EntityNotification> iterator = entityNotifications.iterator();
        while (iterator.hasNext()) {
          EntityNotification entityNotification = iterator.next();
          if (entityNotification.getRule() == EntityNotification.Rule.DAILY_NOTIFICATION) {
            iterator.remove();
          }
        }
        // The list is written back even when no daily entry was removed.
        cacheStorage.put(NOTIFIED_ITEM_LIST_KEY, entityNotifications);
      }
    });
  }


  /**
   * Emits null when no cached notification has the id (or nothing is cached); ids are compared as
   * strings, so "7" matches numeric id 7.
   */
  @Override public Observable<EntityNotification> getNotificationById(final String id) {
    return getCachedEntityNotification()
        .map(new Func1<List<EntityNotification>, EntityNotification>() {
          @Override
          public EntityNotification call(List<EntityNotification> entityNotifications) {
            if (entityNotifications == null) {
              return null;
            }
            for(EntityNotification notification : entityNotifications){
              // A null id never matches, because equals(null) is false, so the result is null.
              if(String.valueOf(notification.getId()).equals(id)){
                return notification;
              }
            }
            return null;
          }
        });
  }

  /**
   * Reads the cache directly and answers synchronously, unlike the Observable-based methods. It
   * returns false when nothing is stored or no id matches, and compares string forms just as
   * getNotificationById does.
   */
  @Override public boolean isNotifiedItem(String entityID) {
    boolean result = false;
    List<EntityNotification> entityNotifications =  cacheStorage.get(NOTIFIED_ITEM_LIST_KEY,entityNotificationsTypeToken);
    if (entityNotifications != null) {

      for(EntityNotification item : entityNotifications){
        if(String.valueOf(item.getId()).equals(entityID)){
          result = true;
          break;
        }
      }
    }
    return result;
  }


}
