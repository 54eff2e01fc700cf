/*
 * Within the graph that extends ActivityModule, makes the injected BookmarkListInteractor serve
 * wherever an EntityListInteractor is needed for BookmarkListActivity, as one instance per graph.
 */
package com.welvolin.goru.ui.user;

import com.welvolin.goru.interactor.mashup.EntityListInteractor;
import com.welvolin.goru.interactor.user.BookmarkListInteractor;
import com.welvolin.goru.ui.base.ActivityModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(injects = {BookmarkListActivity.class},
        addsTo = ActivityModule.class)
public class BookmarkModule {

    @Singleton
    @Provides
    EntityListInteractor provideBookmarkEntityListInteractor(BookmarkListInteractor bookmarkListInteractor) {
        return bookmarkListInteractor;
    }
}
