/*
 * Runs a content sync as startSyncService queues it, with a location and a logged-in user in
 * place. It then polls the caches the home screens read until each is filled: section mashups,
 * slider, weather, bookmarks, the joined contest and journey notifications. It also waits for the
 * token uploads in the service's log and for the Figo flags on Constant.
 */
package com.welvolin.goru.common.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.welvolin.goru.data.Injector;
import com.welvolin.goru.data.model.Contest;
import com.welvolin.goru.data.model.Mashup;
import com.welvolin.goru.interactor.contest.JoinContestInteractor;
import com.welvolin.goru.interactor.user.BookmarkCacheInteractor;
import com.welvolin.goru.testing.DataXRequests;
import com.welvolin.goru.testing.TestUtil;
import com.welvolin.goru.ui.figo.explore.Constant;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import rx.Observable;

import stubserver.StubServers;

/** Content sync, started by SyncContentIntentService.startSyncService, fills the home screens' caches. */
@RunWith(RobolectricTestRunner.class)
public class SyncContentIntentServiceTest {

  private Application app;
  private SyncContentIntentService holder;

  @BeforeClass public static void startServers() {
    StubServers.start();
  }

  @Before public void setUp() {
    TestUtil.stubAdmin("POST", "/__stub/reset");
    app = RuntimeEnvironment.getApplication();
    // Location permissions and a last known GPS fix are set before the sync, which reads the
    // device location.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(1.2839);
    here.setLongitude(103.8515);
    here.setTime(System.currentTimeMillis());
    shadowOf((LocationManager) app.getSystemService(LocationManager.class))
        .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    DataXRequests.freshProcess();
    // Constant's static fields outlive a test, so they are reset here; the last wait needs them to
    // change.
    Constant.isEligibleTelco = false;
    Constant.imageHash = "";
    holder = new SyncContentIntentService();
    // The holder is injected through SyncContentModule, so it reads the same caches the sync
    // fills.
    Injector.obtain(app).plus(new SyncContentModule()).inject(holder);
  }

  @Test public void loggedInSyncFillsContentUserCachesAndUploadsTheTokens() {
    // Logs in and joins contest 1 before the sync, so the sync can store that contest as joined.
    TestUtil.login("bob@example.com", "bob-pass-2");
    TestUtil.fromGraph(JoinContestInteractor.class).joinContest(1).toBlocking().first();

    SyncContentIntentService.startSyncService(app);
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(SyncContentIntentService.class.getName(), started.getComponent().getClassName());
    // The queued intent is run by hand through onHandleIntent.
    Robolectric.buildIntentService(SyncContentIntentService.class, started).create().get().onHandleIntent(started);

    // Waits until each of the four sections has a non-empty cached mashup list.
    for (String section : new String[] {"home", "golocal", "citytour", "dine"}) {
      TestUtil.waitFor(section + " mashups", () -> {
        List<Mashup> mashups = cached(holder.mashupListInteractor.getMashupListBySection(section));
        return mashups != null && !mashups.isEmpty();
      });
    }
    TestUtil.waitFor("slider", () -> cached(holder.sliderEntityInteractor.getSlider()) != null);
    TestUtil.waitFor("weather", () -> cached(holder.weatherInteractor.getWeather()) != null);
    BookmarkCacheInteractor bookmarks = TestUtil.fromGraph(BookmarkCacheInteractor.class);
    TestUtil.waitFor("bookmarks", () -> bookmarks.bookmarked(0, 101) && bookmarks.bookmarked(1, 201));
    TestUtil.waitFor("joined contest", () -> {
      Contest contest = holder.currentContestInteractor.getLocalContest().toBlocking().first();
      return contest != null && contest.getId() == 1 && contest.getContestStatus() == Contest.Status.JOINED;
    });
    TestUtil.waitFor("journey notifications",
        () -> cached(holder.userJourneyNotificationListInteractor.getUserJourneyNotificationList()) != null);
    TestUtil.waitFor("tokens uploaded", () -> logged("send firebase token to helpshift success")
        && logged("send firebase token success") && logged("update user os success"));
    // The condition calls DataXRequests.run() on each poll, whose result only has to be
    // non-negative. It then requires the telco flag set and the image hash filled.
    TestUtil.waitFor("Figo extra plans", () -> DataXRequests.run() >= 0 && Constant.isEligibleTelco && !Constant.imageHash.isEmpty());
  }

  /** The cached value, which a cache observable gives at once when it has one (later puts come on the main thread). */
  private static <T> T cached(Observable<T> cache) {
    // Subscribing and unsubscribing at once keeps only what the cache emits during the subscribe
    // call, so an empty cache gives null.
    List<T> values = new ArrayList<>();
    cache.subscribe(values::add).unsubscribe();
    return values.isEmpty() ? null : values.get(0);
  }

  /**
   * True when any log line under the service's tag has exactly this message.
   */
  private static boolean logged(String message) {
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SyncContentIntentService")) {
      if (message.equals(item.msg)) {
        return true;
      }
    }
    return false;
  }
}
