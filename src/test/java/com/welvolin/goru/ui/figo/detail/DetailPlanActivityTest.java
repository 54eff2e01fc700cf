/*
 * Follows the purchase gate on a plan's detail screen: buying needs a logged-in user, then a
 * verified phone, then a provider account, and only then does payment open, with the plan stored
 * in Constant.plan. Each gate is an activity started for a result. The test builds each started
 * screen by hand from its intent and hands its result back with receiveResult, calling
 * DataXRequests.run between steps to send the queued requests. Constant.plan and
 * needToReloadListMyPlan are static, so setup clears both.
 */
package com.welvolin.goru.ui.figo.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.welvolin.goru.R;
import com.welvolin.goru.data.model.User;
import com.welvolin.goru.interactor.user.AuthenticationInteractor;
import com.welvolin.goru.testing.DataXRequests;
import com.welvolin.goru.testing.TestUtil;
import com.welvolin.goru.ui.authentication.EmailConnectActivity;
import com.welvolin.goru.ui.figo.explore.Constant;
import com.welvolin.goru.ui.figo.explore.ExploreFigoActivity;
import com.welvolin.goru.ui.figo.login.LoginFigoActivity;
import com.welvolin.goru.ui.figo.payment.AddPaymentFigoActivity;
import com.welvolin.goru.ui.figo.verify.VerifyPhoneActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Plan detail: buying needs a login and a Figo account (phone verified, account created) first. */
@RunWith(RobolectricTestRunner.class)
public class DetailPlanActivityTest {

  @BeforeClass public static void startServers() {
    stubserver.StubServers.start();
  }

  @Before public void reset() {
    TestUtil.stubAdmin("POST", "/__stub/reset");
    DataXRequests.freshProcess();
    Constant.plan = null;
    Constant.needToReloadListMyPlan = false;
  }

