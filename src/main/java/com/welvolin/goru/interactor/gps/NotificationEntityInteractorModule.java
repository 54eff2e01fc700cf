/*
 * Binds the NotificationEntityInteractor interface to NotificationEntityInteractorImpl as one
 * shared instance, in an incomplete library module that includes DataModule.
 */
package com.welvolin.goru.interactor.gps;

import com.welvolin.goru.data.DataModule;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(
        complete = false,
        library = true,
        includes = DataModule.class
)
public class NotificationEntityInteractorModule {

    @Provides
    @Singleton
    NotificationEntityInteractor provideNotificationEntityInteractor(NotificationEntityInteractorImpl notificationEntityInteractor) {
        return notificationEntityInteractor;
    }
}
