/*
 * Registers the three city-tour interactor interfaces with the Dagger 1 object graph on behalf of
 * CityTourInteractorsModule. getBindings adds one provides-binding per interface, keyed by the
 * interface's full name. When attached, each binding requests the matching Impl binding, and its
 * get passes that Impl instance through the module's provide method. The constructor flags mirror
 * the annotation: the module includes DataModule, is not complete and is a library module.
 */
package com.welvolin.goru.interactor.entity.citytour;

import com.welvolin.goru.data.DataModule;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class CityTourInteractorsModule$$ModuleAdapter extends ModuleAdapter<CityTourInteractorsModule> {
  /**
   * Both arrays are empty because the module lists no entry-point injects and no static
   * injections.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * DataModule is loaded alongside this module whenever this module is added to a graph.
   */
  private static final Class<?>[] INCLUDES = { DataModule.class };

  public CityTourInteractorsModule$$ModuleAdapter() {
    // After the arrays come: false for not overriding, the includes, false for not complete so
    // dependencies left unresolved here are tolerated, and true for library so unused bindings are
    // not reported.
    super(CityTourInteractorsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Supplies a module instance when the graph is built from the class rather than from an object;
   * the module holds no state.
   */
  @Override public CityTourInteractorsModule newModule() {
    return new CityTourInteractorsModule();
  }

  /**
   * Each key is an interface name, so an injection point of CityTourDetailInteractor,
   * CityTourBookingInteractor or CityTourHotelInteractor resolves to the matching adapter; all
   * three adapters share the same module instance.
   */
  @Override public void getBindings(BindingsGroup bindings, CityTourInteractorsModule module) {
    bindings.contributeProvidesBinding("com.welvolin.goru.interactor.entity.citytour.CityTourDetailInteractor", new ProvideTourDetailInteractorProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.welvolin.goru.interactor.entity.citytour.CityTourBookingInteractor", new ProvideCityTourBookingInteractorProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.welvolin.goru.interactor.entity.citytour.CityTourHotelInteractor", new ProvideCityTourHotelInteractorProvidesAdapter(module));
  }

  /**
   * A {@code Binding<CityTourDetailInteractor>} which implements
   * {@link javax.inject.Provider#get()} by invoking the
   * {@link CityTourInteractorsModule#provideTourDetailInteractor} method of the module.
   */
  public static final class ProvideTourDetailInteractorProvidesAdapter extends ProvidesBinding<CityTourDetailInteractor>
      implements Provider<CityTourDetailInteractor> {
    /**
     * The module whose provide method get delegates to.
     */
    private final CityTourInteractorsModule module;
    /**
     * Binding for the concrete Impl; it is null until attach runs.
     */
    private Binding<CityTourDetailInteractorImpl> cityTourDetailInteractor;

    public ProvideTourDetailInteractorProvidesAdapter(CityTourInteractorsModule module) {
      // true marks the binding as singleton, matching @Singleton on provideTourDetailInteractor;
      // the last two arguments name the module class and the method that this binding stands for.
      super("com.welvolin.goru.interactor.entity.citytour.CityTourDetailInteractor", true, "com.welvolin.goru.interactor.entity.citytour.CityTourInteractorsModule", "provideTourDetailInteractor");
      this.module = module;
      // As a library binding, it is not reported as unused when nothing in the graph injects
      // CityTourDetailInteractor.
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Requests the Impl binding by its class name, which the Impl's own inject adapter
      // satisfies; the module class is passed as the requester.
      cityTourDetailInteractor = (Binding<CityTourDetailInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.entity.citytour.CityTourDetailInteractorImpl", CityTourInteractorsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listed under getBindings because get calls the Impl binding directly instead of injecting
      // fields into an existing object.
      getBindings.add(cityTourDetailInteractor);
    }

    @Override public CityTourDetailInteractor get() {
      // Obtains a field-injected Impl and returns it, typed as the interface, through the module
      // method.
      return module.provideTourDetailInteractor(cityTourDetailInteractor.get());
    }
  }

  /**
   * A {@code Binding<CityTourBookingInteractor>} which implements
   * {@link javax.inject.Provider#get()} by invoking the
   * {@link CityTourInteractorsModule#provideCityTourBookingInteractor} method of the module.
   */
  public static final class ProvideCityTourBookingInteractorProvidesAdapter extends ProvidesBinding<CityTourBookingInteractor>
      implements Provider<CityTourBookingInteractor> {
    private final CityTourInteractorsModule module;
    private Binding<CityTourBookingInteractorImpl> cityTourBookingInteractor;

    public ProvideCityTourBookingInteractorProvidesAdapter(CityTourInteractorsModule module) {
      // The key and method name must match the return type and name of
      // provideCityTourBookingInteractor, or the graph cannot link this binding to the module
      // method.
      super("com.welvolin.goru.interactor.entity.citytour.CityTourBookingInteractor", true, "com.welvolin.goru.interactor.entity.citytour.CityTourInteractorsModule", "provideCityTourBookingInteractor");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Asks for the concrete booking Impl; the interface key is registered by this adapter
      // itself, so requesting it here would point the binding at itself.
      cityTourBookingInteractor = (Binding<CityTourBookingInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.entity.citytour.CityTourBookingInteractorImpl", CityTourInteractorsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(cityTourBookingInteractor);
    }

    @Override public CityTourBookingInteractor get() {
      // The module method returns its argument as is, so the result is the same Impl that the Impl
      // binding produced.
      return module.provideCityTourBookingInteractor(cityTourBookingInteractor.get());
    }
  }

  /**
   * A {@code Binding<CityTourHotelInteractor>} which implements
   * {@link javax.inject.Provider#get()} by invoking the
   * {@link CityTourInteractorsModule#provideCityTourHotelInteractor} method of the module.
   */
  public static final class ProvideCityTourHotelInteractorProvidesAdapter extends ProvidesBinding<CityTourHotelInteractor>
      implements Provider<CityTourHotelInteractor> {
    private final CityTourInteractorsModule module;
    private Binding<CityTourHotelInteractorImpl> cityTourHotelInteractor;

    public ProvideCityTourHotelInteractorProvidesAdapter(CityTourInteractorsModule module) {
      // true again marks a singleton binding, matching @Singleton on
      // provideCityTourHotelInteractor.
      super("com.welvolin.goru.interactor.entity.citytour.CityTourHotelInteractor", true, "com.welvolin.goru.interactor.entity.citytour.CityTourInteractorsModule", "provideCityTourHotelInteractor");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Resolved during linking, before any get call; if the Impl binding cannot be found, linking
      // fails here and not at injection time.
      cityTourHotelInteractor = (Binding<CityTourHotelInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.entity.citytour.CityTourHotelInteractorImpl", CityTourInteractorsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(cityTourHotelInteractor);
    }

    @Override public CityTourHotelInteractor get() {
      // Delegates to the module so that the interface-to-Impl mapping lives in one place,
      // CityTourInteractorsModule.
      return module.provideCityTourHotelInteractor(cityTourHotelInteractor.get());
    }
  }
}
