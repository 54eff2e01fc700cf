/*
 * Binds EventDetailInteractor to EventDetailInteractorImpl as a singleton. DataModule is included,
 * and the module is left incomplete so EventService can come from other modules.
 */
package com.welvolin.goru.interactor.entity.event;

import com.welvolin.goru.data.DataModule;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(
        complete = false,
        library = true,
        includes = DataModule.class
)
public class EventInteractorsModule {
    @Provides
    @Singleton
    EventDetailInteractor provideEventDetailInteractor(EventDetailInteractorImpl eventDetailInteractor) {
        return eventDetailInteractor;
    }
}
