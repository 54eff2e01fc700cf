package com.welvolin.goru.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;
import com.garranex.dataxlibrary.controller.Despatcher;
import com.welvolin.goru.data.model.FigoUser;
import com.welvolin.goru.data.model.User;
import com.welvolin.goru.interactor.user.UserInteractor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the system's part for the data-plan library in the app's tests: Robolectric does not run
 * started services, so the library's IntentService requests (GTService, ...) are handled here one
 * after the other, as the system would; requests that replies start run too.
 */
public final class DataXRequests {
  private DataXRequests() {}

  /** The library's singletons holding a Context: each test is a new process, so it starts without them. */
  private static final String[] SINGLETONS = {
      "controller.Despatcher", "controller.LoginController", "controller.RegistrationController",
      "controller.VerificationController", "controller.CountriesController", "controller.CurrencyController",
      "controller.MyPlansController", "controller.TopUpController", "controller.PaymentController",
      "controller.VoucherController", "controller.NetworkController", "controller.PurchaseController",
      "controller.TransactionController", "controller.NotificationController", "controller.TicketController",
      "model.sharedpreferences.DataXSharedPreferences", "model.rest.RestMethodFactory", "appusage.AppUsageDBWrapper"};

  /** Drops the library singletons of an earlier test (they keep that test's Context). */
  public static void freshProcess() {
    try {
      for (String name : SINGLETONS) {
        // Names are relative to the library's root package.
        Class<?> c = Class.forName("com.garranex.dataxlibrary." + name);
        for (Field f : c.getDeclaredFields()) {
          // Only static fields of the class's own type, the singleton instance, are cleared; other
          // statics keep their values.
          if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
            f.setAccessible(true);
            f.set(null, null);
          }
        }
      }
    } catch (ReflectiveOperationException e) {
      // A renamed class fails the test rather than leaving an earlier test's singleton in place.
      throw new AssertionError(e);
    }
  }

  /** Runs every library service started so far (and those they start), then the main looper; returns how many ran. */
  @SuppressWarnings("unchecked")
  public static int run() {
    int count = 0;
    Intent intent;
    // Idles first so services started by tasks already queued are in the started list.
    shadowOf(Looper.getMainLooper()).idle();
    // Runs until no started service is left; services started while handling one are picked up by
    // this same loop.
    while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
      // An intent without a component gets an empty name and is dropped.
      String name = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
      if (name.startsWith("com.garranex.dataxlibrary.")) {
        try {
          Robolectric.buildIntentService((Class<? extends IntentService>) Class.forName(name), intent)
              .create().handleIntent();
        } catch (ClassNotFoundException e) {
          throw new AssertionError(e);
        }
        // Only library services count; any other started service is dequeued and dropped.
        count++;
      }
      // Idles after each service so replies posted to the main thread run and may start the next
      // request.
      shadowOf(Looper.getMainLooper()).idle();
    }
    return count;
  }

  /**
   * A Goru user with a Figo account, as the app leaves it after LoginFigoActivity: logged in to the
   * app, the FigoUser stored on the user, and a DataX session through Despatcher.doLogin.
   */
  public static User signInFigo(String email, String password, String dataXPassword, String phone) {
    User user = TestUtil.login(email, password);
    UserInteractor users = TestUtil.fromGraph(UserInteractor.class);
    // Reloads the stored user so the update below changes that copy.
    user = users.get();
    user.setFigoUser(new FigoUser(email, user.getFirstName(), user.getLastName(), null, phone));
    users.update(user);
    // A one-slot array so the callback lambda can record the answer.
    final boolean[] done = new boolean[1];
    Despatcher.getmDespatcher(RuntimeEnvironment.getApplication()).doLogin(
        (com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface) (i, type, text, code) -> {
          // Any answer type other than "success" fails the test from inside the callback.
          if (!"success".equals(type)) {
            throw new AssertionError("DataX login: " + text);
          }
          done[0] = true;
        }, email, dataXPassword);
    // doLogin only starts a service; the callback fires while run() handles it.
    run();
    // No callback after run() means the library never answered.
    if (!done[0]) {
      throw new AssertionError("DataX login gave no answer");
    }
    return user;
  }

  /** An admin command of the DataX stand-in (e.g. "billing?paid=true", "code"); returns the body. */
  public static String admin(String command) {
    return TestUtil.stubAdmin("POST", "/__stub/datax/" + command);
  }

  /** The stand-in's state list ("users", "purchases", ...) item whose key has the value, or null. */
  public static com.google.gson.JsonObject serverItem(String list, String key, String value) {
    for (com.google.gson.JsonElement e : new com.google.gson.JsonParser().parse(admin("state")).getAsJsonObject()
        .getAsJsonArray(list)) {
      com.google.gson.JsonElement v = e.getAsJsonObject().get(key);
      // Missing or JSON-null keys are skipped; values compare as strings, so a number matches its
      // text form.
      if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
        return e.getAsJsonObject();
      }
    }
    return null;
  }
}
