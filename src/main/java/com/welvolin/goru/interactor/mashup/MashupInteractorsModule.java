/*
 * Declares which concrete classes back the six mashup interactor interfaces: each @Provides method
 * returns its injected argument as the interface type, and @Singleton makes the graph keep one
 * instance per key.
 */
package com.welvolin.goru.interactor.mashup;

import com.welvolin.goru.data.DataModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * complete = false lets validation accept keys these bindings request that no module in this set
 * provides, and library = true stops bindings nothing uses from failing validation.
 */
@Module(
    includes = {
        DataModule.class
    },
    complete = false,
    library = true
)
public class MashupInteractorsModule {

    @Provides
    @Singleton
    MashupListInteractor provideMashupListInteractor(MashupListInteractorImpl mashupListInteractor) {
        return mashupListInteractor;
    }

    @Provides
    @Singleton
    CuisineListInteractor provideCuisineListInteractor(CuisineListInteractorImpl cuisineListInteractor) {
        return cuisineListInteractor;
    }

    @Provides
    @Singleton
    TourTypeListInteractor provideTourTypeListInteractor(TourTypeListInteractorImpl tourTypeListInteractor) {
        return tourTypeListInteractor;
    }

    @Provides
    @Singleton
    MashupDetailInteractor provideMashupDetailInteractor(MashupDetailInteractorImpl mashupDetailInteractor) {
        return mashupDetailInteractor;
    }

    // Takes the interface instead of an Impl, so EntityListInteractor and MashupDetailInteractor
    // share one object; this compiles only because MashupDetailInteractor is an
    // EntityListInteractor.
    @Provides
    @Singleton
    EntityListInteractor provideEntityListInteractor(MashupDetailInteractor mashupDetailInteractor) {
        return mashupDetailInteractor;
    }

    @Provides
    @Singleton
    NearMeEntityInteractor provideNearMeEntityInteractor(NearMeEntityInteractorImpl nearMeEntityInteractor) {
        return nearMeEntityInteractor;
    }
}
