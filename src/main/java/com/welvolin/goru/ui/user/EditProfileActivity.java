/*
 * Shows the current user's name, phone and country code and opens a separate edit screen for each
 * value. The user is read from UserInteractor in onResume rather than in onCreate, so a value
 * changed on an edit screen appears when the user comes back. Whether the user has a Facebook id
 * decides which of the two account rows is visible.
 */
package com.welvolin.goru.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welvolin.goru.R;
import com.welvolin.goru.data.model.User;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.user.edit.CreateAccountActivity;
import com.welvolin.goru.ui.user.edit.EditCountryActivity;
import com.welvolin.goru.ui.user.edit.EditNameActivity;
import com.welvolin.goru.ui.user.edit.EditPasswordActivity;
import com.welvolin.goru.ui.user.edit.EditPhoneActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Entry list of the profile edits. A user signed in through Facebook gets "create account" instead
 * of "change password".
 */
public class EditProfileActivity extends BaseActivity {

    @Inject
    UserInteractor userInteractor;

    @Bind(R.id.text_name)
    TextView nameTextView;

    @Bind(R.id.text_phone)
    TextView phoneTextView;

    @Bind(R.id.text_country)
    TextView countryTextView;

    @Bind(R.id.menu_edit_password)
    View editPasswordMenu;

    @Bind(R.id.menu_create_account)
    View createAccountMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user is read again on every resume, so changes made on a child screen show on
        // return.
        showUser(userInteractor.get());
    }

    @Override
    protected String getScreenName() {
        return "Edit Profile";
    }

    @Override
    public List<Object> getModules() {
        return null;
    }

    private void showUser(User user) {
        // With no user, the text fields keep their earlier contents and neither menu's visibility
        // is changed.
        if (user == null) {
            return;
        }
        nameTextView.setText(user.getFullName());
        phoneTextView.setText(user.getPhone());
        countryTextView.setText(user.getCountryCode());

        // A null or empty Facebook id counts as a non-Facebook user, and TextUtils.isEmpty covers
        // both cases. Exactly one of the two rows ends up visible: with a null id, change-password
        // shows and create-account is hidden.
        boolean facebookUser = !TextUtils.isEmpty(user.getFacebookId());
        editPasswordMenu.setVisibility(facebookUser ? View.GONE : View.VISIBLE);
        createAccountMenu.setVisibility(facebookUser ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.menu_edit_name)
    void onEditNameClicked() {
        // Each handler only launches a screen. Whatever that screen changes is picked up by
        // onResume on return.
        startActivity(EditNameActivity.class);
    }

    @OnClick(R.id.menu_edit_password)
    void onEditPasswordClicked() {
        startActivity(EditPasswordActivity.class);
    }

    @OnClick(R.id.menu_edit_country)
    void onEditCountryClicked() {
        startActivity(EditCountryActivity.class);
    }

    @OnClick(R.id.menu_edit_phone)
    void onEditPhoneClicked() {
        startActivity(EditPhoneActivity.class);
    }

    @OnClick(R.id.menu_create_account)
    void onCreateAccountClicked() {
        startActivity(CreateAccountActivity.class);
    }
}
