/*
 * Lets Dagger's Linker create and field-inject ResetPasswordInteractorImpl. attach resolves two
 * bindings, UserService and UserInteractor, and getDependencies hands both to the Linker as
 * members dependencies. get constructs the object and calls injectMembers, which takes one value
 * from each binding. Both binding fields stay null until attach runs, so attach must precede get
 * or injectMembers.
 */
package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.api.UserService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding, injector and provider for ResetPasswordInteractorImpl.
 */
public final class ResetPasswordInteractorImpl$$InjectAdapter extends Binding<ResetPasswordInteractorImpl> implements Provider<ResetPasswordInteractorImpl>, MembersInjector<ResetPasswordInteractorImpl> {
  private Binding<UserService> userService;
  private Binding<UserInteractor> userInteractor;

  public ResetPasswordInteractorImpl$$InjectAdapter() {
    super("com.welvolin.goru.interactor.user.ResetPasswordInteractorImpl", "members/com.welvolin.goru.interactor.user.ResetPasswordInteractorImpl", false, ResetPasswordInteractorImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    userService = (Binding<UserService>) linker.requestBinding("com.welvolin.goru.data.api.UserService", ResetPasswordInteractorImpl.class, getClass().getClassLoader());
    // Both lookups pass ResetPasswordInteractorImpl.class as the requiring object and this class's
    // own loader.
    userInteractor = (Binding<UserInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UserInteractor", ResetPasswordInteractorImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userService);
    // Both are field dependencies, so nothing goes into getBindings.
    injectMembersBindings.add(userInteractor);
  }

  @Override
  public ResetPasswordInteractorImpl get() {
    ResetPasswordInteractorImpl result = new ResetPasswordInteractorImpl();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ResetPasswordInteractorImpl object) {
    object.userService = userService.get();
    object.userInteractor = userInteractor.get();
  }

}
