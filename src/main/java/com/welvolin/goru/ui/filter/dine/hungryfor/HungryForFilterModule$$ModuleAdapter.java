/*
 * Lets Dagger 1 build HungryForFilterModule's part of the graph. It names HungryForFilterActivity
 * for members injection, includes MashupInteractorsModule and registers two bindings, the view and
 * the presenter, each forwarding to a provide method of the module. The presenter binding links
 * HungryForFilterPresenterImpl in attach and asks it for an instance in get, so the activity
 * receives only the interface.
 */
package com.welvolin.goru.ui.filter.dine.hungryfor;

import com.welvolin.goru.interactor.mashup.MashupInteractorsModule;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for HungryForFilterModule.
 */
public final class HungryForFilterModule$$ModuleAdapter extends ModuleAdapter<HungryForFilterModule> {
  private static final String[] INJECTS = {
    "members/com.welvolin.goru.ui.filter.dine.hungryfor.HungryForFilterActivity"
  };
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {
    MashupInteractorsModule.class
  };

  public HungryForFilterModule$$ModuleAdapter() {
    // The flags are, in order: not overriding, incomplete, library, the same as on the module
    // annotation.
    super(HungryForFilterModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup bindings, HungryForFilterModule module) {
    // Keyed by the full interface names, so any injection point of either interface resolves to
    // these adapters.
    bindings.contributeProvidesBinding("com.welvolin.goru.ui.filter.dine.hungryfor.HungryForFilterView", new ProvideHungryForFilterViewProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.welvolin.goru.ui.filter.dine.hungryfor.HungryForFilterPresenter", new ProvideHungryForFilterPresenterProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's binding from {@link HungryForFilterModule#provideHungryForFilterView}.
   */
  public static final class ProvideHungryForFilterViewProvidesAdapter
      extends ProvidesBinding<HungryForFilterView>
      implements Provider<HungryForFilterView> {
    private final HungryForFilterModule module;

    public ProvideHungryForFilterViewProvidesAdapter(HungryForFilterModule module) {
      // The arguments are the key, singleton (true, so there is one instance per graph), and the
      // module and method names used in error messages.
      super("com.welvolin.goru.ui.filter.dine.hungryfor.HungryForFilterView", true, "com.welvolin.goru.ui.filter.dine.hungryfor.HungryForFilterModule", "provideHungryForFilterView");
      this.module = module;
      // Library marking keeps this binding from failing graph validation when nothing injects it.
      setLibrary(true);
    }

    @Override
    public HungryForFilterView get() {
      // Returns the view passed to the module's constructor, which HungryForFilterActivity sets to
      // itself.
      return module.provideHungryForFilterView();
    }
  }

  /**
   * A {@code @Provides} method's binding from {@link HungryForFilterModule#provideHungryForFilterPresenter}.
   */
  public static final class ProvideHungryForFilterPresenterProvidesAdapter
      extends ProvidesBinding<HungryForFilterPresenter>
      implements Provider<HungryForFilterPresenter> {
    private final HungryForFilterModule module;
    private Binding<HungryForFilterPresenterImpl> presenter;

    public ProvideHungryForFilterPresenterProvidesAdapter(HungryForFilterModule module) {
      super("com.welvolin.goru.ui.filter.dine.hungryfor.HungryForFilterPresenter", true, "com.welvolin.goru.ui.filter.dine.hungryfor.HungryForFilterModule", "provideHungryForFilterPresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Resolves the implementation's binding through the linker, reporting this module as the
      // requester if it is missing.
      presenter = (Binding<HungryForFilterPresenterImpl>) linker.requestBinding("com.welvolin.goru.ui.filter.dine.hungryfor.HungryForFilterPresenterImpl", HungryForFilterModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declaring the link lets the graph check it and set it up before get runs.
      getBindings.add(presenter);
    }

    @Override
    public HungryForFilterPresenter get() {
      // attach must already have run; until then presenter is null.
      return module.provideHungryForFilterPresenter(presenter.get());
    }
  }
}
