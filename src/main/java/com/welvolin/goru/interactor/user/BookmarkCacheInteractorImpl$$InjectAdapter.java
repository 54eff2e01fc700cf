package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.persistent.CacheStorage;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Inject}-annotated members in this class and its
 * superclasses.
 */
public final class BookmarkCacheInteractorImpl$$InjectAdapter extends Binding<BookmarkCacheInteractorImpl> implements Provider<BookmarkCacheInteractorImpl>, MembersInjector<BookmarkCacheInteractorImpl> {
  /**
   * Resolved under the UserCacheStorage name, which must match the field's Named qualifier.
   */
  private Binding<CacheStorage> cacheStorage;

  public BookmarkCacheInteractorImpl$$InjectAdapter() {
    // The false means not a singleton: each get builds a new instance.
    super("com.welvolin.goru.interactor.user.BookmarkCacheInteractorImpl", "members/com.welvolin.goru.interactor.user.BookmarkCacheInteractorImpl", false, BookmarkCacheInteractorImpl.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The key carries @Named("UserCacheStorage"). Any other qualifier on the field makes linking
    // fail.
    cacheStorage = (Binding<CacheStorage>) linker.requestBinding("@javax.inject.Named(value=UserCacheStorage)/com.welvolin.goru.data.persistent.CacheStorage", BookmarkCacheInteractorImpl.class, getClass().getClassLoader());
  }

  /**
   * Adds the bindings needed to inject the members of this class.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed as a members binding because it fills a field.
    injectMembersBindings.add(cacheStorage);
  }

  /**
   * Returns a new, fully-injected instance of the class.
   */
  @Override
  public BookmarkCacheInteractorImpl get() {
    // Needs the no-argument constructor; the field is set only after construction.
    BookmarkCacheInteractorImpl result = new BookmarkCacheInteractorImpl();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields and methods on {@code instance}.
   */
  @Override
  public void injectMembers(BookmarkCacheInteractorImpl object) {
    // Receives whatever instance the storage binding supplies.
    object.cacheStorage = cacheStorage.get();
  }
}
