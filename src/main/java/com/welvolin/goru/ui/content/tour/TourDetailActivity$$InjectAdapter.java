package com.welvolin.goru.ui.content.tour;

import android.location.Location;

import com.welvolin.goru.interactor.entity.tour.TourDetailInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.base.BaseDetailActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import rx.Observable;

/**
 * The members/inject adapter for {@link TourDetailActivity}
 */
public final class TourDetailActivity$$InjectAdapter extends Binding<TourDetailActivity> implements Provider<TourDetailActivity>, MembersInjector<TourDetailActivity> {
  /**
   * Each of these holds one dependency of TourDetailActivity, resolved by attach.
   */
  private Binding<TourDetailInteractor> tourDetailInteractor;

  private Binding<Observable<Location>> locationObservable;

  private Binding<UserInteractor> userInteractor;

  private Binding<BaseDetailActivity> supertype;

  public TourDetailActivity$$InjectAdapter() {
    // The first key is for providing instances and the second for member injection. false marks
    // the binding as not singleton-scoped.
    super("com.welvolin.goru.ui.content.tour.TourDetailActivity", "members/com.welvolin.goru.ui.content.tour.TourDetailActivity", false, TourDetailActivity.class);
  }

  /**
   * Inject links to other bindings required by this Binding.
   *
   * @param linker the linker used to obtain the bindings that this method
   *               depends upon.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Keys must exactly match the field types. A mismatch fails linking instead of injecting null.
    tourDetailInteractor = (Binding<TourDetailInteractor>) linker.requestBinding("com.welvolin.goru.interactor.entity.tour.TourDetailInteractor", TourDetailActivity.class, getClass().getClassLoader());
    locationObservable = (Binding<Observable<Location>>) linker.requestBinding("rx.Observable<android.location.Location>", TourDetailActivity.class, getClass().getClassLoader());
    userInteractor = (Binding<UserInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UserInteractor", TourDetailActivity.class, getClass().getClassLoader());
    // The final two flags request BaseDetailActivity as a members-only binding, with no provision,
    // so the superclass fields get injected too.
    supertype = (Binding<BaseDetailActivity>) linker.requestBinding("members/com.welvolin.goru.ui.base.BaseDetailActivity", TourDetailActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Add binding to GetBindings and InjectMemberBindings.
   *
   * @param getBindings the linked {@code Set<Binding<?>>} for {@link Provider#get()}.
   * @param injectMembersBindings the linked {@code Set<Binding<?>>} for {@link MembersInjector#injectMembers(T)}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only member-injection dependencies are registered, since construction here needs none.
    injectMembersBindings.add(tourDetailInteractor);
    injectMembersBindings.add(locationObservable);
    injectMembersBindings.add(userInteractor);
    injectMembersBindings.add(supertype);
  }

  /**
   * Used internally to create instances.  Application code should use {@link Provider#get()} instead.
   *
   * @return a fully-injected instance of {@link TourDetailActivity}.
   */
  @Override
  public TourDetailActivity get() {
    final TourDetailActivity result = new TourDetailActivity();
    // injectMembers fills the fields after construction. Field values are unavailable inside the
    // constructor.
    injectMembers(result);
    return result;
  }

  /**
   * Injects members any members annotated with either  &#064;Inject on fields
   * or methods of the given {@link TourDetailActivity}.
   *
   * @param object An object to inject members into.
   */
  @Override
  public void injectMembers(TourDetailActivity object) {
    object.tourDetailInteractor = tourDetailInteractor.get();
    object.locationObservable = locationObservable.get();
    object.userInteractor = userInteractor.get();
    // The supertype injection runs last, after this class's own fields are set.
    supertype.injectMembers(object);
  }
}
