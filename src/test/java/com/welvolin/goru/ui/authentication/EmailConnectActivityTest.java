/*
 * Drives the email connect screen against the StubServers server: sign-up with form checks and the
 * agreement round trip, a login, and a refused login. The server starts once per class and is
 * reset before each test, so accounts made in one test don't reach the next. The static helpers
 * connect and tab are shared with the Facebook and forgot-password tests to reach the login tab.
 * Results between screens are passed by hand: the started intent is taken from the shadow, the
 * child screen is built from it, and its result is fed back through receiveResult.
 */
package com.welvolin.goru.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.EditText;
import com.welvolin.goru.R;
import com.welvolin.goru.data.model.User;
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
public class EmailConnectActivityTest {

  @BeforeClass
  public static void startServer() {
    stubserver.StubServers.start();
  }

  @Before
  public void reset() {
    // Resetting before every test keeps a sign-up or password change made by an earlier test from
    // changing what the server answers.
    TestUtil.stubAdmin("POST", "/__stub/reset");
  }

  static EmailConnectActivity connect() {
    return Robolectric.buildActivity(EmailConnectActivity.class).setup().get();
  }

  /**
   * Tab fragments and their views may appear only after setup, so this polls with the main looper
   * running until both exist; a missing tab fails at the waitFor timeout.
   */
  static <T extends Fragment> T tab(EmailConnectActivity activity, Class<T> type) {
    TestUtil.waitFor("tab " + type.getSimpleName(), () -> find(activity, type) != null
        && find(activity, type).getView() != null);
    return find(activity, type);
  }

  /**
   * Returns the first attached fragment of the given type, or null, which tab treats as not ready
   * yet.
   */
  private static <T extends Fragment> T find(EmailConnectActivity activity, Class<T> type) {
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) {
        return type.cast(f);
      }
    }
    return null;
  }

  private static void fill(Fragment f, String email, String password) {
    ((EditText) f.getView().findViewById(R.id.input_email)).setText(email);
    ((EditText) f.getView().findViewById(R.id.input_password)).setText(password);
  }

  /**
   * The error text set on the TextInputLayout, or null when that field passed validation.
   */
  private static CharSequence error(Fragment f, int layoutId) {
    return ((TextInputLayout) f.getView().findViewById(layoutId)).getError();
  }

  @Test
  public void signUpChecksTheFormAsksForTheAgreementThenRegisters() {
    EmailConnectActivity activity = connect();
    ShadowActivity shadow = shadowOf(activity);
    EmailSignUpFragment signUp = tab(activity, EmailSignUpFragment.class);

    // With both fields invalid, the test expects both errors and no started screen, so validation
    // runs before the agreement step.
    fill(signUp, "not-an-email", "short");
    TestUtil.click(signUp.getView().findViewById(R.id.button_sign_up));
    assertNotNull(error(signUp, R.id.layout_input_email));
    assertNotNull(error(signUp, R.id.layout_input_password));
    assertNull(shadow.getNextStartedActivity());

    fill(signUp, "erin@example.com", "erin-pass-5");
    TestUtil.click(signUp.getView().findViewById(R.id.button_sign_up));
    // A valid form is expected to start the agreement screen for a result rather than register at
    // once.
    ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
    assertEquals(AgreementActivity.class.getName(), forResult.intent.getComponent().getClassName());

    AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, forResult.intent)
        .setup().get();
    // With the box unchecked, go must leave the screen open and show the terms toast.
    TestUtil.click(agreement.findViewById(R.id.button_go));
    assertFalse("not agreed yet", agreement.isFinishing());
    assertEquals(agreement.getString(R.string.error_terms_agree), ShadowToast.getTextOfLatestToast());

    ((CheckBox) agreement.findViewById(R.id.check_agree)).setChecked(true);
    TestUtil.click(agreement.findViewById(R.id.button_go));
    assertTrue(agreement.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(agreement).getResultCode());

    // Handing the agreement's OK back to the connect screen is what leads to registration; waitFor
    // then runs the looper until the screen finishes.
    shadow.receiveResult(forResult.intent, shadowOf(agreement).getResultCode(),
        shadowOf(agreement).getResultIntent());
    TestUtil.waitFor("registered", activity::isFinishing);
    assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    // The stored user is read through the app's own UserInteractor, so this checks what the app
    // kept, not what the form holds.
    User user = TestUtil.storedUser();
    assertEquals("erin@example.com", user.getEmail());
    assertNotNull(user.getToken());
  }

  @Test
  public void logInStoresTheUserAndReturnsOk() {
    EmailConnectActivity activity = connect();
    EmailLoginFragment login = tab(activity, EmailLoginFragment.class);

    fill(login, "alice@example.com", "alice-pass-1");
    TestUtil.click(login.getView().findViewById(R.id.button_login));

    TestUtil.waitFor("logged in", activity::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    User user = TestUtil.storedUser();
    assertEquals("alice@example.com", user.getEmail());
    assertNotNull(user.getToken());
  }

  @Test
  public void wrongPasswordShowsTheServerErrorAndStoresNothing() {
    EmailConnectActivity activity = connect();
    EmailLoginFragment login = tab(activity, EmailLoginFragment.class);

    fill(login, "alice@example.com", "wrong-pass");
    TestUtil.click(login.getView().findViewById(R.id.button_login));

    // Waits for any toast, then checks that its text is the server's message; the null stored user
    // shows that a refused login stores nothing.
    TestUtil.waitFor("error shown", () -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
    assertFalse(activity.isFinishing());
    assertNull(TestUtil.storedUser());
  }
}
