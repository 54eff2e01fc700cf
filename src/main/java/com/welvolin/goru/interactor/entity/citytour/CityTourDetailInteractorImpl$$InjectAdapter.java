/*
 * Dagger 1 binding that creates CityTourDetailInteractorImpl and injects its service field. attach
 * must run first, because it asks the linker for the CityTourService binding. get then constructs
 * the object and hands it to injectMembers, which copies the service instance into the field. The
 * same injectMembers path also serves objects created elsewhere that need only their field filled.
 */
package com.welvolin.goru.interactor.entity.citytour;

import com.welvolin.goru.data.api.CityTourService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CityTourDetailInteractorImpl$$InjectAdapter extends Binding<CityTourDetailInteractorImpl> implements Provider<CityTourDetailInteractorImpl>, MembersInjector<CityTourDetailInteractorImpl> {
  private Binding<CityTourService> cityTourService;

  public CityTourDetailInteractorImpl$$InjectAdapter() {
    // false means this adapter does not cache instances itself; the second key lets members-only
    // injection find the same adapter.
    super("com.welvolin.goru.interactor.entity.citytour.CityTourDetailInteractorImpl", "members/com.welvolin.goru.interactor.entity.citytour.CityTourDetailInteractorImpl", false, CityTourDetailInteractorImpl.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    cityTourService = (Binding<CityTourService>) linker.requestBinding("com.welvolin.goru.data.api.CityTourService", CityTourDetailInteractorImpl.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only a members-injection dependency, since the service reaches the object through a field
    // and not through the constructor.
    injectMembersBindings.add(cityTourService);
  }

  @Override public CityTourDetailInteractorImpl get() {
    CityTourDetailInteractorImpl result = new CityTourDetailInteractorImpl();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(CityTourDetailInteractorImpl object) {
    object.cityTourService = cityTourService.get();
  }
}
