/*
 * Runs the forgot-password flow end to end: the email typed on the login tab is carried into the
 * reset screen, a code is sent and read back from the server's outbox, a wrong code is refused,
 * and the right one sets a new password. Success is checked three ways: the screen finishes with
 * OK and a user is stored, a fresh login with the new password works, and the OK passed back makes
 * the connect screen finish too.
 */
package com.welvolin.goru.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.welvolin.goru.R;
import com.welvolin.goru.testing.TestUtil;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

  @BeforeClass
  public static void startServer() {
    stubserver.StubServers.start();
  }

  @Before
  public void reset() {
    TestUtil.stubAdmin("POST", "/__stub/reset");
  }

  @Test
  public void codeFromTheMailSetsANewPasswordThatLogsIn() {
    EmailConnectActivity connect = EmailConnectActivityTest.connect();
    EmailLoginFragment login = EmailConnectActivityTest.tab(connect, EmailLoginFragment.class);
    ((EditText) login.getView().findViewById(R.id.input_email)).setText("bob@example.com");
    TestUtil.click(login.getView().findViewById(R.id.button_forgot_password));
    ShadowActivity.IntentForResult forResult = shadowOf(connect).getNextStartedActivityForResult();

    ForgotPasswordActivity forgot =
        Robolectric.buildActivity(ForgotPasswordActivity.class, forResult.intent).setup().get();
    // The email typed on the login tab must arrive prefilled, so the started intent carries it.
    assertEquals("bob@example.com", forgot.emailEditText.getText().toString());
    TestUtil.click(forgot.findViewById(R.id.button_send_code));
    // The test takes the reset section turning visible as the sign that the code was sent.
    TestUtil.waitFor("code sent", () -> forgot.resetPasswordSection.getVisibility() == View.VISIBLE);

    // The outbox lists the mails sent to that address; exactly one entry means the code went out
    // once, and its code field is the one to enter.
    JsonArray outbox = new JsonParser()
        .parse(TestUtil.stubAdmin("GET", "/__stub/outbox?email=bob@example.com")).getAsJsonArray();
    assertEquals(1, outbox.size());
    String code = outbox.get(0).getAsJsonObject().get("code").getAsString();

    // A code that the test expects not to match; after the refusal toast the screen must still be
    // open.
    forgot.codeEditText.setText("abcdef");
    forgot.passwordEditText.setText("bob-new-pass");
    TestUtil.click(forgot.findViewById(R.id.button_reset_password));
    TestUtil.waitFor("wrong code refused", () -> "The verification code is not valid"
        .equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(forgot.isFinishing());

    forgot.codeEditText.setText(code);
    TestUtil.click(forgot.findViewById(R.id.button_reset_password));
    TestUtil.waitFor("password reset", forgot::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(forgot).getResultCode());
    assertEquals("bob@example.com", TestUtil.storedUser().getEmail());
    // Logging in again through AuthenticationInteractor shows the server now accepts the new
    // password, beyond a user merely being stored.
    assertEquals("bob@example.com", TestUtil.login("bob@example.com", "bob-new-pass").getEmail());

    shadowOf(connect).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(forgot).getResultIntent());
    assertTrue(connect.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(connect).getResultCode());
  }
}
