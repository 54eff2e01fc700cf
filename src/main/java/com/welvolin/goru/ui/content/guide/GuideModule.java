package com.welvolin.goru.ui.content.guide;

import com.welvolin.goru.interactor.entity.EntityInteractorsModule;
import com.welvolin.goru.interactor.entity.guide.GuideInteractorsModule;
import com.welvolin.goru.ui.base.ActivityModule;

import dagger.Module;

/**
 * Dagger module for the guide detail screen.
 */
@Module(
        includes = { GuideInteractorsModule.class, EntityInteractorsModule.class },
        injects = {
                GuideDetailActivity.class,
        },
        addsTo = ActivityModule.class,
        complete = false,
        library = true
)
public class GuideModule {
}
