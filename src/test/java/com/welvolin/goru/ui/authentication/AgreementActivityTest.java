/*
 * Checks that each of the agreement screen's four terms buttons starts its own terms screen, and
 * that this screen, built from the started intent, loads a bundled asset page that is not empty.
 * Button ids and screen classes are paired by index in two parallel arrays, so their orders must
 * match.
 */
package com.welvolin.goru.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import com.welvolin.goru.R;
import com.welvolin.goru.testing.TestUtil;
import com.welvolin.goru.ui.authentication.tnc.DataPlanTnCActivity;
import com.welvolin.goru.ui.authentication.tnc.EOYTermsAndConditionsActivity;
import com.welvolin.goru.ui.authentication.tnc.PDPAActivity;
import com.welvolin.goru.ui.authentication.tnc.TermsAndConditionsActivity;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

  private static final String ASSETS = "file:///android_asset/";

  @Test
  public void termsButtonsOpenScreensThatLoadTheirBundledPages() throws Exception {
    AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
    int[] buttons = {R.id.button_read_tnc, R.id.button_read_contest_tnc, R.id.button_red_pdpa,
        R.id.button_read_goru_data_tnc};
    Class<?>[] screens = {TermsAndConditionsActivity.class, EOYTermsAndConditionsActivity.class,
        PDPAActivity.class, DataPlanTnCActivity.class};

    // Each round clicks one button and then takes the next started intent, so the intents are
    // consumed in click order.
    for (int i = 0; i < buttons.length; i++) {
      TestUtil.click(agreement.findViewById(buttons[i]));
      Intent intent = shadowOf(agreement).getNextStartedActivity();
      assertEquals(screens[i].getName(), intent.getComponent().getClassName());

      @SuppressWarnings("unchecked")
      Activity screen = Robolectric.buildActivity((Class<Activity>) screens[i], intent).setup().get();
      WebView page = (WebView) screen.findViewById(R.id.webview_content);
      String url = shadowOf(page).getLastLoadedUrl();
      assertTrue(url, url.startsWith(ASSETS));
      // Reading one byte is enough to show that the asset has content; open throws if the path
      // does not exist.
      try (InputStream in = screen.getAssets().open(url.substring(ASSETS.length()))) {
        assertTrue(url + " is empty", in.read() != -1);
      }
    }
  }
}
