/*
 * Exercises the main Home screen: the drawer rows for guests and signed-in users, tab selection
 * from the DEFAULT_TAB_NAME_KEY extra, the language switch and the home tab's slider. Tests that
 * need content call runStartedSync after building Home; it takes the queued
 * SyncContentIntentService intent and runs it in place. homeWithContent adds waits until the home
 * tab's slider and mashup list each hold five items, and the slider and language tests start from
 * it. Each started screen is also built through assertOpens, so a target that crashes on start
 * fails the test.
 */
package com.welvolin.goru.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.welvolin.goru.R;
import com.welvolin.goru.common.service.SyncContentIntentService;
import com.welvolin.goru.data.model.Entity;
import com.welvolin.goru.testing.TestUtil;
import com.welvolin.goru.ui.authentication.EmailConnectActivity;
import com.welvolin.goru.ui.authentication.FacebookLoginActivity;
import com.welvolin.goru.ui.content.guide.GuideMashupDetailActivity;
import com.welvolin.goru.ui.content.hotel.HotelDetailActivity;
import com.welvolin.goru.ui.figo.explore.ExploreFigoActivity;
import com.welvolin.goru.ui.figo.introduction.IntroductionActivity;
import com.welvolin.goru.ui.figo.redeem.RedeemPlanFigoActivity;
import com.welvolin.goru.ui.map.NearMeActivity;
import com.welvolin.goru.ui.misc.FreeDataActivity;
import com.welvolin.goru.ui.misc.SendFeedbackActivity;
import com.welvolin.goru.ui.misc.settings.SettingsActivity;
import com.welvolin.goru.ui.user.BookmarkListActivity;
import com.welvolin.goru.ui.user.UserProfileActivity;
import java.util.List;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

  @BeforeClass
  public static void startServer() {
    stubserver.StubServers.start();
  }

  @Before
  public void reset() {
    TestUtil.stubAdmin("POST", "/__stub/reset");
  }

  /** Clicks a view as a user would (ButterKnife's debounce released), returns what it started. */
  private static Intent click(Activity screen, int id) {
    TestUtil.click(screen.findViewById(id));
    return shadowOf(screen).getNextStartedActivity();
  }

  /** Opens the started screen as the system would, so a broken target fails here. */
  private static <A extends Activity> A assertOpens(Class<A> type, Intent intent) {
    assertEquals(type.getName(), intent.getComponent().getClassName());
    A screen = Robolectric.buildActivity(type, intent).setup().get();
    assertNotNull(screen);
    return screen;
  }

  /** Plays the system's part for the sync the screen started (Robolectric does not run services). */
  private static void runStartedSync() {
    Application app = RuntimeEnvironment.getApplication();
    Intent sync;
    // Drains the started-service queue until the sync intent appears; any other services queued
    // ahead of it are taken off and ignored.
    while ((sync = shadowOf(app).getNextStartedService()) != null) {
      if (SyncContentIntentService.class.getName().equals(sync.getComponent().getClassName())) {
        // create followed by handleIntent runs the service's intent handling on this thread with
        // the same intent Home sent; only the first sync found is run.
        Robolectric.buildIntentService(SyncContentIntentService.class, sync).create().handleIntent();
        return;
      }
    }
    // Reaching the end of the queue without a sync means the screen never asked for content.
    throw new AssertionError("no content sync started");
  }

  private static HomeFragment homeTab(HomeActivity home) {
    // Looks for the home tab among the fragments attached to Home's fragment manager, and fails if
    // it is not attached.
    for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof HomeFragment) {
        return (HomeFragment) fragment;
      }
    }
    throw new AssertionError("no home tab");
  }

  /** The first Home: its home tab shows the slider and the mashups once the first content sync stores them. */
  private static ActivityController<HomeActivity> homeWithContent() {
    ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
    runStartedSync();
    HomeFragment tab = homeTab(controller.get());
    // Both waits expect a count of five; the null check on the adapter keeps the slider condition
    // from throwing while the pager has no adapter yet.
    TestUtil.waitFor("slider shown", () -> tab.pager.getAdapter() != null && tab.pager.getAdapter().getCount() == 5);
    TestUtil.waitFor("mashups shown", () -> tab.mashupListView.getChildCount() == 5);
    return controller;
  }

  @Test
  public void guestDrawerRowsOpenTheirScreens() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    assertEquals(View.VISIBLE, home.loginView.getVisibility());
    assertEquals(View.GONE, home.findViewById(R.id.button_profile).getVisibility());

    assertOpens(NearMeActivity.class, click(home, R.id.menu_map));
    assertOpens(NearMeActivity.class, click(home, R.id.fab));
    // Tips open the guide mashup screen, whose entity list must fill to three items before the
    // next row is tried.
    RecyclerView tips = (RecyclerView) assertOpens(GuideMashupDetailActivity.class, click(home, R.id.menu_tip))
        .findViewById(R.id.list_entity);
    TestUtil.waitFor("tips listed", () -> tips.getAdapter() != null && tips.getAdapter().getItemCount() == 3);
    assertOpens(FreeDataActivity.class, click(home, R.id.menu_free_data));
    // The Figo row opens the introduction the first time and the plans hub on the next click, so
    // these two lines must stay in this order.
    assertOpens(IntroductionActivity.class, click(home, R.id.menu_figo));
    assertOpens(ExploreFigoActivity.class, click(home, R.id.menu_figo));
    assertOpens(RedeemPlanFigoActivity.class, click(home, R.id.menu_redeem_free_plan));
    assertOpens(SendFeedbackActivity.class, click(home, R.id.menu_send_feedback));
    assertOpens(SettingsActivity.class, click(home, R.id.menu_settings));
    // For a guest, Bookmarks opens the email login screen, the same screen Sign up opens.
    assertOpens(EmailConnectActivity.class, click(home, R.id.menu_bookmarks));
    assertOpens(EmailConnectActivity.class, click(home, R.id.button_sign_up));
    assertOpens(FacebookLoginActivity.class, click(home, R.id.button_facebook));
  }

  @Test
  public void loggedInHeaderShowsTheUserAndOpensProfileAndBookmarks() {
    // Logged in before Home is built, so the header shows the user's name, the login block is
    // hidden and Bookmarks opens the list itself.
    TestUtil.login("alice@example.com", "alice-pass-1");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    assertEquals("Alice Tan", home.currentUserTextView.getText().toString());
    assertEquals(View.GONE, home.loginView.getVisibility());
    assertOpens(UserProfileActivity.class, click(home, R.id.button_profile));
    assertOpens(BookmarkListActivity.class, click(home, R.id.menu_bookmarks));
  }

  @Test
  public void defaultTabNamePicksTheSectionTab() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
        .putExtra(HomeActivity.DEFAULT_TAB_NAME_KEY, "golocal");
    ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
    HomeActivity home = controller.get();
    // golocal picks the third of four tabs, index 2, titled Guides.
    assertEquals(4, home.tabLayout.getTabCount());
    assertEquals(2, home.tabsViewPager.getCurrentItem());
    assertEquals(home.getString(R.string.guides), home.tabLayout.getTabAt(2).getText().toString());

    // newIntent re-selects the tab on a running Home: dine moves to index 1, and an unknown name
    // leaves the current tab as it is.
    controller.newIntent(new Intent(home, HomeActivity.class).putExtra(HomeActivity.DEFAULT_TAB_NAME_KEY, "dine"));
    assertEquals(1, home.tabsViewPager.getCurrentItem());
    controller.newIntent(new Intent(home, HomeActivity.class).putExtra(HomeActivity.DEFAULT_TAB_NAME_KEY, "nowhere"));
    assertEquals(1, home.tabsViewPager.getCurrentItem());
  }

  @Test
  public void languageChangeStoresTheChoiceAndReloadsTheSlider() {
    HomeActivity home = homeWithContent().get();
    HomeFragment tab = homeTab(home);
    PagerAdapter before = tab.pager.getAdapter();

    click(home, R.id.menu_change_language);
    TestUtil.waitFor("language dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // The language dialog lists three choices; clicking position 1 stores the language whose code
    // is zh and starts a new content sync, which runStartedSync performs.
    assertEquals(3, dialog.getListView().getAdapter().getCount());
    shadowOf(dialog.getListView()).performItemClick(1);
    runStartedSync();

    assertEquals("zh", home.appPrefInteractor.getLanguage().getCode());
    assertEquals(home.appPrefInteractor.getLanguage().getName(), home.languageTextView.getText().toString());
    // A reload means a different adapter object than before, not the same one refilled, and it
    // again holds five cards.
    TestUtil.waitFor("slider reloaded", () -> tab.pager.getAdapter() != before && tab.pager.getAdapter().getCount() == 5);
    String state = TestUtil.stubAdmin("GET", "/__stub/state");
    // The server's recorded state must include a top-slider request, with or without a trailing
    // slash, whose headers carry content-language-code zh; (?s) lets the pattern span line breaks,
    // and the state text is the failure message.
    assertTrue(state, state
        .matches("(?s).*\"path\":\"/content/topslider/?\",\"headers\":\\{[^}]*\"content-language-code\":\"zh\".*"));
  }

  @Test
  public void sliderCardOpensItsDetailAndIsRecentlyViewed() {
    HomeActivity home = homeWithContent().get();
    HomeFragment tab = homeTab(home);
    // The first slider entity is read straight from the interactor, blocking until its first
    // emission, and its card is found by matching title text among the pager's children.
    Entity first = tab.sliderEntityInteractor.getSlider().toBlocking().first().get(0);
    View card = null;
    for (int i = 0; i < tab.pager.getChildCount(); i++) {
      TextView title = (TextView) tab.pager.getChildAt(i).findViewById(R.id.text_title);
      if (first.getName().equals(title.getText().toString())) {
        card = tab.pager.getChildAt(i);
      }
    }
    // The loop keeps the last matching child; null means no card with that title is on screen.
    assertNotNull(card);
    com.welvolin.goru.testing.TestUtil.click(card);

    Intent detail = shadowOf(home).getNextStartedActivity();
    assertEquals(HotelDetailActivity.class.getName(), detail.getComponent().getClassName());
    // The card click must start the hotel detail with id 101 and put entity 101 at the head of the
    // recently viewed list.
    assertEquals(101, detail.getIntExtra("id", 0));
    List<Entity> viewed = tab.recentlyViewedEntitiesInteractor.get();
    assertEquals(101, viewed.get(0).getEntityId());
    // Building the detail from the started intent proves that the intent can open it.
    assertNotSame(null, Robolectric.buildActivity(HotelDetailActivity.class, detail).setup().get());
  }
}
