/*
 * Describes HotelInteractorsModule to Dagger's runtime. It declares DataModule as an include,
 * creates the module instance, and registers two providers, one for HotelDetailInteractor and one
 * for HotelBookingInteractor. Once the linker attaches a provider, it resolves the binding for its
 * implementation class and hands the built object to the matching provide method. Attach must run
 * before get, or the binding field is still null.
 */
package com.welvolin.goru.interactor.entity.hotel;

import com.welvolin.goru.data.DataModule;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for HotelInteractorsModule.
 * <p>
 * <strong>This class has no user-serviceable parts.</strong>
 */
public final class HotelInteractorsModule$$ModuleAdapter extends ModuleAdapter<HotelInteractorsModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
    DataModule.class,
  };

  public HotelInteractorsModule$$ModuleAdapter() {
    // Arguments in order are the module class, injectable types (none), static injections (none),
    // overrides false, includes, complete false and library true; keep them in step with the
    // @Module annotation.
    super(HotelInteractorsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public HotelInteractorsModule newModule() {
    return new HotelInteractorsModule();
  }

  @Override
  public void getBindings(BindingsGroup map, HotelInteractorsModule module) {
    // Keys are the interfaces' fully qualified names; each must equal the string that consumers
    // request, or the lookup fails at link time.
    map.contributeProvidesBinding("com.welvolin.goru.interactor.entity.hotel.HotelDetailInteractor", new ProvideHotelDetailInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.interactor.entity.hotel.HotelBookingInteractor", new ProvideHotelBookingInteractorProvidesAdapter(module));
  }

  /**
   * The {@code @Provides HotelDetailInteractor provideHotelDetailInteractor()} method
   * for HotelInteractorsModule.
   */
  public static final class ProvideHotelDetailInteractorProvidesAdapter extends ProvidesBinding<HotelDetailInteractor> implements Provider<HotelDetailInteractor> {
    private final HotelInteractorsModule module;
    private Binding<HotelDetailInteractorImpl> hotelDetailInteractor;

    public ProvideHotelDetailInteractorProvidesAdapter(HotelInteractorsModule module) {
      // true marks this binding as singleton, matching @Singleton on the provide method, so one
      // instance is shared per object graph.
      super("com.welvolin.goru.interactor.entity.hotel.HotelDetailInteractor", true, "com.welvolin.goru.interactor.entity.hotel.HotelInteractorsModule", "provideHotelDetailInteractor");
      this.module = module;
      // Library bindings are exempt from Dagger's unused-binding check.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      hotelDetailInteractor = (Binding<HotelDetailInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.entity.hotel.HotelDetailInteractorImpl", HotelInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listed under getBindings rather than injectMembersBindings because the implementation
      // arrives as a provide-method parameter, not through member injection.
      getBindings.add(hotelDetailInteractor);
    }

    @Override
    public HotelDetailInteractor get() {
      // Each call delegates straight to the module method; any sharing of one instance comes from
      // the singleton flag, not from this method.
      return module.provideHotelDetailInteractor(hotelDetailInteractor.get());
    }
  }

  /**
   * The {@code @Provides HotelBookingInteractor provideHotelBookingInteractor()} method
   * for HotelInteractorsModule.
   */
  public static final class ProvideHotelBookingInteractorProvidesAdapter extends ProvidesBinding<HotelBookingInteractor> implements Provider<HotelBookingInteractor> {
    private final HotelInteractorsModule module;
    private Binding<HotelBookingInteractorImpl> hotelBookingInteractor;

    public ProvideHotelBookingInteractorProvidesAdapter(HotelInteractorsModule module) {
      super("com.welvolin.goru.interactor.entity.hotel.HotelBookingInteractor", true, "com.welvolin.goru.interactor.entity.hotel.HotelInteractorsModule", "provideHotelBookingInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requested with HotelInteractorsModule as the requiring class, so link errors for a missing
      // HotelBookingInteractorImpl binding name this module.
      hotelBookingInteractor = (Binding<HotelBookingInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.entity.hotel.HotelBookingInteractorImpl", HotelInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(hotelBookingInteractor);
    }

    @Override
    public HotelBookingInteractor get() {
      return module.provideHotelBookingInteractor(hotelBookingInteractor.get());
    }
  }
}
