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
public final class UserInteractorImpl$$InjectAdapter extends Binding<UserInteractorImpl> implements Provider<UserInteractorImpl>, MembersInjector<UserInteractorImpl> {
  private Binding<CacheStorage> userCacheStorage;

  public UserInteractorImpl$$InjectAdapter() {
    super("com.welvolin.goru.interactor.user.UserInteractorImpl", "members/com.welvolin.goru.interactor.user.UserInteractorImpl", false, UserInteractorImpl.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The key carries the Named qualifier, so it binds only to the CacheStorage provided under
    // "UserCacheStorage"; changing the annotation value without updating this string breaks
    // linking.
    userCacheStorage = (Binding<CacheStorage>) linker.requestBinding("@javax.inject.Named(value=UserCacheStorage)/com.welvolin.goru.data.persistent.CacheStorage", UserInteractorImpl.class, getClass().getClassLoader());
  }

  /**
   * Adds the bindings needed to inject the members of this class.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the qualified storage binding is declared, so the graph checks that one dependency for
    // this class.
    injectMembersBindings.add(userCacheStorage);
  }

  /**
   * Returns an instance for this injector that can be used to fulfill
   * bindings for {@code type}. If this injector cannot provide a valid instance,
   * an {@code InjectionError} should be thrown to report what went wrong.
   */
  @Override
  public UserInteractorImpl get() {
    UserInteractorImpl result = new UserInteractorImpl();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields and methods on {@code instance}.
   *
   */
  @Override
  public void injectMembers(UserInteractorImpl object) {
    // Assigns the field directly, which requires it to stay package-visible and non-final in
    // UserInteractorImpl.
    object.userCacheStorage = userCacheStorage.get();
  }
}
