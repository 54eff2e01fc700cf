/*
 * Shows a three-page swipeable introduction and then moves on to the plan exploration screen. A
 * ViewPager holds one fragment per page, and a circle indicator follows the pager. Both swiping
 * and the next button move through the pages. The button's label changes on the last page, where a
 * tap opens ExploreFigoActivity and closes this activity.
 */
package com.welvolin.goru.ui.figo.introduction;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.custom.ZoomOutPageTransformer;
import com.welvolin.goru.ui.figo.explore.ExploreFigoActivity;
import com.welvolin.goru.ui.figo.explore.FigoModule;

import java.util.Arrays;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class IntroductionActivity extends BaseActivity {

    @Bind(R.id.btn_next)
    Button nextBtn;

    @Bind(R.id.view_pager)
    ViewPager viewPager;

    @Bind(R.id.indicator)
    CircleIndicator circleIndicator;

    StepIntroductionPagerAdapter stepIntroductionPagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);
        getSupportActionBar().hide();
        // Uses the support fragment manager so the pager can host the support fragments that the
        // adapter returns.
        stepIntroductionPagerAdapter = new StepIntroductionPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(stepIntroductionPagerAdapter);
        circleIndicator.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // A limit of 3 pages on each side keeps all three fragments alive, so swiping back never
        // rebuilds a page.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the last of the adapter's three pages. It gets the explore label, and
                // pages 0 and 1 get the tell-me-more label.
                if (position != 2) nextBtn.setText(R.string.tell_me_more);
                else nextBtn.setText(R.string.explore_plans);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected String getScreenName() {
        return "Introduction FiGO";
    }

    @Override
    public List<Object> getModules() {
        // Supplies FigoModule as this screen's only module.
        return Arrays.asList(new Object[]{new FigoModule()});
    }


    @OnClick(R.id.btn_next)
    void onNextButtonClick() {
        // Steps forward one page. From 0 it goes to 1, and from 1 it goes to 2 (2 % 3). From 2 it
        // leaves the introduction, so the modulo never actually wraps.
        int current = viewPager.getCurrentItem();
        if (current == 2) goToExplorePlan();
        else viewPager.setCurrentItem((current + 1) % 3);
    }


    /**
     * Calling finish after startActivity removes the introduction from the back stack, so pressing
     * back does not return to it.
     */
    private void goToExplorePlan() {
        Intent intent = new Intent(this, ExploreFigoActivity.class);
        startActivity(intent);
        finish();
    }


    public class StepIntroductionPagerAdapter extends FragmentPagerAdapter {

        StepIntroductionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new fragment for positions 0 to 2. FragmentPagerAdapter keeps the fragments
            // it has already created, so this runs only the first time each page is needed.
            return StepIntroductionFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
