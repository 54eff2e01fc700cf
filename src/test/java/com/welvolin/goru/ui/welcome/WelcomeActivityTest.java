/*
 * Tests how WelcomeActivity routes at start and when its buttons are clicked. A logged-in user, or
 * one who chose to try as a guest, goes to HomeActivity with NEW_TASK and CLEAR_TASK set while the
 * welcome screen finishes. A first launch opens OnBoardingActivity above the welcome screen
 * without those flags, shows a three-page background pager, and clears the first-launch flag so
 * that a second start opens nothing. The Facebook and sign-up buttons start their screens for
 * result with the same request code, and only an OK result goes home.
 */
package com.welvolin.goru.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.welvolin.goru.R;
import com.welvolin.goru.testing.TestUtil;
import com.welvolin.goru.ui.authentication.EmailConnectActivity;
import com.welvolin.goru.ui.authentication.FacebookLoginActivity;
import com.welvolin.goru.ui.home.HomeActivity;
import com.welvolin.goru.ui.home.OnBoardingActivity;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

  /**
   * Holds both flags, so masking getFlags() with it yields the full value when both are set and
   * zero when neither is.
   */
  private static final int CLEAR_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

  @BeforeClass
  public static void startServer() {
    stubserver.StubServers.start();
  }

  @Before
  public void reset() {
    TestUtil.stubAdmin("POST", "/__stub/reset");
  }

  /**
   * Clears the first-launch flag through the injected preferences, so tests that are not about
   * on-boarding skip it.
   */
  private static void notFirstLaunch() {
    TestUtil.injected(WelcomeActivity.class).appPrefInteractor.setFirstLaunch(false);
  }

  private static void assertHomeWithTaskCleared(Activity from, Intent next) {
    assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    // Comparing the masked flags with CLEAR_TASK requires both flags to be set; one alone fails.
    assertEquals(CLEAR_TASK, next.getFlags() & CLEAR_TASK);
    assertTrue(from.isFinishing());
  }

  @Test
  public void loggedInUserGoesStraightHome() {
    notFirstLaunch();
    TestUtil.login("alice@example.com", "alice-pass-1");
    WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    // The null pager shows that the intro UI is not built when a logged-in user is sent straight
    // home.
    assertNull(welcome.backgroundViewPager);
    assertHomeWithTaskCleared(welcome, shadowOf(welcome).getNextStartedActivity());
  }

  @Test
  public void firstLaunchOpensOnBoardingAboveTheIntroOnce() {
    WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    Intent next = shadowOf(welcome).getNextStartedActivity();
    assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
    // Zero after masking means neither flag is set, so on-boarding opens above the welcome screen,
    // which stays alive.
    assertEquals(0, next.getFlags() & CLEAR_TASK);
    assertFalse(welcome.isFinishing());
    assertEquals(3, welcome.backgroundViewPager.getAdapter().getCount());
    // The first start itself turns the flag off, which is why the second build below starts
    // nothing.
    assertFalse(welcome.appPrefInteractor.isFirstLaunch());

    WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    assertNull(shadowOf(again).getNextStartedActivity());
  }

  @Test
  public void facebookAndSignUpAreForResultAndOkGoesHome() {
    notFirstLaunch();
    WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    ShadowActivity shadow = shadowOf(welcome);

    com.welvolin.goru.testing.TestUtil.click(welcome.findViewById(R.id.button_facebook));
    ShadowActivity.IntentForResult facebook = shadow.getNextStartedActivityForResult();
    assertEquals(FacebookLoginActivity.class.getName(), facebook.intent.getComponent().getClassName());
    // Starting for result also records a plain started intent; consuming it here keeps the later
    // check for no further activity meaningful.
    assertEquals(facebook.intent, shadow.getNextStartedActivity());
    // A cancelled result must start nothing and leave the welcome screen open.
    shadow.receiveResult(facebook.intent, Activity.RESULT_CANCELED, null);
    assertNull(shadow.getNextStartedActivity());
    assertFalse(welcome.isFinishing());

    // Lets pending main-looper tasks run before the sign-up click.
    shadowOf(Looper.getMainLooper()).idle();
    com.welvolin.goru.testing.TestUtil.click(welcome.findViewById(R.id.button_sign_up));
    ShadowActivity.IntentForResult signUp = shadow.getNextStartedActivityForResult();
    assertEquals(EmailConnectActivity.class.getName(), signUp.intent.getComponent().getClassName());
    // Sign-up must use the same request code as the Facebook button.
    assertEquals(facebook.requestCode, signUp.requestCode);
    assertEquals(signUp.intent, shadow.getNextStartedActivity());
    shadow.receiveResult(signUp.intent, Activity.RESULT_OK, null);
    assertHomeWithTaskCleared(welcome, shadow.getNextStartedActivity());
  }

  @Test
  public void tryAsGuestGoesHomeAndIsRemembered() {
    notFirstLaunch();
    WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    com.welvolin.goru.testing.TestUtil.click(welcome.findViewById(R.id.button_try_as_guest));
    // The guest choice is recorded in userInteractor, and the next start below is expected to go
    // straight home because of it.
    assertTrue(welcome.userInteractor.isSkipped());
    assertHomeWithTaskCleared(welcome, shadowOf(welcome).getNextStartedActivity());

    // A fresh start after the guest choice also goes home with the task cleared.
    WelcomeActivity next = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    assertHomeWithTaskCleared(next, shadowOf(next).getNextStartedActivity());
  }
}
