package com.welvolin.goru.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

import com.google.android.gms.analytics.Tracker;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.FragmentLifecycleProvider;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.welvolin.goru.data.Injector;
import com.welvolin.goru.interactor.contest.ContestEventInteractor;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * Base of every fragment: injects itself from the host screen's graph plus getModules(), binds
 * views in onViewCreated and provides the lifecycle and progress helpers.
 */
public abstract class BaseFragment extends Fragment implements FragmentLifecycleProvider {

  protected String TAG = getClass().getSimpleName();

  @Inject
  protected Tracker tracker;

  @Inject
  protected ContestEventInteractor contestEventInteractor;

  @Inject
  @Named("io-scheduler")
  protected Scheduler workerScheduler;

  @Inject
  @Named("ui-scheduler")
  protected Scheduler uiScheduler;

  @Inject
  protected Action1<Throwable> errorHandleAction;

  private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

  public abstract List<Object> getModules();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    lifecycleSubject.onNext(FragmentEvent.ATTACH);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Injector.obtain(getActivity()).plus(getModules().toArray()).inject(this);
    lifecycleSubject.onNext(FragmentEvent.CREATE);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
  }

  @Override
  public void onStart() {
    super.onStart();
    lifecycleSubject.onNext(FragmentEvent.START);
  }

  @Override
  public void onResume() {
    super.onResume();
    lifecycleSubject.onNext(FragmentEvent.RESUME);
  }

  @Override
  public void onPause() {
    lifecycleSubject.onNext(FragmentEvent.PAUSE);
    super.onPause();
  }

  @Override
  public void onStop() {
    lifecycleSubject.onNext(FragmentEvent.STOP);
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
    ButterKnife.unbind(this);
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    lifecycleSubject.onNext(FragmentEvent.DESTROY);
    super.onDestroy();
  }

  @Override
  public void onDetach() {
    lifecycleSubject.onNext(FragmentEvent.DETACH);
    super.onDetach();
  }

  @Override
  public Observable<FragmentEvent> lifecycle() {
    return lifecycleSubject.asObservable();
  }

  @Override
  public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
    return RxLifecycle.bindUntilFragmentEvent(lifecycleSubject, event);
  }

  @Override
  public <T> LifecycleTransformer<T> bindToLifecycle() {
    return RxLifecycle.bindFragment(lifecycleSubject);
  }

  public BaseActivity getBaseActivity() {
    return (BaseActivity) getActivity();
  }

  public void showProgressIndicator() {
    getBaseActivity().showProgressIndicator();
  }

  public void hideProgressIndicator() {
    getBaseActivity().hideProgressIndicator();
  }

  public void hideSoftKeyboard() {
    getBaseActivity().hideSoftKeyboard();
  }
}
