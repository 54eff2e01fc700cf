/*
 * Dagger 1 module that binds the three contest interactor interfaces to their implementations as
 * singletons. It is declared incomplete and library, so it may rely on bindings from DataModule,
 * ApiModule or elsewhere.
 */
package com.welvolin.goru.interactor.contest;

import com.welvolin.goru.data.DataModule;
import com.welvolin.goru.data.api.ApiModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        includes = { DataModule.class, ApiModule.class },
        library = true
)
public class ContestModule {

    // Each provider just returns its injected implementation; @Singleton makes the graph reuse one
    // instance.
    @Provides
    @Singleton ContestEventInteractor provideContestEventInteractor(ContestEventInteractorImpl contestEventInteractor) {
        return contestEventInteractor;
    }

    @Provides
    @Singleton JoinContestInteractor provideJoinContestInteractor(JoinContestInteractorImpl joinContestInteractor) {
        return joinContestInteractor;
    }

    @Provides
    @Singleton CurrentContestInteractor provideUpcomingContestInteractor(CurrentContestInteractorImpl upcomingContestInteractor) {
        return upcomingContestInteractor;
    }
}
