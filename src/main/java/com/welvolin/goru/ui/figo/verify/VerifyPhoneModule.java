package com.welvolin.goru.ui.figo.verify;

import com.welvolin.goru.interactor.user.UserInteractorsModule;
import com.welvolin.goru.ui.base.ActivityModule;

import dagger.Module;

/**
 * Dagger 1 module for VerifyPhoneActivity; complete=false lets it depend on bindings supplied by ActivityModule.
 */
@Module(
        addsTo = ActivityModule.class,
        injects = VerifyPhoneActivity.class,
        library = true,
        complete = false,
        includes = UserInteractorsModule.class
)
public class VerifyPhoneModule {
}
