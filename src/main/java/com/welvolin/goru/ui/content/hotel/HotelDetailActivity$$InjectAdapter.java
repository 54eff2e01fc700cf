/*
 * Supplies HotelDetailActivity's injected dependencies through Dagger 1 bindings. attach resolves
 * four bindings through the linker, getDependencies reports all of them as member-injection needs,
 * and injectMembers copies their values into the activity before handing off to the
 * BaseDetailActivity bindings. attach must run before get or injectMembers, because the binding
 * fields stay null until it does.
 */
package com.welvolin.goru.ui.content.hotel;

import android.location.Location;

import com.welvolin.goru.interactor.entity.hotel.HotelDetailInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.base.BaseDetailActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import rx.Observable;

/**
 * A manifest of {@code @Inject}ed constructors, fields, and methods.
 */
public final class HotelDetailActivity$$InjectAdapter extends Binding<HotelDetailActivity> implements Provider<HotelDetailActivity>, MembersInjector<HotelDetailActivity> {
  /**
   * Each of these is null until attach; the supertype binding injects the fields declared on
   * BaseDetailActivity.
   */
  private Binding<HotelDetailInteractor> hotelDetailInteractor;
  private Binding<UserInteractor> userInteractor;
  private Binding<Observable<Location>> locationObservable;
  private Binding<BaseDetailActivity> supertype;

  public HotelDetailActivity$$InjectAdapter() {
    // The first key provides the activity and the "members/" key injects an existing instance;
    // false marks it as not a singleton.
    super("com.welvolin.goru.ui.content.hotel.HotelDetailActivity", "members/com.welvolin.goru.ui.content.hotel.HotelDetailActivity", false, HotelDetailActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Dependencies are looked up by their type name as a string key, with HotelDetailActivity
    // recorded as the class that needs them.
    hotelDetailInteractor = (Binding<HotelDetailInteractor>) linker.requestBinding("com.welvolin.goru.interactor.entity.hotel.HotelDetailInteractor", HotelDetailActivity.class, getClass().getClassLoader());
    userInteractor = (Binding<UserInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UserInteractor", HotelDetailActivity.class, getClass().getClassLoader());
    locationObservable = (Binding<Observable<Location>>) linker.requestBinding("rx.Observable<android.location.Location>", HotelDetailActivity.class, getClass().getClassLoader());
    // The "members/" key asks only for field injection of the base class, not for a way to
    // construct it.
    supertype = (Binding<BaseDetailActivity>) linker.requestBinding("members/com.welvolin.goru.ui.base.BaseDetailActivity", HotelDetailActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // getBindings stays empty because the activity is built with a no-argument constructor.
    injectMembersBindings.add(hotelDetailInteractor);
    injectMembersBindings.add(userInteractor);
    injectMembersBindings.add(locationObservable);
    injectMembersBindings.add(supertype);
  }

  @Override
  public HotelDetailActivity get() {
    HotelDetailActivity result = new HotelDetailActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HotelDetailActivity object) {
    object.hotelDetailInteractor = hotelDetailInteractor.get();
    object.userInteractor = userInteractor.get();
    object.locationObservable = locationObservable.get();
    // The subclass fields are set first; the base-class fields are then filled by the supertype
    // binding.
    supertype.injectMembers(object);
  }

}
