/*
 * Starts StubServers, creates WelcomeActivity with Robolectric, then follows the activities it
 * starts one after another, up to five hops. The final screen is drawn at 480 by 800 into a PNG,
 * and its class name and visible texts are printed. The main looper is settled before each check
 * for a started activity and before drawing, so posted work has run.
 */
package com.welvolin.goru.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.welvolin.goru.ui.welcome.WelcomeActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import stubserver.StubServers;

/**
 * The start command (README): starts the stand-in servers, then the app in Robolectric from its manifest
 * (GoruApplication, then the launcher), follows the screens the launcher opens, saves a screenshot of the screen
 * shown to target/start-screen.png and prints that screen's texts. Not a test: run with `mvn -B test -Pstart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    StubServers.start();
    Application app = RuntimeEnvironment.getApplication();
    // setup() takes the activity through create, start and resume and makes it visible, so it can
    // start the next screen as it normally would.
    Activity shown = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    // At most five hops are followed; the loop stops early once settling leaves no started
    // activity queued.
    for (int i = 0; i < 5; i++) {
      settle();
      // Robolectric only records startActivity intents; this pops the next one so the loop can
      // build that activity itself.
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next == null) break;
      // This needs an explicit component in the intent; the class is loaded by name and checked to
      // be an Activity.
      Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
      shown = Robolectric.buildActivity(type, next).setup().get();
    }
    settle();
    View root = shown.getWindow().getDecorView();
    // EXACTLY specs force the decor view to 480 by 800 so the layout matches the bitmap it is
    // drawn into.
    root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 480, 800);
    Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The start.screenshot system property overrides the path; a relative path resolves against
    // the working directory.
    File png = new File(System.getProperty("start.screenshot", "target/start-screen.png"));
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screen: " + shown.getClass().getName() + " (screenshot: " + png.getAbsolutePath() + ")");
    printTexts(root);
  }

  private static void settle() throws InterruptedException {
    // Fifty rounds of 40 ms give about two seconds. Each round runs queued main-looper tasks, then
    // sleeps so background threads can post their results.
    for (int i = 0; i < 50; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(40);
    }
  }

  private static void printTexts(View view) {
    // A view that is not VISIBLE is skipped with its whole subtree. Empty TextViews print nothing,
    // and the texts come out depth-first in child order.
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
    }
  }
}
