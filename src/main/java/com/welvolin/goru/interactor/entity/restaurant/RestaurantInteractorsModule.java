/*
 * Declares the Dagger module that provides RestaurantDetailInteractor by handing out
 * RestaurantDetailInteractorImpl.
 */
package com.welvolin.goru.interactor.entity.restaurant;

import com.welvolin.goru.data.DataModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * complete = false allows dependencies the module does not itself provide, and library = true
 * allows unused provisions.
 */
@Module(
		complete = false,
		library = true,
		includes = DataModule.class
)
public class RestaurantInteractorsModule {

	@Provides
	@Singleton
	RestaurantDetailInteractor provideRestaurantDetailInteractor(RestaurantDetailInteractorImpl restaurantDetailInteractor) {
		return restaurantDetailInteractor;
	}
}
