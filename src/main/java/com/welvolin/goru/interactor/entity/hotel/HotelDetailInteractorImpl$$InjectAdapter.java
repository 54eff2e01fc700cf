package com.welvolin.goru.interactor.entity.hotel;

import com.welvolin.goru.data.api.HotelService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<HotelDetailInteractorImpl>} implementation which provides
 * instances of the class and injects its {@code @Inject} members.
 * <p>
 * <strong>This class has no user-serviceable parts.</strong>
 */
public final class HotelDetailInteractorImpl$$InjectAdapter extends Binding<HotelDetailInteractorImpl>
    implements Provider<HotelDetailInteractorImpl>, MembersInjector<HotelDetailInteractorImpl> {
  private Binding<HotelService> hotelService;

  public HotelDetailInteractorImpl$$InjectAdapter() {
    super("com.welvolin.goru.interactor.entity.hotel.HotelDetailInteractorImpl", "members/com.welvolin.goru.interactor.entity.hotel.HotelDetailInteractorImpl", false, HotelDetailInteractorImpl.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // The key must match the fully qualified name of HotelService, or linking fails at run time.
    hotelService = (Binding<HotelService>) linker.requestBinding("com.welvolin.goru.data.api.HotelService", HotelDetailInteractorImpl.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(hotelService);
  }

  /**
   * Returns a new, fully-injected instance of the class.
   */
  @Override public HotelDetailInteractorImpl get() {
    // The instance is created bare and then filled, like the other adapters.
    HotelDetailInteractorImpl result = new HotelDetailInteractorImpl();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} fields and methods in the given object.
   */
  @Override public void injectMembers(HotelDetailInteractorImpl object) {
    object.hotelService = hotelService.get();
  }

}
