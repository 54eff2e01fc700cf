/*
 * Holds the email sign-up and log-in fragments in two tabs and reports back once the user is
 * logged in. onCreate inflates the layout, gives the pager an adapter with sign-up at position 0
 * and log-in at 1, and links the tab layout to the pager. It then tracks the first page by hand.
 * The fragments call back through their listener interfaces. A Facebook request starts
 * FacebookLoginActivity for a result. Its RESULT_OK, or a direct login, sets RESULT_OK and
 * finishes.
 */
package com.welvolin.goru.ui.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Sign with Email is the container for Sign Up / Sign In
 */
public class EmailConnectActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener,
        EmailLoginFragment.OnFragmentInteractionListener,
EmailSignUpFragment.OnFragmentInteractionListener {

    /**
	 * Views
	 */
	
	@Bind(R.id.pager_signup_signin)
	ViewPager signUpAndSignInPager;
	
	@Bind(R.id.tab_signup_signin)
	TabLayout signUpAndSignInTabLayout;

    /**
     * Matches the Facebook login result in onActivityResult.
     */
    private static final int FACEBOOK_LOGIN_REQUEST_CODE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_connect);

        // The page listener added in setupTabs only reports later page changes. That is why the
        // first page's tracking is done by the explicit call below.
        setupTabs();

        // By default, first tab is selected => Sign Up
        onPageSelected(0);
    }

    @Override
    protected String getScreenName() {
        return "Connect With Email";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and cancelled results are ignored, so the user stays on this screen.
        if (requestCode == FACEBOOK_LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            onLoginCompleted();
            return;
        }
    }

    // region ====Init views====

	public class SignUpTabsPagerAdapter extends FragmentPagerAdapter {

        /**
         * These positions must agree with the literal 0 and 1 cases in onPageSelected. Sign-up at
         * 0 is tracked as "Sign Up" and log-in at 1 as "Log In".
         */
        private static final int SIGN_UP_POSITION = 0;
        private static final int LOGIN_POSITION = 1;

        private final Context mContext;

        
        public SignUpTabsPagerAdapter(FragmentManager fm, Context context) {
			super(fm);
			mContext = context;
		}

		@Override
		public Fragment getItem(int position) {
			// Any position other than 0 or 1 returns null. getCount returning 2 keeps the pager
			// within those two.
			Fragment currentFragment = null;
			switch (position) {
			case SIGN_UP_POSITION:
                currentFragment = new EmailSignUpFragment();
				break;
				
			case LOGIN_POSITION:
				currentFragment = new EmailLoginFragment();
				break;

			}
			
			return currentFragment;
		}

		@Override
		public int getCount() {
			return 2;
		}


		@Override
		public CharSequence getPageTitle(int position) {
			
			// An unknown position gives an empty title.
			String postionTitle = "";
			switch (position) {
			case SIGN_UP_POSITION:
				postionTitle = mContext.getString(R.string.sign_up);
				break;
				
			case LOGIN_POSITION:
		        postionTitle = mContext.getString(R.string.login);
				break;
			}
			
			return postionTitle;
		}	
	}
    
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    	// No need to implement
    }

	@Override
	public void onPageSelected(int position) {
		// Track screen
		switch(position){
            // Any other position tracks nothing.
            case 0:
                trackScreenName("Sign Up");
                break;

            case 1:
                trackScreenName("Log In");
                break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// No need to implement
	}
    
 	public void setupTabs() {
    	SignUpTabsPagerAdapter adapter = new SignUpTabsPagerAdapter(getSupportFragmentManager(), this);
    	signUpAndSignInPager.setAdapter(adapter);

        // Add listener for pages changed
        signUpAndSignInPager.addOnPageChangeListener(this);

        // Setup Tabs with viewpager
        signUpAndSignInTabLayout.setTabMode(TabLayout.MODE_FIXED);
        signUpAndSignInTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    	// setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
    	// be set first.
    	signUpAndSignInTabLayout.setupWithViewPager(signUpAndSignInPager);

    }
    
    // endregion

    @Override
    public List<Object> getModules(){
        return Arrays.<Object>asList(new AuthenticationModule());
    }

    // region ====Log In and Sign Up ====

    @Override
    public void onFacebookLoginRequested() {
        final Intent fbIntent = new Intent(this, FacebookLoginActivity.class);
        // The result comes back to onActivityResult with this request code.
        startActivityForResult(fbIntent, FACEBOOK_LOGIN_REQUEST_CODE);
    }

    @Override
    public void onLoginCompleted() {
        // Login complete -> return OK and close this activity
        this.setResult(Activity.RESULT_OK);
        // The result is set before finish, so the caller receives RESULT_OK.
        this.finish();
    }

    // endregion

}
