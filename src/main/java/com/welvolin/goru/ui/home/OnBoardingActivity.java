/*
 * Intro pager of OnBoardingFragment pages with a circle indicator. Next moves forward one page and
 * finishes the activity when pressed on the last page; skip finishes at once.
 */
package com.welvolin.goru.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * First-launch intro pages, shown above the welcome screen; the last page (or skip) goes back to
 * it.
 */
public class OnBoardingActivity extends BaseActivity {

  /**
   * Kept as a field so the next-button lambda can read the current page when clicked.
   */
  private ViewPager pager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_onboarding);

    pager = (ViewPager) findViewById(R.id.pager_onboarding);
    pager.setAdapter(new OnBoardingPagerAdapter(getSupportFragmentManager()));
    ((CircleIndicator) findViewById(R.id.indicator)).setViewPager(pager);

    Button nextButton = (Button) findViewById(R.id.button_next);
    nextButton.setOnClickListener(view -> {
      // With PAGE_COUNT 3, pages 0 and 1 advance and page 2 finishes.
      if (pager.getCurrentItem() < OnBoardingFragment.PAGE_COUNT - 1) {
        pager.setCurrentItem(pager.getCurrentItem() + 1);
      } else {
        finish();
      }
    });
    findViewById(R.id.button_skip).setOnClickListener(view -> finish());
  }

  @Override
  protected String getScreenName() {
    return "On Boarding";
  }

  @Override
  public List<Object> getModules() {
    return Arrays.<Object>asList(new HomeModule());
  }

  /**
   * The page count comes from OnBoardingFragment.PAGE_COUNT, so the pager, the indicator and the
   * fragment's resource arrays agree.
   */
  private static class OnBoardingPagerAdapter extends FragmentStatePagerAdapter {

    OnBoardingPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // Each page is a new fragment built from its position alone.
      return OnBoardingFragment.newInstance(position);
    }

    @Override
    public int getCount() {
      return OnBoardingFragment.PAGE_COUNT;
    }
  }
}
