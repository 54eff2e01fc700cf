/*
 * Declares an empty Dagger module that adds user interactors to the activity graph for injecting
 * DetailMyPlanActivity.
 */
package com.welvolin.goru.ui.figo.detail;

import com.welvolin.goru.interactor.user.UserInteractorsModule;
import com.welvolin.goru.ui.base.ActivityModule;

import dagger.Module;

@Module(addsTo = ActivityModule.class, complete = false, includes = UserInteractorsModule.class, injects = {DetailMyPlanActivity.class}, library = true)
public class DetailMyPlanModule {
}
