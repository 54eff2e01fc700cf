/*
 * Walks the Figo introduction from its first page to the plans hub by pressing its one next
 * button, checking the page index and the button label after each press. The button reads
 * tell-me-more on pages 0 and 1 and explore-plans on page 2. Only the third press starts
 * ExploreFigoActivity and finishes the introduction.
 */
package com.welvolin.goru.ui.figo.introduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.figo.explore.ExploreFigoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroductionActivityTest {

  @Test public void threePagesThenTheFigoHub() {
    IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
    Button next = (Button) intro.findViewById(R.id.btn_next);
    ViewPager pager = (ViewPager) intro.findViewById(R.id.view_pager);
    assertEquals(3, pager.getAdapter().getCount());
    assertEquals(intro.getString(R.string.tell_me_more), next.getText().toString());

    click(next);
    assertEquals(1, pager.getCurrentItem());
    assertEquals(intro.getString(R.string.tell_me_more), next.getText().toString());
    click(next);
    assertEquals(2, pager.getCurrentItem());
    assertEquals(intro.getString(R.string.explore_plans), next.getText().toString());
    // getNextStartedActivity removes what it returns, so null here proves the first two presses
    // only turned pages.
    assertNull(shadowOf(intro).getNextStartedActivity());

    click(next);
    Intent hub = shadowOf(intro).getNextStartedActivity();
    assertEquals(ExploreFigoActivity.class.getName(), hub.getComponent().getClassName());
    assertTrue(intro.isFinishing());
  }

  private static void click(Button button) {
    // Runs pending main-looper work first, so the pager's last page change has settled before the
    // next press.
    shadowOf(Looper.getMainLooper()).idle();
    com.welvolin.goru.testing.TestUtil.click(button);
  }
}
