package com.welvolin.goru.ui.base;

import com.google.android.gms.analytics.Tracker;
import com.welvolin.goru.interactor.contest.ContestEventInteractor;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;
import java.util.Set;
import rx.Scheduler;
import rx.functions.Action1;

/**
 * Dagger 1 members injector for BaseFragment's fields. Written by hand: reflection would key the @Named
 * fields by the running JVM's annotation text, which differs from the keys the module adapters give.
 */
public final class BaseFragment$$InjectAdapter extends Binding<BaseFragment> implements MembersInjector<BaseFragment> {
  private Binding<Tracker> tracker;
  private Binding<ContestEventInteractor> contestEventInteractor;
  private Binding<Scheduler> workerScheduler;
  private Binding<Scheduler> uiScheduler;
  private Binding<Action1<Throwable>> errorHandleAction;

  public BaseFragment$$InjectAdapter() {
    super(null, "members/com.welvolin.goru.ui.base.BaseFragment", false, BaseFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    tracker = (Binding<Tracker>) linker.requestBinding("com.google.android.gms.analytics.Tracker", BaseFragment.class, getClass().getClassLoader());
    contestEventInteractor = (Binding<ContestEventInteractor>) linker.requestBinding("com.welvolin.goru.interactor.contest.ContestEventInteractor", BaseFragment.class, getClass().getClassLoader());
    workerScheduler = (Binding<Scheduler>) linker.requestBinding("@javax.inject.Named(value=io-scheduler)/rx.Scheduler", BaseFragment.class, getClass().getClassLoader());
    uiScheduler = (Binding<Scheduler>) linker.requestBinding("@javax.inject.Named(value=ui-scheduler)/rx.Scheduler", BaseFragment.class, getClass().getClassLoader());
    errorHandleAction = (Binding<Action1<Throwable>>) linker.requestBinding("rx.functions.Action1<java.lang.Throwable>", BaseFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(tracker);
    injectMembersBindings.add(contestEventInteractor);
    injectMembersBindings.add(workerScheduler);
    injectMembersBindings.add(uiScheduler);
    injectMembersBindings.add(errorHandleAction);
  }

  @Override
  public void injectMembers(BaseFragment object) {
    object.tracker = tracker.get();
    object.contestEventInteractor = contestEventInteractor.get();
    object.workerScheduler = workerScheduler.get();
    object.uiScheduler = uiScheduler.get();
    object.errorHandleAction = errorHandleAction.get();
  }
}
