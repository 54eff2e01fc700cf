/*
 * Takes a purchased data plan from its detail screen through the activation screen's steps to the
 * final activate tap, with the SIM and network operators set on the shadow TelephonyManager.
 * Before each test the stub is reset, the test user signs in, a voucher is redeemed for plan 202,
 * and the new purchase's id is read from the stub. openOnLastStep opens the plan detail, follows
 * its activate button, and advances the activation screen through four steps without sending any
 * request. Each test then taps once more and counts the requests that DataXRequests.run executes.
 */
package com.welvolin.goru.ui.figo.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garranex.dataxlibrary.controller.Despatcher;
import com.welvolin.goru.R;
import com.welvolin.goru.testing.DataXRequests;
import com.welvolin.goru.testing.TestUtil;
import com.welvolin.goru.ui.figo.deactive.DeactivePlanFigoActivity;
import com.welvolin.goru.ui.figo.detail.DetailMyPlanActivity;
import com.welvolin.goru.ui.figo.explore.Constant;
import com.welvolin.goru.ui.home.HomeActivity;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Activating a purchased plan: five steps, the SIM check, a ping, then the network is activated. */
@RunWith(RobolectricTestRunner.class)
public class ActivePlanFigoActivityTest {

  /**
   * Id of the purchase created in inactivePlan, looked up on the stub by its typeEntryId of 202.
   */
  private String purchaseId;

  @BeforeClass public static void startServers() {
    stubserver.StubServers.start();
  }

  /** Alice, signed in to Figo, with a plan she has not activated yet (redeemed from a voucher). */
  @Before public void inactivePlan() {
    TestUtil.stubAdmin("POST", "/__stub/reset");
    DataXRequests.freshProcess();
    // The flag is static and survives from one test to the next, so it is cleared here before the
    // success test checks that activation sets it.
    Constant.needToReloadListMyPlan = false;
    DataXRequests.signInFigo("alice@example.com", "alice-pass-1", "alice-pass-1", "+6591234567");
    // The callback ignores the outcome; the purchase is read back from the stub once run has sent
    // the queued request.
    Despatcher.getmDespatcher(RuntimeEnvironment.getApplication())
        .redeemDataXVoucherCode("DATAX-EXPLORE3", true, "50212", (i, type, text, code) -> { });
    // run executes the queued requests and returns how many it sent; here it sends the voucher
    // redemption.
    DataXRequests.run();
    purchaseId = DataXRequests.serverItem("purchases", "typeEntryId", "202").get("id").getAsString();
  }

  /**
   * Idles the main looper first, so that posted work such as a step change is done before the view
   * is looked up and clicked.
   */
  private static void click(Activity screen, int id) {
    shadowOf(Looper.getMainLooper()).idle();
    com.welvolin.goru.testing.TestUtil.click(screen.findViewById(id));
  }

  /** A visiting SIM (SIM and network operator as given), on the app's and the screen's TelephonyManager. */
  private static void sim(Context context, String simOperator, String networkOperator) {
    // Sets the operators on both the application's and the activity's TelephonyManager, since the
    // screen may read either one.
    for (Context c : new Context[] {RuntimeEnvironment.getApplication(), context}) {
      TelephonyManager manager = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
      shadowOf(manager).setSimOperator(simOperator);
      shadowOf(manager).setNetworkOperator(networkOperator);
    }
  }

  /**
   * Scans the shown dialogs from newest to oldest and returns the content text of the first
   * MaterialDialog still showing, or null if none is showing.
   */
  private static String dialogText() {
    List<Dialog> dialogs = ShadowDialog.getShownDialogs();
    for (int i = dialogs.size() - 1; i >= 0; i--) {
      if (dialogs.get(i) instanceof MaterialDialog && dialogs.get(i).isShowing()) {
        return ((MaterialDialog) dialogs.get(i)).getContentView().getText().toString();
      }
    }
    return null;
  }

