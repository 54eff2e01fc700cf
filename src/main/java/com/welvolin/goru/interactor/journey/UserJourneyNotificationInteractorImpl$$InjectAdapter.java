/*
 * Supplies UserJourneyNotificationInteractorImpl instances to a Dagger 1 object graph and fills
 * their six injected fields. The Linker resolves each dependency by its string key in attach.
 * getDependencies then reports those bindings so the graph can check and link them, and get or
 * injectMembers reads them. attach must therefore run before get or injectMembers, because the
 * Binding fields stay null until it does.
 */
package com.welvolin.goru.interactor.journey;

import android.content.Context;

import com.google.gson.Gson;
import com.welvolin.goru.data.persistent.CacheStorage;
import com.welvolin.goru.interactor.home.WeatherInteractor;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

/**
 * A {@code dagger.internal.Binding<UserJourneyNotificationInteractorImpl>} which implements
 * Provider and MembersInjector.
 */
public final class UserJourneyNotificationInteractorImpl$$InjectAdapter extends Binding<UserJourneyNotificationInteractorImpl>
  implements Provider<UserJourneyNotificationInteractorImpl>, MembersInjector<UserJourneyNotificationInteractorImpl> {
  /**
   * Each field holds the resolved binding for one dependency of the target class; only attach
   * fills them, and every injection reads them.
   */
  private Binding<Context> context;
  private Binding<ReactiveLocationProvider> reactiveLocationProvider;
  private Binding<UserJourneyNotificationListInteractor> userJourneyNotificationListInteractor;
  private Binding<Gson> gson;
  private Binding<CacheStorage> cacheStorage;
  private Binding<WeatherInteractor> weatherInteractor;

  public UserJourneyNotificationInteractorImpl$$InjectAdapter() {
    // Others request the first key to obtain an instance, and the second key covers members
    // injection alone. NOT_SINGLETON means every get call builds a new object instead of reusing
    // one.
    super("com.welvolin.goru.interactor.journey.UserJourneyNotificationInteractorImpl", "members/com.welvolin.goru.interactor.journey.UserJourneyNotificationInteractorImpl", NOT_SINGLETON, UserJourneyNotificationInteractorImpl.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", UserJourneyNotificationInteractorImpl.class, getClass().getClassLoader());
    reactiveLocationProvider = (Binding<ReactiveLocationProvider>) linker.requestBinding("pl.charmas.android.reactivelocation.ReactiveLocationProvider", UserJourneyNotificationInteractorImpl.class, getClass().getClassLoader());
    userJourneyNotificationListInteractor = (Binding<UserJourneyNotificationListInteractor>) linker.requestBinding("com.welvolin.goru.interactor.journey.UserJourneyNotificationListInteractor", UserJourneyNotificationInteractorImpl.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", UserJourneyNotificationInteractorImpl.class, getClass().getClassLoader());
    // The key carries the Named qualifier, so only the CacheStorage bound under the name
    // AppDataCacheStorage satisfies it, matching the annotation on the target field.
    cacheStorage = (Binding<CacheStorage>) linker.requestBinding("@javax.inject.Named(value=AppDataCacheStorage)/com.welvolin.goru.data.persistent.CacheStorage", UserJourneyNotificationInteractorImpl.class, getClass().getClassLoader());
    weatherInteractor = (Binding<WeatherInteractor>) linker.requestBinding("com.welvolin.goru.interactor.home.WeatherInteractor", UserJourneyNotificationInteractorImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six go into the members set and none into getBindings, because the target is built with
    // its no-argument constructor and receives everything through field injection.
    injectMembersBindings.add(context);
    injectMembersBindings.add(reactiveLocationProvider);
    injectMembersBindings.add(userJourneyNotificationListInteractor);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(cacheStorage);
    injectMembersBindings.add(weatherInteractor);
  }

  @Override
  public UserJourneyNotificationInteractorImpl get() {
    UserJourneyNotificationInteractorImpl result = new UserJourneyNotificationInteractorImpl();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserJourneyNotificationInteractorImpl object) {
    // Direct field assignment works because the target's fields are package-private and this
    // adapter sits in the same package.
    object.context = context.get();
    object.reactiveLocationProvider = reactiveLocationProvider.get();
    object.userJourneyNotificationListInteractor = userJourneyNotificationListInteractor.get();
    object.gson = gson.get();
    object.cacheStorage = cacheStorage.get();
    object.weatherInteractor = weatherInteractor.get();
  }
}
