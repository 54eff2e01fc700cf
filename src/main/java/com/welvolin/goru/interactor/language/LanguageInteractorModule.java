/*
 * Binds CityDataInteractor to CityDataInteractorImpl as one shared instance. complete = false lets
 * its dependencies come from other modules.
 */
package com.welvolin.goru.interactor.language;

import com.welvolin.goru.data.DataModule;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(complete = false, includes = {DataModule.class}, library = true)
public class LanguageInteractorModule {
    @Provides
    @Singleton
    CityDataInteractor provideCityDataInteractor(CityDataInteractorImpl cityDataInteractor) {
        return cityDataInteractor;
    }
}
