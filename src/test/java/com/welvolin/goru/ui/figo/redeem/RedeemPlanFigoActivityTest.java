/*
 * Drives the redeem-plan screen against the local servers. A code is typed into the input layout
 * and sent with the enter button, then DataXRequests.run lets queued requests proceed and the
 * newest MaterialDialog is read for the outcome. Each test starts from a server reset and
 * DataXRequests.freshProcess, and the signed-in tests sign in before building the screen. A guest
 * is instead sent to EmailConnectActivity for a result, and cancelling that ends the screen.
 */
package com.welvolin.goru.ui.figo.redeem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.welvolin.goru.R;
import com.welvolin.goru.testing.DataXRequests;
import com.welvolin.goru.testing.TestUtil;
import com.welvolin.goru.ui.authentication.EmailConnectActivity;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RedeemPlanFigoActivityTest {

  @BeforeClass public static void startServers() {
    stubserver.StubServers.start();
  }

  @Before public void reset() {
    TestUtil.stubAdmin("POST", "/__stub/reset");
    DataXRequests.freshProcess();
  }

  private static void enter(RedeemPlanFigoActivity screen, String code) {
    ((TextInputLayout) screen.findViewById(R.id.layout_input_code)).getEditText().setText(code);
    // The looper is idled both before and after the click, so work posted by setText and by the
    // click has run before the caller checks results.
    shadowOf(Looper.getMainLooper()).idle();
    com.welvolin.goru.testing.TestUtil.click(screen.findViewById(R.id.btn_enter));
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static MaterialDialog latestDialog() {
    List<Dialog> dialogs = ShadowDialog.getShownDialogs();
    // Walks the shown dialogs newest first and returns the latest MaterialDialog that is still
    // showing, so dismissed dialogs are skipped; returns null when none is showing.
    for (int i = dialogs.size() - 1; i >= 0; i--) {
      if (dialogs.get(i) instanceof MaterialDialog && dialogs.get(i).isShowing()) {
        return (MaterialDialog) dialogs.get(i);
      }
    }
    return null;
  }

  @Test public void aVoucherIsRedeemedAndTheScreenEndsOkAnEmptyCodeIsRefused() {
    DataXRequests.signInFigo("alice@example.com", "alice-pass-1", "alice-pass-1", "+6591234567");
    RedeemPlanFigoActivity screen = Robolectric.buildActivity(RedeemPlanFigoActivity.class).setup().get();

    enter(screen, "");
    // An empty code must be refused on the device: run is expected to report 0 and only the
    // empty-field toast appears.
    assertEquals(0, DataXRequests.run());
    assertEquals(screen.getString(R.string.error_empty_field), ShadowToast.getTextOfLatestToast());

    enter(screen, "DATAX-EXPLORE3");
    DataXRequests.run();
    MaterialDialog success = latestDialog();
    assertEquals(screen.getString(R.string.success_redeem_plan), success.getContentView().getText().toString());
    // The voucher must have produced a purchase record with typeEntryId 202 on the data server,
    // and the app's own server must have recorded the code as well.
    assertNotNull(DataXRequests.serverItem("purchases", "typeEntryId", "202"));
    TestUtil.waitFor("redemption tracked by the app's server",
        () -> TestUtil.stubAdmin("GET", "/__stub/state").contains("DATAX-EXPLORE3"));

    // Pressing OK on the success dialog is what finishes the screen with RESULT_OK.
    com.welvolin.goru.testing.TestUtil.click(success.getActionButton(DialogAction.POSITIVE));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
  }

  @Test public void aUsedVoucherShowsTheServerMessage() {
    DataXRequests.signInFigo("alice@example.com", "alice-pass-1", "alice-pass-1", "+6591234567");
    RedeemPlanFigoActivity screen = Robolectric.buildActivity(RedeemPlanFigoActivity.class).setup().get();
    enter(screen, "DATAX-USED");
    DataXRequests.run();
    MaterialDialog error = latestDialog();
    assertNotNull(error);
    assertEquals(screen.getString(R.string.error), error.getTitleView().getText().toString());
    // The dialog content is the server's message as sent, not a local string, and the screen stays
    // open for another try.
    assertEquals("The voucher has already been used", error.getContentView().getText().toString());
    assertTrue(!screen.isFinishing());
  }

  @Test public void aGuestIsSentToLoginAndLeavesWhenItIsCancelled() {
    RedeemPlanFigoActivity screen = Robolectric.buildActivity(RedeemPlanFigoActivity.class).setup().get();
    ShadowActivity.IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
    assertEquals(EmailConnectActivity.class.getName(), login.intent.getComponent().getClassName());
    // Building the screen without a sign-in has already started the login screen for a result;
    // handing back RESULT_CANCELED must toast please-login and finish.
    shadowOf(screen).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
    assertEquals(screen.getString(R.string.please_login), ShadowToast.getTextOfLatestToast());
    assertTrue(screen.isFinishing());
  }
}
