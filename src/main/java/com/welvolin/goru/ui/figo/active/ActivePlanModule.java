/*
 * Dagger module, layered on the activity-level graph, that lets ActivePlanFigoActivity be injected
 * using the user interactor bindings it pulls in.
 */
package com.welvolin.goru.ui.figo.active;

import com.welvolin.goru.interactor.user.UserInteractorsModule;
import com.welvolin.goru.ui.base.ActivityModule;

import dagger.Module;

@Module(
        addsTo = ActivityModule.class,
        injects = ActivePlanFigoActivity.class,
        library = true,
        complete = false,
        includes = UserInteractorsModule.class
)
public class ActivePlanModule {
    public ActivePlanModule() {
    }
}
