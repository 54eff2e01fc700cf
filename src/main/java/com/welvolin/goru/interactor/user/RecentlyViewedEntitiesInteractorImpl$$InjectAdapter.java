/*
 * Lets Dagger's Linker create RecentlyViewedEntitiesInteractorImpl and inject its single
 * CacheStorage field. attach looks up the qualified CacheStorage binding, and getDependencies
 * lists it among the members dependencies. get builds the object with its no-argument constructor
 * and then runs injectMembers. attach is the only place the binding field is set, so it has to be
 * called before get or injectMembers.
 */
package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.persistent.CacheStorage;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding, injector and provider for RecentlyViewedEntitiesInteractorImpl.
 */
public final class RecentlyViewedEntitiesInteractorImpl$$InjectAdapter extends Binding<RecentlyViewedEntitiesInteractorImpl> implements Provider<RecentlyViewedEntitiesInteractorImpl>, MembersInjector<RecentlyViewedEntitiesInteractorImpl> {
  private Binding<CacheStorage> cacheStorage;

  public RecentlyViewedEntitiesInteractorImpl$$InjectAdapter() {
    super("com.welvolin.goru.interactor.user.RecentlyViewedEntitiesInteractorImpl", "members/com.welvolin.goru.interactor.user.RecentlyViewedEntitiesInteractorImpl", false, RecentlyViewedEntitiesInteractorImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key carries the @Named("UserCacheStorage") qualifier, so only a CacheStorage bound under
    // that name satisfies it, matching the field's annotation.
    cacheStorage = (Binding<CacheStorage>) linker.requestBinding("@javax.inject.Named(value=UserCacheStorage)/com.welvolin.goru.data.persistent.CacheStorage", RecentlyViewedEntitiesInteractorImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(cacheStorage);
  }

  @Override
  public RecentlyViewedEntitiesInteractorImpl get() {
    // Each call yields a new instance because the binding was built with the singleton flag false.
    RecentlyViewedEntitiesInteractorImpl result = new RecentlyViewedEntitiesInteractorImpl();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RecentlyViewedEntitiesInteractorImpl object) {
    object.cacheStorage = cacheStorage.get();
  }

}
