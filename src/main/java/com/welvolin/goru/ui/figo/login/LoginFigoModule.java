/*
 * Adds user interactor bindings to the activity graph for injecting the login activity; the class
 * itself provides nothing.
 */
package com.welvolin.goru.ui.figo.login;

import com.welvolin.goru.interactor.user.UserInteractorsModule;
import com.welvolin.goru.ui.base.ActivityModule;

import dagger.Module;

@Module(
        addsTo = ActivityModule.class,
        library = true,
        complete = false,
        includes = UserInteractorsModule.class,
        injects = LoginFigoActivity.class
)
public class LoginFigoModule {
}
