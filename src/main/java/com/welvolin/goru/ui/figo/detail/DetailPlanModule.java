package com.welvolin.goru.ui.figo.detail;

import com.welvolin.goru.interactor.user.UserInteractorsModule;
import com.welvolin.goru.ui.base.ActivityModule;

import dagger.Module;

/**
 * Dagger 1 module for DetailPlanActivity; complete=false lets it depend on bindings supplied by ActivityModule.
 */
@Module(
        addsTo = ActivityModule.class,
        injects = DetailPlanActivity.class,
        library = true,
        complete = false,
        includes = UserInteractorsModule.class
)
public class DetailPlanModule {
}
