/*
 * Lets the Dagger 1 linker build UpdateFirebaseTokenInteractorImpl and fill its one injected
 * field. attach looks up the UserService binding by key, and getDependencies reports it as a
 * member-injection dependency. get creates an object with the no-argument constructor and then
 * sets userService through injectMembers. attach must run before get or injectMembers, since both
 * read that binding.
 */
package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.api.UserService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UpdateFirebaseTokenInteractorImpl$$InjectAdapter
    extends Binding<UpdateFirebaseTokenInteractorImpl>
    implements MembersInjector<UpdateFirebaseTokenInteractorImpl>, Provider<UpdateFirebaseTokenInteractorImpl> {
  private Binding<UserService> userService;

  public UpdateFirebaseTokenInteractorImpl$$InjectAdapter() {
    // With the singleton flag false, every get call returns a new instance rather than a shared
    // one.
    super("com.welvolin.goru.interactor.user.UpdateFirebaseTokenInteractorImpl", "members/com.welvolin.goru.interactor.user.UpdateFirebaseTokenInteractorImpl", false, UpdateFirebaseTokenInteractorImpl.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    userService = (Binding<UserService>) linker.requestBinding("com.welvolin.goru.data.api.UserService", UpdateFirebaseTokenInteractorImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userService);
  }

  @Override
  public UpdateFirebaseTokenInteractorImpl get() {
    UpdateFirebaseTokenInteractorImpl result = new UpdateFirebaseTokenInteractorImpl();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UpdateFirebaseTokenInteractorImpl object) {
    object.userService = userService.get();
  }
}
