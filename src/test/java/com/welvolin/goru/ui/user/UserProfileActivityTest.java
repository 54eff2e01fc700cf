/*
 * Resets the stub and logs a user in before the test. It then checks that the profile screen fills
 * its name, email and country from the API, that the edit button starts EditProfileActivity, and
 * that logout clears the stored user, starts the welcome screen and finishes. The name is awaited
 * because it arrives asynchronously, and the email and country are read only after it appears.
 */
package com.welvolin.goru.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.welvolin.goru.R;
import com.welvolin.goru.testing.TestUtil;
import com.welvolin.goru.ui.welcome.WelcomeActivity;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {

  @BeforeClass
  public static void startServer() {
    stubserver.StubServers.start();
  }

  @Before
  public void resetAndLogIn() {
    TestUtil.stubAdmin("POST", "/__stub/reset");
    // The reset comes before login so that the login runs against fresh stub data.
    TestUtil.login("bob@example.com", "bob-pass-2");
  }

  @Test
  public void showsTheProfileFromTheApiOpensEditAndLogsOut() {
    UserProfileActivity screen = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
    TestUtil.waitFor("profile", () -> "Bob Lim".equals(screen.nameTextView.getText().toString()));
    assertEquals("bob@example.com", screen.emailTextView.getText().toString());
    assertEquals("MY", screen.countryTextView.getText().toString());

    TestUtil.click(screen.findViewById(R.id.button_edit_profile));
    assertEquals(EditProfileActivity.class.getName(),
        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

    TestUtil.click(screen.findViewById(R.id.button_logout));
    // The stored user is checked right after the click with no wait, so the logout must clear it
    // synchronously.
    assertNull(TestUtil.storedUser());
    assertEquals(WelcomeActivity.class.getName(),
        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    assertTrue(screen.isFinishing());
  }
}
