/*
 * Describes DetailMyPlanModule to the Dagger runtime: it injects members into
 * DetailMyPlanActivity, it includes UserInteractorsModule, and newModule creates a fresh instance.
 */
package com.welvolin.goru.ui.figo.detail;

import com.welvolin.goru.interactor.user.UserInteractorsModule;

import dagger.internal.ModuleAdapter;

public final class DetailMyPlanModule$$ModuleAdapter extends ModuleAdapter<DetailMyPlanModule> {
    private static final Class<?>[] INCLUDES = new Class[]{UserInteractorsModule.class};
    private static final String[] INJECTS = new String[]{"members/com.welvolin.goru.ui.figo.detail.DetailMyPlanActivity"};
    private static final Class<?>[] STATIC_INJECTIONS = new Class[0];

    public DetailMyPlanModule$$ModuleAdapter() {
        // The flags are in the order overrides, includes, complete, library, and they match the
        // module annotation.
        super(DetailMyPlanModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public DetailMyPlanModule newModule() {
        return new DetailMyPlanModule();
    }
}
