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
public final class AppPrefInteractorImpl$$InjectAdapter extends Binding<AppPrefInteractorImpl> implements Provider<AppPrefInteractorImpl>, MembersInjector<AppPrefInteractorImpl> {
  private Binding<CacheStorage> cacheStorage;

  public AppPrefInteractorImpl$$InjectAdapter() {
    // The false means not a singleton: each get builds a new instance.
    super("com.welvolin.goru.interactor.user.AppPrefInteractorImpl", "members/com.welvolin.goru.interactor.user.AppPrefInteractorImpl", false, AppPrefInteractorImpl.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The key carries the Named qualifier and must match @Named("AppDataCacheStorage") on the
    // field, or linking fails.
    cacheStorage = (Binding<CacheStorage>) linker.requestBinding("@javax.inject.Named(value=AppDataCacheStorage)/com.welvolin.goru.data.persistent.CacheStorage", AppPrefInteractorImpl.class, getClass().getClassLoader());
  }

  /**
   * Adds the bindings needed to inject the members of this class.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed as a members binding because it fills a field, not a constructor argument.
    injectMembersBindings.add(cacheStorage);
  }

  /**
   * Returns a new, fully-injected instance of the class.
   */
  @Override
  public AppPrefInteractorImpl get() {
    // Needs the no-argument constructor; the field is set only after construction.
    AppPrefInteractorImpl result = new AppPrefInteractorImpl();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields and methods on {@code instance}.
   */
  @Override
  public void injectMembers(AppPrefInteractorImpl object) {
    // Receives whatever instance the storage binding supplies.
    object.cacheStorage = cacheStorage.get();
  }
}
