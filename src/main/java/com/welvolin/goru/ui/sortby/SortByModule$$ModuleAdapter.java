/*
 * Describes SortByModule to Dagger at runtime: the class it injects and two provider bindings
 * keyed by type name. SortByView is served straight from the view stored in the module.
 * SortByPresenter is served by requesting the SortByPresenterImpl binding from the linker in
 * attach, declaring it as a dependency, and passing its instance to the module's provide method in
 * get.
 */
package com.welvolin.goru.ui.sortby;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for SortByModule.
 */
public final class SortByModule$$ModuleAdapter extends ModuleAdapter<SortByModule> {
  /**
   * The "members/" prefix marks members injection of SortByActivity, which matches the module's
   * injects list.
   */
  private static final String[] INJECTS = {
    "members/com.welvolin.goru.ui.sortby.SortByActivity"
  };
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public SortByModule$$ModuleAdapter() {
    // The arguments follow the module annotation: no overrides, no includes, complete false and
    // library true. Complete false lets this module depend on bindings it does not provide itself.
    super(SortByModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup bindings, SortByModule module) {
    bindings.contributeProvidesBinding("com.welvolin.goru.ui.sortby.SortByView", new ProvideSortByViewProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.welvolin.goru.ui.sortby.SortByPresenter", new ProvideSortByPresenterProvidesAdapter(module));
  }

  public static final class ProvideSortByViewProvidesAdapter
      extends ProvidesBinding<SortByView>
      implements Provider<SortByView> {
    private final SortByModule module;

    public ProvideSortByViewProvidesAdapter(SortByModule module) {
      // The second argument marks the binding as a singleton, matching @Singleton on the provide
      // method. setLibrary(true) keeps the binding from being reported as unused.
      super("com.welvolin.goru.ui.sortby.SortByView", true, "com.welvolin.goru.ui.sortby.SortByModule", "provideSortByView");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public SortByView get() {
      return module.provideSortByView();
    }
  }

  public static final class ProvideSortByPresenterProvidesAdapter
      extends ProvidesBinding<SortByPresenter>
      implements Provider<SortByPresenter> {
    private final SortByModule module;
    private Binding<SortByPresenterImpl> presenter;

    public ProvideSortByPresenterProvidesAdapter(SortByModule module) {
      super("com.welvolin.goru.ui.sortby.SortByPresenter", true, "com.welvolin.goru.ui.sortby.SortByModule", "provideSortByPresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // attach must run before get. Until the linker supplies the SortByPresenterImpl binding,
      // presenter stays null.
      presenter = (Binding<SortByPresenterImpl>) linker.requestBinding("com.welvolin.goru.ui.sortby.SortByPresenterImpl", SortByModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listing the binding here lets the graph resolve SortByPresenterImpl before this provider's
      // get is called.
      getBindings.add(presenter);
    }

    @Override
    public SortByPresenter get() {
      return module.provideSortByPresenter(presenter.get());
    }
  }
}
