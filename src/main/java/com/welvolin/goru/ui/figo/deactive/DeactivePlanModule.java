/*
 * Dagger module added on top of the activity graph so DeactivePlanFigoActivity can be injected,
 * bringing in the user interactor bindings.
 */
package com.welvolin.goru.ui.figo.deactive;

import com.welvolin.goru.interactor.user.UserInteractorsModule;
import com.welvolin.goru.ui.base.ActivityModule;

import dagger.Module;

@Module(
        addsTo = ActivityModule.class,
        injects = DeactivePlanFigoActivity.class,
        library = true,
        complete = false,
        includes = UserInteractorsModule.class
)
public class DeactivePlanModule {
    public DeactivePlanModule() {
    }
}
