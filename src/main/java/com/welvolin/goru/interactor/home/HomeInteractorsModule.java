/*
 * Dagger module that binds each home-screen interactor interface to its implementation as a
 * singleton. Each implementation is taken from its own injectable binding and returned unchanged.
 */
package com.welvolin.goru.interactor.home;

import com.welvolin.goru.data.DataModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * complete = false lets this module depend on bindings supplied elsewhere, and library = true
 * permits provides methods that no injection point uses.
 */
@Module(complete = false,
        library = true,
        includes = {
                DataModule.class
        })
public class HomeInteractorsModule {

    @Provides @Singleton
    WeatherInteractor provideWeatherInteractor(WeatherInteractorImpl weatherInteractor) {
        return weatherInteractor;
    }

    @Provides @Singleton
    SliderEntityInteractor provideSliderEntityInteractor(SliderEntityInteractorImpl sliderEntityInteractor) {
        return sliderEntityInteractor;
    }

    @Provides @Singleton
    BannerInteractor provideBannerInteractor(BannerInteractorImpl bannerInteractor) {
        return bannerInteractor;
    }
}
