/*
 * Binds the TourDetailInteractor interface to TourDetailInteractorImpl as a singleton shared by
 * every consumer in the graph.
 */
package com.welvolin.goru.interactor.entity.tour;

import com.welvolin.goru.data.DataModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        includes = DataModule.class,
        complete = false,
        library = true
)
public class TourInteractorsModule {

    @Provides
    @Singleton
    TourDetailInteractor provideTourDetailInteractor(TourDetailInteractorImpl tourDetailInteractor) {
        return tourDetailInteractor;
    }

}