  /** The activation screen as the purchased plan's button opens it, on its fifth step. */
  private ActivePlanFigoActivity openOnLastStep(String simOperator) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailMyPlanActivity.class).putExtra("id", purchaseId);
    DetailMyPlanActivity plan = Robolectric.buildActivity(DetailMyPlanActivity.class, intent).setup().get();
    DataXRequests.run();
    // The button reads activate only while the purchase is not yet activated; after activation the
    // same button reads deactivate.
    assertEquals(plan.getString(R.string.activate), ((Button) plan.findViewById(R.id.btn_active)).getText().toString());
    click(plan, R.id.btn_active);
    Intent activate = shadowOf(plan).getNextStartedActivity();
    assertEquals(ActivePlanFigoActivity.class.getName(), activate.getComponent().getClassName());
    assertEquals(purchaseId, activate.getStringExtra("purchase_id"));
    assertEquals("202", activate.getStringExtra("plan_id"));

    ActivePlanFigoActivity screen = Robolectric.buildActivity(ActivePlanFigoActivity.class, activate).setup().get();
    // The operators are set after setup but before the final tap. The network operator is the same
    // in every test, and only the SIM operator varies between them.
    sim(screen, simOperator, "52503");
    Button next = (Button) screen.findViewById(R.id.btn_next);
    // Four taps move the screen from step one to step five, and the label changes to activate only
    // on the fifth step.
    for (int step = 1; step < 5; step++) {
      assertEquals(screen.getString(R.string.next_step), next.getText().toString());
      click(screen, R.id.btn_next);
    }
    assertEquals(screen.getString(R.string.activate), next.getText().toString());
    // No request goes out while stepping through; requests are sent only by the final tap.
    assertEquals(0, DataXRequests.run());
    return screen;
  }

  @Test public void stepsThenPingAndActivationShowSuccessAndLeadHome() {
    ActivePlanFigoActivity screen = openOnLastStep("50212");
    click(screen, R.id.btn_next);
    // The final tap sends two requests: the ping, then the activation.
    assertEquals(2, DataXRequests.run());
    assertEquals(View.VISIBLE, screen.findViewById(R.id.view_activate_plan_success).getVisibility());
    assertEquals(View.GONE, screen.findViewById(R.id.view_content).getVisibility());
    assertEquals("true", DataXRequests.serverItem("purchases", "id", purchaseId).get("activated").getAsString());
    assertTrue(Constant.needToReloadListMyPlan);

    click(screen, R.id.btn_ok);
    Intent home = shadowOf(screen).getNextStartedActivity();
    assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    // Home is started with FLAG_ACTIVITY_CLEAR_TOP set on its intent.
    assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

    // Reopening the detail shows the purchase as active, with seven days remaining, and its button
    // now reads deactivate and opens the deactivation screen.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailMyPlanActivity.class).putExtra("id", purchaseId);
    DetailMyPlanActivity plan = Robolectric.buildActivity(DetailMyPlanActivity.class, intent).setup().get();
    DataXRequests.run();
    assertEquals(plan.getString(R.string.active), ((TextView) plan.findViewById(R.id.text_status)).getText().toString());
    assertEquals(View.VISIBLE, plan.findViewById(R.id.view_remain_day).getVisibility());
    assertEquals("7", ((TextView) plan.findViewById(R.id.text_remain_day)).getText().toString());
    assertEquals(plan.getString(R.string.deactivate), ((Button) plan.findViewById(R.id.btn_active)).getText().toString());
    click(plan, R.id.btn_active);
    assertEquals(DeactivePlanFigoActivity.class.getName(), shadowOf(plan).getNextStartedActivity().getComponent().getClassName());
  }

  @Test public void aSingaporeSimIsRefusedWithoutAnyRequest() {
    // With SIM operator 52501 the final tap sends no request and shows the eligibility alert
    // instead.
    ActivePlanFigoActivity screen = openOnLastStep("52501");
    click(screen, R.id.btn_next);
    assertEquals(0, DataXRequests.run());
    assertEquals(screen.getString(R.string.alert_msg_telco_eligible), dialogText());
  }

  @Test public void aFailedPingShowsTheWifiHintAndActivatesNothing() {
    ActivePlanFigoActivity screen = openOnLastStep("50212");
    ((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
    DataXRequests.admin("network?down=true");
    click(screen, R.id.btn_next);
    assertEquals(1, DataXRequests.run());
    // The network is brought back right after run, so the outage covers only the ping.
    DataXRequests.admin("network?down=false");
    assertEquals(screen.getString(R.string.ping_error_turn_off_wifi_msg), dialogText());
    assertEquals(View.GONE, screen.findViewById(R.id.view_activate_plan_success).getVisibility());
    assertEquals("false", DataXRequests.serverItem("purchases", "id", purchaseId).get("activated").getAsString());
    assertNull(shadowOf(screen).getNextStartedActivity());
  }
}
