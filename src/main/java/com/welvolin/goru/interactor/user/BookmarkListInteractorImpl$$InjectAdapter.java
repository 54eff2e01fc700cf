/*
 * Lets Dagger's Linker create and field-inject BookmarkListInteractorImpl. The Linker first calls
 * attach to look up the bindings for BookmarkService and BookmarkCacheInteractor, and
 * getDependencies reports them. get then builds an instance with the no-argument constructor, and
 * injectMembers copies one value from each binding into its field. The two binding fields are set
 * only in attach, so attach must run before get or injectMembers.
 */
package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.api.BookmarkService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding, injector and provider for BookmarkListInteractorImpl.
 */
public final class BookmarkListInteractorImpl$$InjectAdapter extends Binding<BookmarkListInteractorImpl> implements Provider<BookmarkListInteractorImpl>, MembersInjector<BookmarkListInteractorImpl> {
  private Binding<BookmarkService> bookmarkService;
  private Binding<BookmarkCacheInteractor> bookmarkCacheInteractor;

  public BookmarkListInteractorImpl$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, and get builds a new instance on every
    // call.
    super("com.welvolin.goru.interactor.user.BookmarkListInteractorImpl", "members/com.welvolin.goru.interactor.user.BookmarkListInteractorImpl", false, BookmarkListInteractorImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    bookmarkService = (Binding<BookmarkService>) linker.requestBinding("com.welvolin.goru.data.api.BookmarkService", BookmarkListInteractorImpl.class, getClass().getClassLoader());
    bookmarkCacheInteractor = (Binding<BookmarkCacheInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.BookmarkCacheInteractor", BookmarkListInteractorImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into the members set because they fill fields rather than constructor parameters.
    injectMembersBindings.add(bookmarkService);
    injectMembersBindings.add(bookmarkCacheInteractor);
  }

  @Override
  public BookmarkListInteractorImpl get() {
    BookmarkListInteractorImpl result = new BookmarkListInteractorImpl();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BookmarkListInteractorImpl object) {
    object.bookmarkService = bookmarkService.get();
    object.bookmarkCacheInteractor = bookmarkCacheInteractor.get();
  }

}
