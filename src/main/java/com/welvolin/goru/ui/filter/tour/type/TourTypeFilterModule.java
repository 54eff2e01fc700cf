/*
 * Dagger module for the tour type filter screen: it hands out the view given to its constructor
 * and binds the presenter interface to the injected TourTypeFilterPresenterImpl, each as a
 * singleton.
 */
package com.welvolin.goru.ui.filter.tour.type;

import com.welvolin.goru.interactor.mashup.MashupInteractorsModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(injects = TourTypeFilterActivity.class,
    includes = MashupInteractorsModule.class,
    complete = false,
    library = true)
public class TourTypeFilterModule {

  private TourTypeFilterView filterView;

  public TourTypeFilterModule(TourTypeFilterView filterView) {
    this.filterView = filterView;
  }

  @Provides @Singleton TourTypeFilterView provideTourTypeFilterView() {
    return filterView;
  }

  @Provides @Singleton TourTypeFilterPresenter provideTourTypeFilterPresenter(
      TourTypeFilterPresenterImpl presenter) {
    return presenter;
  }
}
