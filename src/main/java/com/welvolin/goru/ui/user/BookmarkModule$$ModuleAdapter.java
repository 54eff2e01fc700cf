/*
 * Registers BookmarkModule with the Dagger graph. INJECTS names the members key of
 * BookmarkListActivity as the only injection root. Passing true for complete and false for library
 * means every dependency must resolve within the graph. getBindings adds one provider, keyed on
 * EntityListInteractor. When linked, that provider's attach requests the BookmarkListInteractor
 * binding, and get passes its value to provideBookmarkEntityListInteractor. So any request for
 * EntityListInteractor in this graph resolves to the bookmark interactor.
 */
package com.welvolin.goru.ui.user;

import com.welvolin.goru.interactor.mashup.EntityListInteractor;
import com.welvolin.goru.interactor.user.BookmarkListInteractor;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manager of modules and their providers.
 */
public final class BookmarkModule$$ModuleAdapter extends ModuleAdapter<BookmarkModule> {
    private static final String[] INJECTS = { "members/com.welvolin.goru.ui.user.BookmarkListActivity", };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { };

    public BookmarkModule$$ModuleAdapter() {
        super(BookmarkModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
    }

    @Override public BookmarkModule newModule() {
        return new BookmarkModule();
    }

    @Override public void getBindings(BindingsGroup bindings, BookmarkModule module) {
        // Only one key is contributed; a second binding for EntityListInteractor in the same graph
        // would clash with it.
        bindings.contributeProvidesBinding("com.welvolin.goru.interactor.mashup.EntityListInteractor", new ProvideBookmarkEntityListInteractorProvidesAdapter(module));
    }

    /**
     * A {@code Provides} method to binding adapter for {@link BookmarkModule#provideBookmarkEntityListInteractor}.
     */
    public static final class ProvideBookmarkEntityListInteractorProvidesAdapter
            extends ProvidesBinding<EntityListInteractor>
            implements Provider<EntityListInteractor> {
        private final BookmarkModule module;
        private Binding<BookmarkListInteractor> bookmarkListInteractor;

        public ProvideBookmarkEntityListInteractorProvidesAdapter(BookmarkModule module) {
            // The arguments are the key, true for singleton to match @Singleton, the module class
            // name and the method name.
            super("com.welvolin.goru.interactor.mashup.EntityListInteractor", true, "com.welvolin.goru.ui.user.BookmarkModule", "provideBookmarkEntityListInteractor");
            this.module = module;
            setLibrary(false);
        }

        @Override public void attach(Linker linker) {
            bookmarkListInteractor = (Binding<BookmarkListInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.BookmarkListInteractor", BookmarkModule.class, getClass().getClassLoader());
        }

        @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // The interactor is a method parameter, so it goes into getBindings rather than
            // injectMembersBindings.
            getBindings.add(bookmarkListInteractor);
        }

        @Override public EntityListInteractor get() {
            return module.provideBookmarkEntityListInteractor(bookmarkListInteractor.get());
        }
    }
}
