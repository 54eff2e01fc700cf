package com.welvolin.goru.interactor.user;

import static com.welvolin.goru.testing.TestUtil.field;
import static com.welvolin.goru.testing.TestUtil.injected;
import static com.welvolin.goru.testing.TestUtil.login;
import static com.welvolin.goru.testing.TestUtil.storedUser;
import static com.welvolin.goru.testing.TestUtil.stubAdmin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.welvolin.goru.common.service.SyncContentIntentService;
import com.welvolin.goru.data.model.Entity;
import com.welvolin.goru.data.model.User;
import com.welvolin.goru.interactor.home.SliderEntityInteractor;
import com.welvolin.goru.ui.authentication.ForgotPasswordActivity;
import com.welvolin.goru.ui.content.restaurant.RestaurantDetailActivity;
import com.welvolin.goru.ui.user.UserProfileActivity;
import com.welvolin.goru.ui.user.edit.EditNameActivity;
import com.welvolin.goru.ui.user.edit.EditPasswordActivity;
import com.welvolin.goru.ui.welcome.WelcomeActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServers;

/** Account jobs through the app's interactors: sign-up, logins, profile, passwords, bookmarks. */
@RunWith(RobolectricTestRunner.class)
public class UserInteractorsTest {

  @Before public void resetServer() {
    StubServers.start();
    stubAdmin("POST", "/__stub/reset");
  }

  @Test public void registerThenLogOutAndLogInAgain() {
    WelcomeActivity welcome = injected(WelcomeActivity.class);
    AuthenticationInteractor auth = field(welcome, AuthenticationInteractor.class);

    User registered = auth.registerWithEmail("erin@example.com", "erin-pass-5").toBlocking().single().getData();
    assertEquals(registered.getToken(), storedUser().getToken());
    field(welcome, UserInteractor.class).logout();
    assertNull(storedUser());
    User again = auth.loginWithEmail("erin@example.com", "erin-pass-5").toBlocking().single().getData();

    assertEquals(registered.getUserId(), again.getUserId());
    assertEquals(again.getToken(), storedUser().getToken());
  }

  @Test public void facebookLoginFindsTheLinkedAccount() {
    AuthenticationInteractor auth = field(injected(WelcomeActivity.class), AuthenticationInteractor.class);

    assertTrue(auth.checkFacebookAccountExistence("100200300").toBlocking().single().getData().getStatus());
    User carol = auth.loginWithFacebook("fb-token-carol").toBlocking().single().getData();

    assertEquals("carol@example.com", carol.getEmail());
    assertEquals(carol.getToken(), storedUser().getToken());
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

  @Test public void passwordIsChangedAndReset() {
    login("alice@example.com", "alice-pass-1");
    field(injected(EditPasswordActivity.class), UpdateUserInfoInteractor.class)
        .changePassword("alice-pass-1", "alice-pass-2").toBlocking().single();
    login("alice@example.com", "alice-pass-2");

    ResetPasswordInteractor reset = field(injected(ForgotPasswordActivity.class), ResetPasswordInteractor.class);
    assertTrue(reset.sendResetPasswordCode("alice@example.com").toBlocking().single().getData().getStatus());
    String code = JsonParser.parseString(stubAdmin("GET", "/__stub/outbox?email=alice@example.com"))
        .getAsJsonArray().get(0).getAsJsonObject().get("code").getAsString();
    User user = reset.resetPassword("alice@example.com", code, "alice-pass-3").toBlocking().single().getData();

    assertEquals(user.getToken(), storedUser().getToken());
    assertNotNull(login("alice@example.com", "alice-pass-3"));
  }

  @Test public void bookmarksAreAddedListedAndRemoved() {
    login("alice@example.com", "alice-pass-1");
    SyncContentIntentService sync = Robolectric.buildService(SyncContentIntentService.class).create().get();
    Entity entity = field(sync, SliderEntityInteractor.class).updateSlider().toBlocking().single().get(0);
    RestaurantDetailActivity detail = injected(RestaurantDetailActivity.class);
    BookmarkInteractor bookmarks = field(detail, BookmarkInteractor.class);
    BookmarkCacheInteractor cache = field(detail, BookmarkCacheInteractor.class);
    BookmarkListInteractor list = field(sync, BookmarkListInteractor.class);
    int type = entity.getEntityType().intValue();

    bookmarks.bookmark(entity).toBlocking().single();
    assertTrue(cache.bookmarked(type, entity.getEntityId()));
    cache.saveBookmarkList(new java.util.ArrayList<>());
    assertEquals(entity.getEntityId(), list.updateAllBookmarks().toBlocking().single().get(0).getEntityId());
    assertTrue(cache.bookmarked(type, entity.getEntityId()));

    bookmarks.unbookmark(entity).toBlocking().single();
    assertFalse(cache.bookmarked(type, entity.getEntityId()));
    assertTrue(list.getEntities(1, new java.util.HashMap<>()).toBlocking().single().isEmpty());
  }
}
