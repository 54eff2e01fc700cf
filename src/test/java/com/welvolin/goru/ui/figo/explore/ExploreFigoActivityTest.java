/*
 * Robolectric tests for the data-plan hub. Its explore tab lists plans and its my-plans tab lists
 * the signed-in account's purchases, each tab a fragment found through the fragment manager.
 * Requests made through the DataX library are carried out when a test calls DataXRequests.run().
 * Several tests assert its return value as the number of requests run, checking what the screen
 * asked for and when. Before each test the stub server is reset, DataXRequests starts fresh, and
 * the shared static Constant fields are set back.
 */
package com.welvolin.goru.ui.figo.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garranex.dataxlibrary.controller.Despatcher;
import com.google.gson.JsonObject;
import com.welvolin.goru.R;
import com.welvolin.goru.common.util.DateHelper;
import com.welvolin.goru.testing.DataXRequests;
import com.welvolin.goru.testing.Screens;
import com.welvolin.goru.testing.TestUtil;
import com.welvolin.goru.ui.figo.detail.DetailMyPlanActivity;
import com.welvolin.goru.ui.figo.detail.DetailPlanActivity;
import com.welvolin.goru.ui.figo.redeem.RedeemPlanFigoActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ExploreFigoActivityTest {

  @BeforeClass public static void startServers() {
    stubserver.StubServers.start();
  }

  @Before public void reset() {
    TestUtil.stubAdmin("POST", "/__stub/reset");
    DataXRequests.freshProcess();
    // These fields are static, so values set by an earlier test (a chosen plan, eligibility, a
    // reload flag, an image hash) would otherwise carry into the next one.
    Constant.plan = null;
    Constant.isEligibleTelco = false;
    Constant.needToReloadListMyPlan = false;
    Constant.imageHash = "";
  }

  /**
   * Tab 0 maps to the ExploreFragment and any other number to the MyPlanFragment. The first
   * matching fragment's view is returned, and a missing fragment fails the test.
   */
  private static View page(ExploreFigoActivity hub, int tab) {
    for (Fragment fragment : hub.getSupportFragmentManager().getFragments()) {
      if (tab == 0 ? fragment instanceof ExploreFragment : fragment instanceof MyPlanFragment) {
        return fragment.getView();
      }
    }
    throw new AssertionError("no tab " + tab);
  }

  private static void click(View view) {
    // Pending main-looper work runs first, so layout and adapter updates posted by earlier steps
    // are applied before the click lands.
    shadowOf(Looper.getMainLooper()).idle();
    com.welvolin.goru.testing.TestUtil.click(view);
  }

  @Test public void exploreListsTheExtraPlansOfSingaporeAndOpensOne() {
    ExploreFigoActivity hub = Robolectric.buildActivity(ExploreFigoActivity.class).setup().get();
    // Carries out the requests the hub made during setup; the list is then polled until both plans
    // are shown.
    DataXRequests.run();
    RecyclerView list = (RecyclerView) page(hub, 0).findViewById(R.id.list_plan);
    TestUtil.waitFor("plans listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    assertEquals(View.VISIBLE, list.getVisibility());
    assertEquals(View.VISIBLE, page(hub, 0).findViewById(R.id.view_redeem_plan).getVisibility());
    // The same load sets the static eligibility flag.
    assertTrue(Constant.isEligibleTelco);
    assertEquals("$2.90", ((TextView) Screens.row(list, 0).findViewById(R.id.text_price)).getText().toString());

    click(Screens.row(list, 0));
    // The detail intent carries the plan's id and name as string extras.
    Intent detail = shadowOf(hub).getNextStartedActivity();
    assertEquals(DetailPlanActivity.class.getName(), detail.getComponent().getClassName());
    assertEquals("201", detail.getStringExtra("id"));
    assertEquals("Singapore Explorer 500 MB", detail.getStringExtra("name"));
  }

  @Test public void offlineExploreShowsNoInternetAndAsksNothing() {
    // A null active network makes the device look offline: no DataX request may be made, and the
    // empty view shows the no-internet text while redeem stays hidden.
    shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    ExploreFigoActivity hub = Robolectric.buildActivity(ExploreFigoActivity.class).setup().get();
    assertEquals(0, DataXRequests.run());
    View empty = page(hub, 0).findViewById(R.id.view_empty);
    assertEquals(View.VISIBLE, empty.getVisibility());
    assertEquals(hub.getString(R.string.no_internet), ((TextView) empty.findViewById(R.id.text_empty)).getText().toString());
    assertEquals(View.GONE, page(hub, 0).findViewById(R.id.view_redeem_plan).getVisibility());
  }

  @Test public void myPlansListsThePurchasesWithTheActivePlanFirst() {
    DataXRequests.signInFigo("alice@example.com", "alice-pass-1", "alice-pass-1", "+6591234567");
    // A voucher is redeemed before the hub opens, adding a purchase to the account; the callback
    // ignores the outcome, and the run() after it completes the redemption.
    Despatcher.getmDespatcher(RuntimeEnvironment.getApplication())
        .redeemDataXVoucherCode("DATAX-EXPLORE3", true, "50212", (i, type, text, code) -> { });
    DataXRequests.run();
    ExploreFigoActivity hub = Robolectric.buildActivity(ExploreFigoActivity.class).setup().get();
    DataXRequests.run();
    RecyclerView list = (RecyclerView) page(hub, 1).findViewById(R.id.list_plan);
    TestUtil.waitFor("purchases listed", () -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 2);

    click(Screens.row(list, 0));
    Intent detail = shadowOf(hub).getNextStartedActivity();
    assertEquals(DetailMyPlanActivity.class.getName(), detail.getComponent().getClassName());
    // Row 0 must be the enabled plan, id 1001, ahead of the redeemed voucher plan.
    assertEquals("the enabled plan (with its top-up) first", "1001", detail.getStringExtra("id"));
    // The expected activate-by label comes from the server's own record of the voucher purchase:
    // its purchaseDate plus 30 days, formatted as the app shows short dates.
    JsonObject voucherPlan = DataXRequests.serverItem("purchases", "typeEntryId", "202");
    String activateBy = DateHelper.getShortDateToDisplay(
        DateHelper.parseStringToDateTime(voucherPlan.get("purchaseDate").getAsString()).plusDays(30));
    assertEquals(hub.getString(R.string.activate_by, activateBy),
        ((TextView) Screens.row(list, 1).findViewById(R.id.text_active_day_remain)).getText().toString());
    click(Screens.row(list, 1));
    assertEquals(voucherPlan.get("id").getAsString(), shadowOf(hub).getNextStartedActivity().getStringExtra("id"));
  }

  @Test public void withoutAFigoAccountMyPlansIsEmptyAndLeadsToExplore() {
    ExploreFigoActivity hub = Robolectric.buildActivity(ExploreFigoActivity.class).setup().get();
    ViewPager pager = (ViewPager) hub.findViewById(R.id.view_pager);
    // With no Figo sign-in the my-plans tab shows its empty view, and its back-to-home button
    // returns the pager to tab 0.
    pager.setCurrentItem(1);
    View empty = page(hub, 1).findViewById(R.id.view_empty);
    assertEquals(View.VISIBLE, empty.getVisibility());
    assertEquals(hub.getString(R.string.no_my_plan), ((TextView) empty.findViewById(R.id.text_empty)).getText().toString());
    click(empty.findViewById(R.id.btn_back_to_home));
    assertEquals(0, pager.getCurrentItem());
  }

  @Test public void repliesThatComeAfterTheScreenIsLeftAreDropped() {
    DataXRequests.signInFigo("alice@example.com", "alice-pass-1", "alice-pass-1", "+6591234567");
    // The hub goes through its whole lifecycle to destroy before any request is run. run() then
    // still carries out both the plans and the my-plans requests, so their replies come after the
    // screen is gone.
    Robolectric.buildActivity(ExploreFigoActivity.class).setup().pause().stop().destroy();
    assertEquals("the plans and my plans were still asked for", 2, DataXRequests.run());
  }

  @Test public void aRedeemedVoucherShowsMyPlansAndReloadsIt() {
    DataXRequests.signInFigo("alice@example.com", "alice-pass-1", "alice-pass-1", "+6591234567");
    ActivityController<ExploreFigoActivity> controller = Robolectric.buildActivity(ExploreFigoActivity.class).setup();
    ExploreFigoActivity hub = controller.get();
    DataXRequests.run();
    TestUtil.waitFor("plans listed", () -> page(hub, 0).findViewById(R.id.view_redeem_plan).getVisibility() == View.VISIBLE);

    click(page(hub, 0).findViewById(R.id.view_redeem_plan));
    ShadowActivity.IntentForResult redeem = shadowOf(hub).getNextStartedActivityForResult();
    assertEquals(RedeemPlanFigoActivity.class.getName(), redeem.intent.getComponent().getClassName());
    assertEquals(ExploreFigoActivity.request_id, redeem.requestCode);

    // RESULT_OK under the redeem request switches the pager to my plans; the pause and resume then
    // bring exactly one request, the my-plans reload.
    shadowOf(hub).receiveResult(redeem.intent, Activity.RESULT_OK, null);
    assertEquals(1, ((ViewPager) hub.findViewById(R.id.view_pager)).getCurrentItem());
    controller.pause().resume();
    assertEquals(1, DataXRequests.run());
  }
}
