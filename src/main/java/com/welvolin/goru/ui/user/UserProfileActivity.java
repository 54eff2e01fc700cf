/*
 * On each resume, first shows the stored user, then fetches the profile from the server. When the
 * response holds a user, it is stored and the same fields are redrawn. The request runs on the
 * worker scheduler, delivers on the UI scheduler and is tied to the activity lifecycle. Logout
 * clears the user through UserInteractor and then starts the welcome screen.
 */
package com.welvolin.goru.ui.user;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welvolin.goru.R;
import com.welvolin.goru.data.model.User;
import com.welvolin.goru.interactor.user.GetUserProfileInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.welcome.WelcomeActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows the signed-in user's data, refreshed from the server on every resume; opens the edit
 * screen and logs out.
 */
public class UserProfileActivity extends BaseActivity {

    @Inject
    UserInteractor userInteractor;

    @Inject
    GetUserProfileInteractor getUserProfileInteractor;

    @Bind(R.id.text_name)
    TextView nameTextView;

    @Bind(R.id.text_email)
    TextView emailTextView;

    @Bind(R.id.text_phone)
    TextView phoneTextView;

    @Bind(R.id.text_country)
    TextView countryTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored user is shown first so the fields are filled while the request runs; the
        // server result overwrites them later.
        showUser(userInteractor.get());
        loadProfile();
    }

    @Override
    protected String getScreenName() {
        return "User Profile";
    }

    @Override
    public List<Object> getModules() {
        return null;
    }

    private void loadProfile() {
        getUserProfileInteractor.get()
                .subscribeOn(workerScheduler)
                .observeOn(uiScheduler)
                .compose(bindToLifecycle())
                .subscribe(userGoruResponse -> {
                    User user = userGoruResponse.getData();
                    // A response without data leaves both the stored user and the screen
                    // unchanged. Errors go to the shared errorHandleAction.
                    if (user != null) {
                        userInteractor.update(user);
                        showUser(user);
                    }
                }, errorHandleAction);
    }

    private void showUser(User user) {
        if (user == null) {
            return;
        }
        nameTextView.setText(user.getFullName());
        emailTextView.setText(user.getEmail());
        phoneTextView.setText(user.getPhone());
        countryTextView.setText(user.getCountryCode());
    }

    @OnClick(R.id.button_edit_profile)
    void onEditProfileClicked() {
        startActivity(EditProfileActivity.class);
    }

    @OnClick(R.id.button_logout)
    void onLogoutClicked() {
        // Logout runs before the navigation, so the user is already cleared when the welcome
        // screen starts.
        userInteractor.logout();
        startActivityAndClearTask(WelcomeActivity.class);
    }
}
