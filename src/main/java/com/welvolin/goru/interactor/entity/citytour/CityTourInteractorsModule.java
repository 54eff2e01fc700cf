/*
 * Dagger 1 module binding each city-tour interactor interface to its Impl class as a graph-wide
 * singleton. The Impl instances come from their own inject adapters, so each provide method only
 * returns its argument.
 */
package com.welvolin.goru.interactor.entity.citytour;

import com.welvolin.goru.data.DataModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * complete=false lets the graph accept dependencies this module and its includes do not resolve
 * alone; library=true tolerates bindings that nothing injects.
 */
@Module(
    complete = false,
    injects = {

    },
    includes = {
        DataModule.class
    },
    library = true
)
public class CityTourInteractorsModule {

  // Exposes the detail Impl under the CityTourDetailInteractor interface, shared once per graph.
  @Provides @Singleton
  CityTourDetailInteractor provideTourDetailInteractor(
      CityTourDetailInteractorImpl cityTourDetailInteractor) {
    return cityTourDetailInteractor;
  }

  // Binds the booking interface to its implementation as one shared instance per graph.
  @Provides @Singleton
  CityTourBookingInteractor provideCityTourBookingInteractor(
      CityTourBookingInteractorImpl cityTourBookingInteractor) {
    return cityTourBookingInteractor;
  }

  @Provides @Singleton
  CityTourHotelInteractor provideCityTourHotelInteractor(
      CityTourHotelInteractorImpl cityTourHotelInteractor) {
    return cityTourHotelInteractor;
  }

}
