package com.welvolin.goru.ui.content.restaurant;

import com.welvolin.goru.interactor.entity.EntityInteractorsModule;
import com.welvolin.goru.interactor.entity.restaurant.RestaurantInteractorsModule;
import com.welvolin.goru.interactor.journey.UserJourneyInteractorsModule;
import com.welvolin.goru.ui.base.ActivityModule;
import com.welvolin.goru.ui.content.VideoActivity;
import com.welvolin.goru.ui.content.restaurant.booking.RestaurantCheckAvailabilityActivity;

import dagger.Module;

/**
 * Dagger module for the restaurant detail, review list, video and Chope booking screens.
 */
@Module(
        includes = { RestaurantInteractorsModule.class, EntityInteractorsModule.class, UserJourneyInteractorsModule.class },
        injects = {
                RestaurantDetailActivity.class,
                ReviewListActivity.class,
                RestaurantCheckAvailabilityActivity.class,
                VideoActivity.class,
        },
        addsTo = ActivityModule.class,
        complete = false,
        library = true
)
public class RestaurantModule {
}
