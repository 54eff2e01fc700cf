/*
 * Tests each profile edit screen against a stub server with a user logged in: name, password,
 * country and phone, plus account creation for a user who logged in with Facebook. Each test fills
 * fields, clicks done, waits for the screen to finish and then reads TestUtil.storedUser().
 * Finishing is therefore the signal that the save has reached storage. Refusals are checked
 * through an input-layout error or a toast, with the screen still open.
 */
package com.welvolin.goru.ui.user.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import com.welvolin.goru.R;
import com.welvolin.goru.data.Injector;
import com.welvolin.goru.data.model.User;
import com.welvolin.goru.interactor.user.AuthenticationInteractor;
import com.welvolin.goru.testing.Screens;
import com.welvolin.goru.testing.TestUtil;
import com.welvolin.goru.ui.base.ActivityModule;
import com.welvolin.goru.ui.user.EditProfileActivity;
import com.welvolin.goru.ui.welcome.WelcomeActivity;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Each profile edit is saved through UpdateUserInfoInteractor and updates the stored user. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditsTest {

  @BeforeClass
  public static void startServer() {
    stubserver.StubServers.start();
  }

  @Before
  public void resetAndLogIn() {
    TestUtil.stubAdmin("POST", "/__stub/reset");
    // Every test starts logged in, so each edit screen has a stored user to prefill its fields
    // from.
    TestUtil.login("alice@example.com", "alice-pass-1");
  }

  @Test
  public void editNameRefusesAnEmptyFieldThenSavesTheName() {
    EditNameActivity screen = Robolectric.buildActivity(EditNameActivity.class).setup().get();
    assertEquals("Alice", screen.firstNameEditText.getText().toString());

    // An empty first name must be refused: the input layout shows an error and the screen stays
    // open.
    screen.firstNameEditText.setText("");
    TestUtil.click(screen.findViewById(R.id.button_done));
    assertNotNull(screen.firstNameTextInputLayout.getError());
    assertFalse(screen.isFinishing());

    screen.firstNameEditText.setText("Alicia");
    screen.lastNameEditText.setText("Wong");
    TestUtil.click(screen.findViewById(R.id.button_done));
    TestUtil.waitFor("name saved", screen::isFinishing);
    User user = TestUtil.storedUser();
    assertEquals("Alicia", user.getFirstName());
    assertEquals("Wong", user.getLastName());
    // The save must keep the token, so the user is still logged in afterwards.
    assertNotNull("still logged in", user.getToken());
  }

  @Test
  public void editPasswordRefusesAWrongCurrentPasswordThenChangesIt() {
    EditPasswordActivity screen = Robolectric.buildActivity(EditPasswordActivity.class).setup().get();
    screen.oldPasswordEditText.setText("not-my-pass");
    screen.newPasswordEditText.setText("alice-new-7");
    TestUtil.click(screen.findViewById(R.id.button_done));
    // A wrong current password is reported through a toast whose text is compared exactly, and the
    // screen must stay open.
    TestUtil.waitFor("wrong password refused", () -> "The current password is not correct"
        .equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(screen.isFinishing());

    // Only the old password is corrected; the new one typed earlier is still in its field.
    screen.oldPasswordEditText.setText("alice-pass-1");
    TestUtil.click(screen.findViewById(R.id.button_done));
    TestUtil.waitFor("password changed", screen::isFinishing);
    assertNotNull(TestUtil.storedUser().getToken());
    // Logging in with the new password shows the server changed it, not only the stored user.
    assertEquals("alice@example.com", TestUtil.login("alice@example.com", "alice-new-7").getEmail());
  }

  @Test
  public void editCountryListsTheApiCountriesAndSavesThePick() {
    EditCountryActivity screen = Robolectric.buildActivity(EditCountryActivity.class).setup().get();
    // The countries come from the API, so the test waits until the adapter exists and is
    // non-empty.
    TestUtil.waitFor("countries", () -> screen.countryListView.getAdapter() != null
        && screen.countryListView.getAdapter().getCount() > 0);
    ListAdapter adapter = screen.countryListView.getAdapter();
    int malaysia = -1;
    // Scans the whole adapter for an item equal to the string "Malaysia"; if it appeared more than
    // once, the last index would be kept.
    for (int i = 0; i < adapter.getCount(); i++) {
      if ("Malaysia".equals(adapter.getItem(i))) {
        malaysia = i;
      }
    }
    assertTrue("Malaysia listed", malaysia >= 0);

    // performItemClick with a null view still triggers the list's item click handling for that
    // position; the stored country code must then become MY.
    screen.countryListView.performItemClick(null, malaysia, malaysia);
    TestUtil.waitFor("country saved", screen::isFinishing);
    assertEquals("MY", TestUtil.storedUser().getCountryCode());
  }

  @Test
  public void editPhoneSavesTheNewNumber() {
    EditPhoneActivity screen = Robolectric.buildActivity(EditPhoneActivity.class).setup().get();
    // The phone field starts with the number the stub holds for this user.
    assertEquals("91234567", screen.phoneTextView.getText().toString());
    screen.phoneTextView.setText("+65 8111 2222");
    TestUtil.click(screen.findViewById(R.id.button_done));
    TestUtil.waitFor("phone saved", screen::isFinishing);
    assertEquals("+65 8111 2222", TestUtil.storedUser().getPhone());
  }

  @Test
  public void createAccountGivesAFacebookUserAnEmailLogin() throws Exception {
    // A WelcomeActivity is created with new and only injected, never started, just to obtain its
    // AuthenticationInteractor.
    WelcomeActivity holder = new WelcomeActivity();
    Injector.obtain(RuntimeEnvironment.getApplication()).plus(new ActivityModule(null)).inject(holder);
    // The interactor is a private field, so it is read by reflection. Its Facebook login is
    // blocked on with toBlocking().single(), so the Facebook user is stored before the profile
    // screen opens.
    Field field = WelcomeActivity.class.getDeclaredField("authenticationInteractor");
    field.setAccessible(true);
    ((AuthenticationInteractor) field.get(holder)).loginWithFacebook("fb-token-dave")
        .toBlocking().single();

    EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
    // The create-account entry must be visible for this Facebook user.
    assertEquals(View.VISIBLE, profile.findViewById(R.id.menu_create_account).getVisibility());
    TestUtil.click(profile.findViewById(R.id.menu_create_account));
    CreateAccountActivity screen = Screens.next(profile, CreateAccountActivity.class);
    screen.emailEditText.setText("dave.koh@example.com");
    screen.passwordEditText.setText("dave-pass-9");
    TestUtil.click(screen.findViewById(R.id.button_done));
    TestUtil.waitFor("account created", screen::isFinishing);
    assertEquals("dave.koh@example.com", TestUtil.storedUser().getEmail());
    // Logging in with the new email and password returns the Facebook user's first name, so the
    // email login was attached to that same user.
    assertEquals("Dave", TestUtil.login("dave.koh@example.com", "dave-pass-9").getFirstName());
  }
}
