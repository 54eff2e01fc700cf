/*
 * Tells Dagger at runtime what TourModule declares: the graph may inject TourDetailActivity's
 * members, the tour and the shared entity interactor modules are included, and the module is
 * marked incomplete and a library, so it may rely on bindings it does not provide and carry ones
 * it does not use. newModule returns a fresh TourModule.
 */
package com.welvolin.goru.ui.content.tour;

import dagger.internal.ModuleAdapter;

/**
 * Module adapter mirroring TourModule's annotation for runtime graph building.
 */
public final class TourModule$$ModuleAdapter extends ModuleAdapter<com.welvolin.goru.ui.content.tour.TourModule> {
  private static final String[] INJECTS = { "members/com.welvolin.goru.ui.content.tour.TourDetailActivity" };

  private static final Class<?>[] STATIC_INJECTIONS = {  };

  private static final Class<?>[] INCLUDES = {
    com.welvolin.goru.interactor.entity.tour.TourInteractorsModule.class,
    com.welvolin.goru.interactor.entity.EntityInteractorsModule.class,
  };

  public TourModule$$ModuleAdapter() {
    super(com.welvolin.goru.ui.content.tour.TourModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public com.welvolin.goru.ui.content.tour.TourModule newModule() {
    return new com.welvolin.goru.ui.content.tour.TourModule();
  }
}
