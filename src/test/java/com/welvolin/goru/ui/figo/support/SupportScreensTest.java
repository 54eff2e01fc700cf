/*
 * Checks the Figo support menu's rows and two of the screens behind them, against local servers
 * that are reset before each test. Rows are clicked after idling the main looper, and the started
 * intent is read back from the shadow activity. The two Helpshift rows are also built into a live
 * activity to prove the intent can be used. The history and notification tests sign in through
 * DataXRequests and call run so the screen's requests reach the server.
 */
package com.welvolin.goru.ui.figo.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.helpshift.support.activities.ParentActivity;
import com.welvolin.goru.R;
import com.welvolin.goru.testing.DataXRequests;
import com.welvolin.goru.testing.TestUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Figo support menu and the screens behind it: transaction history and notification settings. */
@RunWith(RobolectricTestRunner.class)
public class SupportScreensTest {

  @BeforeClass public static void startServers() {
    stubserver.StubServers.start();
  }

  @Before public void reset() {
    TestUtil.stubAdmin("POST", "/__stub/reset");
    DataXRequests.freshProcess();
  }

  private static void click(Activity screen, int id) {
    shadowOf(Looper.getMainLooper()).idle();
    com.welvolin.goru.testing.TestUtil.click(screen.findViewById(id));
  }

  /**
   * Returns the class name of the activity the click started; getNextStartedActivity also removes
   * it, so consecutive calls on one screen each see only their own click.
   */
  private static String opened(Activity screen, int id) {
    click(screen, id);
    return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
  }

  /** FAQ and live chat start Helpshift's screen; it must come up from the started intent. */
  private static void opensHelpshift(Activity screen, int id) {
    click(screen, id);
    // Helpshift starts it from its own thread, through the main looper.
    TestUtil.waitFor("Helpshift's screen started", () -> shadowOf(screen).peekNextStartedActivity() != null);
    // peekNextStartedActivity left the intent queued; this call takes it, so the next row starts
    // from an empty queue.
    Intent started = shadowOf(screen).getNextStartedActivity();
    assertEquals(ParentActivity.class.getName(), started.getComponent().getClassName());
    Activity helpshift = Robolectric.buildActivity(ParentActivity.class, started).setup().get();
    // Idling after setup runs anything the Helpshift screen posts while starting, so a screen that
    // closes itself would show up as finishing.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(helpshift.isFinishing());
    assertNotNull(((AppCompatActivity) helpshift).getSupportActionBar());
  }

  @Test public void supportEntriesOpenTheirScreens() {
    SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
    opensHelpshift(support, R.id.text_faq);
    opensHelpshift(support, R.id.text_live_chat);
    assertEquals(TncFigoActivity.class.getName(), opened(support, R.id.text_term_and_condition));
    assertEquals(PrivacyPolicyFigoActivity.class.getName(), opened(support, R.id.text_privacy_policy));
    assertEquals(TransactionHistoryActivity.class.getName(), opened(support, R.id.text_transaction_history));
    assertEquals(NotificationSettingActivity.class.getName(), opened(support, R.id.text_notification_settings));
  }

  @Test public void transactionHistoryListsThePurchasesOrSaysThereAreNone() {
    DataXRequests.signInFigo("alice@example.com", "alice-pass-1", "alice-pass-1", "+6591234567");
    TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
    DataXRequests.run();
    RecyclerView list = (RecyclerView) history.findViewById(R.id.list_history);
    assertEquals(View.VISIBLE, list.getVisibility());
    // Signed in with the first account, the list is shown with three rows from the server's
    // purchases.
    assertEquals(3, list.getAdapter().getItemCount());

    // Signing in as a second account, which has no purchases, must replace the list with the empty
    // view and its no-history text.
    DataXRequests.signInFigo("bob@example.com", "bob-pass-2", "bob-pass-2", "+60123456789");
    TransactionHistoryActivity none = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
    DataXRequests.run();
    View empty = none.findViewById(R.id.view_empty);
    assertEquals(View.VISIBLE, empty.getVisibility());
    assertEquals(none.getString(R.string.no_history), ((TextView) empty.findViewById(R.id.text_empty)).getText().toString());
  }

  @Test public void notificationSwitchesAreSentAndKeptOnlyWhenAccepted() {
    DataXRequests.signInFigo("alice@example.com", "alice-pass-1", "alice-pass-1", "+6591234567");
    NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
    SwitchCompat lowData = (SwitchCompat) settings.findViewById(R.id.switch_low_data);
    SwitchCompat noData = (SwitchCompat) settings.findViewById(R.id.switch_no_data);
    assertTrue("as the login left them", lowData.isChecked() && noData.isChecked());

    click(settings, R.id.switch_low_data);
    // Toggling one switch sends exactly one request; the server record then has
    // thresholdNotification off and outOfDataNotification still on.
    assertEquals(1, DataXRequests.run());
    JsonObject alice = DataXRequests.serverItem("users", "email", "alice@example.com");
    assertFalse(alice.get("thresholdNotification").getAsBoolean());
    assertTrue(alice.get("outOfDataNotification").getAsBoolean());
    // A fresh screen reads the setting back as off, so the accepted value was also kept on the
    // device.
    NotificationSettingActivity again = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
    assertFalse(((SwitchCompat) again.findViewById(R.id.switch_low_data)).isChecked());

    // With the network turned off through the admin call, the second toggle's request fails; the
    // network is turned back on before the checks.
    DataXRequests.admin("network?down=true");
    click(settings, R.id.switch_no_data);
    DataXRequests.run();
    DataXRequests.admin("network?down=false");
    // A refused change must put the switch back to on and show a toast.
    assertTrue("not accepted: switched back", noData.isChecked());
    assertNotNull(ShadowToast.getTextOfLatestToast());
  }
}
