/*
 * Binds the two deal interactor interfaces to their implementations as singletons; each provides
 * method returns the injected implementation unchanged. DataModule is included, and complete =
 * false lets dependencies come from other modules.
 */
package com.welvolin.goru.interactor.entity.deal;

import com.welvolin.goru.data.DataModule;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(
        complete = false,
        library = true,
        includes = DataModule.class
)
public class DealInteractorsModule {
    @Provides
    @Singleton
    DealDetailInteractor provideDealDetailInteractor(DealDetailInteractorImpl dealDetailInteractor) {
        return dealDetailInteractor;
    }

    @Provides
    @Singleton
    DealRedeemInteractor provideDealBookingInteractor(DealRedeemInteractorImpl dealBookingInteractor) {
        return dealBookingInteractor;
    }
}
