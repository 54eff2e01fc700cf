/*
 * Shows the About screen and fills its version line with this app's version name from the package
 * manager, formatted through the version_format string.
 */
package com.welvolin.goru.ui.misc.settings;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity;

import java.util.List;

/**
 * About the app: its name and version.
 */
public class AboutActivity extends BaseActivity {

    @Bind(R.id.text_version)
    TextView versionTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        try {
            // Flag 0 asks for no extra package details, since only versionName is read.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionTextView.setText(getString(R.string.version_format, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            versionTextView.setText("");
        }
    }

    @Override
    protected String getScreenName() {
        return "About";
    }

    @Override
    public List<Object> getModules() {
        // Contributes no module of its own.
        return null;
    }
}
