/*
 * Tests Facebook sign-in by calling the activity's facebookCallback directly with a built
 * LoginResult, after which the token goes to the app's API on the StubServers server. One test
 * expects a token the server knows to log in, store the user and return OK; the other expects a
 * refused token to cancel with a toast and store nothing. The first also walks the connect
 * screen's chain: the login tab's Facebook button starts this screen for a result, and its OK is
 * forwarded back to the connect screen.
 */
package com.welvolin.goru.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.LoginResult;
import com.welvolin.goru.R;
import com.welvolin.goru.testing.TestUtil;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Facebook's own sign-in is not served: the SDK callback is where the token is handed in. */
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginActivityTest {

  @BeforeClass
  public static void startServer() {
    stubserver.StubServers.start();
  }

  @Before
  public void reset() {
    TestUtil.stubAdmin("POST", "/__stub/reset");
  }

  /**
   * Wraps a token with the given string and user id, with public_profile and email both requested
   * and granted and none declined.
   */
  private static LoginResult loginResult(String token, String facebookId) {
    AccessToken accessToken = new AccessToken(token, "test-app", facebookId,
        Arrays.asList("public_profile", "email"), null, AccessTokenSource.WEB_VIEW, null, null, null);
    return new LoginResult(accessToken, new HashSet<>(Arrays.asList("public_profile", "email")),
        Collections.<String>emptySet());
  }

  @Test
  public void tokenFromTheCallbackLogsInThroughTheApiAndConnectReturnsOk() {
    EmailConnectActivity connect = EmailConnectActivityTest.connect();
    EmailLoginFragment login = EmailConnectActivityTest.tab(connect, EmailLoginFragment.class);
    TestUtil.click(login.getView().findViewById(R.id.button_facebook_login));
    ShadowActivity.IntentForResult forResult = shadowOf(connect).getNextStartedActivityForResult();
    assertEquals(FacebookLoginActivity.class.getName(), forResult.intent.getComponent().getClassName());

    FacebookLoginActivity facebook =
        Robolectric.buildActivity(FacebookLoginActivity.class, forResult.intent).setup().get();
    // The test expects the server to resolve this token string to the account whose email is
    // checked below.
    facebook.facebookCallback.onSuccess(loginResult("fb-token-carol", "100200300"));
    TestUtil.waitFor("facebook login", facebook::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(facebook).getResultCode());
    assertEquals("carol@example.com", TestUtil.storedUser().getEmail());

    // Forwarding the Facebook screen's result is enough for connect to finish with OK at once; no
    // waitFor is used because no request follows.
    shadowOf(connect).receiveResult(forResult.intent, shadowOf(facebook).getResultCode(),
        shadowOf(facebook).getResultIntent());
    assertTrue(connect.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(connect).getResultCode());
  }

  @Test
  public void tokenTheApiRefusesShowsTheErrorAndCancels() {
    // Built without the connect screen's intent, since the refusal path needs no caller.
    FacebookLoginActivity facebook = Robolectric.buildActivity(FacebookLoginActivity.class).setup().get();
    facebook.facebookCallback.onSuccess(loginResult("fb-token-unknown", "999"));
    TestUtil.waitFor("facebook refused", facebook::isFinishing);
    assertEquals(Activity.RESULT_CANCELED, shadowOf(facebook).getResultCode());
    assertEquals("The Facebook session is not valid", ShadowToast.getTextOfLatestToast());
    assertNull(TestUtil.storedUser());
  }
}
