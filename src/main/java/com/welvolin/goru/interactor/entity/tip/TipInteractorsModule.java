/*
 * Binds the TipDetailInteractor interface to TipDetailInteractorImpl as a singleton, so every
 * consumer in the graph shares one field-injected instance.
 */
package com.welvolin.goru.interactor.entity.tip;

import com.welvolin.goru.data.DataModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Define module of use case: Guide
 */
@Module(
        includes = DataModule.class,
        complete = false,
        library = true
)
public class TipInteractorsModule {
    @Provides
    @Singleton
    TipDetailInteractor provideTipDetailInteractor(TipDetailInteractorImpl guideDetailInteractor) {
        return guideDetailInteractor;
    }
}
