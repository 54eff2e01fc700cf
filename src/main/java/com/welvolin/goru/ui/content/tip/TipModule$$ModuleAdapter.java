/*
 * Tells Dagger at runtime what TipModule declares: the graph may inject TipDetailActivity's
 * members, the tip and the shared entity interactor modules are included, and the module is marked
 * incomplete and a library, so it may rely on bindings it does not provide and carry ones it does
 * not use. newModule returns a fresh TipModule.
 */
package com.welvolin.goru.ui.content.tip;

import dagger.internal.ModuleAdapter;

/**
 * Module adapter mirroring TipModule's annotation for runtime graph building.
 */
public final class TipModule$$ModuleAdapter extends ModuleAdapter<com.welvolin.goru.ui.content.tip.TipModule> {
  private static final String[] INJECTS = { "members/com.welvolin.goru.ui.content.tip.TipDetailActivity" };

  private static final Class<?>[] STATIC_INJECTIONS = {  };

  private static final Class<?>[] INCLUDES = {
    com.welvolin.goru.interactor.entity.tip.TipInteractorsModule.class,
    com.welvolin.goru.interactor.entity.EntityInteractorsModule.class,
  };

  public TipModule$$ModuleAdapter() {
    super(com.welvolin.goru.ui.content.tip.TipModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public com.welvolin.goru.ui.content.tip.TipModule newModule() {
    return new com.welvolin.goru.ui.content.tip.TipModule();
  }
}
