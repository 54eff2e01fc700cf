package com.welvolin.goru.ui.content.tip;

import com.welvolin.goru.interactor.entity.EntityInteractorsModule;
import com.welvolin.goru.interactor.entity.tip.TipInteractorsModule;
import com.welvolin.goru.ui.base.ActivityModule;

import dagger.Module;

/**
 * Dagger module for the tip detail screen.
 */
@Module(
        includes = { TipInteractorsModule.class, EntityInteractorsModule.class },
        injects = {
                TipDetailActivity.class,
        },
        addsTo = ActivityModule.class,
        complete = false,
        library = true
)
public class TipModule {
}
