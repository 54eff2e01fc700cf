/*
 * Drives the library's account and session calls against StubServers the way the app does: through
 * Despatcher or the controllers, with a Reply collecting each callback. Each test starts from
 * DataXTesting.freshProcess, queues calls, then runs runServices so the queued work executes
 * before any assertion. Results are checked from three sides: the Reply, the stored preferences
 * and local profile rows, and the server's state read with state or admin. admin also reads mailed
 * codes, expires sessions and switches the network off and on.
 */
package com.garranex.dataxlibrary.controller;

import static com.garranex.dataxlibrary.controller.DataXTesting.admin;
import static com.garranex.dataxlibrary.controller.DataXTesting.count;
import static com.garranex.dataxlibrary.controller.DataXTesting.login;
import static com.garranex.dataxlibrary.controller.DataXTesting.prefs;
import static com.garranex.dataxlibrary.controller.DataXTesting.runServices;
import static com.garranex.dataxlibrary.controller.DataXTesting.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garranex.dataxlibrary.controller.DataXTesting.Reply;
import com.garranex.dataxlibrary.model.contentprovider.DataXLocalDBContract;
import com.garranex.dataxlibrary.model.rest.PlansAndTopUps;
import com.garranex.dataxlibrary.model.rest.TransactionHistoryContent;
import com.garranex.dataxlibrary.model.rest.User;
import com.garranex.dataxlibrary.model.rest.UserPurchaseItems;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account and session jobs of the data-plan library, through Despatcher as the app calls them. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

  private Application app;
  private Despatcher despatcher;

  /**
   * The despatcher is taken from the app that freshProcess returns, so each test works on its own
   * process state.
   */
  @Before public void setUp() {
    app = DataXTesting.freshProcess();
    despatcher = Despatcher.getmDespatcher(app);
  }

  @Test public void registerThenLogsInWithTheHashedPasswordAndSendsTheDeviceConfig() {
    HashMap<String, String> params = new HashMap<>();
    params.put("currency", "SGD");
    params.put("agreeTermsAndConditions", "1");
    params.put("device", "Android");
    params.put("password", "carol-pass-3");
    params.put("email", "carol@example.com");
    params.put("firstName", "Carol");
    params.put("lastName", "Ng");
    params.put("msisdn", "6590001111");
    params.put("birthDate", "1990-01-01");
    params.put("retailerIdentifier", "goru");
    Reply<User> reply = new Reply<>();

    // This call both creates the account and logs in with the given email and plain password, so
    // one Reply sees two callbacks.
    despatcher.createAccount(reply, params, "carol@example.com", "carol-pass-3");
    runServices();

    assertEquals("account created, then logged in: " + reply, 2, reply.calls);
    reply.assertSuccess();
    // The stored password is LoginController's encrypted form of the plain one, never the plain
    // text itself.
    assertEquals(LoginController.getLoginController(app).getEncryptPassword("carol-pass-3"),
        prefs().readStringPreference("password"));
    assertFalse(prefs().readStringPreference("token", "").isEmpty());
    assertEquals(1, count(DataXLocalDBContract.CONTENT_URI_PROFILE_TABLE, "email = ?", "carol@example.com"));
    // The request sent "Android" but the server holds "android", so the device value is
    // lower-cased on the way out.
    assertEquals("android", state("users", "email", "carol@example.com").get("device").getAsString());

    Reply<User> again = new Reply<>();
    despatcher.createAccount(again, params, "carol@example.com", "carol-pass-3");
    runServices();
    // Registering the same email again gives one callback with 409 and no second login.
    assertEquals(1, again.calls);
    assertEquals(409, again.code);
  }

  @Test public void loginWrongPasswordForgotPasswordAndLogout() {
    Reply<User> wrong = new Reply<>();
    despatcher.doLogin(wrong.rows(), "alice@example.com", "nope");
    runServices();
    assertEquals("error", wrong.type);
    assertEquals(401, wrong.code);
    // A failed login leaves the token preference empty.
    assertEquals("", prefs().readStringPreference("token", ""));

    Reply<User> user = new Reply<>();
    despatcher.doLogin(user.rows(), "alice@example.com", "alice-pass-1");
    runServices();
    user.assertSuccess();
    assertEquals("alice@example.com", user.list.get(0).getEmail());
    assertEquals("Alice", prefs().readStringPreference("firstName"));

    Reply<User> forgot = new Reply<>();
    LoginController.getLoginController(app).getPassword("alice@example.com", forgot.plain());
    runServices();
    forgot.assertSuccess();
    // The (?s) flag lets the dots span line breaks, and the greedy leading .* makes the capture
    // the last temporaryPassword in the outbox text. If none is found, replaceAll returns the
    // whole text and the login below fails.
    String temp = admin("outbox?email=alice@example.com").replaceAll("(?s).*\"temporaryPassword\":\"([^\"]+)\".*", "$1");
    despatcher.doLogin(user.rows(), "alice@example.com", temp);
    runServices();
    assertTrue(user.list.get(0).isTempPassword());
    // Logging in with the temporary password returns a user flagged isTempPassword, yet
    // isUserLoggedIn stays false.
    assertFalse("a temporary password is no complete login", LoginController.getLoginController(app).isUserLoggedIn());

    Reply<User> logout = new Reply<>();
    LoginController.getLoginController(app).doLogout(logout.plain());
    runServices();
    logout.assertSuccess();
    assertEquals("", prefs().readStringPreference("token", ""));
    // Logout empties both the token and every row of the profile table.
    assertEquals(0, count(DataXLocalDBContract.CONTENT_URI_PROFILE_TABLE, null));
  }

  @Test public void updateUserDataAndChangePassword() {
    String token = login("alice@example.com", "alice-pass-1");

    Reply<User> data = new Reply<>();
    RegistrationController.getRegistrationController(app).updateUserData("Alicia", "Tan", "1991-02-03",
        data.plain());
    runServices();
    data.assertSuccess();
    // The update reaches the local profile row: exactly one row has the new first name and date of
    // birth.
    assertEquals(1, count(DataXLocalDBContract.CONTENT_URI_PROFILE_TABLE, "firstname = ? AND dob = ?", "Alicia", "1991-02-03"));

    Reply<User> wrong = new Reply<>();
    RegistrationController.getRegistrationController(app).changePassword(token, "bad", "alice-new-2", "alice-new-2",
        wrong.plain());
    runServices();
    // A wrong current password is refused with 401 and does not block the correct attempt that
    // follows.
    assertEquals(401, wrong.code);

    Reply<User> changed = new Reply<>();
    RegistrationController.getRegistrationController(app).changePassword(token, "alice-pass-1", "alice-new-2",
        "alice-new-2", changed.plain());
    runServices();
    changed.assertSuccess();
    // Expiring the session makes getMyPlans log in again with the stored credentials. Its success
    // shows the stored password was switched to the new one.
    admin("expire?email=alice@example.com");
    Reply<UserPurchaseItems> plans = new Reply<>();
    despatcher.getMyPlans(plans, "", "");
    runServices();
    plans.assertSuccess();
    assertNotEquals("", login("alice@example.com", "alice-new-2"));
  }

  @Test public void changeEmailWithTheMailedVerificationCode() {
    String token = login("alice@example.com", "alice-pass-1");
    RegistrationController registration = RegistrationController.getRegistrationController(app);
    Reply<User> change = new Reply<>();
    registration.changeEmail(token, "alice.new@example.com", "alice.new@example.com", change);
    runServices();
    // These registration calls report through bundle keys result_type and result_code instead of
    // the Reply's type and code.
    assertEquals(change.toString(), "success", change.bundle.getString("result_type"));

    Reply<User> wrong = new Reply<>();
    registration.verifyChangeEmail(token, "bad-code", wrong);
    runServices();
    assertEquals(400, wrong.bundle.getInt("result_code"));
    // After a wrong code the server still has no user under the new address.
    assertEquals(null, state("users", "email", "alice.new@example.com"));

    String code = admin("outbox?email=alice.new@example.com").replaceAll("(?s).*\"code\":\"(\\d+)\".*", "$1");
    Reply<User> verified = new Reply<>();
    registration.verifyChangeEmail(token, code, verified);
    runServices();
    assertEquals(verified.toString(), "success", verified.bundle.getString("result_type"));
    assertEquals("Alice", state("users", "email", "alice.new@example.com").get("firstName").getAsString());
    assertEquals(1, count(DataXLocalDBContract.CONTENT_URI_PROFILE_TABLE, "email = ?", "alice.new@example.com"));
    // The session is expired after the email change, so the plan call must log in again under the
    // new address to succeed.
    admin("expire?email=alice.new@example.com");
    Reply<UserPurchaseItems> plans = new Reply<>();
    despatcher.getMyPlans(plans, "", "");
    runServices();
    plans.assertSuccess();
  }

  @Test public void tokenFromTheAppIsStoredUnderTokenAndCarriesTheNotificationSettings() {
    login("bob@example.com", "bob-pass-2");
    // The server session is for alice while bob is logged in locally. The notification change
    // below lands on alice, so the token handed in by the app decides which user is addressed.
    admin("session?email=alice@example.com&token=figo-token-1");

    despatcher.updateUserToken("figo-token-1");
    // updateUserToken runs without runServices: the token is in preferences and the profile row as
    // soon as it returns.
    assertEquals("figo-token-1", prefs().readStringPreference("token"));
    assertEquals(1, count(DataXLocalDBContract.CONTENT_URI_PROFILE_TABLE, "token = ?", "figo-token-1"));

    Reply<User> notification = new Reply<>();
    despatcher.updateUserNotification(notification, true, false);
    runServices();
    notification.assertSuccess();
    JsonObject alice = state("users", "email", "alice@example.com");
    assertTrue(alice.get("thresholdNotification").getAsBoolean());
    assertFalse(alice.get("outOfDataNotification").getAsBoolean());
  }

  @Test public void phoneVerificationWithTheSentCode() {
    login("bob@example.com", "bob-pass-2");
    Reply<User> sent = new Reply<>();
    despatcher.verifyMSISDN("60123456789", sent);
    runServices();
    sent.assertSuccess();

    Reply<User> wrong = new Reply<>();
    despatcher.verifyOTP("000000x", "60123456789", wrong);
    runServices();
    assertEquals("not_verified", wrong.text);

    String code = admin("code?msisdn=60123456789").replaceAll("(?s).*\"code\":\"(\\d+)\".*", "$1");
    Reply<User> verified = new Reply<>();
    despatcher.verifyOTP(code, "60123456789", verified);
    runServices();
    verified.assertSuccess();
    assertEquals("verified", verified.text);
    assertEquals("60123456789", prefs().readStringPreference("msisdn"));
    // The verification row is awaited with waitFor instead of checked once, since it may be
    // written after runServices returns.
    com.welvolin.goru.testing.TestUtil.waitFor("verification row",
        () -> count(DataXLocalDBContract.CONTENT_URI_VERIFICATION_TABLE, "msisdn = ? AND otp_status = 1", "60123456789") == 1);
    assertTrue(state("users", "email", "bob@example.com").get("msisdnVerified").getAsBoolean());
  }

  /**
   * Matches the six cases of appCall, 0 to 5; the default branch serves 5 and any higher index.
   */
  private static final int APP_CALLS = 6;

  /** Call i of the calls the app makes with the stored token. */
  private Reply<?> appCall(int i) {
    // All four Replies are created on every call, but only the one for the chosen case is used and
    // returned.
    Reply<UserPurchaseItems> plans = new Reply<>();
    Reply<PlansAndTopUps> explore = new Reply<>();
    Reply<TransactionHistoryContent> transactions = new Reply<>();
    Reply<User> reply = new Reply<>();
    switch (i) {
      case 0: despatcher.getMyPlans(plans, "", ""); return plans;
      case 1: despatcher.fetchDataXExtraPlans(explore, "SG", "SINGAPORE", "true", "true", "", "", "SG", "SGD"); return explore;
      case 2: despatcher.getTransactions(transactions, 100, 0, 1, 100); return transactions;
      case 3: despatcher.redeemDataXVoucherCode("DATAX-ASIA3", true, "52501", reply); return reply;
      case 4: despatcher.activateNetwork(reply, "52501", "1001", null); return reply;
      default: despatcher.updateUserNotification(reply, false, true); return reply;
    }
  }

  @Test public void expiredSessionLogsInAgainAndRepeatsTheCall() {
    String token = login("alice@example.com", "alice-pass-1");
    for (int i = 0; i < APP_CALLS; i++) {
      // Each call meets an expired session. A success together with a token different from the
      // last one shows the call logged in again, stored the new token and was then repeated.
      admin("expire?email=alice@example.com");
      Reply<?> reply = appCall(i);
      runServices();
      assertEquals("call " + i + ": " + reply, "success", reply.type);
      assertNotEquals(token, prefs().readStringPreference("token"));
      token = prefs().readStringPreference("token");
    }
    // Case 0 of appCall stored the user's plans, so the DB read is not empty afterwards.
    assertFalse(despatcher.getMyPlanPurchasefromDb().isEmpty());
  }

  @Test public void noConnectionReachesTheCallbacksAsMinusOne() {
    login("alice@example.com", "alice-pass-1");
    admin("network?down=true");
    try {
      Reply<User> ping = new Reply<>();
      despatcher.ping(ping, true);
      List<Reply<?>> replies = new ArrayList<>();
      replies.add(ping);
      for (int i = 0; i < APP_CALLS; i++) {
        replies.add(appCall(i));
      }
      // The ping and all six calls are queued first and run together. Each must report status -1
      // with no rows.
      runServices();
      for (Reply<?> reply : replies) {
        assertEquals(reply.toString(), -1, reply.status);
        assertTrue(reply.list == null || reply.list.isEmpty());
      }
    } finally {
      // The network is switched back on even if an assertion fails, so later tests find the server
      // reachable.
      admin("network?down=false");
    }
  }
}
