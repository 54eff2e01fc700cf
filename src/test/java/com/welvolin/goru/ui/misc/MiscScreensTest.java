/*
 * Checks that the feedback screen refuses empty text and then sends the typed text, and that the
 * subway map and free-data screens show their images. A stub server is started once for the class
 * and reset before each test. Sent feedback is read back from the stub's state, so the assertions
 * see what actually reached the server.
 */
package com.welvolin.goru.ui.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvolin.goru.R;
import com.welvolin.goru.testing.TestUtil;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MiscScreensTest {

  @BeforeClass
  public static void startServer() {
    stubserver.StubServers.start();
  }

  @Before
  public void reset() {
    // Resetting before each test empties the stub's recorded feedback, so the zero-size check
    // starts clean; without it, feedback from an earlier test would be counted.
    TestUtil.stubAdmin("POST", "/__stub/reset");
  }

  /**
   * Parses the stub's state JSON and returns its feedback array, with one object per submission
   * holding email and content fields.
   */
  private static JsonArray sentFeedback() {
    return new JsonParser().parse(TestUtil.stubAdmin("GET", "/__stub/state")).getAsJsonObject()
        .getAsJsonArray("feedback");
  }

  @Test
  public void feedbackRefusesAnEmptyTextThenSendsIt() {
    TestUtil.login("alice@example.com", "alice-pass-1");
    SendFeedbackActivity screen = Robolectric.buildActivity(SendFeedbackActivity.class).setup().get();
    // The email field is prefilled from the logged-in user, so only the feedback text has to be
    // typed.
    assertEquals("alice@example.com", screen.emailEditText.getText().toString());

    // Sending with empty text must set an error on the input layout, keep the screen open and post
    // nothing to the server.
    TestUtil.click(screen.findViewById(R.id.button_send));
    assertNotNull(screen.feedbackTextInputLayout.getError());
    assertFalse(screen.isFinishing());
    assertEquals(0, sentFeedback().size());

    screen.feedbackEditText.setText("The map is great");
    TestUtil.click(screen.findViewById(R.id.button_send));
    // Sending completes asynchronously, so the test waits for the screen to finish before it reads
    // the toast and the stub state.
    TestUtil.waitFor("feedback sent", screen::isFinishing);
    assertEquals(screen.getString(R.string.feedback_sent), ShadowToast.getTextOfLatestToast());
    JsonObject sent = sentFeedback().get(0).getAsJsonObject();
    assertEquals("alice@example.com", sent.get("email").getAsString());
    assertEquals("The map is great", sent.get("content").getAsString());
  }

  @Test
  public void subwayMapAndFreeDataShowTheirImages() {
    SubwayMapActivity subway = Robolectric.buildActivity(SubwayMapActivity.class).setup().get();
    assertTrue(subway.subwayMapImageView.hasImage());

    FreeDataActivity freeData = Robolectric.buildActivity(FreeDataActivity.class).setup().get();
    assertTrue(freeData.freeDataImageView.hasImage());
    // Only the free-data image is checked for zoom being disabled; the subway map's zoom is not
    // asserted.
    assertFalse(freeData.freeDataImageView.isZoomEnabled());
  }
}
