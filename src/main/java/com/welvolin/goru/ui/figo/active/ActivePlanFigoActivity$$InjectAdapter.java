/*
 * Wires ActivePlanFigoActivity into Dagger's binding graph: attach resolves three bindings through
 * the Linker, getDependencies reports all of them as members-injection dependencies, and get and
 * injectMembers then use them. The binding fields stay null until attach runs, so get and
 * injectMembers depend on attach having been called first. get builds the activity with its
 * no-argument constructor and then injects it exactly as an existing instance is injected.
 */
package com.welvolin.goru.ui.figo.active;

import com.welvolin.goru.data.persistent.CacheStorage;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides access to Dagger's low-level {@link Binding} API.
 */
public final class ActivePlanFigoActivity$$InjectAdapter extends Binding<ActivePlanFigoActivity>
    implements Provider<ActivePlanFigoActivity>, MembersInjector<ActivePlanFigoActivity> {
  private Binding<UserInteractor> userInteractor;

  private Binding<CacheStorage> userCacheStorage;

  private Binding<BaseActivity> supertype;

  public ActivePlanFigoActivity$$InjectAdapter() {
    // Registers this binding under both the plain class key and the members/ key, so it can serve
    // as a provider and as a members injector.
    super("com.welvolin.goru.ui.figo.active.ActivePlanFigoActivity", "members/com.welvolin.goru.ui.figo.active.ActivePlanFigoActivity", false, ActivePlanFigoActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    userInteractor = (Binding<UserInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UserInteractor", ActivePlanFigoActivity.class, getClass().getClassLoader());
    // The key carries the Named UserCacheStorage qualifier, so only a CacheStorage bound under
    // that name satisfies it, matching the qualified field in the activity.
    userCacheStorage = (Binding<CacheStorage>) linker.requestBinding("@javax.inject.Named(value=UserCacheStorage)/com.welvolin.goru.data.persistent.CacheStorage", ActivePlanFigoActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.welvolin.goru.ui.base.BaseActivity", ActivePlanFigoActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userInteractor);
    injectMembersBindings.add(userCacheStorage);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ActivePlanFigoActivity get() {
    ActivePlanFigoActivity result = new ActivePlanFigoActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ActivePlanFigoActivity object) {
    object.userInteractor = userInteractor.get();
    object.userCacheStorage = userCacheStorage.get();
    // The activity's own fields are set first, then the BaseActivity binding fills the inherited
    // fields on the same object.
    supertype.injectMembers(object);
  }

}
