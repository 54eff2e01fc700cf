package com.welvolin.goru.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.welvolin.goru.data.Injector;
import com.welvolin.goru.data.model.User;
import com.welvolin.goru.interactor.user.AuthenticationInteractor;
import com.welvolin.goru.ui.base.ActivityModule;
import com.welvolin.goru.ui.welcome.WelcomeActivity;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.RuntimeEnvironment;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** Waits for the app's background work (Retrofit threads, Rx schedulers) while running the main looper. */
public final class TestUtil {
  private TestUtil() {}

  /**
   * Polls the condition for up to 15 s. A null result counts as false. An exception from the
   * condition, or an interrupt while sleeping, becomes an AssertionError carrying `what`.
   */
  public static void waitFor(String what, Callable<Boolean> condition) {
    // 15000 ms is 15 s. A check can land up to one sleep (20 ms) plus one idle past the deadline.
    long end = System.currentTimeMillis() + 15000;
    try {
      while (System.currentTimeMillis() < end) {
        // Idle before each check: the main looper is paused, so results posted to the main thread
        // by background work only run here.
        shadowOf(Looper.getMainLooper()).idle();
        if (Boolean.TRUE.equals(condition.call())) return;
        // The 20 ms pause leaves time for work on other threads (Retrofit's) between checks.
        Thread.sleep(20);
      }
    } catch (Exception e) {
      throw new AssertionError(what, e);
    }
    // Reached only when the deadline passes with the condition never true.
    fail("timed out waiting for " + what);
  }

  /**
   * For each test, puts the app's Rx work on the test's time: io work runs on the calling thread and
   * timers (the location lookup's 2-second timeout, ...) on the main looper, whose clock only the
   * test moves. So a busy JVM can't fire a timer before the work it guards, and work is done when
   * its call returns. Rx's own schedulers are back after the test.
   */
  public static TestRule rxOnTestTime() {
    return new ExternalResource() {
      @Override protected void before() {
        // immediate() runs io work inline on the subscribing thread, so the subscribing call
        // returns only once the work is done.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // Rx runs its timers (timeout, delay, interval) on the computation scheduler by default.
        // Mapping it to the main looper means they fire only when the test idles or advances that
        // looper.
        RxJavaHooks.setOnComputationScheduler(scheduler -> AndroidSchedulers.mainThread());
      }

      @Override protected void after() {
        // reset() clears every RxJavaHooks hook, including any set outside this rule.
        RxJavaHooks.reset();
      }
    };
  }

