package stubserver;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the stand-in servers once, when the test run starts (pom: Surefire's listener), before any Robolectric
 * sandbox installs its security providers: the DataX server's TLS set-up then sees the JVM's own providers.
 * Tests may still call {@link StubServers#start()}; it does nothing a second time.
 */
public class StubServersListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        StubServers.start();
    }
}
