/*
 * Describes DetailPlanModule to Dagger without reflection. It passes the injectable members key,
 * an empty static-injection list and the included UserInteractorsModule to ModuleAdapter, and
 * newModule creates the module instance.
 */
package com.welvolin.goru.ui.figo.detail;

import com.welvolin.goru.interactor.user.UserInteractorsModule;

import dagger.internal.ModuleAdapter;

/**
 * Module adapter for {@link DetailPlanModule}.
 */
public final class DetailPlanModule$$ModuleAdapter extends ModuleAdapter<DetailPlanModule> {
  private static final String[] INJECTS = { "members/com.welvolin.goru.ui.figo.detail.DetailPlanActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { UserInteractorsModule.class, };

  public DetailPlanModule$$ModuleAdapter() {
    // The flags after INCLUDES are complete=false and library=true, matching the module's
    // annotation.
    super(DetailPlanModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public DetailPlanModule newModule() {
    return new DetailPlanModule();
  }
}
