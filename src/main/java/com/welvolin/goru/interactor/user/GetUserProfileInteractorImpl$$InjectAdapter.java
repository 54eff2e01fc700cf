/*
 * Lets Dagger's Linker create and field-inject GetUserProfileInteractorImpl. attach resolves the
 * UserService binding, and getDependencies reports it as a members dependency. get constructs the
 * object and then calls injectMembers, which copies the service from that binding into its field.
 * The binding field is assigned only in attach, so attach must come before get or injectMembers.
 */
package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.api.UserService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding, injector and provider for GetUserProfileInteractorImpl.
 */
public final class GetUserProfileInteractorImpl$$InjectAdapter extends Binding<GetUserProfileInteractorImpl> implements Provider<GetUserProfileInteractorImpl>, MembersInjector<GetUserProfileInteractorImpl> {
  private Binding<UserService> userService;

  public GetUserProfileInteractorImpl$$InjectAdapter() {
    // The first key provides instances and the members/ key injects fields; false means get
    // returns a fresh object on every call.
    super("com.welvolin.goru.interactor.user.GetUserProfileInteractorImpl", "members/com.welvolin.goru.interactor.user.GetUserProfileInteractorImpl", false, GetUserProfileInteractorImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    userService = (Binding<UserService>) linker.requestBinding("com.welvolin.goru.data.api.UserService", GetUserProfileInteractorImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // This binding fills a field, so it goes in the members set and getBindings stays empty.
    injectMembersBindings.add(userService);
  }

  @Override
  public GetUserProfileInteractorImpl get() {
    GetUserProfileInteractorImpl result = new GetUserProfileInteractorImpl();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GetUserProfileInteractorImpl object) {
    object.userService = userService.get();
  }

}
