package com.welvolin.goru.app;

import android.app.Application;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.helpshift.All;
import com.helpshift.Core;
import com.helpshift.exceptions.InstallException;
import com.welvolin.goru.R;

import com.welvolin.goru.common.gps.PollReceiver;
import com.welvolin.goru.data.Injector;
import com.welvolin.goru.interactor.journey.UserJourneyNotificationInteractor;

import dagger.ObjectGraph;

import io.branch.referral.Branch;

import javax.inject.Inject;

/**
 * Builds the application object graph and hands it out through getSystemService, which is how
 * Injector.obtain finds it.
 */
public class GoruApplication extends Application {

  @Inject ApplicationStateListener applicationStateListener;
  @Inject UserJourneyNotificationInteractor userJourneyNotificationInteractor;

  private ObjectGraph objectGraph;

  @Override public void onCreate() {
    super.onCreate();

    // The graph must exist before this injects the two fields used below, and before
    // getSystemService can hand it out to Injector.obtain.
    objectGraph = ObjectGraph.create(new ApplicationModule(this));
    objectGraph.inject(this);

    // This fills the listener's own injected fields before it is registered for activity
    // callbacks.
    objectGraph.inject(applicationStateListener);
    registerActivityLifecycleCallbacks(applicationStateListener);
    FacebookSdk.sdkInitialize(getApplicationContext());

    // Helpshift must be installed before push messages and device tokens are handed to it.
    Core.init(All.getInstance());
    // A failed Helpshift install is only logged, and startup carries on.
    try {
      Core.install(this, getString(R.string.helpshift_api_key), getString(R.string.helpshift_domain),
          getString(R.string.helpshift_app_id));
    } catch (InstallException e) {
      Log.e("GoruApplication", "Helpshift install failed: " + e.getMessage());
    }

    // Branch makes the share links; started here, it opens its session as the activities start.
    Branch.getAutoInstance(this);

    // Starts the geofence notification polling: a fetch now and a daily refresh.
    PollReceiver.scheduleAlarms(this);
    // Entering or leaving Singapore schedules the journey notifications.
    userJourneyNotificationInteractor.setupSingaporeGeofence();
  }

  @Override public Object getSystemService(String name) {
    // Until onCreate has run, objectGraph is null, so the injector's name gets null here.
    if (Injector.matchesService(name)) {
      return objectGraph;
    }
    return super.getSystemService(name);
  }
}
