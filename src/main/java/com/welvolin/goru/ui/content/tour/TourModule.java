package com.welvolin.goru.ui.content.tour;

import com.welvolin.goru.interactor.entity.EntityInteractorsModule;
import com.welvolin.goru.interactor.entity.tour.TourInteractorsModule;
import com.welvolin.goru.ui.base.ActivityModule;

import dagger.Module;

/**
 * Dagger module for the tour detail screen.
 */
@Module(
        includes = { TourInteractorsModule.class, EntityInteractorsModule.class },
        injects = {
                TourDetailActivity.class,
        },
        addsTo = ActivityModule.class,
        complete = false,
        library = true
)
public class TourModule {
}
