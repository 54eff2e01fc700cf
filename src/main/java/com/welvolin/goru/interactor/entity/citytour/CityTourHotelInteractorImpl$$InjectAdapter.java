/*
 * Dagger 1 binding for CityTourHotelInteractorImpl, following the same two-phase pattern. In
 * attach, it resolves the CityTourService binding through the linker. In get, it constructs the
 * Impl and then runs injectMembers to set the package-private cityTourService field. Calling get
 * or injectMembers before attach would dereference a null binding.
 */
package com.welvolin.goru.interactor.entity.citytour;

import com.welvolin.goru.data.api.CityTourService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CityTourHotelInteractorImpl$$InjectAdapter extends Binding<CityTourHotelInteractorImpl> implements Provider<CityTourHotelInteractorImpl>, MembersInjector<CityTourHotelInteractorImpl> {
  private Binding<CityTourService> cityTourService;

  public CityTourHotelInteractorImpl$$InjectAdapter() {
    // The provision key and the members key both name the Impl, and false leaves singleton scoping
    // to the module's provide method.
    super("com.welvolin.goru.interactor.entity.citytour.CityTourHotelInteractorImpl", "members/com.welvolin.goru.interactor.entity.citytour.CityTourHotelInteractorImpl", false, CityTourHotelInteractorImpl.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    cityTourService = (Binding<CityTourService>) linker.requestBinding("com.welvolin.goru.data.api.CityTourService", CityTourHotelInteractorImpl.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed under injectMembersBindings because the service is field-injected and the constructor
    // takes no arguments.
    injectMembersBindings.add(cityTourService);
  }

  @Override public CityTourHotelInteractorImpl get() {
    CityTourHotelInteractorImpl result = new CityTourHotelInteractorImpl();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(CityTourHotelInteractorImpl object) {
    object.cityTourService = cityTourService.get();
  }
}
