package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.api.UserService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Inject}-annotated members in this class and its
 * superclasses.
 */
public final class UpdateUserInfoInteractorImpl$$InjectAdapter extends Binding<UpdateUserInfoInteractorImpl> implements Provider<UpdateUserInfoInteractorImpl>, MembersInjector<UpdateUserInfoInteractorImpl> {
  /**
   * These bindings stay null until attach runs, so get and injectMembers must not be called before
   * linking.
   */
  private Binding<UserService> userService;
  private Binding<UserInteractor> userInteractor;

  public UpdateUserInfoInteractorImpl$$InjectAdapter() {
    super("com.welvolin.goru.interactor.user.UpdateUserInfoInteractorImpl", "members/com.welvolin.goru.interactor.user.UpdateUserInfoInteractorImpl", false, UpdateUserInfoInteractorImpl.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Keys are the fully qualified type names; an unqualified key must match how the graph
    // registers the unqualified UserService and UserInteractor.
    userService = (Binding<UserService>) linker.requestBinding("com.welvolin.goru.data.api.UserService", UpdateUserInfoInteractorImpl.class, getClass().getClassLoader());
    userInteractor = (Binding<UserInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UserInteractor", UpdateUserInfoInteractorImpl.class, getClass().getClassLoader());
  }

  /**
   * Adds the bindings needed to inject the members of this class.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both fields are member bindings, not constructor bindings, because the class is built with
    // its no-argument constructor and filled afterward.
    injectMembersBindings.add(userService);
    injectMembersBindings.add(userInteractor);
  }

  /**
   * Returns an instance for this injector that can be used to fulfill
   * bindings for {@code type}. If this injector cannot provide a valid instance,
   * an {@code InjectionError} should be thrown to report what went wrong.
   */
  @Override
  public UpdateUserInfoInteractorImpl get() {
    // The instance is created first and then injected, so its fields are null during construction.
    UpdateUserInfoInteractorImpl result = new UpdateUserInfoInteractorImpl();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields and methods on {@code instance}.
   *
   */
  @Override
  public void injectMembers(UpdateUserInfoInteractorImpl object) {
    object.userService = userService.get();
    object.userInteractor = userInteractor.get();
  }
}
