/*
 * Clicks each settings menu entry and checks which activity it starts, then builds the about
 * screen from the intent that settings fired. The about screen's version text is compared with the
 * package's version name formatted through the version_format string. Each getNextStartedActivity
 * call consumes one recorded intent, so every click must be followed by its own check.
 */
package com.welvolin.goru.ui.misc.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.welvolin.goru.R;
import com.welvolin.goru.testing.TestUtil;
import com.welvolin.goru.ui.authentication.tnc.PDPAActivity;
import com.welvolin.goru.ui.authentication.tnc.TermsAndConditionsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

  @Test
  public void settingsOpensAboutWithTheVersionAndTheTermsPages() throws Exception {
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    TestUtil.click(settings.findViewById(R.id.menu_terms));
    assertEquals(TermsAndConditionsActivity.class.getName(),
        shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    TestUtil.click(settings.findViewById(R.id.menu_pdpa));
    assertEquals(PDPAActivity.class.getName(),
        shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

    TestUtil.click(settings.findViewById(R.id.menu_about));
    Intent about = shadowOf(settings).getNextStartedActivity();
    assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
    // The about screen is built from the captured intent, so it runs with whatever the settings
    // screen put into that intent rather than with a bare one.
    AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
    // The expected version is read from the package manager at test time, so the test holds for
    // whatever version the build declares.
    String versionName = screen.getPackageManager().getPackageInfo(screen.getPackageName(), 0).versionName;
    assertNotNull(versionName);
    assertEquals(screen.getString(R.string.version_format, versionName),
        screen.versionTextView.getText().toString());
  }
}
