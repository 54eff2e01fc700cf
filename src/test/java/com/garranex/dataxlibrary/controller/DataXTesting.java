package com.garranex.dataxlibrary.controller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.garranex.dataxlibrary.model.rest.JsonResponse;
import com.garranex.dataxlibrary.model.sharedpreferences.DataXSharedPreferences;
import com.welvolin.goru.testing.DataXRequests;
import com.welvolin.goru.testing.TestUtil;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServers;

/**
 * Plays the system's part for the data-plan library's tests: runs the library's IntentServices the
 * helpers start, one process per test (the library's singletons keep the first Context), and
 * records what the library hands the UI callbacks.
 */
final class DataXTesting {
  private DataXTesting() {}

  /**
   * Order matters: the servers must be up before either reset reaches them, and the library's
   * request state is cleared after the servers are reset.
   */
  static Application freshProcess() {
    StubServers.start();
    TestUtil.stubAdmin("POST", "/__stub/reset");
    admin("reset");
    DataXRequests.freshProcess();
    return RuntimeEnvironment.getApplication();
  }

  /**
   * An admin call to the DataX stand-in that serves the library (on its own port, so it reaches that
   * server even when another JVM started it).
   */
  static String admin(String command) {
    // Any I/O failure, including an HTTP error status raised by getInputStream, fails the test
    // with the admin command as its message.
    try {
      java.net.HttpURLConnection c = (java.net.HttpURLConnection)
          new java.net.URL("https://localhost:8443/__stub/datax/" + command).openConnection();
      c.setRequestMethod("POST");
      // The "\\A" delimiter makes the Scanner return the whole body as one token; an empty body
      // has no token, hence the empty string.
      try (java.io.InputStream in = c.getInputStream();
          java.util.Scanner sc = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A")) {
        return sc.hasNext() ? sc.next() : "";
      }
    } catch (java.io.IOException e) {
      throw new AssertionError(command, e);
    }
  }

  /** The stand-in's state list (e.g. "users", "purchases", "transactions") item whose key has the value, or null. */
  static com.google.gson.JsonObject state(String list, String key, String value) {
    // Parses a fresh snapshot on every call. The named list must be present in the state.
    for (com.google.gson.JsonElement e : new com.google.gson.JsonParser().parse(admin("state")).getAsJsonObject()
        .getAsJsonArray(list)) {
      com.google.gson.JsonElement v = e.getAsJsonObject().get(key);
      // Items lacking the key or holding JSON null are skipped; other values compare as text, so a
      // numeric id matches its decimal string.
      if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
        return e.getAsJsonObject();
      }
    }
    return null;
  }

  static DataXSharedPreferences prefs() {
    return DataXSharedPreferences.getDataXSharedPreferences(RuntimeEnvironment.getApplication());
  }

  /**
   * Runs every library service started so far (and those they start) as the system would, then the
   * main looper. Services of the app are left alone.
   */
  @SuppressWarnings("unchecked")
  static void runServices() {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent;
    // Loops until the queue is empty, so services started while handling an intent run within this
    // same call.
    while ((intent = shadowOf(app).getNextStartedService()) != null) {
      String name = intent.getComponent().getClassName();
      // Intents for other components are still taken off the queue, just not run.
      if (!name.startsWith("com.garranex.dataxlibrary.")) {
        continue;
      }
      try {
        // The unchecked cast holds only if every started library component is an IntentService;
        // handleIntent runs it synchronously on this thread.
        Robolectric.buildIntentService((Class<? extends IntentService>) Class.forName(name), intent)
            .create().handleIntent();
      } catch (ClassNotFoundException e) {
        throw new AssertionError(e);
      }
    }
    // The main looper is idled last so results the services posted reach the callbacks before the
    // caller checks them.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Logs in through Despatcher as the app does and returns the session token stored by it. */
  static String login(String email, String password) {
    // The cast picks the list-style doLogin overload, since Reply implements both callback styles.
    Reply<com.garranex.dataxlibrary.model.rest.User> reply = new Reply<>();
    Despatcher.getmDespatcher(RuntimeEnvironment.getApplication()).doLogin(
        (com.garranex.dataxlibrary.controller.UIInterface1.UICallbackInterface<com.garranex.dataxlibrary.model.rest.User>) reply,
        email, password);
    runServices();
    reply.assertSuccess();
    // Read only after runServices, once the login service has stored the token.
    return prefs().readStringPreference("token");
  }

  /**
   * With no arguments, the selection args are passed as null. A null cursor counts as zero rows.
   */
  static int count(Uri table, String where, String... args) {
    try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
        .query(table, null, where, args.length == 0 ? null : args, null)) {
      return c == null ? 0 : c.getCount();
    }
  }

  /** What the library handed a UI callback (every callback style the controllers take). */
  static final class Reply<T extends JsonResponse>
      implements com.garranex.dataxlibrary.controller.UIInterface1.UICallbackInterface<T>,
      com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface, HandleResponseRecieved {
    /**
     * Volatile so a waitFor poll on another thread sees the callback's writes.
     */
    volatile int calls;
    /**
     * MIN_VALUE means no status-carrying callback has arrived yet.
     */
    volatile int status = Integer.MIN_VALUE;
    String type;
    String text;
    int code;
    ArrayList<T> list;
    Bundle bundle;

    @Override public void responseRecieved(int resultCode, String resultType, String resultText, int resultCount,
        ArrayList<T> result) {
      list = result;
      // Defers to the plain overload so a list reply still counts as one call.
      responseRecieved(resultCode, resultType, resultText, resultCount);
    }

    @Override public void responseRecieved(int resultCode, String resultType, String resultText, int resultCount) {
      type = resultType;
      text = resultText;
      // The count argument lands in code; on an error reply it carries the HTTP-like status the
      // tests check, such as 402.
      code = resultCount;
      // Written before calls is incremented, so a waiter that sees calls > 0 also sees this status
      // and the fields above.
      status = resultCode;
      calls++;
    }

    @Override public void responseRecieved(int resultCode, Bundle resultData) {
      bundle = resultData;
      status = resultCode;
      calls++;
    }

    /** This reply as the list-style callback (for overloaded calls). */
    com.garranex.dataxlibrary.controller.UIInterface1.UICallbackInterface<T> rows() {
      return this;
    }

    /** This reply as the plain callback (for overloaded calls). */
    com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface plain() {
      return this;
    }

    Reply<T> assertSuccess() {
      // Every callback overwrites the fields, so this judges only the latest reply.
      if (calls == 0 || status != 200 || !"success".equals(type)) {
        throw new AssertionError("expected success, got " + this);
      }
      return this;
    }

    @Override public String toString() {
      return "calls=" + calls + " status=" + status + " type=" + type + " text=" + text + " code=" + code
          + " list=" + (list == null ? null : list.size()) + " bundle=" + bundle;
    }
  }
}
