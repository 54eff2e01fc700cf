package com.welvolin.goru.app;

import android.app.Application;

import com.welvolin.goru.common.gps.PollReceiver;
import com.welvolin.goru.data.Injector;

import dagger.ObjectGraph;

import javax.inject.Inject;

/**
 * Builds the application object graph and hands it out through getSystemService, which is how
 * Injector.obtain finds it.
 */
public class GoruApplication extends Application {

  @Inject ApplicationStateListener applicationStateListener;

  private ObjectGraph objectGraph;

  @Override public void onCreate() {
    super.onCreate();

    objectGraph = ObjectGraph.create(new ApplicationModule(this));
    objectGraph.inject(this);

    objectGraph.inject(applicationStateListener);
    registerActivityLifecycleCallbacks(applicationStateListener);

    // Starts the geofence notification polling: a fetch now and a daily refresh.
    PollReceiver.scheduleAlarms(this);
  }

  @Override public Object getSystemService(String name) {
    if (Injector.matchesService(name)) {
      return objectGraph;
    }
    return super.getSystemService(name);
  }
}
