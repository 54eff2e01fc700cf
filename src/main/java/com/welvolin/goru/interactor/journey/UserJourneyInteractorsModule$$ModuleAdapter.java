/*
 * Describes UserJourneyInteractorsModule to Dagger 1: the modules it includes, its flags, and two
 * provides bindings that map each journey interactor interface key to its implementation.
 * newModule creates the module instance that each nested adapter keeps. Both adapters follow the
 * same order. attach asks the linker for the implementation's binding. getDependencies reports
 * that binding as a get dependency. get resolves the implementation and passes it through the
 * module's @Provides method, which returns it typed as the interface.
 */
package com.welvolin.goru.interactor.journey;

import com.welvolin.goru.data.DataModule;
import com.welvolin.goru.interactor.home.HomeInteractorsModule;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link UserJourneyInteractorsModule}.
 */
public final class UserJourneyInteractorsModule$$ModuleAdapter extends ModuleAdapter<UserJourneyInteractorsModule> {
  private static final Class<?>[] INCLUDES = new Class<?>[] {
      DataModule.class, HomeInteractorsModule.class,
  };
  /**
   * Both arrays are empty: the module declares no injection entry points and no classes for static
   * field injection.
   */
  private static final String[] INJECTS = new String[] {
  };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };

  public UserJourneyInteractorsModule$$ModuleAdapter() {
    // overrides is false, so these bindings cannot replace existing ones. The last two booleans
    // mirror complete = false and library = true on the @Module annotation: dependencies may come
    // from outside the included modules, and bindings that nothing uses are not reported.
    super(UserJourneyInteractorsModule.class, INJECTS, STATIC_INJECTIONS,
        false /* overrides */,
        INCLUDES,
        false /* seal */,
        true /* library */);
  }

  @Override public UserJourneyInteractorsModule newModule() {
    return new UserJourneyInteractorsModule();
  }

  @Override public void getBindings(BindingsGroup map, UserJourneyInteractorsModule module) {
    // The keys are plain fully qualified interface names with no qualifier, so injecting either
    // interface resolves to these adapters and not to the implementation classes directly.
    map.contributeProvidesBinding("com.welvolin.goru.interactor.journey.UserJourneyNotificationListInteractor", new ProvideUserJourneyNotificationListInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.interactor.journey.UserJourneyNotificationInteractor", new ProvideUserJourneyNotificationInteractorProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's binding.
   * <p>
   * Module: {@link com.welvolin.goru.interactor.journey.UserJourneyInteractorsModule}
   * Method: {@link com.welvolin.goru.interactor.journey.UserJourneyInteractorsModule#provideUserJourneyNotificationListInteractor(com.welvolin.goru.interactor.journey.UserJourneyNotificationListInteractorImpl)}
   */
  public static final class ProvideUserJourneyNotificationListInteractorProvidesAdapter extends ProvidesBinding<UserJourneyNotificationListInteractor>
      implements Provider<UserJourneyNotificationListInteractor> {
    private final UserJourneyInteractorsModule module;

    private Binding<UserJourneyNotificationListInteractorImpl> userJourneyNotificationListInteractor;

    public ProvideUserJourneyNotificationListInteractorProvidesAdapter(UserJourneyInteractorsModule module) {
      // Arguments: the provided key, true for singleton to match @Singleton, and the module class
      // and method name used in binding errors.
      super("com.welvolin.goru.interactor.journey.UserJourneyNotificationListInteractor", true, "com.welvolin.goru.interactor.journey.UserJourneyInteractorsModule", "provideUserJourneyNotificationListInteractor");
      this.module = module;
      // Marks the binding as library, so it is not flagged when nothing in the graph uses it.
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The implementation is resolved through its own binding, and this module is recorded as the
      // class that requires it.
      userJourneyNotificationListInteractor = (Binding<UserJourneyNotificationListInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.journey.UserJourneyNotificationListInteractorImpl", UserJourneyInteractorsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Added to getBindings because get needs the implementation as an argument, not through
      // field injection.
      getBindings.add(userJourneyNotificationListInteractor);
    }

    @Override public UserJourneyNotificationListInteractor get() {
      // Because the binding is a singleton, this runs once per graph, and later requests reuse the
      // returned instance.
      return module.provideUserJourneyNotificationListInteractor(userJourneyNotificationListInteractor.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   * <p>
   * Module: {@link com.welvolin.goru.interactor.journey.UserJourneyInteractorsModule}
   * Method: {@link com.welvolin.goru.interactor.journey.UserJourneyInteractorsModule#provideUserJourneyNotificationInteractor(com.welvolin.goru.interactor.journey.UserJourneyNotificationInteractorImpl)}
   */
  public static final class ProvideUserJourneyNotificationInteractorProvidesAdapter extends ProvidesBinding<UserJourneyNotificationInteractor>
      implements Provider<UserJourneyNotificationInteractor> {
    private final UserJourneyInteractorsModule module;

    private Binding<UserJourneyNotificationInteractorImpl> userJourneyNotificationInteractor;

    public ProvideUserJourneyNotificationInteractorProvidesAdapter(UserJourneyInteractorsModule module) {
      // Same arguments as the list adapter: the interface key, singleton true, and the module and
      // method names for errors.
      super("com.welvolin.goru.interactor.journey.UserJourneyNotificationInteractor", true, "com.welvolin.goru.interactor.journey.UserJourneyInteractorsModule", "provideUserJourneyNotificationInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The notification implementation key must have its own binding in the graph, or linking
      // this adapter fails.
      userJourneyNotificationInteractor = (Binding<UserJourneyNotificationInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.journey.UserJourneyNotificationInteractorImpl", UserJourneyInteractorsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(userJourneyNotificationInteractor);
    }

    @Override public UserJourneyNotificationInteractor get() {
      // Returns the resolved implementation unchanged, typed as the interface.
      return module.provideUserJourneyNotificationInteractor(userJourneyNotificationInteractor.get());
    }
  }
}
