/*
 * Describes HomeModule to Dagger at runtime: the classes it can inject members into, the included
 * interactor modules, and how to create a module instance. The INJECTS strings and INCLUDES mirror
 * the injects and includes of the annotation on HomeModule, so changing one without the other
 * leaves them out of step.
 */
package com.welvolin.goru.ui.home;

import com.welvolin.goru.interactor.home.HomeInteractorsModule;
import com.welvolin.goru.interactor.language.LanguageInteractorModule;
import com.welvolin.goru.interactor.mashup.MashupInteractorsModule;

import dagger.internal.ModuleAdapter;

public final class HomeModule$$ModuleAdapter extends ModuleAdapter<com.welvolin.goru.ui.home.HomeModule> {
    private static final String[] INJECTS = { "members/com.welvolin.goru.ui.home.HomeActivity", "members/com.welvolin.goru.ui.home.MashupSectionFragment", "members/com.welvolin.goru.ui.home.HomeFragment", "members/com.welvolin.goru.ui.home.HomeMashupDetailActivity", "members/com.welvolin.goru.ui.home.OnBoardingActivity", "members/com.welvolin.goru.ui.home.OnBoardingFragment" };
    private static final Class<?>[] STATIC_INJECTIONS = {  };
    private static final Class<?>[] INCLUDES = { MashupInteractorsModule.class, HomeInteractorsModule.class, LanguageInteractorModule.class };

    public HomeModule$$ModuleAdapter() {
        super(com.welvolin.goru.ui.home.HomeModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public com.welvolin.goru.ui.home.HomeModule newModule() {
        return new com.welvolin.goru.ui.home.HomeModule();
    }
}
