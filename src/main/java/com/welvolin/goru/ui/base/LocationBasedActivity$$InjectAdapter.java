/*
 * Fills the three location fields of a LocationBasedActivity through Dagger's linker, then passes
 * the same object to BaseActivity's members injection. attach must run first, since it resolves
 * each binding by its key string and until then every binding field is null. getDependencies
 * reports those four bindings so the graph can check them. injectMembers then reads each binding's
 * current value into the activity.
 */
package com.welvolin.goru.ui.base;

import android.location.Location;

import com.google.android.gms.location.LocationRequest;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;

public final class LocationBasedActivity$$InjectAdapter extends Binding<LocationBasedActivity>
        implements MembersInjector<LocationBasedActivity> {
  private Binding<ReactiveLocationProvider> reactiveLocationProvider;
  private Binding<LocationRequest> locationRequest;
  private Binding<Observable<Location>> locationObservable;
  private Binding<BaseActivity> supertype;

  /**
   * The null provide key means this binding only injects members into an existing activity and
   * never constructs one.
   */
  public LocationBasedActivity$$InjectAdapter() {
    super(null, "members/com.welvolin.goru.ui.base.LocationBasedActivity", false, LocationBasedActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    reactiveLocationProvider = (Binding<ReactiveLocationProvider>) linker.requestBinding("pl.charmas.android.reactivelocation.ReactiveLocationProvider", LocationBasedActivity.class, getClass().getClassLoader());
    locationRequest = (Binding<LocationRequest>) linker.requestBinding("com.google.android.gms.location.LocationRequest", LocationBasedActivity.class, getClass().getClassLoader());
    locationObservable = (Binding<Observable<Location>>) linker.requestBinding("rx.Observable<android.location.Location>", LocationBasedActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.welvolin.goru.ui.base.BaseActivity", LocationBasedActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(reactiveLocationProvider);
    injectMembersBindings.add(locationRequest);
    injectMembersBindings.add(locationObservable);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(LocationBasedActivity object) {
    object.reactiveLocationProvider = reactiveLocationProvider.get();
    object.locationRequest = locationRequest.get();
    object.locationObservable = locationObservable.get();
    // The superclass fields come from a separate members binding, so BaseActivity's injected
    // fields are filled on the same object after this class's own three.
    supertype.injectMembers(object);
  }

}
