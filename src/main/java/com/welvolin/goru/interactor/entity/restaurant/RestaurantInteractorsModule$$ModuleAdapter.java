/*
 * Lets Dagger's runtime use RestaurantInteractorsModule without reflecting on it. The outer
 * adapter creates the module and registers one binding for RestaurantDetailInteractor. The nested
 * adapter resolves RestaurantDetailInteractorImpl during attach, then answers each get by passing
 * that instance to the module's provide method. Keys are full class names, so renaming either type
 * or moving its package needs these strings kept in step.
 */
package com.welvolin.goru.interactor.entity.restaurant;

import com.welvolin.goru.data.DataModule;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for RestaurantInteractorsModule.
 * <p>
 * <strong>This class has no user-serviceable parts.</strong>
 */
public final class RestaurantInteractorsModule$$ModuleAdapter extends ModuleAdapter<RestaurantInteractorsModule> {
  /**
   * The module lists no entry-point injections and no static injections, so both arrays are empty.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * DataModule comes with this module, so its bindings are available to the provide method's
   * dependencies.
   */
  private static final Class<?>[] INCLUDES = {
    DataModule.class,
  };

  public RestaurantInteractorsModule$$ModuleAdapter() {
    // After the two empty arrays the flags say the module overrides nothing, is not complete and
    // is a library, which matches the @Module annotation.
    super(RestaurantInteractorsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public RestaurantInteractorsModule newModule() {
    return new RestaurantInteractorsModule();
  }

  @Override
  public void getBindings(BindingsGroup map, RestaurantInteractorsModule module) {
    // Registers the provider under the interface's full name, so anything injecting
    // RestaurantDetailInteractor is served by it.
    map.contributeProvidesBinding("com.welvolin.goru.interactor.entity.restaurant.RestaurantDetailInteractor", new ProvideRestaurantDetailInteractorProvidesAdapter(module));
  }

  /**
   * The {@code @Provides RestaurantDetailInteractor provideRestaurantDetailInteractor()} method
   * for RestaurantInteractorsModule.
   */
  public static final class ProvideRestaurantDetailInteractorProvidesAdapter extends ProvidesBinding<RestaurantDetailInteractor> implements Provider<RestaurantDetailInteractor> {
    private final RestaurantInteractorsModule module;
    private Binding<RestaurantDetailInteractorImpl> restaurantDetailInteractor;

    public ProvideRestaurantDetailInteractorProvidesAdapter(RestaurantInteractorsModule module) {
      // The true argument marks the binding singleton, matching @Singleton, and the last two
      // strings name the module and method for error messages.
      super("com.welvolin.goru.interactor.entity.restaurant.RestaurantDetailInteractor", true, "com.welvolin.goru.interactor.entity.restaurant.RestaurantInteractorsModule", "provideRestaurantDetailInteractor");
      this.module = module;
      // As a library binding it raises no error if nothing in the graph asks for it.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Looks up the Impl by its full class name through this class's loader; get fails if attach
      // has not run first.
      restaurantDetailInteractor = (Binding<RestaurantDetailInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.entity.restaurant.RestaurantDetailInteractorImpl", RestaurantInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // The Impl goes into the set of instances needed for get, not into the members-injection
      // set.
      getBindings.add(restaurantDetailInteractor);
    }

    @Override
    public RestaurantDetailInteractor get() {
      // Obtains the Impl from its binding and lets the module method return it as the interface.
      return module.provideRestaurantDetailInteractor(restaurantDetailInteractor.get());
    }
  }
}
