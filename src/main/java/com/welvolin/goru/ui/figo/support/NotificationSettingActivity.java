package com.welvolin.goru.ui.figo.support;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.widget.CompoundButton;

import butterknife.Bind;

import com.garranex.dataxlibrary.controller.Despatcher;
import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.figo.explore.FigoModule;

import hugo.weaving.DebugLog;

import java.util.Arrays;
import java.util.List;

/**
 * The DataX notification settings: an alert at 80% of the data used and one when the data has run
 * out. Each change is sent to DataX and kept in the library's preferences once accepted.
 */
public class NotificationSettingActivity extends BaseActivity {

    private static final String KEY_LOW_DATA = "toggle_state_80_perc";
    private static final String KEY_NO_DATA = "toggle_state_100_perc";

    @Bind(R.id.switch_low_data)
    SwitchCompat lowDataSwitch;

    @Bind(R.id.switch_no_data)
    SwitchCompat noDataSwitch;

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener =
            (buttonView, isChecked) -> updateNotification();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_setting);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        showSavedState();
    }

    private void showSavedState() {
        Despatcher despatcher = Despatcher.getmDespatcher(getApplicationContext());
        lowDataSwitch.setOnCheckedChangeListener(null);
        noDataSwitch.setOnCheckedChangeListener(null);
        lowDataSwitch.setChecked(despatcher.getBooleanFromPreference(KEY_LOW_DATA));
        noDataSwitch.setChecked(despatcher.getBooleanFromPreference(KEY_NO_DATA));
        lowDataSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
        noDataSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @DebugLog
    private void updateNotification() {
        final boolean lowData = lowDataSwitch.isChecked();
        final boolean noData = noDataSwitch.isChecked();
        showProgressIndicator();
        Despatcher.getmDespatcher(getApplicationContext()).updateUserNotification(
                (index, type, message, code) -> runOnUiThread(() -> handleResponse(type, message, lowData, noData)),
                lowData, noData);
    }

    @DebugLog
    private void handleResponse(String type, String message, boolean lowData, boolean noData) {
        hideProgressIndicator();
        if ("success".equals(type)) {
            Despatcher despatcher = Despatcher.getmDespatcher(getApplicationContext());
            despatcher.saveBooleanInPreference(KEY_LOW_DATA, lowData);
            despatcher.saveBooleanInPreference(KEY_NO_DATA, noData);
        } else {
            showMessage(TextUtils.isEmpty(message) ? getString(R.string.error_update_notification) : message);
        }
        // The switches always end up showing what DataX has accepted.
        showSavedState();
    }

    @Override
    protected String getScreenName() {
        return "Figo Notification Settings";
    }

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new FigoModule());
    }
}
