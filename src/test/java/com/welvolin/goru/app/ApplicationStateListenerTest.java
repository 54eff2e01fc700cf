/*
 * Checks that EnterForegroundEvent is sent on the application's RxBus once each time the app comes
 * to the foreground. A second started screen does not send it again, and neither does stopping one
 * of two screens. Only stopping every screen and starting one again sends it.
 */
package com.welvolin.goru.app;

import static org.junit.Assert.assertEquals;

import com.welvolin.goru.common.eventbus.EnterForegroundEvent;
import com.welvolin.goru.ui.misc.settings.AboutActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app coming to the foreground sends EnterForegroundEvent on the RxBus, once per visit. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStateListenerTest {

  @Test public void firstStartedScreenSendsEnterForegroundOncePerVisit() {
    GoruApplication app = (GoruApplication) RuntimeEnvironment.getApplication();
    List<Object> events = new ArrayList<>();
    // Collects only EnterForegroundEvent from the bus; other events the listener sends are
    // ignored.
    app.applicationStateListener.rxBus.toObserverable()
        .filter(event -> event instanceof EnterForegroundEvent)
        .subscribe(events::add);

    ActivityController<AboutActivity> first = Robolectric.buildActivity(AboutActivity.class).setup();
    assertEquals(1, events.size());
    // The second screen is set up before the first stops, so the app never leaves the foreground
    // and no second event is sent.
    ActivityController<AboutActivity> second = Robolectric.buildActivity(AboutActivity.class).setup();
    first.pause().stop();
    assertEquals(1, events.size());

    // The app goes to the background, then comes back.
    second.pause().stop();
    // Restarting the only screen after every screen stopped counts as a new visit, so a second
    // event is sent.
    second.restart().start().resume();
    assertEquals(2, events.size());
  }
}
