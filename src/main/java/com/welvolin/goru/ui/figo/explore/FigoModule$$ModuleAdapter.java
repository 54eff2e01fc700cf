/*
 * Registers FigoModule with Dagger: it lists the twelve classes that may receive member injection,
 * includes UserInteractorsModule, and creates module instances on request. Its arrays mirror the
 * injects and includes of FigoModule's annotation, so the two must change together.
 */
package com.welvolin.goru.ui.figo.explore;

import com.welvolin.goru.interactor.user.UserInteractorsModule;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and provide method for dependency injection alternatives (e.g. lookups by name) using the known
 * module classes.
 */
public final class FigoModule$$ModuleAdapter extends ModuleAdapter<FigoModule> {
  /**
   * Each key is "members/" plus a fully qualified class name, the form Dagger uses for
   * member-injection bindings; a class left out here is not covered by this module's injects.
   */
  private static final String[] INJECTS = { "members/com.welvolin.goru.ui.figo.explore.ExploreFigoActivity", "members/com.welvolin.goru.ui.figo.explore.ExploreFragment", "members/com.welvolin.goru.ui.figo.explore.MyPlanFragment", "members/com.welvolin.goru.ui.figo.support.AboutFigoActivity", "members/com.welvolin.goru.ui.figo.support.FaqActivity", "members/com.welvolin.goru.ui.figo.support.PrivacyPolicyFigoActivity", "members/com.welvolin.goru.ui.figo.support.TncFigoActivity", "members/com.welvolin.goru.ui.figo.support.SupportActivity", "members/com.welvolin.goru.ui.figo.support.TransactionHistoryActivity", "members/com.welvolin.goru.ui.figo.support.NotificationSettingActivity", "members/com.welvolin.goru.ui.figo.verify.SearchCountryActivity", "members/com.welvolin.goru.ui.figo.introduction.IntroductionActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = { UserInteractorsModule.class, };

  public FigoModule$$ModuleAdapter() {
    // The flags after the arrays mark the module as not overriding, complete, and not a library
    // module.
    super(FigoModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public FigoModule newModule() {
    return new FigoModule();
  }
}
