/*
 * Describes AuthenticationModule to the Dagger runtime. INJECTS lists, as "members/" keys, the ten
 * classes whose members this module can inject. No static injections or included modules are
 * declared. newModule builds a fresh module instance each time it is asked.
 */
package com.welvolin.goru.ui.authentication;

import dagger.internal.ModuleAdapter;

public final class AuthenticationModule$$ModuleAdapter extends ModuleAdapter<AuthenticationModule> {
  private static final String[] INJECTS = { "members/com.welvolin.goru.ui.authentication.EmailConnectActivity", "members/com.welvolin.goru.ui.authentication.FacebookLoginActivity", "members/com.welvolin.goru.ui.authentication.EmailLoginFragment", "members/com.welvolin.goru.ui.authentication.EmailSignUpFragment", "members/com.welvolin.goru.ui.authentication.AgreementActivity", "members/com.welvolin.goru.ui.authentication.tnc.PDPAActivity", "members/com.welvolin.goru.ui.authentication.tnc.TermsAndConditionsActivity", "members/com.welvolin.goru.ui.authentication.tnc.EOYTermsAndConditionsActivity", "members/com.welvolin.goru.ui.authentication.tnc.DataPlanTnCActivity", "members/com.welvolin.goru.ui.authentication.ForgotPasswordActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public AuthenticationModule$$ModuleAdapter() {
    // The flags state that the module overrides no bindings, is complete and is not a library.
    super(AuthenticationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public AuthenticationModule newModule() {
    return new AuthenticationModule();
  }
}
