/*
 * Tests the mashup detail screens against the StubServers server: a near-me list that pages behind
 * a footer row, a hotel price filter applied then reset, and a sort left unchanged or picked. The
 * rxOnTestTime rule runs io work at once and timers on the main looper, so open advances that
 * looper 2 s to let the location lookup settle. Hotel rows are compared by title, binding each row
 * through the adapter instead of waiting for layout; paging needs real layout, so that test
 * scrolls and runs frames. Child screens are built from the started intent and their result fed
 * back by hand.
 */
package com.welvolin.goru.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welvolin.goru.R;
import com.welvolin.goru.common.util.MashupUtils;
import com.welvolin.goru.data.model.Mashup;
import com.welvolin.goru.testing.TestUtil;
import com.welvolin.goru.ui.content.hotel.HotelMashupDetailActivity;
import com.welvolin.goru.ui.filter.stay.pricerange.PriceRangeFilterActivity;
import com.welvolin.goru.ui.home.HomeMashupDetailActivity;
import com.welvolin.goru.ui.sortby.SortByActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseMashupDetailActivityTest {

  @Rule public final TestRule testTime = TestUtil.rxOnTestTime();

  @BeforeClass
  public static void startServer() {
    stubserver.StubServers.start();
  }

  @Before
  public void reset() {
    TestUtil.stubAdmin("POST", "/__stub/reset");
  }

  /**
   * Grants both location permissions and gives an enabled GPS provider a last known fix stamped
   * now, so the near-me lookup finds a location instead of timing out.
   */
  private static void setLocation() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.LOCATION_SERVICE);
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(1.2858);
    location.setLongitude(103.824);
    location.setTime(System.currentTimeMillis());
    shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
  }

  /**
   * Builds the same detail intent the app builds for the mashup and checks it targets the expected
   * screen before starting it.
   */
  private static <T extends Activity> T open(Class<T> expected, Mashup mashup) {
    Intent intent = MashupUtils.from(mashup).getDetailIntent(RuntimeEnvironment.getApplication());
    assertEquals(expected.getName(), intent.getComponent().getClassName());
    T activity = Robolectric.buildActivity(expected, intent).setup().get();
    // The location lookup's 2 s: a given location has come by then, else the lookup times out.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    return activity;
  }

  /** Titles of the entity rows, bound by the list's own adapter (the footer row excluded). */
  @SuppressWarnings("unchecked")
  static List<String> titles(RecyclerView list) {
    // Binds every position but the last, which is the footer, into a new holder; with 5 items this
    // reads 4 titles. A missing adapter throws here, which is why waitForTitles checks for one
    // first.
    RecyclerView.Adapter adapter = list.getAdapter();
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < adapter.getItemCount() - 1; i++) {
      RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
      adapter.bindViewHolder(holder, i);
      titles.add(((TextView) holder.itemView.findViewById(R.id.text_title)).getText().toString());
    }
    return titles;
  }

  private static List<String> waitForTitles(RecyclerView list, String... expected) {
    List<String> want = Arrays.asList(expected);
    TestUtil.waitFor("rows " + want, () -> list.getAdapter() != null && titles(list).equals(want));
    return want;
  }

  /** Runs the main looper with the clock advanced, so the layout pass (a Choreographer frame) happens. */
  private static void layOut() {
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
  }

  @Test
  public void nearMeMashupPagesWithTheFooterUntilAnEmptyPage() {
    setLocation();
    HomeMashupDetailActivity activity = open(HomeMashupDetailActivity.class, new Mashup(2,
        "Everything near me", null, null, Mashup.MashupType.EVERYTHING_NEAR_ME, Mashup.HashTag.HOME));
    RecyclerView list = (RecyclerView) activity.findViewById(R.id.list_entity);
    // 11 items is the first page of 10 entities plus the footer.
    TestUtil.waitFor("first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
    // 22 seed entities by distance: pages of 10, 10, 2, then an empty page ends the paging.
    for (int rows : new int[] {21, 23, 23}) {
      // Scrolls to the footer and runs up to 20 frames of 5 ms, stopping once its view exists; the
      // test relies on the footer being laid out to load the next page.
      int footerAt = list.getAdapter().getItemCount() - 1;
      list.scrollToPosition(footerAt);
      for (int frame = 0; frame < 20 && list.getLayoutManager().findViewByPosition(footerAt) == null; frame++) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5));
      }
      // Counts per round: 21 is 20 entities plus the footer, 23 is 22 plus the footer, and the
      // third round stays at 23 because the empty page adds nothing.
      TestUtil.waitFor((rows - 1) + " entities", () -> list.getAdapter().getItemCount() == rows);
    }
    TestUtil.waitFor("footer hidden after the last page", () -> {
      layOut();
      // Position 22 is the footer after 22 entities; it stays in the adapter but is expected to be
      // hidden once paging ends.
      View footer = list.getLayoutManager().findViewByPosition(22);
      return footer != null && footer.getVisibility() == View.GONE;
    });
  }

  @Test
  public void priceFilterAppliedReloadsFirstPageAndResetRestoresIt() {
    HotelMashupDetailActivity activity = open(HotelMashupDetailActivity.class,
        new Mashup(11, "All hotels", null, null, Mashup.MashupType.HOTEL, Mashup.HashTag.HOTEL));
    RecyclerView list = (RecyclerView) activity.findViewById(R.id.list_entity);
    List<String> all = waitForTitles(list, "Marina Bay Grand Hotel", "Chinatown Heritage Inn",
        "Sentosa Beach Resort", "Bugis Backpackers");
    ViewGroup filterBar = (ViewGroup) activity.findViewById(R.id.layout_filter_bar);
    // Three filter entries; index 2 is the one that opens the price range filter.
    assertEquals(3, filterBar.getChildCount());

    // Price range 100..300: only the 150 and 280 hotels are left.
    com.welvolin.goru.testing.TestUtil.click(filterBar.getChildAt(2));
    Intent filterIntent = shadowOf(activity).getNextStartedActivity();
    assertEquals(PriceRangeFilterActivity.class.getName(), filterIntent.getComponent().getClassName());
    PriceRangeFilterActivity filter = Robolectric.buildActivity(PriceRangeFilterActivity.class, filterIntent).setup().get();
    ((SeekBar) filter.findViewById(R.id.seek_price_to)).setProgress(300);
    ((SeekBar) filter.findViewById(R.id.seek_price_from)).setProgress(100);
    com.welvolin.goru.testing.TestUtil.click(filter.findViewById(R.id.button_apply));
    assertTrue(filter.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
    // The OK is fed back with no data, as the test expects the screen to reload from OK alone;
    // waitForTitles then polls until only the two hotels remain.
    shadowOf(activity).receiveResult(filterIntent, Activity.RESULT_OK, null);
    waitForTitles(list, "Chinatown Heritage Inn", "Sentosa Beach Resort");
    // The entry's value text is expected to turn visible once a range is applied.
    TextView value = (TextView) filterBar.getChildAt(2).findViewById(R.id.text_filter_value);
    assertEquals(View.VISIBLE, value.getVisibility());

    // Reset, then back: the full list again.
    com.welvolin.goru.testing.TestUtil.click(filterBar.getChildAt(2));
    filterIntent = shadowOf(activity).getNextStartedActivity();
    filter = Robolectric.buildActivity(PriceRangeFilterActivity.class, filterIntent).setup().get();
    com.welvolin.goru.testing.TestUtil.click(filter.findViewById(R.id.button_reset));
    // The test expects back after a reset to return OK too, which makes the screen reload the
    // unfiltered rows.
    filter.onBackPressed();
    assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
    shadowOf(activity).receiveResult(filterIntent, Activity.RESULT_OK, null);
    waitForTitles(list, all.toArray(new String[0]));
  }

  /**
   * Taps a sort row to open its dialog, finds the direction label in the latest dialog and climbs
   * to the nearest parent with a click listener, since the label itself may not take clicks; a
   * label that is not found throws NullPointerException.
   */
  private static void pickDirection(SortByActivity sortBy, int sortRow, int directionText) {
    com.welvolin.goru.testing.TestUtil.click(((ViewGroup) sortBy.findViewById(R.id.layout_sorts)).getChildAt(sortRow));
    View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    String label = sortBy.getString(directionText);
    View row = findText(root, label);
    while (!row.hasOnClickListeners()) {
      row = (View) row.getParent();
    }
    com.welvolin.goru.testing.TestUtil.click(row);
  }

  /**
   * Depth-first search returning the first TextView whose text equals the string, or null.
   */
  private static View findText(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = findText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Test
  public void sortChangedReturnsOkAndReloadsUnchangedReturnsNothing() {
    HotelMashupDetailActivity activity = open(HotelMashupDetailActivity.class,
        new Mashup(11, "All hotels", null, null, Mashup.MashupType.HOTEL, Mashup.HashTag.HOTEL));
    RecyclerView list = (RecyclerView) activity.findViewById(R.id.list_entity);
    waitForTitles(list, "Marina Bay Grand Hotel", "Chinatown Heritage Inn", "Sentosa Beach Resort",
        "Bugis Backpackers");

    // Nothing changed: the screen closes without RESULT_OK.
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_sort));
    Intent sortIntent = shadowOf(activity).getNextStartedActivity();
    assertEquals(SortByActivity.class.getName(), sortIntent.getComponent().getClassName());
    SortByActivity sortBy = Robolectric.buildActivity(SortByActivity.class, sortIntent).setup().get();
    // Showing results with nothing changed finishes with CANCELED, so the detail screen gets no OK
    // and does not reload.
    com.welvolin.goru.testing.TestUtil.click(sortBy.findViewById(R.id.button_show_results));
    assertTrue(sortBy.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(sortBy).getResultCode());

    // Price ascending (second hotel sort): RESULT_OK and the list comes back in price order.
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_sort));
    sortIntent = shadowOf(activity).getNextStartedActivity();
    sortBy = Robolectric.buildActivity(SortByActivity.class, sortIntent).setup().get();
    // Row 1 is the second hotel sort; ascending puts the cheapest hotel first, as the expected
    // order below shows.
    pickDirection(sortBy, 1, R.string.ascending);
    com.welvolin.goru.testing.TestUtil.click(sortBy.findViewById(R.id.button_show_results));
    assertTrue(sortBy.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(sortBy).getResultCode());
    shadowOf(activity).receiveResult(sortIntent, Activity.RESULT_OK, null);
    waitForTitles(list, "Bugis Backpackers", "Chinatown Heritage Inn", "Sentosa Beach Resort",
        "Marina Bay Grand Hotel");
  }
}