  /**
   * Logs in through the app's own AuthenticationInteractor (as the login screens do: the user is stored
   * by the interactor). The interactor is taken from a WelcomeActivity injected by a screen graph.
   */
  public static User login(String email, String password) {
    try {
      // Only a holder for injected fields. It is never built through Robolectric, so no lifecycle
      // method runs on it.
      WelcomeActivity holder = new WelcomeActivity();
      Injector.obtain(RuntimeEnvironment.getApplication()).plus(new ActivityModule(null)).inject(holder);
      // Must match the field name in WelcomeActivity. After a rename, NoSuchFieldException
      // surfaces here as an AssertionError.
      Field field = WelcomeActivity.class.getDeclaredField("authenticationInteractor");
      field.setAccessible(true);
      AuthenticationInteractor auth = (AuthenticationInteractor) field.get(holder);
      // single() blocks for exactly one emission. An error from the login call, no item, or more
      // than one item throws here.
      return auth.loginWithEmail(email, password).toBlocking().single().getData();
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** The user the app has stored (its UserInteractor, as the screens read it), or null. */
  public static User storedUser() {
    try {
      WelcomeActivity holder = new WelcomeActivity();
      Injector.obtain(RuntimeEnvironment.getApplication()).plus(new ActivityModule(null)).inject(holder);
      Field field = WelcomeActivity.class.getDeclaredField("userInteractor");
      field.setAccessible(true);
      // get() gives null when no user is stored, which the failed-login tests rely on.
      return ((com.welvolin.goru.interactor.user.UserInteractor) field.get(holder)).get();
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * An interactor (or any binding) of the app's object graph, for bindings that no class listed in
   * the modules' injects holds (e.g. JoinContestInteractor, whose screens are not in the tree).
   */
  @SuppressWarnings("unchecked")
  public static <T> T fromGraph(Class<T> type) {
    try {
      // Reads the private "linker" field of the object Injector returns, a Dagger Linker. It
      // breaks if that field is renamed or retyped.
      Object graph = Injector.obtain(RuntimeEnvironment.getApplication());
      Field field = graph.getClass().getDeclaredField("linker");
      field.setAccessible(true);
      dagger.internal.Linker linker = (dagger.internal.Linker) field.get(graph);
      // Holding the linker's lock keeps this request and linkRequested() from interleaving with
      // other code that locks the same linker.
      synchronized (linker) {
        dagger.internal.Binding<?> binding =
            linker.requestBinding(type.getName(), TestUtil.class, type.getClassLoader(), false, true);
        // A first request can return a binding that isn't linked yet. linkRequested() links what
        // is queued, and the second request then gets the linked binding.
        if (binding == null || !binding.isLinked()) {
          linker.linkRequested();
          binding = linker.requestBinding(type.getName(), TestUtil.class, type.getClassLoader(), false, true);
        }
        // Unchecked: the binding found under the type's name is taken to produce a T.
        return (T) binding.get();
      }
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** Calls the stand-in server's admin path (e.g. "POST", "/__stub/reset") and returns the body. */
  public static String stubAdmin(String method, String path) {
    try {
      // The stub server listens on loopback port 18080. `path` must start with "/" and may carry a
      // query.
      HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080" + path).openConnection();
      c.setRequestMethod(method);
      // The "\\A" delimiter makes next() return the whole body as one token. An empty body gives
      // "". A non-2xx status makes getInputStream() throw, which becomes an AssertionError naming
      // the path.
      try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
        return sc.hasNext() ? sc.next() : "";
      }
    } catch (Exception e) {
      throw new AssertionError(path, e);
    }
  }

  /**
   * A screen of the app with its @Inject fields filled from the graph BaseActivity.onCreate builds
   * (ActivityModule plus the screen's getModules()); no lifecycle runs.
   */
  public static <A extends com.welvolin.goru.ui.base.BaseActivity> A injected(Class<A> screen) {
    // get() without setup(): onCreate never runs, so the screen injects nothing itself and only
    // the line below fills its fields.
    A activity = org.robolectric.Robolectric.buildActivity(screen).get();
    java.util.List<Object> modules = new java.util.ArrayList<>();
    // ActivityModule goes first, then the screen's own modules, in the order the Javadoc gives for
    // BaseActivity.onCreate.
    modules.add(new ActivityModule(activity));
    // A null getModules() means the screen adds no modules.
    if (activity.getModules() != null) {
      modules.addAll(activity.getModules());
    }
    Injector.obtain(RuntimeEnvironment.getApplication()).plus(modules.toArray()).inject(activity);
    return activity;
  }

  /** The owner's first field (own or inherited) of the given type, e.g. an injected interactor. */
  public static <T> T field(Object owner, Class<T> type) {
    // Walks from the runtime class up to Object, so a field in a subclass wins over one inherited.
    // Within one class, getDeclaredFields() has no set order, so two fields of the type pick
    // either.
    for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
      for (Field f : c.getDeclaredFields()) {
        // Exact match only: a field declared as a supertype, interface or subclass of `type` is
        // skipped.
        if (f.getType() == type) {
          try {
            f.setAccessible(true);
            return type.cast(f.get(owner));
          } catch (IllegalAccessException e) {
            throw new AssertionError(e);
          }
        }
      }
    }
    throw new AssertionError("no " + type.getSimpleName() + " field in " + owner.getClass());
  }

  /**
   * Clicks a view as a user would. ButterKnife's @OnClick listeners ignore a click until a runnable
   * they post has run (a static flag): with the paused looper that never happens by itself, so the
   * flag is switched back on first and the looper run after the click.
   */
  public static void click(android.view.View view) {
    try {
      Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
      enabled.setAccessible(true);
      // The field is static, hence the null owner. Setting it true lets this click through even if
      // an earlier click's re-enable runnable never ran.
      enabled.setBoolean(null, true);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    // performClick() returns false when no click listener is set. A CompoundButton still toggles
    // on a click with no listener, so that case is allowed.
    if (!view.performClick() && !(view instanceof android.widget.CompoundButton)) {
      throw new AssertionError("nothing listens to clicks on " + view);
    }
    // Runs what the click posted: ButterKnife's re-enable runnable and any work the listener
    // posted.
    shadowOf(Looper.getMainLooper()).idle();
  }
}
