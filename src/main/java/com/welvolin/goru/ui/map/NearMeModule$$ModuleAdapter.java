/*
 * Dagger adapter for NearMeModule. It tells the object graph that the module injects
 * NearMeActivity members, includes MashupInteractorsModule, has no static injections, does not
 * override, is incomplete and is a library. newModule supplies the module instance.
 */
package com.welvolin.goru.ui.map;

import com.welvolin.goru.interactor.mashup.MashupInteractorsModule;

import dagger.internal.ModuleAdapter;

public final class NearMeModule$$ModuleAdapter extends ModuleAdapter<NearMeModule> {
    private static final String[] INJECTS = new String[]{"members/com.welvolin.goru.ui.map.NearMeActivity"};
    private static final Class<?>[] INCLUDES = new Class[]{MashupInteractorsModule.class};
    private static final Class<?>[] STATIC_INJECTIONS = new Class[0];

    public NearMeModule$$ModuleAdapter() {
        super(NearMeModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public NearMeModule newModule() {
        return new NearMeModule();
    }
}
