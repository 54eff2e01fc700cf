package com.welvolin.goru.ui.content.event;

import com.welvolin.goru.interactor.entity.EntityInteractorsModule;
import com.welvolin.goru.interactor.entity.event.EventInteractorsModule;
import com.welvolin.goru.ui.base.ActivityModule;

import dagger.Module;

/**
 * Dagger module for the event detail screen.
 */
@Module(
        includes = { EventInteractorsModule.class, EntityInteractorsModule.class },
        injects = {
                EventDetailActivity.class,
        },
        addsTo = ActivityModule.class,
        complete = false,
        library = true
)
public class EventModule {
}
