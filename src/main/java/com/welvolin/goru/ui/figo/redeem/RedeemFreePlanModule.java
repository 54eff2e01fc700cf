/*
 * Declares no provider methods: the activity's injections come from the included user module plus
 * the ActivityModule graph.
 */
package com.welvolin.goru.ui.figo.redeem;

import com.welvolin.goru.interactor.user.UserInteractorsModule;
import com.welvolin.goru.ui.base.ActivityModule;

import dagger.Module;

@Module(complete = false, library = true, includes = UserInteractorsModule.class,
        injects = RedeemPlanFigoActivity.class, addsTo = ActivityModule.class)
public class RedeemFreePlanModule {
}
