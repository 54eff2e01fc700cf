/*
 * Runs a four-page deactivation walkthrough in a ViewPager with a dot indicator and a single next
 * button. The pager adapter builds one StepDeactiveFragment per page, and the page listener
 * relabels the button. A button click either advances a page or, on the last page, returns to the
 * home screen. The purchase id is read from the launching intent.
 */
package com.welvolin.goru.ui.figo.deactive;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.custom.ZoomOutPageTransformer;
import com.welvolin.goru.ui.home.HomeActivity;

import hugo.weaving.DebugLog;

import java.util.Arrays;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class DeactivePlanFigoActivity extends BaseActivity {

    private static final String TAG = "DeactivatePlan";
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    StepPagerAdapter stepPagerAdapter;
    @Bind(R.id.btn_next)
    Button nextBtn;
    String purchaseId;
    @Bind(R.id.indicator)
    CircleIndicator circleIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deactive_plan_figo);
        // Stays null when the launching intent carries no purchase_id extra.
        purchaseId = getIntent().getStringExtra("purchase_id");

        stepPagerAdapter = new StepPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(stepPagerAdapter);
        circleIndicator.setViewPager(viewPager);

        viewPager.setCurrentItem(0);

        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 3 is the fourth and last of the adapter's four pages, so only it shows
                // Done; paging back from it restores Next Step.
                if (position != 3) {
                    nextBtn.setText(R.string.next_step);
                } else {
                    nextBtn.setText(R.string.done);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.btn_next)
    void onNextButtonClick() {
        int position = viewPager.getCurrentItem();
        // On the last page the click ends the walkthrough instead of advancing.
        if (position == 3) {
            goToHome();
            return;
        }
        // For positions 0 to 2 this moves to the following page; for example, position 1 gives (1
        // + 1) % 5 = 2.
        viewPager.setCurrentItem((position + 1) % 5);
    }

    public class StepPagerAdapter extends FragmentPagerAdapter {

        StepPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pager positions are zero-based while step numbers start at 1, so position 0 shows
            // step 1.
            return StepDeactiveFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            return 4;
        }
    }

    private void goToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP reuses an existing HomeActivity in the task and closes everything above it,
        // and finish removes this screen so Back does not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @DebugLog
    private void showResponse(String title, String status, String message, int code) {
        String content = "Status: " + status + "\n"
                + "Message: " + message + "\n"
                + "Code: " + code;

        new MaterialDialog.Builder(this)
                .title(title)
                .content(content)
                .positiveText("Ok")
                .build()
                .show();
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }

    @Override
    public List<Object> getModules() {
        // Supplies the module that adds this screen's bindings onto the activity graph.
        return Arrays.asList(new Object[]{
                new DeactivePlanModule()
        });
    }
}
