/*
 * Entry screen that sends a user who is logged in or has skipped straight to home, and otherwise
 * shows a three-page intro pager with Facebook, email sign-up and guest options. On the first
 * launch it also opens the onboarding screen, records a first-open event with several analytics
 * services and clears the first-launch flag. Both login screens are started for a result with the
 * same request code, and an OK result leads home. Guest mode stores the skip flag, so later
 * launches go home at once.
 */
package com.welvolin.goru.ui.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welvolin.goru.R;
import com.welvolin.goru.data.model.ContestEvent;
import com.welvolin.goru.data.model.ui.WelcomePage;
import com.welvolin.goru.interactor.user.AppPrefInteractor;
import com.welvolin.goru.interactor.user.AuthenticationInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.authentication.EmailConnectActivity;
import com.welvolin.goru.ui.authentication.FacebookLoginActivity;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.home.HomeActivity;
import com.welvolin.goru.ui.home.OnBoardingActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

public class WelcomeActivity extends BaseActivity {
    private static final int AUTHENTICATION_REQUEST_CODE = 0;
    @Inject
    UserInteractor userInteractor;

    @Inject
    AuthenticationInteractor authenticationInteractor;

    @Inject
    AppPrefInteractor appPrefInteractor;

    @Bind(R.id.pager_background)
    ViewPager backgroundViewPager;

    @Bind(R.id.indicator)
    CircleIndicator indicator;

    IntroPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In this branch no layout is set, so the pager and indicator are never bound or set up.
        if (userInteractor.isLoggedIn() || userInteractor.isSkipped()) {
            navigateToHome();
        } else {
            if (appPrefInteractor.isFirstLaunch()) {
                // This screen still sets its layout below, so the intro sits under the onboarding
                // screen.
                startActivity(OnBoardingActivity.class);
                trackFirstLaunch();
                // Cleared after tracking, so onboarding and the first-open events happen only on a
                // run where this flag is still true.
                appPrefInteractor.setFirstLaunch(false);
            }
            setContentView(R.layout.activity_welcome);
            initPager();
            initStatusBar();
        }
    }

    private void trackFirstLaunch() {
        // The same first_open event goes to Google Analytics with a value of 1, to the contest
        // event stream, to AppsFlyer with an empty value map and to Firebase with an empty bundle.
        int engagementPoint = 1;
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("On Boarding")
                .setAction("First Open")
                .setValue(engagementPoint)
                .build());

        contestEventInteractor.sendEvent(new ContestEvent.Builder("first_open").build());

        Map<String, Object> eventValue = new HashMap<>();
        AppsFlyerLib.getInstance().trackEvent(this, "first_open", eventValue);

        Bundle params = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("first_open", params);

    }

    @Override
    protected String getScreenName() {
        return "Walkthrough";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook and email sign-up both use request code 0, so either one returning RESULT_OK
        // goes home; a cancelled result leaves the welcome screen showing.
        if (requestCode == AUTHENTICATION_REQUEST_CODE && resultCode == RESULT_OK) {
            navigateToHome();
        }
    }

    private void initStatusBar() {
        // FLAG_TRANSLUCENT_STATUS exists from KitKat on, so older devices keep their normal status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void initPager() {
        pagerAdapter = new IntroPagerAdapter(this);
        // The transformer is set with reverse drawing order. The indicator is attached only after
        // the adapter, once the pager has its pages.
        backgroundViewPager.setPageTransformer(true, new WelcomePageTransformer());
        backgroundViewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(backgroundViewPager);
    }

    @Override
    public List<Object> getModules() {
        return null;
    }

    public void navigateToHome() {
        startActivityAndClearTask(HomeActivity.class);
    }

    @OnClick(R.id.button_facebook)
    void onFacebookButtonClicked() {
        Intent intent = new Intent(this, FacebookLoginActivity.class);
        startActivityForResult(intent, AUTHENTICATION_REQUEST_CODE);
    }

    @OnClick(R.id.button_try_as_guest)
    void onTryAsGuestButtonClicked() {

    }

    @OnClick(R.id.button_sign_up)
    void onSignUpButtonClicked() {
        Intent intent = new Intent(this, EmailConnectActivity.class);
        startActivityForResult(intent, AUTHENTICATION_REQUEST_CODE);
    }

    @OnClick(R.id.button_try_as_guest)
    void onTryAsGuestClicked() {
        userInteractor.setSkipped(true);
        navigateToHome();
    }

    private class IntroPagerAdapter extends PagerAdapter {
        /**
         * Used only to inflate page layouts; it holds the activity itself.
         */
        private Context mContext;

        public IntroPagerAdapter(Context context) {
            mContext = context;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, because the adapter adds the view to the container
            // itself below.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_welcome, container, false);

            WelcomePage welcomePage = getWelcomePageForPosition(position);
            bindViewWithPageModel(view, welcomePage);

            container.addView(view);
            // The view is its own key, which isViewFromObject checks by identity and destroyItem
            // removes.
            return view;
        }

        private WelcomePage getWelcomePageForPosition(int position) {
            WelcomePage page;
            // Positions 0 and 1 get the first two pages. The default serves position 2, the last
            // of the three that getCount reports, so position 2 shows login_3 with title and
            // description 3.
            switch (position) {
                case 0:
                    page = new WelcomePage(R.drawable.login_1,
                            R.string.welcome_title_1,
                            R.string.welcome_description_1);
                    break;
                case 1:
                    page = new WelcomePage(R.drawable.login_2,
                            R.string.welcome_title_2,
                            R.string.welcome_description_2);
                    break;

                default:
                    page = new WelcomePage(R.drawable.login_3,
                            R.string.welcome_title_3,
                            R.string.welcome_description_3);
                    break;
            }
            return page;
        }

        private void bindViewWithPageModel(View view, WelcomePage page) {
            // The ids must exist in item_welcome, or findViewById returns null and the setText
            // call below fails.
            TextView title = (TextView) view.findViewById(R.id.text_title);
            TextView description = (TextView) view.findViewById(R.id.text_description);
            ImageView background = (ImageView) view.findViewById(R.id.image_background);

            title.setText(page.getTitleResId());
            description.setText(page.getDescriptionResId());
            background.setImageResource(page.getBackgroundResId());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Fixed at three, matching the three cases of getWelcomePageForPosition.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
