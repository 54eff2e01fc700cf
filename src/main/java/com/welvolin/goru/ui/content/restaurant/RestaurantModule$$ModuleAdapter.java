/*
 * Runtime Dagger adapter that describes RestaurantModule to the object graph: which classes it
 * injects, which modules it includes, its flags, and how to create it.
 */
package com.welvolin.goru.ui.content.restaurant;

import dagger.internal.ModuleAdapter;

/**
 * Module adapter mirroring RestaurantModule's annotation for runtime graph building.
 */
public final class RestaurantModule$$ModuleAdapter extends ModuleAdapter<com.welvolin.goru.ui.content.restaurant.RestaurantModule> {
  /**
   * Each entry is "members/" plus a fully qualified class name and must match the injects list of
   * RestaurantModule.
   */
  private static final String[] INJECTS = { "members/com.welvolin.goru.ui.content.restaurant.RestaurantDetailActivity", "members/com.welvolin.goru.ui.content.restaurant.ReviewListActivity", "members/com.welvolin.goru.ui.content.restaurant.booking.RestaurantCheckAvailabilityActivity", "members/com.welvolin.goru.ui.content.VideoActivity" };

  private static final Class<?>[] STATIC_INJECTIONS = {  };

  /**
   * Same modules, in the same order, as the includes of RestaurantModule.
   */
  private static final Class<?>[] INCLUDES = {
    com.welvolin.goru.interactor.entity.restaurant.RestaurantInteractorsModule.class,
    com.welvolin.goru.interactor.entity.EntityInteractorsModule.class,
    com.welvolin.goru.interactor.journey.UserJourneyInteractorsModule.class,
  };

  public RestaurantModule$$ModuleAdapter() {
    // The flags mirror the annotation: not overriding, incomplete, and library.
    super(com.welvolin.goru.ui.content.restaurant.RestaurantModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public com.welvolin.goru.ui.content.restaurant.RestaurantModule newModule() {
    return new com.welvolin.goru.ui.content.restaurant.RestaurantModule();
  }
}
