/*
 * Every screen builds its graph in onCreate, injects itself, and only then calls super.onCreate.
 * onDestroy reverses this: it emits DESTROY, dismisses the progress dialog, unbinds the views,
 * calls super, and drops the graph last. Lifecycle events go into lifecycleSubject after super on
 * the way up and before super on the way down. Subscriptions wrapped by bindToLifecycle or
 * bindUntilEvent therefore end before the matching teardown runs. The screen name is sent to the
 * analytics tracker on every resume.
 */
package com.welvolin.goru.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.welvolin.goru.common.eventbus.RxBus;
import com.welvolin.goru.data.Injector;
import com.welvolin.goru.interactor.contest.ContestEventInteractor;
import com.welvolin.goru.ui.custom.GoruProgressDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import dagger.ObjectGraph;
import rx.Observable;
import rx.Scheduler;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * Base of every screen: builds the screen's object graph (ActivityModule plus getModules()) and
 * hands it out through getSystemService, binds views in setContentView, and provides the
 * lifecycle, progress and message helpers.
 */
public abstract class BaseActivity extends AppCompatActivity implements ActivityLifecycleProvider, GoruView {

  /**
   * Never assigned in this class; setContentView makes it the action bar only when binding has set
   * it.
   */
  protected Toolbar toolbar;

  @Inject
  protected Tracker tracker;

  @Inject
  protected ContestEventInteractor contestEventInteractor;

  @Inject
  protected RxBus rxBus;

  @Inject
  @Named("io-scheduler")
  protected Scheduler workerScheduler;

  @Inject
  @Named("ui-scheduler")
  protected Scheduler uiScheduler;

  @Inject
  protected Action1<Throwable> errorHandleAction;

  /**
   * Non-null from onCreate until after super.onDestroy; getSystemService hands it out to anything
   * that asks through Injector.
   */
  private ObjectGraph activityGraph;

  /**
   * A BehaviorSubject replays the latest event to each new subscriber, so RxLifecycle knows the
   * current state when a stream is bound midway through the lifecycle.
   */
  private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

  /**
   * Created on first use and reused afterwards.
   */
  private GoruProgressDialog progressDialog;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The graph is built before super.onCreate, so fragments restored there can inject.
    List<Object> modules = new ArrayList<>();
    // ActivityModule comes first, followed by the screen's own modules; getModules may return
    // null, which adds nothing.
    modules.add(new ActivityModule(this));
    List<Object> screenModules = getModules();
    if (screenModules != null) {
      modules.addAll(screenModules);
    }
    // The screen graph extends the application's graph, so bindings from both are available to the
    // screen.
    activityGraph = Injector.obtain(getApplication()).plus(modules.toArray());
    activityGraph.inject(this);
    super.onCreate(savedInstanceState);
    lifecycleSubject.onNext(ActivityEvent.CREATE);
  }

  @Override
  public Object getSystemService(String name) {
    // Only the Injector's service name gets the graph; every other name falls through to the
    // platform services.
    if (Injector.matchesService(name)) {
      return activityGraph;
    }
    return super.getSystemService(name);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Binding runs after the layout is set so that @Bind fields can be found. Subclasses that
    // override this must call super before touching their views.
    ButterKnife.bind(this);
    if (toolbar != null) {
      setSupportActionBar(toolbar);
    }
  }

  public abstract List<Object> getModules();

  /**
   * Defaults to the simple class name; screens override it with a readable name.
   */
  protected String getScreenName() {
    return getClass().getSimpleName();
  }

  protected void trackScreenName(String screenName) {
    if (screenName == null) {
      return;
    }
    tracker.setScreenName(screenName);
    tracker.send(new HitBuilders.ScreenViewBuilder().build());
  }

  @Override
  protected void onStart() {
    super.onStart();
    lifecycleSubject.onNext(ActivityEvent.START);
  }

  @Override
  protected void onResume() {
    super.onResume();
    lifecycleSubject.onNext(ActivityEvent.RESUME);
    // Sent on every resume, so returning to a screen counts as another view.
    trackScreenName(getScreenName());
  }

  @Override
  protected void onPause() {
    // RxLifecycle's bindActivity ends a stream at the event that mirrors the latest one when it
    // subscribed. A stream started after CREATE ends at DESTROY, and one started after RESUME ends
    // at PAUSE. Emitting before super is what cuts these streams before teardown.
    lifecycleSubject.onNext(ActivityEvent.PAUSE);
    super.onPause();
  }

  @Override
  protected void onStop() {
    lifecycleSubject.onNext(ActivityEvent.STOP);
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    lifecycleSubject.onNext(ActivityEvent.DESTROY);
    // The dialog is dismissed before the window goes away, so it is not left attached to a
    // destroyed activity.
    hideProgressIndicator();
    ButterKnife.unbind(this);
    super.onDestroy();
    // The graph is dropped last so that code running inside super.onDestroy, such as fragments
    // being destroyed, can still reach it.
    activityGraph = null;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow behaves the same as the back button.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public Observable<ActivityEvent> lifecycle() {
    return lifecycleSubject.asObservable();
  }

  @Override
  public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
    // The stream ends at the given event, whatever the state was when it subscribed.
    return RxLifecycle.bindUntilActivityEvent(lifecycleSubject, event);
  }

  @Override
  public <T> LifecycleTransformer<T> bindToLifecycle() {
    return RxLifecycle.bindActivity(lifecycleSubject);
  }

  @Override
  public void showProgressIndicator() {
    // No dialog is shown once the activity is finishing.
    if (isFinishing()) {
      return;
    }
    if (progressDialog == null) {
      progressDialog = new GoruProgressDialog(this);
      progressDialog.setCancelable(false);
    }
    // Repeated calls show only one dialog.
    if (!progressDialog.isShowing()) {
      progressDialog.show();
    }
  }

  @Override
  public void hideProgressIndicator() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override
  public void showMessage(String message) {
    // Null or empty messages show nothing, so an error without text produces no toast.
    if (TextUtils.isEmpty(message)) {
      return;
    }
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  public void showMessage(@StringRes int messageResId) {
    showMessage(getString(messageResId));
  }

  public void hideSoftKeyboard() {
    // The keyboard is hidden using the token of the focused view's window; when nothing has focus,
    // nothing happens.
    View view = getCurrentFocus();
    if (view != null) {
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public void startActivity(Class<? extends Activity> activityClass) {
    startActivity(new Intent(this, activityClass));
  }

  public void startActivityAndClearTask(Class<? extends Activity> activityClass) {
    Intent intent = new Intent(this, activityClass);
    // The started activity becomes the only one in a fresh task, and this one finishes as well.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finish();
  }
}
