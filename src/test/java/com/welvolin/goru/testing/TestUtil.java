package com.welvolin.goru.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.concurrent.Callable;

/** Waits for the app's background work (Retrofit threads, Rx schedulers) while running the main looper. */
public final class TestUtil {
  private TestUtil() {}

  public static void waitFor(String what, Callable<Boolean> condition) {
    long end = System.currentTimeMillis() + 15000;
    try {
      while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle();
        if (Boolean.TRUE.equals(condition.call())) return;
        Thread.sleep(20);
      }
    } catch (Exception e) {
      throw new AssertionError(what, e);
    }
    fail("timed out waiting for " + what);
  }
}