  /** The plan's detail as the explore list opens it (the list has stored the plans). */
  static DetailPlanActivity openPlan(String id, String name) {
    // The detail is built only after the explore list's requests have run, so the plans are
    // already stored when it reads the plan by id.
    Robolectric.buildActivity(ExploreFigoActivity.class).setup();
    DataXRequests.run();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPlanActivity.class)
        .putExtra("id", id).putExtra("name", name);
    return Robolectric.buildActivity(DetailPlanActivity.class, intent).setup().get();
  }

  static void click(Activity screen, int id) {
    shadowOf(Looper.getMainLooper()).idle();
    com.welvolin.goru.testing.TestUtil.click(screen.findViewById(id));
  }

  private static void type(Activity screen, int id, String text) {
    ((EditText) screen.findViewById(id)).setText(text);
  }

  @Test public void buyingAsksForALoginThenAVerifiedPhoneAndAFigoAccountThenOpensPayment() {
    DetailPlanActivity detail = openPlan("201", "Singapore Explorer 500 MB");
    assertEquals("Singapore Explorer 500 MB", ((TextView) detail.findViewById(R.id.text_title)).getText().toString());

    click(detail, R.id.btn_buy);
    ShadowActivity.IntentForResult login = shadowOf(detail).getNextStartedActivityForResult();
    assertEquals(EmailConnectActivity.class.getName(), login.intent.getComponent().getClassName());
    // Registers a new user directly through the interactor rather than the login screen, blocking
    // until it is done, so the login result below has a user behind it.
    TestUtil.fromGraph(AuthenticationInteractor.class).registerWithEmail("dave@example.com", "dave-pass-4")
        .toBlocking().single();
    // A RESULT_OK from the login screen makes the detail go on to phone verification.
    shadowOf(detail).receiveResult(login.intent, Activity.RESULT_OK, null);
    ShadowActivity.IntentForResult verify = shadowOf(detail).getNextStartedActivityForResult();
    assertEquals(VerifyPhoneActivity.class.getName(), verify.intent.getComponent().getClassName());

    VerifyPhoneActivity phone = Robolectric.buildActivity(VerifyPhoneActivity.class, verify.intent).setup().get();
    type(phone, R.id.input_phone, "81234567");
    click(phone, R.id.btn_send_code);
    // Sending the code is one request, and only after it runs is the code field shown.
    assertEquals(1, DataXRequests.run());
    assertEquals(View.VISIBLE, phone.findViewById(R.id.layout_verify_code).getVisibility());
    // Reads the code that was sent back from the stub's admin endpoint.
    String code = new JsonParser().parse(DataXRequests.admin("code")).getAsJsonObject().get("code").getAsString();

    // Takes every activity started so far off the queue, so the check after the wrong code sees
    // only what that tap started.
    while (shadowOf(phone).getNextStartedActivity() != null) {
      // screens started earlier in this test
    }
    // Chooses a six-digit code that cannot equal the real one: 111111 if the real code is 000000,
    // otherwise 000000.
    type(phone, R.id.input_code, code.equals("000000") ? "111111" : "000000");
    click(phone, R.id.btn_verify);
    DataXRequests.run();
    assertNull("a wrong code creates no account", shadowOf(phone).getNextStartedActivity());
    assertEquals(phone.getString(R.string.error_verify_code), ShadowToast.getTextOfLatestToast());

    type(phone, R.id.input_code, code);
    click(phone, R.id.btn_verify);
    DataXRequests.run();
    // The right code starts the account screen for a result. The phone extra is in international
    // form, with the digits 65 placed before the eight digits typed: 81234567 becomes +6581234567.
    ShadowActivity.IntentForResult create = shadowOf(phone).getNextStartedActivityForResult();
    assertEquals(LoginFigoActivity.class.getName(), create.intent.getComponent().getClassName());
    assertEquals("+6581234567", create.intent.getStringExtra("phone"));

    LoginFigoActivity account = Robolectric.buildActivity(LoginFigoActivity.class, create.intent).setup().get();
    // The account form comes prefilled with the logged-in user's email.
    assertEquals("dave@example.com", ((EditText) account.findViewById(R.id.input_email)).getText().toString());
    type(account, R.id.input_first_name, "Dave");
    type(account, R.id.input_last_name, "Lim");
    click(account, R.id.button_done);
    DataXRequests.run();
    TestUtil.waitFor("Figo account created", account::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(account).getResultCode());
    // The provider account is saved on the stored user together with the verified phone, and the
    // stub now holds a user for that email.
    User user = TestUtil.storedUser();
    assertNotNull(user.getFigoUser());
    assertEquals("+6581234567", user.getFigoUser().getPhone());
    assertNotNull(DataXRequests.serverItem("users", "email", "dave@example.com"));

    // Results are handed back innermost first. The account screen's result finishes the phone
    // screen with RESULT_OK, and that screen's result then lets the detail open payment.
    shadowOf(phone).receiveResult(create.intent, Activity.RESULT_OK, null);
    assertTrue(phone.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(phone).getResultCode());
    shadowOf(detail).receiveResult(verify.intent, Activity.RESULT_OK, null);
    Intent pay = shadowOf(detail).getNextStartedActivity();
    assertEquals(AddPaymentFigoActivity.class.getName(), pay.getComponent().getClassName());
    // Constant.plan is checked only after payment opens; in the cancelled-login test it is still
    // null.
    assertEquals("201", Constant.plan.getId());
  }

  /**
   * A cancelled login stops the purchase with the please-login toast and stores no plan in
   * Constant.plan.
   */
  @Test public void aCancelledLoginLeavesThePlanWithAMessage() {
    DetailPlanActivity detail = openPlan("202", "Singapore Explorer 3 GB");
    click(detail, R.id.btn_buy);
    ShadowActivity.IntentForResult login = shadowOf(detail).getNextStartedActivityForResult();
    shadowOf(detail).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
    assertEquals(detail.getString(R.string.please_login), ShadowToast.getTextOfLatestToast());
    assertNull(Constant.plan);
  }
}
