package com.welvolin.goru.ui.base;

import com.welvolin.goru.interactor.mashup.MashupInteractorsModule;

import dagger.internal.ModuleAdapter;

public final class MashupDetailModule$$ModuleAdapter extends ModuleAdapter<com.welvolin.goru.ui.base.MashupDetailModule> {
    private static final String[] INJECTS = { "members/com.welvolin.goru.ui.content.hotel.HotelMashupDetailActivity", "members/com.welvolin.goru.ui.content.restaurant.RestaurantMashupDetailActivity", "members/com.welvolin.goru.ui.content.tour.TourMashupDetailActivity", "members/com.welvolin.goru.ui.content.citytour.CityTourMashupDetailActivity", "members/com.welvolin.goru.ui.content.guide.GuideMashupDetailActivity", "members/com.welvolin.goru.ui.content.restaurant.RestaurantSearchActivity", "members/com.welvolin.goru.ui.content.tour.TourSearchActivity", "members/com.welvolin.goru.ui.content.citytour.CityTourSearchActivity", "members/com.welvolin.goru.ui.content.guide.GuideSearchActivityEntity" };
    private static final Class<?>[] STATIC_INJECTIONS = {  };
    private static final Class<?>[] INCLUDES = { MashupInteractorsModule.class };

    public MashupDetailModule$$ModuleAdapter() {
        super(com.welvolin.goru.ui.base.MashupDetailModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public com.welvolin.goru.ui.base.MashupDetailModule newModule() {
        return new com.welvolin.goru.ui.base.MashupDetailModule();
    }
}
