package com.welvolin.goru.interactor.entity.hotel;

import com.welvolin.goru.data.api.HotelService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<HotelBookingInteractorImpl>} implementation which provides
 * instances of the class and injects its {@code @Inject} members.
 * <p>
 * <strong>This class has no user-serviceable parts.</strong>
 */
public final class HotelBookingInteractorImpl$$InjectAdapter extends Binding<HotelBookingInteractorImpl>
    implements Provider<HotelBookingInteractorImpl>, MembersInjector<HotelBookingInteractorImpl> {
  private Binding<HotelService> agodaService;

  public HotelBookingInteractorImpl$$InjectAdapter() {
    super("com.welvolin.goru.interactor.entity.hotel.HotelBookingInteractorImpl", "members/com.welvolin.goru.interactor.entity.hotel.HotelBookingInteractorImpl", false, HotelBookingInteractorImpl.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // The key must match the fully qualified name of HotelService, or linking fails at run time.
    agodaService = (Binding<HotelService>) linker.requestBinding("com.welvolin.goru.data.api.HotelService", HotelBookingInteractorImpl.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The service is a member dependency, since it is set on a field after construction.
    injectMembersBindings.add(agodaService);
  }

  /**
   * Returns a new, fully-injected instance of the class.
   */
  @Override public HotelBookingInteractorImpl get() {
    // The field stays unset until injectMembers runs on the new instance.
    HotelBookingInteractorImpl result = new HotelBookingInteractorImpl();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} fields and methods in the given object.
   */
  @Override public void injectMembers(HotelBookingInteractorImpl object) {
    object.agodaService = agodaService.get();
  }

}
