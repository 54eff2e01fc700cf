/*
 * Tells the Dagger object graph which module class to create, which activity it can member-inject
 * and which user module it pulls in. The final false/true pair matches complete = false and
 * library = true on the module's annotation.
 */
package com.welvolin.goru.ui.figo.redeem;

import com.welvolin.goru.interactor.user.UserInteractorsModule;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for RedeemFreePlanModule.
 */
public final class RedeemFreePlanModule$$ModuleAdapter extends ModuleAdapter<RedeemFreePlanModule> {
  private static final String[] INJECTS = { "members/com.welvolin.goru.ui.figo.redeem.RedeemPlanFigoActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
      UserInteractorsModule.class,
  };
  private static final Class<RedeemFreePlanModule> SEED_INSTANCE = RedeemFreePlanModule.class;
  private static final boolean REQUIRES_INSTANCE = false;

  public RedeemFreePlanModule$$ModuleAdapter() {
    super(SEED_INSTANCE, INJECTS, STATIC_INJECTIONS, REQUIRES_INSTANCE, INCLUDES, false , true );
  }

  @Override
  public RedeemFreePlanModule newModule() {
    return new RedeemFreePlanModule();
  }
}
