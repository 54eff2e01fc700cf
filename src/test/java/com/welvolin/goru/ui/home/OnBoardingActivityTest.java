/*
 * Checks that the onboarding screen has three pages and that each press of next moves one page on
 * and shows that page's title, until the press on the last page finishes the screen.
 */
package com.welvolin.goru.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import com.welvolin.goru.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

  @Test
  public void nextWalksThePagesThenReturnsToWelcome() {
    OnBoardingActivity screen = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
    ViewPager pager = (ViewPager) screen.findViewById(R.id.pager_onboarding);
    assertEquals(3, pager.getAdapter().getCount());
    for (int page = 0; page < 3; page++) {
      // Idles first, so the previous press's page change and fragment creation have run before the
      // page is checked.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(page, pager.getCurrentItem());
      assertEquals(screen.getString(TITLES[page]), titleOfPage(screen, page));
      assertFalse(screen.isFinishing());
      com.welvolin.goru.testing.TestUtil.click(screen.findViewById(R.id.button_next));
    }
    assertTrue(screen.isFinishing());
  }

  private static final int[] TITLES = {R.string.onboarding_title_1, R.string.onboarding_title_2, R.string.onboarding_title_3};

  private static String titleOfPage(OnBoardingActivity screen, int page) {
    for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
      // Matches the onboarding fragment by its position argument, because the pager may also hold
      // fragments for neighbouring pages; returns null if that page's fragment isn't attached,
      // which fails the title check.
      if (fragment instanceof OnBoardingFragment && fragment.getArguments().getInt("position") == page) {
        return ((TextView) fragment.getView().findViewById(R.id.text_title)).getText().toString();
      }
    }
    return null;
  }
}
