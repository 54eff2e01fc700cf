/*
 * Gives Dagger's runtime graph EventModule's settings in plain arrays and flags. These are the
 * member-injection key for EventDetailActivity, the two interactor modules it includes, no static
 * injections, and the flags not overriding, not complete and library. newModule returns a fresh
 * EventModule when the graph needs an instance.
 */
package com.welvolin.goru.ui.content.event;

import dagger.internal.ModuleAdapter;

/**
 * Module adapter mirroring EventModule's annotation for runtime graph building.
 */
public final class EventModule$$ModuleAdapter extends ModuleAdapter<com.welvolin.goru.ui.content.event.EventModule> {
  /**
   * Keys take the "members/" prefix and the fully qualified class name, the form Dagger uses for a
   * type's member injector.
   */
  private static final String[] INJECTS = { "members/com.welvolin.goru.ui.content.event.EventDetailActivity" };

  private static final Class<?>[] STATIC_INJECTIONS = {  };

  private static final Class<?>[] INCLUDES = {
    com.welvolin.goru.interactor.entity.event.EventInteractorsModule.class,
    com.welvolin.goru.interactor.entity.EntityInteractorsModule.class,
  };

  public EventModule$$ModuleAdapter() {
    super(com.welvolin.goru.ui.content.event.EventModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public com.welvolin.goru.ui.content.event.EventModule newModule() {
    return new com.welvolin.goru.ui.content.event.EventModule();
  }
}
