package com.welvolin.goru.ui.content.citytour;

import dagger.internal.ModuleAdapter;

/**
 * Module adapter mirroring CityTourModule's annotation for runtime graph building.
 */
public final class CityTourModule$$ModuleAdapter extends ModuleAdapter<com.welvolin.goru.ui.content.citytour.CityTourModule> {
  private static final String[] INJECTS = { "members/com.welvolin.goru.ui.content.citytour.CityTourDetailActivity", "members/com.welvolin.goru.ui.content.citytour.booking.CityTourBookingActivity", "members/com.welvolin.goru.ui.content.citytour.booking.AddPaymentCityTourActivity", "members/com.welvolin.goru.ui.content.citytour.booking.TnCCityTourActivity" };

  private static final Class<?>[] STATIC_INJECTIONS = {  };

  private static final Class<?>[] INCLUDES = {
    com.welvolin.goru.interactor.entity.citytour.CityTourInteractorsModule.class,
    com.welvolin.goru.interactor.entity.EntityInteractorsModule.class,
  };

  public CityTourModule$$ModuleAdapter() {
    super(com.welvolin.goru.ui.content.citytour.CityTourModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public com.welvolin.goru.ui.content.citytour.CityTourModule newModule() {
    return new com.welvolin.goru.ui.content.citytour.CityTourModule();
  }
}
