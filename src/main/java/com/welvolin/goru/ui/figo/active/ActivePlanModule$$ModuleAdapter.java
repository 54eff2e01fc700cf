/*
 * Describes ActivePlanModule to Dagger's object graph at runtime: which type it injects, which
 * module it includes, and how to create an instance of it.
 */
package com.welvolin.goru.ui.figo.active;

import com.welvolin.goru.interactor.user.UserInteractorsModule;

import dagger.internal.ModuleAdapter;

public final class ActivePlanModule$$ModuleAdapter extends ModuleAdapter<ActivePlanModule> {
  private static final String[] INJECTS = { "members/com.welvolin.goru.ui.figo.active.ActivePlanFigoActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { UserInteractorsModule.class };

  public ActivePlanModule$$ModuleAdapter() {
    // The arguments mirror the module annotation: it overrides nothing, is incomplete, and is a
    // library.
    super(ActivePlanModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public ActivePlanModule newModule() {
    return new ActivePlanModule();
  }
}
