/*
 * Registers VerifyPhoneModule with Dagger 1 at runtime. It names VerifyPhoneActivity as the
 * members-injection target, pulls in UserInteractorsModule and creates fresh module instances; it
 * contributes no bindings of its own.
 */
package com.welvolin.goru.ui.figo.verify;

import com.welvolin.goru.interactor.user.UserInteractorsModule;

import dagger.internal.ModuleAdapter;

/**
 * Module adapter for {@link VerifyPhoneModule}.
 */
public final class VerifyPhoneModule$$ModuleAdapter extends ModuleAdapter<VerifyPhoneModule> {
  private static final String[] INJECTS = { "members/com.welvolin.goru.ui.figo.verify.VerifyPhoneActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { UserInteractorsModule.class, };

  public VerifyPhoneModule$$ModuleAdapter() {
    // The flags are, in order: not overriding, incomplete, library.
    super(VerifyPhoneModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public VerifyPhoneModule newModule() {
    return new VerifyPhoneModule();
  }
}
