/*
 * Dagger 1 binding that creates UserJourneyNotificationService and fills its Gson and interactor
 * fields. The linker first calls attach to resolve both dependency bindings. getDependencies then
 * reports them so the graph can be validated, and only after that can get or injectMembers read
 * from them. get builds the service with its no-arg constructor and then injects its members, so
 * both paths leave the fields set the same way.
 */
package com.welvolin.goru.common.service;

import com.google.gson.Gson;
import com.welvolin.goru.interactor.journey.UserJourneyNotificationInteractor;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UserJourneyNotificationService$$InjectAdapter extends Binding<UserJourneyNotificationService>  implements Provider<UserJourneyNotificationService>, MembersInjector<UserJourneyNotificationService> {
  private Binding<Gson> gson;
  private Binding<UserJourneyNotificationInteractor> userJourneyNotificationInteractor;

  public UserJourneyNotificationService$$InjectAdapter() {
    // The first key provides the service. The second, with the members/ prefix, injects fields
    // into an existing instance. false marks the binding as not a singleton, so each get builds a
    // new service.
    super("com.welvolin.goru.common.service.UserJourneyNotificationService", "members/com.welvolin.goru.common.service.UserJourneyNotificationService", false, UserJourneyNotificationService.class);
  }

  @Override
  public void attach(Linker linker) {
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", UserJourneyNotificationService.class, getClass().getClassLoader());
    userJourneyNotificationInteractor = (Binding<UserJourneyNotificationInteractor>) linker.requestBinding("com.welvolin.goru.interactor.journey.UserJourneyNotificationInteractor", UserJourneyNotificationService.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings go into the members-injection set, not the get set, because the service
    // receives them as fields and not as constructor arguments.
    injectMembersBindings.add(gson);
    injectMembersBindings.add(userJourneyNotificationInteractor);
  }

  @Override
  public UserJourneyNotificationService get() {
    UserJourneyNotificationService result = new UserJourneyNotificationService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserJourneyNotificationService object) {
    // attach must have run first; otherwise both bindings are still null here.
    object.gson = gson.get();
    object.userJourneyNotificationInteractor = userJourneyNotificationInteractor.get();
  }
}
