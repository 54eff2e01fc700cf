/*
 * Dagger module binding EntityShareInteractor to one shared EntityShareInteractorImpl, which
 * Dagger builds through its @Inject constructor; complete = false lets that constructor's Context
 * come from another module.
 */
package com.welvolin.goru.interactor.entity;

import com.welvolin.goru.data.DataModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = DataModule.class, complete = false, library = true)
public class EntityInteractorsModule {

    @Provides
    @Singleton
    EntityShareInteractor provideEntityShareInteractor(EntityShareInteractorImpl
                                                               entityShareInteractor) {
        return entityShareInteractor;
    }
}
