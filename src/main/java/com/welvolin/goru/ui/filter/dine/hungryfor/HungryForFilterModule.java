package com.welvolin.goru.ui.filter.dine.hungryfor;

import com.welvolin.goru.interactor.mashup.MashupInteractorsModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Binds the cuisine filter screen as its view and HungryForFilterPresenterImpl as its presenter;
 * the cuisine list interactor comes from MashupInteractorsModule.
 */
@Module(injects = HungryForFilterActivity.class,
    includes = MashupInteractorsModule.class,
    complete = false,
    library = true)
public class HungryForFilterModule {

  /**
   * Held for the module's lifetime, so the graph built from this module keeps a reference to the
   * activity it was given.
   */
  private HungryForFilterView filterView;

  public HungryForFilterModule(HungryForFilterView filterView) {
    this.filterView = filterView;
  }

  @Provides @Singleton HungryForFilterView provideHungryForFilterView() {
    return filterView;
  }

  /**
   * Callers ask for the interface, while the implementation and its constructor dependencies come
   * from the graph.
   */
  @Provides @Singleton HungryForFilterPresenter provideHungryForFilterPresenter(
      HungryForFilterPresenterImpl presenter) {
    return presenter;
  }
}
