/*
 * Dagger 1 binding that builds CityTourBookingInteractorImpl and fills its cityTourService field.
 * The linker calls attach first to resolve the CityTourService binding. After that, get creates an
 * instance with the no-argument constructor, and injectMembers assigns the field. get must not run
 * before attach, because the field binding is null until then.
 */
package com.welvolin.goru.interactor.entity.citytour;

import com.welvolin.goru.data.api.CityTourService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CityTourBookingInteractorImpl$$InjectAdapter extends Binding<CityTourBookingInteractorImpl> implements Provider<CityTourBookingInteractorImpl>, MembersInjector<CityTourBookingInteractorImpl> {
  private Binding<CityTourService> cityTourService;

  public CityTourBookingInteractorImpl$$InjectAdapter() {
    // The arguments are the provision key, the members-injection key, false for not singleton, and
    // the class that requires this binding.
    super("com.welvolin.goru.interactor.entity.citytour.CityTourBookingInteractorImpl", "members/com.welvolin.goru.interactor.entity.citytour.CityTourBookingInteractorImpl", false, CityTourBookingInteractorImpl.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    cityTourService = (Binding<CityTourService>) linker.requestBinding("com.welvolin.goru.data.api.CityTourService", CityTourBookingInteractorImpl.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The service appears only as a members-injection dependency, since the constructor takes no
    // arguments.
    injectMembersBindings.add(cityTourService);
  }

  @Override public CityTourBookingInteractorImpl get() {
    CityTourBookingInteractorImpl result = new CityTourBookingInteractorImpl();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(CityTourBookingInteractorImpl object) {
    object.cityTourService = cityTourService.get();
  }
}
