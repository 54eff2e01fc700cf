/*
 * Checks against the stub server the headers API requests carry and how failures reach callers as
 * errors. Each test resets the server, takes interactors from an injected activity by field type,
 * and runs calls blocking. errorOf runs a failing call and unwraps the exception that blocking
 * RxJava adds around the real error.
 */
package com.welvolin.goru.data.api;

import static com.welvolin.goru.testing.TestUtil.field;
import static com.welvolin.goru.testing.TestUtil.injected;
import static com.welvolin.goru.testing.TestUtil.stubAdmin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvolin.goru.R;
import com.welvolin.goru.common.eventbus.RxBus;
import com.welvolin.goru.common.eventbus.UnauthorizedRequestEvent;
import com.welvolin.goru.data.model.User;
import com.welvolin.goru.data.model.multilang.City;
import com.welvolin.goru.interactor.language.CityDataInteractor;
import com.welvolin.goru.interactor.user.AppPrefInteractor;
import com.welvolin.goru.interactor.user.AuthenticationInteractor;
import com.welvolin.goru.interactor.user.GetUserProfileInteractor;
import com.welvolin.goru.testing.TestUtil;
import com.welvolin.goru.ui.home.HomeActivity;
import com.welvolin.goru.ui.user.UserProfileActivity;
import com.welvolin.goru.ui.welcome.WelcomeActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServers;

/** The headers every API request carries, and how CustomErrorHandler turns failures into errors. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

  /**
   * Started before each test, not once per class, and reset so the request record starts empty.
   */
  @Before public void resetServer() {
    StubServers.start();
    stubAdmin("POST", "/__stub/reset");
  }

  @Test public void requestsCarryTokenLanguageAndCityHeaders() {
    User alice = TestUtil.login("alice@example.com", "alice-pass-1");
    HomeActivity home = injected(HomeActivity.class);
    CityDataInteractor cityData = field(home, CityDataInteractor.class);
    AppPrefInteractor appPref = field(home, AppPrefInteractor.class);
    // Uses the first city of the first city group as the current city.
    City city = cityData.getRemoteCityData().toBlocking().single().get(0).getCities().get(0);
    appPref.setCity(city);
    // Language index 1 sets content-language-code, which the test expects to be "zh", while
    // Accept-language stays "en".
    appPref.setLanguage(city.getLanguages().get(1));

    // The request made after the preferences are set is the newest one recorded, which is the one
    // read below.
    cityData.getLanguageByCityId(city.getId()).toBlocking().single();

    JsonArray requests = JsonParser.parseString(stubAdmin("GET", "/__stub/state")).getAsJsonObject()
        .getAsJsonArray("requests");
    // The last entry in the server's request record is this call.
    JsonObject headers = requests.get(requests.size() - 1).getAsJsonObject().getAsJsonObject("headers");
    assertEquals(alice.getToken(), headers.get("GORUTOKEN").getAsString());
    assertEquals("zh", headers.get("content-language-code").getAsString());
    assertEquals("Singapore", headers.get("city-id").getAsString());
    assertEquals("en", headers.get("Accept-language").getAsString());
    assertEquals("application/json", headers.get("Accept").getAsString());
  }

  @Test public void unauthorizedRequestIsAnnouncedOnTheBus() {
    UserProfileActivity profile = injected(UserProfileActivity.class);
    List<Object> events = new ArrayList<>();
    // Subscribed before the request so the event posted while it fails lands in the list.
    field(profile, RxBus.class).toObserverable().subscribe(events::add);

    // No one is logged in, so the profile request is refused.
    Throwable error = errorOf(() -> field(profile, GetUserProfileInteractor.class).get().toBlocking().single());

    assertTrue(events.get(0) instanceof UnauthorizedRequestEvent);
    assertEquals("Please log in first", error.getMessage());
  }

  @Test public void serverErrorMessageIsPassedOn() {
    AuthenticationInteractor auth = field(injected(WelcomeActivity.class), AuthenticationInteractor.class);

    // A wrong password makes the server answer with an error, and that server message becomes the
    // exception message.
    Throwable error = errorOf(() -> auth.loginWithEmail("alice@example.com", "wrong-pass").toBlocking().single());

    assertEquals("Invalid email or password", error.getMessage());
  }

  @Test public void networkFailureGivesTheNetworkErrorMessage() {
    CityDataInteractor cityData = field(injected(HomeActivity.class), CityDataInteractor.class);
    // The network is put down only after the interactor exists, so only the call below fails to
    // connect.
    stubAdmin("POST", "/__stub/network?down=true");

    Throwable error = errorOf(() -> cityData.getRemoteCityData().toBlocking().single());

    // A connection failure is expected to yield the app's network error string rather than the raw
    // exception text.
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_network), error.getMessage());
  }

  /**
   * Blocking RxJava rethrows checked errors wrapped in a plain RuntimeException, so only that
   * exact class with a cause is unwrapped. An IOException inside a RuntimeException returns the
   * IOException, while an IllegalStateException is returned as it is.
   */
  static Throwable errorOf(Runnable call) {
    try {
      call.run();
    } catch (RuntimeException e) {
      return e.getCause() != null && e.getClass() == RuntimeException.class ? e.getCause() : e;
    }
    // Reaching here means no exception was thrown, and the test fails; the return only satisfies
    // the compiler.
    fail("the call succeeded");
    return null;
  }
}
