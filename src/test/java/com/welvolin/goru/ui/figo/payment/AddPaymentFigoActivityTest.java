/*
 * Robolectric tests for the plan payment screen, which shows a plan's price, duration, data
 * allowance and expiry date and takes card details. One test sets the plan directly through the
 * static Constant.plan. The other reaches payment from the plan detail's buy button, then follows
 * the purchase through a declined and a completed payment to the purchased plan's own screen.
 * DataX requests are carried out when a test calls DataXRequests.run(), and the stub server is
 * reset before each test.
 */
package com.welvolin.goru.ui.figo.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garranex.dataxlibrary.model.rest.PlansAndTopUps;
import com.google.gson.JsonObject;
import com.welvolin.goru.R;
import com.welvolin.goru.common.util.DateHelper;
import com.welvolin.goru.testing.DataXRequests;
import com.welvolin.goru.testing.TestUtil;
import com.welvolin.goru.ui.figo.detail.DetailMyPlanActivity;
import com.welvolin.goru.ui.figo.detail.DetailPlanActivity;
import com.welvolin.goru.ui.figo.explore.Constant;
import com.welvolin.goru.ui.figo.explore.ExploreFigoActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.threeten.bp.LocalDateTime;

/** Paying for a plan: declined while the stand-in bills unpaid, completed once the test sets it paid. */
@RunWith(RobolectricTestRunner.class)
public class AddPaymentFigoActivityTest {

  @BeforeClass public static void startServers() {
    stubserver.StubServers.start();
  }

  @Before public void reset() {
    TestUtil.stubAdmin("POST", "/__stub/reset");
    DataXRequests.freshProcess();
    // The payment screen reads this static plan, so it is cleared before each test along with the
    // reload flag.
    Constant.plan = null;
    Constant.needToReloadListMyPlan = false;
  }

  private static void click(View view) {
    // Idles the main looper first so posted UI work finishes before the click.
    shadowOf(Looper.getMainLooper()).idle();
    com.welvolin.goru.testing.TestUtil.click(view);
  }

  private static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  private static void type(Activity screen, int id, String text) {
    ((EditText) screen.findViewById(id)).setText(text);
  }

  @Test public void theExpiryCountsEachTermInItsOwnUnit() {
    // The activation term is a string and the validity term an int, each with its own unit. The
    // expected expiry adds 1 month and then 2 weeks to now, so the two units must be counted
    // separately.
    Constant.plan = new PlansAndTopUps();
    Constant.plan.setActivationValidityTerm("1");
    Constant.plan.setActivationValidityTermUnit("MONTH");
    Constant.plan.setValidityTerm(2);
    Constant.plan.setValidityTermUnit("WEEK");
    Constant.plan.setVolumeUnit("GIGABYTES");
    AddPaymentFigoActivity pay = Robolectric.buildActivity(AddPaymentFigoActivity.class).setup().get();
    assertEquals(DateHelper.getShortDateToDisplay(LocalDateTime.now().plusMonths(1).plusWeeks(2)), text(pay, R.id.text_expire));
  }

  @Test public void purchaseIsDeclinedUnpaidAndCompletedWhenPaidThenShowsThePurchasedPlan() {
    DataXRequests.signInFigo("alice@example.com", "alice-pass-1", "alice-pass-1", "+6591234567");
    // Opening the hub and running its requests loads the plans before the detail screen for plan
    // 202 is built from its id.
    Robolectric.buildActivity(ExploreFigoActivity.class).setup();
    DataXRequests.run();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPlanActivity.class).putExtra("id", "202");
    DetailPlanActivity detail = Robolectric.buildActivity(DetailPlanActivity.class, intent).setup().get();
    click(detail.findViewById(R.id.btn_buy));
    Intent payIntent = shadowOf(detail).getNextStartedActivity();
    AddPaymentFigoActivity pay = Robolectric.buildActivity(AddPaymentFigoActivity.class, payIntent).setup().get();
    assertEquals("$15", text(pay, R.id.text_price));
    assertEquals("7 Days", text(pay, R.id.text_duration));
    assertEquals("3 GB/Week", text(pay, R.id.text_bandwidth));
    // The expected expiry is 30 days of activation window plus the plan's 7 days of validity,
    // counted from now.
    assertEquals("activation window and validity", DateHelper.getShortDateToDisplay(LocalDateTime.now().plusDays(30 + 7)),
        text(pay, R.id.text_expire));

    click(pay.findViewById(R.id.btn_continue));
    // Continue on an empty form must make no request and set an error on the card number field.
    assertEquals("an empty card form sends nothing", 0, DataXRequests.run());
    assertNotNull(((EditText) pay.findViewById(R.id.input_card_number)).getError());

    // With every field filled the payment request is sent; its refusal shows as a toast, and the
    // form stays on screen without the completion view.
    type(pay, R.id.input_card_number, "4111111111111111");
    type(pay, R.id.input_exp_month, "12");
    type(pay, R.id.input_exp_year, "2030");
    type(pay, R.id.input_ccv, "123");
    type(pay, R.id.input_card_holder_name, "Alice Tan");
    click(pay.findViewById(R.id.btn_continue));
    DataXRequests.run();
    assertNotNull("declined", ShadowToast.getTextOfLatestToast());
    assertEquals(View.VISIBLE, pay.findViewById(R.id.view_content).getVisibility());
    assertEquals(View.GONE, pay.findViewById(R.id.view_payment_complete).getVisibility());

    // Once the server's billing is set to paid, the same Continue succeeds. The completion view
    // and title show, and a purchase with typeEntryId 202 exists on the DataX side. The app's own
    // server is then polled until it records the plan by name.
    DataXRequests.admin("billing?paid=true");
    click(pay.findViewById(R.id.btn_continue));
    DataXRequests.run();
    View complete = pay.findViewById(R.id.view_payment_complete);
    assertEquals(View.VISIBLE, complete.getVisibility());
    assertEquals(pay.getString(R.string.payment_complete), pay.getTitle().toString());
    JsonObject purchase = DataXRequests.serverItem("purchases", "typeEntryId", "202");
    assertNotNull(purchase);
    TestUtil.waitFor("purchase tracked by the app's server",
        () -> TestUtil.stubAdmin("GET", "/__stub/state").contains("Singapore Explorer 3 GB"));

    // Next opens the purchased plan's screen by the purchase id. Built from that intent, the
    // screen shows the plan as inactive with its activation timer button visible.
    click(complete.findViewById(R.id.btn_next));
    DataXRequests.run();
    Intent mine = shadowOf(pay).getNextStartedActivity();
    assertEquals(DetailMyPlanActivity.class.getName(), mine.getComponent().getClassName());
    assertEquals(purchase.get("id").getAsString(), mine.getStringExtra("id"));

    DetailMyPlanActivity plan = Robolectric.buildActivity(DetailMyPlanActivity.class, mine).setup().get();
    DataXRequests.run();
    assertEquals("Singapore Explorer 3 GB", text(plan, R.id.text_title));
    assertEquals(plan.getString(R.string.inactive), ((TextView) plan.findViewById(R.id.text_status)).getText().toString());
    assertEquals(View.VISIBLE, plan.findViewById(R.id.btn_active_timer).getVisibility());
  }
}
