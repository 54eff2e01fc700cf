/*
 * Lets Dagger's Linker create SendFeedbackInteractorImpl and inject its UserService field. attach
 * obtains the UserService binding, and getDependencies reports it in the members set. get creates
 * the object with the implicit constructor and fills the field through injectMembers. The binding
 * is assigned only in attach, so attach must run first.
 */
package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.api.UserService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding, injector and provider for SendFeedbackInteractorImpl.
 */
public final class SendFeedbackInteractorImpl$$InjectAdapter extends Binding<SendFeedbackInteractorImpl> implements Provider<SendFeedbackInteractorImpl>, MembersInjector<SendFeedbackInteractorImpl> {
  private Binding<UserService> userService;

  public SendFeedbackInteractorImpl$$InjectAdapter() {
    // The singleton flag is false, so get returns a new instance each time.
    super("com.welvolin.goru.interactor.user.SendFeedbackInteractorImpl", "members/com.welvolin.goru.interactor.user.SendFeedbackInteractorImpl", false, SendFeedbackInteractorImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    userService = (Binding<UserService>) linker.requestBinding("com.welvolin.goru.data.api.UserService", SendFeedbackInteractorImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userService);
  }

  @Override
  public SendFeedbackInteractorImpl get() {
    SendFeedbackInteractorImpl result = new SendFeedbackInteractorImpl();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SendFeedbackInteractorImpl object) {
    object.userService = userService.get();
  }

}
