/*
 * Describes DealModule to Dagger's runtime without reflection. The adapter carries the injection
 * keys, the included modules and the flags from the module annotation, and newModule creates the
 * instance Dagger uses.
 */
package com.welvolin.goru.ui.content.deal;

import dagger.internal.ModuleAdapter;

public final class DealModule$$ModuleAdapter extends ModuleAdapter<com.welvolin.goru.ui.content.deal.DealModule> {
  /**
   * The "members/" prefix on each fully qualified name marks members injection for each of the
   * three activities.
   */
  private static final String[] INJECTS = { "members/com.welvolin.goru.ui.content.deal.DealDetailActivity", "members/com.welvolin.goru.ui.content.deal.redeem.VerifyRedemptionActivity", "members/com.welvolin.goru.ui.content.deal.redeem.RedeemSuccessActivity" };

  private static final Class<?>[] STATIC_INJECTIONS = {  };

  private static final Class<?>[] INCLUDES = {
    com.welvolin.goru.interactor.mashup.MashupInteractorsModule.class,
    com.welvolin.goru.interactor.entity.deal.DealInteractorsModule.class,
    com.welvolin.goru.interactor.entity.EntityInteractorsModule.class,
  };

  public DealModule$$ModuleAdapter() {
    // The flags mirror the annotation: no overrides, an incomplete graph allowed, and library mode
    // so unused bindings are not reported.
    super(com.welvolin.goru.ui.content.deal.DealModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public com.welvolin.goru.ui.content.deal.DealModule newModule() {
    return new com.welvolin.goru.ui.content.deal.DealModule();
  }
}
