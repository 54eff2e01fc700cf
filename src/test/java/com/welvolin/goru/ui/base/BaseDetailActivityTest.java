/*
 * Robolectric tests for the detail screens' shared behaviour, driven mostly through the hotel
 * screen and once through the restaurant screen, against a local stub HTTP server that the tests
 * steer and inspect through its /__stub admin paths. Each test opens a screen with an id extra and
 * waits until its data or its error view shows. It then clicks something and checks the intent the
 * screen started, the screen built from that intent, or the server's state read back as JSON. The
 * server is reset before each test and its network switched back up after each one.
 */
package com.welvolin.goru.ui.base;

import static com.welvolin.goru.testing.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.welvolin.goru.R;
import com.welvolin.goru.testing.TestUtil;
import com.welvolin.goru.ui.authentication.EmailConnectActivity;
import com.welvolin.goru.ui.content.hotel.HotelDetailActivity;
import com.welvolin.goru.ui.content.restaurant.RestaurantDetailActivity;
import com.welvolin.goru.ui.misc.FullScreenGalleryActivity;
import com.welvolin.goru.ui.misc.GalleryActivity;
import com.welvolin.goru.ui.misc.InfoPopupActivity;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServers;

/** The parts every detail screen shares (BaseDetailActivity), through the hotel screen. */
@RunWith(RobolectricTestRunner.class)
public class BaseDetailActivityTest {

  /**
   * Started once for the whole class; the per-test reset below clears its state between tests
   * instead.
   */
  @BeforeClass public static void startServer() {
    StubServers.start();
  }

  @Before public void reset() {
    TestUtil.stubAdmin("POST", "/__stub/reset");
  }

  /**
   * Runs even when a test fails, so a test that took the network down, as the load-error test
   * does, cannot leave later tests offline.
   */
  @After public void networkUp() {
    TestUtil.stubAdmin("POST", "/__stub/network?down=false");
  }

