package com.welvolin.goru.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.welvolin.goru.data.Injector;
import dagger.ObjectGraph;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoruApplicationTest {

  @Test
  public void startBuildsTheGraphAndHandsItOut() {
    assertTrue(RuntimeEnvironment.getApplication() instanceof GoruApplication);
    ObjectGraph graph = Injector.obtain(RuntimeEnvironment.getApplication());
    assertNotNull(graph);
    assertNotNull(((GoruApplication) RuntimeEnvironment.getApplication()).applicationStateListener);
  }
}
