/*
 * Exercises bookmarking from a hotel list and from the bookmark list, against a stub server that
 * is reset before each test. The hotel list is opened through the detail intent built for a hotel
 * mashup. Rows are polled until the expected title appears, and then the bookmark container is
 * clicked. Results are judged by the toast text, the toggle's checked state, the list's item count
 * and, after reopening, the empty view. When logged out, the same click must start the email login
 * screen and leave the toggle unchecked.
 */
package com.welvolin.goru.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.facebook.internal.FacebookInitProvider;
import com.welvolin.goru.R;
import com.welvolin.goru.common.util.MashupUtils;
import com.welvolin.goru.data.model.Mashup;
import com.welvolin.goru.testing.TestUtil;
import com.welvolin.goru.ui.authentication.EmailConnectActivity;
import com.welvolin.goru.ui.content.hotel.HotelMashupDetailActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookmarkListActivityTest {

  @BeforeClass
  public static void startServer() {
    stubserver.StubServers.start();
  }

  @Before
  public void reset() {
    // Resetting first ensures that no bookmark from an earlier test is still stored on the stub.
    TestUtil.stubAdmin("POST", "/__stub/reset");
    // The system creates the manifest's providers at process start (Robolectric only on use):
    // the Facebook SDK initialises itself there, before a bookmark is tracked.
    Robolectric.setupContentProvider(FacebookInitProvider.class, "com.welvolin.goru.FacebookInitProvider");
  }

  /**
   * Builds a hotel mashup with id 11 and turns it into its detail intent through MashupUtils, so
   * the screen starts from the same kind of intent the app builds.
   */
  private static HotelMashupDetailActivity openHotels() {
    Intent intent = MashupUtils.from(new Mashup(11, "All hotels", null, null, Mashup.MashupType.HOTEL,
        Mashup.HashTag.HOTEL)).getDetailIntent(RuntimeEnvironment.getApplication());
    return Robolectric.buildActivity(HotelMashupDetailActivity.class, intent).setup().get();
  }

  /** The laid-out row at the position, once its title is the one expected. */
  private static View row(RecyclerView list, int position, String title) {
    // Each poll idles the main looper for 50 ms so adapter updates and layout can run. A missing
    // holder (position not yet laid out) or a different title simply causes another try.
    TestUtil.waitFor(title + " at " + position, () -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
      return holder != null && title.contentEquals(
          ((TextView) holder.itemView.findViewById(R.id.text_title)).getText());
    });
    // The holder is looked up again after the wait, which has just seen it non-null with the right
    // title.
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  @Test
  public void bookmarkAddedIsListedAndRemovingItUpdatesTheList() {
    TestUtil.login("alice@example.com", "alice-pass-1");
    HotelMashupDetailActivity hotels = openHotels();
    RecyclerView hotelList = (RecyclerView) hotels.findViewById(R.id.list_entity);
    // The click goes to the container around the toggle; the toggle's checked state is read
    // separately afterwards.
    com.welvolin.goru.testing.TestUtil.click(row(hotelList, 0, "Marina Bay Grand Hotel").findViewById(R.id.container_toggle_bookmark));
    // String.valueOf turns a missing toast into the text "null" instead of throwing, so the poll
    // just keeps trying.
    TestUtil.waitFor("bookmark added", () ->
        String.valueOf(ShadowToast.getTextOfLatestToast()).contains("added to your bookmarks"));

    BookmarkListActivity bookmarks = Robolectric.buildActivity(BookmarkListActivity.class).setup().get();
    RecyclerView list = (RecyclerView) bookmarks.findViewById(R.id.list_entity);
    View listed = row(list, 0, "Marina Bay Grand Hotel");
    assertEquals(2, list.getAdapter().getItemCount()); // the bookmark and the footer
    ToggleButton toggle = (ToggleButton) listed.findViewById(R.id.toggle_bookmark);
    assertTrue(toggle.isChecked());

    com.welvolin.goru.testing.TestUtil.click(listed.findViewById(R.id.container_toggle_bookmark));
    TestUtil.waitFor("bookmark removed", () ->
        String.valueOf(ShadowToast.getTextOfLatestToast()).contains("removed from your bookmarks"));
    // After removal, the row stays in this list with its toggle unchecked; only a freshly opened
    // list shows it gone.
    assertFalse(((ToggleButton) row(list, 0, "Marina Bay Grand Hotel").findViewById(R.id.toggle_bookmark)).isChecked());

    // A new bookmark list loads again, and with no bookmark left its empty view must become
    // visible; the looper is idled on each poll so that load can complete.
    BookmarkListActivity reopened = Robolectric.buildActivity(BookmarkListActivity.class).setup().get();
    TestUtil.waitFor("list empty", () -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      return reopened.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE;
    });
  }

  @Test
  public void bookmarkWhileLoggedOutAsksForLogin() {
    HotelMashupDetailActivity hotels = openHotels();
    RecyclerView hotelList = (RecyclerView) hotels.findViewById(R.id.list_entity);
    View first = row(hotelList, 0, "Marina Bay Grand Hotel");
    com.welvolin.goru.testing.TestUtil.click(first.findViewById(R.id.container_toggle_bookmark));

    // When logged out, clicking the bookmark must start the email login screen.
    Intent login = shadowOf(hotels).getNextStartedActivity();
    assertEquals(EmailConnectActivity.class.getName(), login.getComponent().getClassName());
    // Idling the looper lets pending list updates run before the toggle is read again; it must
    // still be unchecked.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    View again = row(hotelList, 0, "Marina Bay Grand Hotel");
    assertFalse(((ToggleButton) again.findViewById(R.id.toggle_bookmark)).isChecked());
  }
}
