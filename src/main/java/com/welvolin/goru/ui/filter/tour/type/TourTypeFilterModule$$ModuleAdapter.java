/*
 * Lets Dagger 1's object graph use TourTypeFilterModule without reflection. It declares the
 * module's injection target and included module, and contributes two bindings: one returns the
 * view held by the module, and the other resolves TourTypeFilterPresenterImpl and passes it to the
 * module's presenter method. The runtime must call attach on the presenter binding before get,
 * since its dependency field stays null until then.
 */
package com.welvolin.goru.ui.filter.tour.type;

import com.welvolin.goru.interactor.mashup.MashupInteractorsModule;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for TourTypeFilterModule.
 */
public final class TourTypeFilterModule$$ModuleAdapter extends ModuleAdapter<TourTypeFilterModule> {
  /**
   * The members/ prefix makes this the members-injection key for the activity, which is the entry
   * point the module declares it can inject.
   */
  private static final String[] INJECTS = {
    "members/com.welvolin.goru.ui.filter.tour.type.TourTypeFilterActivity"
  };
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {
    MashupInteractorsModule.class
  };

  public TourTypeFilterModule$$ModuleAdapter() {
    // The arguments follow the @Module attributes: no overrides, not complete, and library, with
    // the included module class linked alongside this one.
    super(TourTypeFilterModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup bindings, TourTypeFilterModule module) {
    // Keys are plain fully qualified type names with no qualifier, so requests must use exactly
    // these strings, as the inject adapter does when it asks for the view.
    bindings.contributeProvidesBinding("com.welvolin.goru.ui.filter.tour.type.TourTypeFilterView", new ProvideTourTypeFilterViewProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.welvolin.goru.ui.filter.tour.type.TourTypeFilterPresenter", new ProvideTourTypeFilterPresenterProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's binding from {@link TourTypeFilterModule#provideTourTypeFilterView}.
   */
  public static final class ProvideTourTypeFilterViewProvidesAdapter
      extends ProvidesBinding<TourTypeFilterView>
      implements Provider<TourTypeFilterView> {
    private final TourTypeFilterModule module;

    public ProvideTourTypeFilterViewProvidesAdapter(TourTypeFilterModule module) {
      super("com.welvolin.goru.ui.filter.tour.type.TourTypeFilterView", true, "com.welvolin.goru.ui.filter.tour.type.TourTypeFilterModule", "provideTourTypeFilterView");
      this.module = module;
      // Library bindings are exempt from the unused-binding check, matching library = true on the
      // module.
      setLibrary(true);
    }

    @Override
    public TourTypeFilterView get() {
      return module.provideTourTypeFilterView();
    }
  }

  /**
   * A {@code @Provides} method's binding from {@link TourTypeFilterModule#provideTourTypeFilterPresenter}.
   */
  public static final class ProvideTourTypeFilterPresenterProvidesAdapter
      extends ProvidesBinding<TourTypeFilterPresenter>
      implements Provider<TourTypeFilterPresenter> {
    private final TourTypeFilterModule module;
    private Binding<TourTypeFilterPresenterImpl> presenter;

    public ProvideTourTypeFilterPresenterProvidesAdapter(TourTypeFilterModule module) {
      super("com.welvolin.goru.ui.filter.tour.type.TourTypeFilterPresenter", true, "com.welvolin.goru.ui.filter.tour.type.TourTypeFilterModule", "provideTourTypeFilterPresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The binding is looked up under the impl's key, with this module named as the one that
      // requires it.
      presenter = (Binding<TourTypeFilterPresenterImpl>) linker.requestBinding("com.welvolin.goru.ui.filter.tour.type.TourTypeFilterPresenterImpl", TourTypeFilterModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(presenter);
    }

    @Override
    public TourTypeFilterPresenter get() {
      // The impl binding is not singleton, so each call here would build a new impl; the singleton
      // flag passed to super is what keeps one presenter per graph.
      return module.provideTourTypeFilterPresenter(presenter.get());
    }
  }
}
