package com.welvolin.goru.interactor.user;

import static com.welvolin.goru.testing.TestUtil.field;
import static com.welvolin.goru.testing.TestUtil.injected;
import static com.welvolin.goru.testing.TestUtil.login;
import static com.welvolin.goru.testing.TestUtil.storedUser;
import static com.welvolin.goru.testing.TestUtil.stubAdmin;
import static org.junit.Assert.assertEquals;

import com.welvolin.goru.data.model.User;
import com.welvolin.goru.ui.user.UserProfileActivity;
import com.welvolin.goru.ui.user.edit.EditNameActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServers;

/** Account jobs through the app's interactors: the profile. */
@RunWith(RobolectricTestRunner.class)
public class UserInteractorsTest {

  @Before public void resetServer() {
    StubServers.start();
    stubAdmin("POST", "/__stub/reset");
  }

  @Test public void profileIsReadAndUpdated() {
    User alice = login("alice@example.com", "alice-pass-1");

    User renamed = field(injected(EditNameActivity.class), UpdateUserInfoInteractor.class)
        .updateName("Alicia", "Tan").toBlocking().single();
    User read = field(injected(UserProfileActivity.class), GetUserProfileInteractor.class)
        .get().toBlocking().single().getData();

    assertEquals("Alicia", renamed.getFirstName());
    assertEquals("Tan", read.getLastName());
    assertEquals(alice.getToken(), storedUser().getToken());
    assertEquals("Alicia", storedUser().getFirstName());
  }
}
