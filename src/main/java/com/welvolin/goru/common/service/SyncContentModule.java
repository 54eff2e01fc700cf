/*
 * Dagger 1 module that makes SyncContentIntentService and FireBaseService injectable. It draws its
 * bindings from the two interactor modules and from ApplicationModule's graph.
 */
package com.welvolin.goru.common.service;

import com.welvolin.goru.app.ApplicationModule;
import com.welvolin.goru.interactor.home.HomeInteractorsModule;
import com.welvolin.goru.interactor.mashup.MashupInteractorsModule;

import dagger.Module;

/**
 * complete = false lets bindings come from the parent graph, and library = true keeps unused
 * bindings from being reported.
 */
@Module(
    includes = {
        MashupInteractorsModule.class, HomeInteractorsModule.class
    },
    injects = {
        SyncContentIntentService.class,FireBaseService.class
    },
    complete = false,
    library = true,
    addsTo = ApplicationModule.class
)
public class SyncContentModule {
}
