/*
 * Describes the login module to Dagger's runtime as arrays, plus a factory for module instances.
 */
package com.welvolin.goru.ui.figo.login;

import com.welvolin.goru.interactor.user.UserInteractorsModule;

import dagger.internal.ModuleAdapter;

/**
 * Generated module adapter for {@link LoginFigoModule}.
 */
public final class LoginFigoModule$$ModuleAdapter extends ModuleAdapter<LoginFigoModule> {
  /**
   * The members/ prefix keys members injection of the login activity.
   */
  private static final String[] INJECTS = { "members/com.welvolin.goru.ui.figo.login.LoginFigoActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { UserInteractorsModule.class, };

  public LoginFigoModule$$ModuleAdapter() {
    // Flags in order: overrides false, complete false, library true, matching the module's
    // annotation.
    super(LoginFigoModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public LoginFigoModule newModule() {
    return new LoginFigoModule();
  }
}
