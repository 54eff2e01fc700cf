/*
 * Declares a Dagger module that adds the mashup, home and language interactor modules to the
 * activity graph so the six home-screen classes in injects can receive dependencies;
 * complete=false and library=true let it rely on ActivityModule bindings and leave bindings
 * unused.
 */
package com.welvolin.goru.ui.home;

import com.welvolin.goru.interactor.home.HomeInteractorsModule;
import com.welvolin.goru.interactor.language.LanguageInteractorModule;
import com.welvolin.goru.interactor.mashup.MashupInteractorsModule;
import com.welvolin.goru.ui.base.ActivityModule;

@dagger.Module(
        complete = false,
        library = true,
        addsTo = ActivityModule.class,
        includes = {MashupInteractorsModule.class, HomeInteractorsModule.class, LanguageInteractorModule.class},
        injects = {
                HomeActivity.class,
                MashupSectionFragment.class,
                HomeFragment.class,
                HomeMashupDetailActivity.class,
                OnBoardingActivity.class,
                OnBoardingFragment.class
        }
)
public class HomeModule {
}
