/*
 * Gives Dagger's runtime graph HotelModule's settings. These are the member-injection keys for the
 * hotel detail screen and four booking-flow activities, the hotel and shared entity interactor
 * modules it includes, no static injections, and the flags not overriding, not complete and
 * library. newModule returns a fresh HotelModule instance.
 */
package com.welvolin.goru.ui.content.hotel;

import dagger.internal.ModuleAdapter;

/**
 * Module adapter mirroring HotelModule's annotation for runtime graph building.
 */
public final class HotelModule$$ModuleAdapter extends ModuleAdapter<com.welvolin.goru.ui.content.hotel.HotelModule> {
  /**
   * Five keys, one per activity this module may inject, each written as "members/" followed by the
   * fully qualified class name.
   */
  private static final String[] INJECTS = { "members/com.welvolin.goru.ui.content.hotel.HotelDetailActivity", "members/com.welvolin.goru.ui.content.hotel.booking.CheckAvailabilityActivity", "members/com.welvolin.goru.ui.content.hotel.booking.RoomListActivity", "members/com.welvolin.goru.ui.content.hotel.booking.AgodaOrderSummaryActivity", "members/com.welvolin.goru.ui.content.hotel.booking.AddPaymentActivity" };

  private static final Class<?>[] STATIC_INJECTIONS = {  };

  private static final Class<?>[] INCLUDES = {
    com.welvolin.goru.interactor.entity.hotel.HotelInteractorsModule.class,
    com.welvolin.goru.interactor.entity.EntityInteractorsModule.class,
  };

  public HotelModule$$ModuleAdapter() {
    // complete false lets the graph accept bindings these modules need from elsewhere; library
    // true lets it accept bindings no injected class uses.
    super(com.welvolin.goru.ui.content.hotel.HotelModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public com.welvolin.goru.ui.content.hotel.HotelModule newModule() {
    return new com.welvolin.goru.ui.content.hotel.HotelModule();
  }
}
