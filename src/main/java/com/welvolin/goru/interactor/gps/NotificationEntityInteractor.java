package com.welvolin.goru.interactor.gps;

import com.welvolin.goru.data.model.EntityNotification;

import java.util.List;

import rx.Observable;

/**
 * Interactor to download and cache all {@link EntityNotification}'s.
 */

public interface NotificationEntityInteractor {

  /**
   * Download all {@link EntityNotification}'s.
   * @return Observable entity list.
   */
  Observable<List<EntityNotification>> getEntityList();

  /**
   * Save {@link EntityNotification}'s to the local cache.
   * @param entityNotifications the {@link EntityNotification}'s to save.
   */
  void saveEntityNotification(List<EntityNotification> entityNotifications);

  /**
   * Get the Cached {@link EntityNotification}'s.
   */
  Observable<List<EntityNotification>> getCachedEntityNotification();

  /**
   *
   * @param entityNotification is cached in list for already delivered notifications
   */
  void addNotifiedItem(EntityNotification entityNotification);

  /**
   *
   * @return list of all already notified entityNotifications
   */
  Observable<List<EntityNotification>> getNotifiedItems();

  /**
   * Remove the daily notification items from the notified items
   */
  void clearDailyNotifiedItems();

  /**
   * return notification by a given ID
   * @param id : Notification Id
   */
  Observable<EntityNotification> getNotificationById(String id);

  /**
   * Check if entity item is in the cache or not
   * @param entityID :Entity Id
   * @return if Entity is already added or not
   */
  boolean isNotifiedItem(String entityID);
}
