package com.welvolin.goru.ui.sortby;

import com.welvolin.goru.ui.base.ActivityModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Binds the sort screen as the SortByView and SortByPresenterImpl as its presenter; the sort lists
 * come from ApplicationModule.
 */
@Module(injects = SortByActivity.class,
        addsTo = ActivityModule.class,
        complete = false,
        library = true)
public class SortByModule {

    /**
     * The activity itself, passed in through getModules; it is handed out as SortByView so the
     * presenter can call back into the screen.
     */
    private SortByView sortByView;

    public SortByModule(SortByView sortByView) {
        this.sortByView = sortByView;
    }

    /**
     * Singleton within the graph built from this module, so one view instance is shared.
     */
    @Provides @Singleton SortByView provideSortByView() {
        return sortByView;
    }

    /**
     * Binds the interface to SortByPresenterImpl. With complete = false, its dependencies come
     * from the parent graph.
     */
    @Provides @Singleton SortByPresenter provideSortByPresenter(SortByPresenterImpl presenter) {
        return presenter;
    }
}
