/*
 * Binds HotelDetailInteractor and HotelBookingInteractor to their implementation classes as
 * singletons; complete = false lets dependencies be supplied outside this module, and library =
 * true tolerates unused bindings.
 */
package com.welvolin.goru.interactor.entity.hotel;

import com.welvolin.goru.data.DataModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
		complete = false,
		library = true,
		includes = DataModule.class
)
public class HotelInteractorsModule {

	@Provides
	@Singleton
	HotelDetailInteractor provideHotelDetailInteractor(HotelDetailInteractorImpl hotelDetailInteractor) {
		return hotelDetailInteractor;
	}

	@Provides
	@Singleton
	HotelBookingInteractor provideHotelBookingInteractor(HotelBookingInteractorImpl hotelBookingInteractor) {
		return hotelBookingInteractor;
	}
}
