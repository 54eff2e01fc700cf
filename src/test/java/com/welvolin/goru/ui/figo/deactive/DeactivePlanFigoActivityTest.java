/*
 * Checks that an already active purchase, 1001 on the stub, opens the deactivation walkthrough
 * from its detail screen, and that the walkthrough only navigates. Three taps advance from step
 * one to step four and start nothing. The done tap then starts home with FLAG_ACTIVITY_CLEAR_TOP
 * and finishes the screen. run returning zero at the end shows that no request was queued along
 * the way.
 */
package com.welvolin.goru.ui.figo.deactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.welvolin.goru.R;
import com.welvolin.goru.testing.DataXRequests;
import com.welvolin.goru.testing.TestUtil;
import com.welvolin.goru.ui.figo.detail.DetailMyPlanActivity;
import com.welvolin.goru.ui.home.HomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeactivePlanFigoActivityTest {

  @BeforeClass public static void startServers() {
    stubserver.StubServers.start();
  }

  @Before public void reset() {
    TestUtil.stubAdmin("POST", "/__stub/reset");
    DataXRequests.freshProcess();
  }

  /**
   * Idles the main looper before clicking, so that pending posted work, such as a step change, has
   * already run.
   */
  private static void click(Activity screen, int id) {
    shadowOf(Looper.getMainLooper()).idle();
    com.welvolin.goru.testing.TestUtil.click(screen.findViewById(id));
  }

  @Test public void anActivePlanLeadsToTheFourStepWalkthroughThenHome() {
    DataXRequests.signInFigo("alice@example.com", "alice-pass-1", "alice-pass-1", "+6591234567");
    // Purchase 1001 is already active on the stub after the reset, with no activation in this
    // test; the status check below relies on that.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailMyPlanActivity.class).putExtra("id", "1001");
    DetailMyPlanActivity plan = Robolectric.buildActivity(DetailMyPlanActivity.class, intent).setup().get();
    DataXRequests.run();
    assertEquals(plan.getString(R.string.active),
        ((android.widget.TextView) plan.findViewById(R.id.text_status)).getText().toString());
    assertEquals(plan.getString(R.string.deactivate), ((Button) plan.findViewById(R.id.btn_active)).getText().toString());
    click(plan, R.id.btn_active);
    Intent walkthrough = shadowOf(plan).getNextStartedActivity();
    assertEquals(DeactivePlanFigoActivity.class.getName(), walkthrough.getComponent().getClassName());
    assertEquals("1001", walkthrough.getStringExtra("purchase_id"));

    DeactivePlanFigoActivity screen = Robolectric.buildActivity(DeactivePlanFigoActivity.class, walkthrough).setup().get();
    Button next = (Button) screen.findViewById(R.id.btn_next);
    // After each of the three taps nothing has been started. The label becomes done only on the
    // fourth step.
    for (int step = 1; step < 4; step++) {
      assertEquals(screen.getString(R.string.next_step), next.getText().toString());
      click(screen, R.id.btn_next);
      assertNull(shadowOf(screen).getNextStartedActivity());
    }
    assertEquals(screen.getString(R.string.done), next.getText().toString());
    click(screen, R.id.btn_next);
    Intent home = shadowOf(screen).getNextStartedActivity();
    assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    assertTrue(screen.isFinishing());
    // The whole walkthrough queued no request.
    assertEquals(0, DataXRequests.run());
  }
}
