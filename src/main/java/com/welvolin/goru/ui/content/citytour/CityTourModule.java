package com.welvolin.goru.ui.content.citytour;

import com.welvolin.goru.interactor.entity.EntityInteractorsModule;
import com.welvolin.goru.interactor.entity.citytour.CityTourInteractorsModule;
import com.welvolin.goru.ui.base.ActivityModule;
import com.welvolin.goru.ui.content.citytour.booking.AddPaymentCityTourActivity;
import com.welvolin.goru.ui.content.citytour.booking.CityTourBookingActivity;
import com.welvolin.goru.ui.content.citytour.booking.TnCCityTourActivity;

import dagger.Module;

/**
 * Dagger module for the city tour detail and booking screens.
 */
@Module(
        includes = { CityTourInteractorsModule.class, EntityInteractorsModule.class },
        injects = {
                CityTourDetailActivity.class,
                CityTourBookingActivity.class,
                AddPaymentCityTourActivity.class,
                TnCCityTourActivity.class,
        },
        addsTo = ActivityModule.class,
        complete = false,
        library = true
)
public class CityTourModule {
}
