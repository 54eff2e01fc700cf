/*
 * Registers the six mashup interactor bindings of MashupInteractorsModule with the Dagger 1
 * runtime graph, without reflection on the module. getBindings gives the graph one ProvidesBinding
 * per @Provides method, each keyed by the fully qualified name of the interface it returns. Each
 * binding runs in a fixed order: the Linker calls attach to look up the binding for the method's
 * parameter, getDependencies reports that binding for graph validation, and get then resolves the
 * parameter and passes it to the module method. Five bindings depend on a concrete Impl class, but
 * the EntityListInteractor binding depends on the MashupDetailInteractor interface key instead.
 */
package com.welvolin.goru.interactor.mashup;

import com.welvolin.goru.data.DataModule;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code ModuleAdapter} for {@link MashupInteractorsModule}.
 */
public final class MashupInteractorsModule$$ModuleAdapter extends ModuleAdapter<MashupInteractorsModule> {
  /**
   * Empty, so the module declares no injectable entry points of its own, and the next array
   * declares no static injections.
   */
  private static final String[] INJECTS = {
     };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Installing this module also installs DataModule, so the bindings of DataModule join the same
   * graph.
   */
  private static final Class<?>[] INCLUDES = {
      DataModule.class,
     };

  public MashupInteractorsModule$$ModuleAdapter() {
    // Arguments follow the ModuleAdapter order: no overrides; not complete, so keys these bindings
    // request may be satisfied outside this module; and library, so bindings here that nothing
    // uses are not reported as errors during full graph validation.
    super(MashupInteractorsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false,
        true);
  }

  @Override
  public MashupInteractorsModule newModule() {
    // Lets the graph create the module itself when no instance is supplied, which needs the
    // module's no-arg constructor.
    return new MashupInteractorsModule();
  }

  @Override
  public void getBindings(BindingsGroup map, MashupInteractorsModule module) {
    // Each key string must match exactly the key that injection sites request, so renaming an
    // interface or package without changing these strings leaves the binding unreachable.
    map.contributeProvidesBinding("com.welvolin.goru.interactor.mashup.MashupListInteractor",
        new ProvideMashupListInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.interactor.mashup.CuisineListInteractor",
        new ProvideCuisineListInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.interactor.mashup.TourTypeListInteractor",
        new ProvideTourTypeListInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.interactor.mashup.MashupDetailInteractor",
        new ProvideMashupDetailInteractorProvidesAdapter(module));
    // Keyed by EntityListInteractor but fed from the MashupDetailInteractor binding, so a request
    // for either interface is served by the one MashupDetailInteractor singleton.
    map.contributeProvidesBinding("com.welvolin.goru.interactor.mashup.EntityListInteractor",
        new ProvideEntityListInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.interactor.mashup.NearMeEntityInteractor",
        new ProvideNearMeEntityInteractorProvidesAdapter(module));
  }

