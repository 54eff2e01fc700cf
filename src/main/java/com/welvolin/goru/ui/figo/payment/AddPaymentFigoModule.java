package com.welvolin.goru.ui.figo.payment;

import com.welvolin.goru.interactor.user.UserInteractorsModule;
import com.welvolin.goru.ui.base.ActivityModule;

import dagger.Module;

/**
 * Dagger 1 module for AddPaymentFigoActivity; complete=false lets it depend on bindings supplied by ActivityModule.
 */
@Module(
        addsTo = ActivityModule.class,
        injects = AddPaymentFigoActivity.class,
        library = true,
        complete = false,
        includes = UserInteractorsModule.class
)
public class AddPaymentFigoModule {
}
