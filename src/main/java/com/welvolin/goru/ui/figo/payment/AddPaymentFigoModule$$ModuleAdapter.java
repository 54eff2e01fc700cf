package com.welvolin.goru.ui.figo.payment;

import com.welvolin.goru.interactor.user.UserInteractorsModule;

import dagger.internal.ModuleAdapter;

/**
 * Module adapter for {@link AddPaymentFigoModule}.
 */
public final class AddPaymentFigoModule$$ModuleAdapter extends ModuleAdapter<AddPaymentFigoModule> {
  private static final String[] INJECTS = { "members/com.welvolin.goru.ui.figo.payment.AddPaymentFigoActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { UserInteractorsModule.class, };

  public AddPaymentFigoModule$$ModuleAdapter() {
    super(AddPaymentFigoModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public AddPaymentFigoModule newModule() {
    return new AddPaymentFigoModule();
  }
}
