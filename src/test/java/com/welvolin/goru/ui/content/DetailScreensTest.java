/*
 * Checks that EntityUtils.getDetailIntent sends each entity type to its own detail activity, and
 * that the screen then shows the stub's entity. screen builds an Entity with only a type and an
 * id, asserts the class the intent targets, and returns a controller that has not been started.
 * open runs full setup on that controller, and assertShows waits for the name view and then
 * requires the toolbar title to match it. The deal test drives the lifecycle step by step instead
 * of calling setup.
 */
package com.welvolin.goru.ui.content;

import static com.welvolin.goru.testing.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.welvolin.goru.R;
import com.welvolin.goru.common.util.EntityUtils;
import com.welvolin.goru.data.model.Entity;
import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.testing.TestUtil;
import com.welvolin.goru.ui.content.citytour.CityTourDetailActivity;
import com.welvolin.goru.ui.content.deal.DealDetailActivity;
import com.welvolin.goru.ui.content.event.EventDetailActivity;
import com.welvolin.goru.ui.content.guide.GuideDetailActivity;
import com.welvolin.goru.ui.content.hotel.HotelDetailActivity;
import com.welvolin.goru.ui.content.restaurant.RestaurantDetailActivity;
import com.welvolin.goru.ui.content.tip.TipDetailActivity;
import com.welvolin.goru.ui.content.tour.TourDetailActivity;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stubserver.StubServers;

/** Each detail screen, opened with the intent EntityUtils builds, shows the stand-in server's entity. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

  @BeforeClass public static void startServer() {
    StubServers.start();
  }

  /**
   * No login here; only the stub's state is reset before each test.
   */
  @Before public void reset() {
    TestUtil.stubAdmin("POST", "/__stub/reset");
  }

  /**
   * Only the type and the id are set, so getDetailIntent must choose its target from these two
   * alone. The class check runs before the activity is built, so a wrong routing fails here rather
   * than later, in a view lookup.
   */
  private static <A extends Activity> ActivityController<A> screen(EntityType type, int id, Class<A> expected) {
    Entity entity = new Entity();
    entity.setEntityType(type);
    entity.setEntityId(id);
    Intent intent = EntityUtils.getDetailIntent(RuntimeEnvironment.getApplication(), entity);
    assertEquals(expected.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(expected, intent);
  }

  private static Activity open(EntityType type, int id, Class<? extends Activity> expected) {
    return screen(type, id, expected).setup().get();
  }

  /**
   * Waits for the name view first, because the entity loads after setup. The toolbar title is read
   * only after that wait, so both views must end up showing the same name.
   */
  private static void assertShows(Activity activity, int nameId, String name) {
    TextView nameView = (TextView) activity.findViewById(nameId);
    waitFor(name, () -> name.equals(nameView.getText().toString()));
    assertEquals(name, ((TextView) activity.findViewById(R.id.text_toolbar_title)).getText().toString());
  }

  @Test public void hotel() {
    assertShows(open(EntityType.HOTEL, 101, HotelDetailActivity.class), R.id.text_hotel_name, "Marina Bay Grand Hotel");
  }

  @Test public void restaurant() {
    assertShows(open(EntityType.RESTAURANT, 201, RestaurantDetailActivity.class), R.id.text_name,
        "Lau Pa Sat Satay Street");
  }

  @Test public void tour() {
    assertShows(open(EntityType.TOUR, 901, TourDetailActivity.class), R.id.text_name, "Kampong Glam Heritage Walk");
  }

  @Test public void deal() {
    // The deal arrives before the screen is drawn, so before its menu (the bookmark toggle) is built.
    ActivityController<DealDetailActivity> deal = screen(EntityType.DEAL, 601, DealDetailActivity.class);
    // setup would also make the activity visible. Stopping at resume keeps the window undrawn
    // while the deal loads, and visible is called only once the name shows.
    deal.create().start().postCreate(null).resume();
    assertShows(deal.get(), R.id.text_top_title, "1-for-1 Kaya Toast Set");
    deal.visible();
    // With one redemption left the redeem button is visible; in BookingFlowsTest the same button
    // becomes INVISIBLE after the redemption is used.
    assertEquals(View.VISIBLE, deal.get().findViewById(R.id.button_flash).getVisibility());
    assertEquals("1 redemption left",
        ((TextView) deal.get().findViewById(R.id.text_redemptions_left)).getText().toString());
  }

  @Test public void event() {
    assertShows(open(EntityType.EVENT, 301, EventDetailActivity.class), R.id.text_name, "Singapore Food Festival");
  }

  @Test public void guide() {
    assertShows(open(EntityType.GUIDE, 401, GuideDetailActivity.class), R.id.text_name,
        "A Beginner's Guide to Hawker Centres");
  }

  @Test public void tip() {
    assertShows(open(EntityType.TIP, 501, TipDetailActivity.class), R.id.text_name, "Get an EZ-Link Card");
  }

  @Test public void cityTour() {
    assertShows(open(EntityType.CITY_TOUR, 1001, CityTourDetailActivity.class), R.id.text_name,
        "Singapore City Hop-on Tour");
  }
}
