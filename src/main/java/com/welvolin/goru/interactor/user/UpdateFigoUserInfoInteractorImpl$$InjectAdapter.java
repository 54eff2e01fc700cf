/*
 * Lets the Dagger 1 linker build UpdateFigoUserInfoInteractorImpl and fill its two injected
 * fields. The linker first calls attach, which looks up the UserService and UserInteractor
 * bindings by key. Then get or injectMembers copies their current values into the object's fields.
 * Both of those read the bindings, so attach must have run first.
 */
package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.api.UserService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UpdateFigoUserInfoInteractorImpl$$InjectAdapter
    extends Binding<UpdateFigoUserInfoInteractorImpl>
    implements MembersInjector<UpdateFigoUserInfoInteractorImpl>, Provider<UpdateFigoUserInfoInteractorImpl> {
  private Binding<UserService> userService;
  private Binding<UserInteractor> userInteractor;

  public UpdateFigoUserInfoInteractorImpl$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each get call builds a new instance.
    super("com.welvolin.goru.interactor.user.UpdateFigoUserInfoInteractorImpl", "members/com.welvolin.goru.interactor.user.UpdateFigoUserInfoInteractorImpl", false, UpdateFigoUserInfoInteractorImpl.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    userService = (Binding<UserService>) linker.requestBinding("com.welvolin.goru.data.api.UserService", UpdateFigoUserInfoInteractorImpl.class, getClass().getClassLoader());
    userInteractor = (Binding<UserInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UserInteractor", UpdateFigoUserInfoInteractorImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both dependencies are listed as member-injection dependencies, because the target receives
    // them through fields rather than its constructor.
    injectMembersBindings.add(userService);
    injectMembersBindings.add(userInteractor);
  }

  @Override
  public UpdateFigoUserInfoInteractorImpl get() {
    UpdateFigoUserInfoInteractorImpl result = new UpdateFigoUserInfoInteractorImpl();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UpdateFigoUserInfoInteractorImpl object) {
    object.userService = userService.get();
    object.userInteractor = userInteractor.get();
  }
}
