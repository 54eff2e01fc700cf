/*
 * Gives Dagger a runtime description of DeactivePlanModule, listing the activity it injects and
 * the user interactor module it includes, and creates the module on request.
 */
package com.welvolin.goru.ui.figo.deactive;

import com.welvolin.goru.interactor.user.UserInteractorsModule;

import dagger.internal.ModuleAdapter;

public final class DeactivePlanModule$$ModuleAdapter extends ModuleAdapter<DeactivePlanModule> {
  private static final String[] INJECTS = { "members/com.welvolin.goru.ui.figo.deactive.DeactivePlanFigoActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { UserInteractorsModule.class };

  public DeactivePlanModule$$ModuleAdapter() {
    // The flags passed here match the annotation: the module overrides nothing, is incomplete, and
    // is a library.
    super(DeactivePlanModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public DeactivePlanModule newModule() {
    return new DeactivePlanModule();
  }
}
