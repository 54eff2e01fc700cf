package com.welvolin.goru.ui.base;

import com.welvolin.goru.interactor.mashup.MashupInteractorsModule;
import com.welvolin.goru.ui.content.citytour.CityTourMashupDetailActivity;
import com.welvolin.goru.ui.content.citytour.CityTourSearchActivity;
import com.welvolin.goru.ui.content.guide.GuideMashupDetailActivity;
import com.welvolin.goru.ui.content.guide.GuideSearchActivityEntity;
import com.welvolin.goru.ui.content.hotel.HotelMashupDetailActivity;
import com.welvolin.goru.ui.content.restaurant.RestaurantMashupDetailActivity;
import com.welvolin.goru.ui.content.restaurant.RestaurantSearchActivity;
import com.welvolin.goru.ui.content.tour.TourMashupDetailActivity;
import com.welvolin.goru.ui.content.tour.TourSearchActivity;

/**
 * Graph of the section mashup lists and section search screens: the mashup entity interactor
 * (also bound as EntityListInteractor) comes from MashupInteractorsModule, sorts and filters
 * from ApplicationModule.
 */
@dagger.Module(
        complete = false,
        library = true,
        addsTo = ActivityModule.class,
        includes = {MashupInteractorsModule.class},
        injects = {
                HotelMashupDetailActivity.class,
                RestaurantMashupDetailActivity.class,
                TourMashupDetailActivity.class,
                CityTourMashupDetailActivity.class,
                GuideMashupDetailActivity.class,
                RestaurantSearchActivity.class,
                TourSearchActivity.class,
                CityTourSearchActivity.class,
                GuideSearchActivityEntity.class
        }
)
public class MashupDetailModule {
}
