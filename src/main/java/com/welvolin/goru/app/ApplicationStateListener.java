/*
 * Only the start and stop callbacks do any work; the other lifecycle callbacks are left empty.
 */
package com.welvolin.goru.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.welvolin.goru.common.eventbus.EnterForegroundEvent;
import com.welvolin.goru.common.eventbus.RxBus;

import javax.inject.Inject;

/**
 * Counts started activities and sends EnterForegroundEvent on the bus when the app comes to the
 * foreground (the first activity started while none was).
 */
public class ApplicationStateListener implements Application.ActivityLifecycleCallbacks {

  @Inject RxBus rxBus;

  private final GoruApplication app;
  private int startedActivities = 0;

  public ApplicationStateListener(GoruApplication app) {
    this.app = app;
  }

  @Override public void onActivityStarted(Activity activity) {
    startedActivities++;
    // Example: A starts (1, event sent), B starts (2), A stops (1), B stops (0), C starts (1,
    // event sent again). If rxBus is still null the event is dropped, but the count still rises.
    if (startedActivities == 1 && rxBus != null) {
      rxBus.send(new EnterForegroundEvent());
    }
  }

  @Override public void onActivityStopped(Activity activity) {
    // Keeps the count from going below zero when a stop arrives without a matching start, so the
    // next start still reaches 1 and fires.
    if (startedActivities > 0) {
      startedActivities--;
    }
  }

  @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override public void onActivityResumed(Activity activity) {
  }

  @Override public void onActivityPaused(Activity activity) {
  }

  @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override public void onActivityDestroyed(Activity activity) {
  }
}
