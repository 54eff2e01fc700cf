/*
 * Dagger 1 binding for the restaurant detail activity. attach first resolves the three injected
 * dependencies and the base activity's members binding through the Linker. get then builds an
 * activity with the no-argument constructor, and injectMembers fills its package-visible fields
 * before handing off to the base binding. attach must run before get or injectMembers, because all
 * four binding fields stay null until then.
 */
package com.welvolin.goru.ui.content.restaurant;

import android.location.Location;

import com.welvolin.goru.interactor.entity.restaurant.RestaurantDetailInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.base.BaseDetailActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import rx.Observable;

/**
 * Binding that creates {@link RestaurantDetailActivity} and injects its {@code @Inject} fields.
 */
public final class RestaurantDetailActivity$$InjectAdapter extends Binding<RestaurantDetailActivity> implements Provider<RestaurantDetailActivity>, MembersInjector<RestaurantDetailActivity> {
  private Binding<RestaurantDetailInteractor> restaurantDetailInteractor;

  private Binding<Observable<Location>> locationObservable;

  private Binding<UserInteractor> userInteractor;

  private Binding<BaseDetailActivity> supertype;

  public RestaurantDetailActivity$$InjectAdapter() {
    // Registers the class under its plain key and its members/ key, marked not singleton; get
    // creates a fresh activity on every call.
    super("com.welvolin.goru.ui.content.restaurant.RestaurantDetailActivity", "members/com.welvolin.goru.ui.content.restaurant.RestaurantDetailActivity", false, RestaurantDetailActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified type names with generic arguments spelled out, as for the location
    // stream; the activity class is given as the requester.
    restaurantDetailInteractor = (Binding<RestaurantDetailInteractor>) linker.requestBinding("com.welvolin.goru.interactor.entity.restaurant.RestaurantDetailInteractor", RestaurantDetailActivity.class, getClass().getClassLoader());
    locationObservable = (Binding<Observable<Location>>) linker.requestBinding("rx.Observable<android.location.Location>", RestaurantDetailActivity.class, getClass().getClassLoader());
    userInteractor = (Binding<UserInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UserInteractor", RestaurantDetailActivity.class, getClass().getClassLoader());
    // The base activity is requested under its members/ key and is used here only through
    // injectMembers, never to construct anything.
    supertype = (Binding<BaseDetailActivity>) linker.requestBinding("members/com.welvolin.goru.ui.base.BaseDetailActivity", RestaurantDetailActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the bindings needed to inject the activity's members.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the members set is filled, because get uses a no-argument constructor and no binding
    // feeds construction.
    injectMembersBindings.add(restaurantDetailInteractor);
    injectMembersBindings.add(locationObservable);
    injectMembersBindings.add(userInteractor);
    injectMembersBindings.add(supertype);
  }

  /**
   * Creates a new activity and injects its members.
   */
  @Override
  public RestaurantDetailActivity get() {
    RestaurantDetailActivity result = new RestaurantDetailActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code @Inject} annotated fields of the given instance,
   * then those of its supertype.
   */
  @Override
  public void injectMembers(RestaurantDetailActivity object) {
    object.restaurantDetailInteractor = restaurantDetailInteractor.get();
    object.locationObservable = locationObservable.get();
    object.userInteractor = userInteractor.get();
    // Runs last, so base-class fields are set after this class's own three.
    supertype.injectMembers(object);
  }

}