  /**
   * A {@code ProvidesBinding} for {@link MashupInteractorsModule#provideMashupListInteractor(MashupListInteractorImpl)}.
   */
  public static final class ProvideMashupListInteractorProvidesAdapter
      extends ProvidesBinding<MashupListInteractor>
      implements Provider<MashupListInteractor> {
    /**
     * The module instance whose provide method get delegates to; all six adapters built in one
     * getBindings call share it.
     */
    private final MashupInteractorsModule module;
    /**
     * Null until attach runs, and both getDependencies and get depend on attach having been called
     * first.
     */
    private Binding<MashupListInteractorImpl> mashupListInteractor;

    public ProvideMashupListInteractorProvidesAdapter(MashupInteractorsModule module) {
      // Arguments are the provided key, a singleton flag that matches @Singleton, and the module
      // class and method name that identify where the binding comes from.
      super("com.welvolin.goru.interactor.mashup.MashupListInteractor", true, "com.welvolin.goru.interactor.mashup.MashupInteractorsModule", "provideMashupListInteractor");
      this.module = module;
      // Library flag: the graph does not fail validation if nothing uses this binding.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the concrete MashupListInteractorImpl binding; the module class and class loader
      // tell the linker who is asking and how to load the adapter for that key.
      mashupListInteractor = (Binding<MashupListInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.mashup.MashupListInteractorImpl", MashupInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported as a provision dependency because the value is passed as a method argument, not
      // injected into fields.
      getBindings.add(mashupListInteractor);
    }

    @Override
    public MashupListInteractor get() {
      // Resolves the Impl first and then lets the module return it as the interface; the singleton
      // flag makes the graph cache the result, so later lookups skip this call.
      return module.provideMashupListInteractor(mashupListInteractor.get());
    }
  }

  /**
   * A {@code ProvidesBinding} for {@link MashupInteractorsModule#provideCuisineListInteractor(CuisineListInteractorImpl)}.
   */
  public static final class ProvideCuisineListInteractorProvidesAdapter
      extends ProvidesBinding<CuisineListInteractor>
      implements Provider<CuisineListInteractor> {
    private final MashupInteractorsModule module;
    private Binding<CuisineListInteractorImpl> cuisineListInteractor;

    public ProvideCuisineListInteractorProvidesAdapter(MashupInteractorsModule module) {
      super("com.welvolin.goru.interactor.mashup.CuisineListInteractor", true, "com.welvolin.goru.interactor.mashup.MashupInteractorsModule", "provideCuisineListInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Follows the same pattern as the MashupListInteractor adapter, with
      // CuisineListInteractorImpl as its only dependency.
      cuisineListInteractor = (Binding<CuisineListInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.mashup.CuisineListInteractorImpl", MashupInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(cuisineListInteractor);
    }

    @Override
    public CuisineListInteractor get() {
      return module.provideCuisineListInteractor(cuisineListInteractor.get());
    }
  }

  /**
   * A {@code ProvidesBinding} for {@link MashupInteractorsModule#provideTourTypeListInteractor(TourTypeListInteractorImpl)}.
   */
  public static final class ProvideTourTypeListInteractorProvidesAdapter
      extends ProvidesBinding<TourTypeListInteractor>
      implements Provider<TourTypeListInteractor> {
    private final MashupInteractorsModule module;
    private Binding<TourTypeListInteractorImpl> tourTypeListInteractor;

    public ProvideTourTypeListInteractorProvidesAdapter(MashupInteractorsModule module) {
      super("com.welvolin.goru.interactor.mashup.TourTypeListInteractor", true, "com.welvolin.goru.interactor.mashup.MashupInteractorsModule", "provideTourTypeListInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Follows the same pattern, with TourTypeListInteractorImpl as its only dependency.
      tourTypeListInteractor = (Binding<TourTypeListInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.mashup.TourTypeListInteractorImpl", MashupInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(tourTypeListInteractor);
    }

    @Override
    public TourTypeListInteractor get() {
      return module.provideTourTypeListInteractor(tourTypeListInteractor.get());
    }
  }

  /**
   * A {@code ProvidesBinding} for {@link MashupInteractorsModule#provideMashupDetailInteractor(MashupDetailInteractorImpl)}.
   */
  public static final class ProvideMashupDetailInteractorProvidesAdapter
      extends ProvidesBinding<MashupDetailInteractor>
      implements Provider<MashupDetailInteractor> {
    private final MashupInteractorsModule module;
    private Binding<MashupDetailInteractorImpl> mashupDetailInteractor;

    public ProvideMashupDetailInteractorProvidesAdapter(MashupInteractorsModule module) {
      super("com.welvolin.goru.interactor.mashup.MashupDetailInteractor", true, "com.welvolin.goru.interactor.mashup.MashupInteractorsModule", "provideMashupDetailInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the concrete MashupDetailInteractorImpl; this interface binding is the one the
      // EntityListInteractor adapter builds on.
      mashupDetailInteractor = (Binding<MashupDetailInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.mashup.MashupDetailInteractorImpl", MashupInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(mashupDetailInteractor);
    }

    @Override
    public MashupDetailInteractor get() {
      return module.provideMashupDetailInteractor(mashupDetailInteractor.get());
    }
  }

  /**
   * A {@code ProvidesBinding} for {@link MashupInteractorsModule#provideEntityListInteractor(MashupDetailInteractor)}.
   */
  public static final class ProvideEntityListInteractorProvidesAdapter
      extends ProvidesBinding<EntityListInteractor>
      implements Provider<EntityListInteractor> {
    private final MashupInteractorsModule module;
    private Binding<MashupDetailInteractor> mashupDetailInteractor;

    public ProvideEntityListInteractorProvidesAdapter(MashupInteractorsModule module) {
      super("com.welvolin.goru.interactor.mashup.EntityListInteractor", true, "com.welvolin.goru.interactor.mashup.MashupInteractorsModule", "provideEntityListInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the interface key, not MashupDetailInteractorImpl, so the value comes through the
      // MashupDetailInteractor provides binding and shares its cached singleton.
      mashupDetailInteractor = (Binding<MashupDetailInteractor>) linker.requestBinding("com.welvolin.goru.interactor.mashup.MashupDetailInteractor", MashupInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(mashupDetailInteractor);
    }

    @Override
    public EntityListInteractor get() {
      // The module returns the same object it receives, so EntityListInteractor callers get the
      // MashupDetailInteractor instance.
      return module.provideEntityListInteractor(mashupDetailInteractor.get());
    }
  }

  /**
   * A {@code ProvidesBinding} for {@link MashupInteractorsModule#provideNearMeEntityInteractor(NearMeEntityInteractorImpl)}.
   */
  public static final class ProvideNearMeEntityInteractorProvidesAdapter
      extends ProvidesBinding<NearMeEntityInteractor>
      implements Provider<NearMeEntityInteractor> {
    private final MashupInteractorsModule module;
    private Binding<NearMeEntityInteractorImpl> nearMeEntityInteractor;

    public ProvideNearMeEntityInteractorProvidesAdapter(MashupInteractorsModule module) {
      super("com.welvolin.goru.interactor.mashup.NearMeEntityInteractor", true, "com.welvolin.goru.interactor.mashup.MashupInteractorsModule", "provideNearMeEntityInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Follows the same pattern, with NearMeEntityInteractorImpl as its only dependency.
      nearMeEntityInteractor = (Binding<NearMeEntityInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.mashup.NearMeEntityInteractorImpl", MashupInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(nearMeEntityInteractor);
    }

    @Override
    public NearMeEntityInteractor get() {
      return module.provideNearMeEntityInteractor(nearMeEntityInteractor.get());
    }
  }
}