  /**
   * setup() runs the activity through create, start and resume, which begins the hotel load. The
   * wait ends once the name is filled in or the error view is visible, so this serves both the
   * loaded and the failed case; the load-error test depends on the second.
   */
  private static HotelDetailActivity openHotel(int id) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelDetailActivity.class).putExtra("id", id);
    HotelDetailActivity activity = Robolectric.buildActivity(HotelDetailActivity.class, intent).setup().get();
    TextView name = (TextView) activity.findViewById(R.id.text_hotel_name);
    waitFor("hotel shown", () -> name.getText().length() > 0 || ((BaseDetailActivity) activity).errorView.getVisibility() == View.VISIBLE);
    return activity;
  }

  @Test public void bookmarkToggleAddsAndRemovesTheBookmarkForTheLoggedInUser() {
    TestUtil.login("alice@example.com", "alice-pass-1");
    HotelDetailActivity activity = openHotel(101);
    // The field starts out null and is set later, so the test waits for it before clicking.
    waitFor("menu", () -> activity.bookmarkToggleButton != null);
    View toggle = (View) activity.bookmarkToggleButton.getParent();

    TestUtil.click(toggle);
    // The checked state changes right away, while the server's copy is polled for because it
    // arrives asynchronously.
    assertTrue(activity.bookmarkToggleButton.isChecked());
    // "0:101" is a bookmark of type 0 with id 101, matched as a substring of the user's bookmarks
    // JSON.
    waitFor("bookmark stored", () -> bookmarksOf("alice@example.com").contains("0:101"));

    TestUtil.click(toggle);
    assertFalse(activity.bookmarkToggleButton.isChecked());
    waitFor("bookmark removed", () -> !bookmarksOf("alice@example.com").contains("0:101"));
  }

  @Test public void bookmarkWhenLoggedOutAsksForLoginWithItsOwnRequestCode() {
    HotelDetailActivity activity = openHotel(101);
    waitFor("menu", () -> activity.bookmarkToggleButton != null);
    TestUtil.click((View) activity.bookmarkToggleButton.getParent());

    // A logged-out tap must start the login screen for a result under the bookmark's own request
    // code. It must neither check the toggle nor leave any /favourite/ path in the server state.
    ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(EmailConnectActivity.class.getName(), login.intent.getComponent().getClassName());
    assertEquals(BaseDetailActivity.LOGIN_REQUEST_CODE, login.requestCode);
    assertFalse("nothing was bookmarked", activity.bookmarkToggleButton.isChecked());
    assertFalse(TestUtil.stubAdmin("GET", "/__stub/state").contains("\"/favourite/"));
  }

  /** The bookmarks ("type:id") the stand-in server holds for the user with this email. */
  private static String bookmarksOf(String email) {
    // Reads the whole server state, finds the user whose email matches exactly, and returns that
    // user's bookmarks array as JSON text for callers to search with contains. An unknown email
    // fails the test with an AssertionError rather than returning an empty result.
    JsonArray users = JsonParser.parseString(TestUtil.stubAdmin("GET", "/__stub/state")).getAsJsonObject()
        .getAsJsonArray("users");
    for (JsonElement user : users) {
      if (email.equals(user.getAsJsonObject().get("email").getAsString())) {
        return user.getAsJsonObject().getAsJsonArray("bookmarks").toString();
      }
    }
    throw new AssertionError("no user " + email);
  }

  /**
   * With the application loaded lazily, nothing has touched it yet when the method body starts, so
   * the static clearing below happens first.
   */
  @Test @LazyApplication(LazyLoad.ON)
  public void shareSendsEachEntitysOwnBranchLinkToTheChosenApp() throws ReflectiveOperationException {
    // Each test is a new process: Branch's singletons of an earlier test (its app, its pending requests) go
    // before this test's app starts Branch.
    for (String name : new String[] {"Branch", "PrefHelper", "ServerRequestQueue", "DeviceInfo"}) {
      // Class.forName throws if a class is absent, failing the test through the declared
      // ReflectiveOperationException.
      Class<?> c = Class.forName("io.branch.referral." + name);
      for (Field f : c.getDeclaredFields()) {
        // Only static fields whose declared type is exactly the class itself are set to null;
        // every other static field keeps its value.
        if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
          f.setAccessible(true);
          f.set(null, null);
        }
      }
    }
    // The send intent is later expected to name this package, so the package is installed before
    // any share.
    PackageInfo twitter = new PackageInfo();
    twitter.packageName = "com.twitter.android";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(twitter);
    playStore();
    // The manifest's INTERNET, a normal permission: a device grants it at install.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);

    // Both entities are shared in one test so their links can be compared; the restaurant screen
    // is built directly because openHotel waits on a hotel-only view.
    String hotelShared = sharedOnTwitter(openHotel(101));
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestaurantDetailActivity.class).putExtra("id", 201);
    RestaurantDetailActivity restaurant = Robolectric.buildActivity(RestaurantDetailActivity.class, intent).setup().get();
    TextView name = (TextView) restaurant.findViewById(R.id.text_name);
    waitFor("restaurant shown", () -> name.getText().length() > 0);
    String restaurantShared = sharedOnTwitter(restaurant);

    // The title and the link Branch's server made for the entity's own data.
    assertTrue(hotelShared, hotelShared.matches("Marina Bay Grand Hotel https://bnc\\.lt/[\\w-]+"));
    assertTrue(restaurantShared, restaurantShared.matches("Lau Pa Sat Satay Street https://bnc\\.lt/[\\w-]+"));
    // Everything from the first " https:" on is the link, and the two links must differ, so each
    // entity gets a link of its own.
    assertNotEquals(hotelShared.substring(hotelShared.indexOf(" https:")),
        restaurantShared.substring(restaurantShared.indexOf(" https:")));
  }

  /**
   * The device's Play Store, which Branch asks for the install referrer before it opens its first session: the
   * store's referrer service tells an install from the store's own listing.
   */
  private static void playStore() {
    // The service is set up twice over: declared in the store's package info so it can be
    // resolved, and registered with a binder so a bindService call to that component name receives
    // one.
    ServiceInfo referrer = new ServiceInfo();
    referrer.packageName = "com.android.vending";
    referrer.name = "com.google.android.finsky.externalreferrer.GetInstallReferrerService";
    PackageInfo store = new PackageInfo();
    store.packageName = referrer.packageName;
    store.versionCode = 80837300;
    store.services = new ServiceInfo[] {referrer};
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
    // Any bind to this component gets this stub, whose getInstallReferrer returns the same fixed
    // referrer string on every call.
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
        new ComponentName(referrer.packageName, referrer.name), new IGetInstallReferrerService.Stub() {
          @Override public Bundle getInstallReferrer(Bundle request) {
            Bundle details = new Bundle();
            details.putString("install_referrer", "utm_source=google-play&utm_medium=organic");
            return details;
          }
        });
  }

  /** Share, then Twitter on the screen's share sheet: the text handed to Twitter. */
  private static String sharedOnTwitter(BaseDetailActivity activity) {
    // The dialog from before the click is remembered so the wait needs a different, showing
    // dialog; otherwise the second call (the restaurant) would accept the hotel's sheet.
    Dialog before = ShadowDialog.getLatestDialog();
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
    waitFor("share sheet", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
    // The options list is the first AdapterView found depth-first in the sheet's window.
    AdapterView<?> options = findAdapterView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    assertNotNull(options);
    // Rows are matched by menu item id, not by position; if several rows match, the last one wins.
    int twitterRow = -1;
    for (int i = 0; i < options.getAdapter().getCount(); i++) {
      Object item = options.getAdapter().getItem(i);
      if (item instanceof MenuItem && ((MenuItem) item).getItemId() == R.id.share_twitter) twitterRow = i;
    }
    options.performItemClick(options, twitterRow, R.id.share_twitter);

    // Clicking that row must start a SEND intent aimed at the installed package; its text extra
    // carries the shared title and link.
    Intent send = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("com.twitter.android", send.getPackage());
    return send.getStringExtra(Intent.EXTRA_TEXT);
  }

  /**
   * Depth-first pre-order search: the view itself is checked before its children, the first
   * AdapterView found is returned, and null comes back when the tree holds none.
   */
  private static AdapterView<?> findAdapterView(View view) {
    if (view instanceof AdapterView) return (AdapterView<?>) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        AdapterView<?> found = findAdapterView(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test public void thumbnailOpensTheFullScreenGallery() {
    HotelDetailActivity activity = openHotel(101);
    // The first thumbnail opens the full-screen gallery at position 0 with the hotel's image list,
    // here one URL. Building the gallery from that same intent shows its pager holds one page.
    TestUtil.click(activity.findViewById(R.id.image_thumbnail_1));

    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(FullScreenGalleryActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(0, intent.getIntExtra("picked_item_position", -1));
    List<String> images = Parcels.unwrap(intent.getParcelableExtra("images"));
    assertEquals(1, images.size());
    assertTrue(images.get(0).endsWith("hotel-101-a.png"));
    FullScreenGalleryActivity gallery = Robolectric.buildActivity(FullScreenGalleryActivity.class, intent).setup().get();
    assertEquals(1, ((ViewPager) gallery.findViewById(R.id.pager_gallery)).getAdapter().getCount());
  }

  @Test public void galleryGridPicksAnImageForFullScreen() {
    // The five images are passed straight into the intent, so this test needs nothing from the
    // server.
    List<String> images = new ArrayList<>(Arrays.asList("http://dev.travelapp.example/static/img/a.png",
        "http://dev.travelapp.example/static/img/b.png", "http://dev.travelapp.example/static/img/c.png",
        "http://dev.travelapp.example/static/img/d.png", "http://dev.travelapp.example/static/img/e.png"));
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
        .putExtra("images_list", Parcels.wrap(images));
    GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
    RecyclerView grid = (RecyclerView) gallery.findViewById(R.id.grid_gallery);
    assertEquals(5, grid.getAdapter().getItemCount());
    // Without a measure and layout pass the RecyclerView has bound no rows and
    // findViewHolderForAdapterPosition returns null. Plain ints given to measure read as
    // UNSPECIFIED specs of that size.
    grid.measure(1080, 1920);
    grid.layout(0, 0, 1080, 1920);
    // Clicking the fourth cell (position 3) must carry 3 as picked_item_position, and the
    // full-screen pager built from that intent must open on page 3.
    TestUtil.click(grid.findViewHolderForAdapterPosition(3).itemView);

    Intent full = shadowOf(gallery).getNextStartedActivity();
    assertEquals(FullScreenGalleryActivity.class.getName(), full.getComponent().getClassName());
    assertEquals(3, full.getIntExtra("picked_item_position", -1));
    FullScreenGalleryActivity screen = Robolectric.buildActivity(FullScreenGalleryActivity.class, full).setup().get();
    assertEquals(3, ((ViewPager) screen.findViewById(R.id.pager_gallery)).getCurrentItem());
  }

  @Test public void moreDescriptionOpensTheInfoPopupWithTheHotelText() {
    HotelDetailActivity activity = openHotel(101);
    // The popup takes its title from a string resource and loads its body into a WebView through
    // loadDataWithBaseURL, whose last data must begin with the hotel's description.
    TestUtil.click(activity.findViewById(R.id.layout_container_more_description));

    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(InfoPopupActivity.class.getName(), intent.getComponent().getClassName());
    InfoPopupActivity popup = Robolectric.buildActivity(InfoPopupActivity.class, intent).setup().get();
    assertEquals(activity.getString(R.string.about_hotel_title), popup.getTitle().toString());
    WebView content = (WebView) popup.findViewById(R.id.webview_content);
    assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.startsWith("Harbour-front luxury hotel"));
  }

  @Test public void loadErrorShowsTryAgainWhichReloads() {
    // The network goes down before the screen opens, so openHotel returns through its error-view
    // branch.
    TestUtil.stubAdmin("POST", "/__stub/network?down=true");
    HotelDetailActivity activity = openHotel(101);
    assertEquals(View.VISIBLE, ((BaseDetailActivity) activity).errorView.getVisibility());

    // With the network back up, Try again must reload the same hotel, and the loading view must be
    // hidden once the name shows.
    TestUtil.stubAdmin("POST", "/__stub/network?down=false");
    TestUtil.click(activity.findViewById(R.id.button_try_again));
    TextView name = (TextView) activity.findViewById(R.id.text_hotel_name);
    waitFor("reloaded", () -> "Marina Bay Grand Hotel".equals(name.getText().toString()));
    assertEquals(View.GONE, ((BaseDetailActivity) activity).loadingView.getVisibility());
  }
}
