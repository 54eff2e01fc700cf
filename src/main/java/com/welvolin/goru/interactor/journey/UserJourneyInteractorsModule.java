/*
 * Binds the two journey notification interactor interfaces to their implementation classes as
 * singletons, so each interface resolves to one shared instance per object graph. complete = false
 * allows these bindings to depend on ones supplied outside DataModule and HomeInteractorsModule.
 */
package com.welvolin.goru.interactor.journey;

import com.welvolin.goru.data.DataModule;
import com.welvolin.goru.interactor.home.HomeInteractorsModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(library = true, complete = false, includes = {DataModule.class, HomeInteractorsModule.class})
public class UserJourneyInteractorsModule {

    @Provides
    @Singleton
    UserJourneyNotificationListInteractor provideUserJourneyNotificationListInteractor(UserJourneyNotificationListInteractorImpl
                                                                                               userJourneyNotificationListInteractor) {
        // Returns the injected implementation as is; its construction is left to the
        // implementation's own binding.
        return userJourneyNotificationListInteractor;
    }

    @Provides
    @Singleton
    UserJourneyNotificationInteractor provideUserJourneyNotificationInteractor(UserJourneyNotificationInteractorImpl userJourneyNotificationInteractor) {
        return userJourneyNotificationInteractor;
    }

}
