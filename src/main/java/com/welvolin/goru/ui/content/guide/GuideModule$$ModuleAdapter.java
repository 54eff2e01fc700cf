/*
 * Gives Dagger's runtime graph GuideModule's settings. These are the member-injection key for
 * GuideDetailActivity, the guide and shared entity interactor modules it includes, no static
 * injections, and the flags not overriding, not complete and library. newModule returns a new
 * GuideModule instance.
 */
package com.welvolin.goru.ui.content.guide;

import dagger.internal.ModuleAdapter;

/**
 * Module adapter mirroring GuideModule's annotation for runtime graph building.
 */
public final class GuideModule$$ModuleAdapter extends ModuleAdapter<com.welvolin.goru.ui.content.guide.GuideModule> {
  /**
   * "members/" plus the fully qualified class name is the key Dagger uses for a type's member
   * injector.
   */
  private static final String[] INJECTS = { "members/com.welvolin.goru.ui.content.guide.GuideDetailActivity" };

  private static final Class<?>[] STATIC_INJECTIONS = {  };

  private static final Class<?>[] INCLUDES = {
    com.welvolin.goru.interactor.entity.guide.GuideInteractorsModule.class,
    com.welvolin.goru.interactor.entity.EntityInteractorsModule.class,
  };

  public GuideModule$$ModuleAdapter() {
    super(com.welvolin.goru.ui.content.guide.GuideModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public com.welvolin.goru.ui.content.guide.GuideModule newModule() {
    return new com.welvolin.goru.ui.content.guide.GuideModule();
  }
}
