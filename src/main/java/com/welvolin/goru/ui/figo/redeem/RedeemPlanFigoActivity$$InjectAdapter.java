/*
 * Builds and fills a RedeemPlanFigoActivity for Dagger. attach looks up one binding per injected
 * field by key through the linker. getDependencies reports those bindings so the graph can be
 * checked. injectMembers copies their values into the activity and then runs BaseActivity's own
 * member injection. attach has to run before get or injectMembers, because the binding fields stay
 * null until it does.
 */
package com.welvolin.goru.ui.figo.redeem;

import com.welvolin.goru.data.persistent.CacheStorage;
import com.welvolin.goru.interactor.user.UpdateUserInfoInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing a dependency in which we know the instances to inject, and the order in
 * which to inject them, but not the target object.
 */
public final class RedeemPlanFigoActivity$$InjectAdapter extends Binding<RedeemPlanFigoActivity>
    implements Provider<RedeemPlanFigoActivity>, MembersInjector<RedeemPlanFigoActivity> {
  private Binding<UserInteractor> userInteractor;
  private Binding<UpdateUserInfoInteractor> updateUserInfoInteractor;
  private Binding<CacheStorage> userCacheStorage;
  private Binding<BaseActivity> supertype;

  public RedeemPlanFigoActivity$$InjectAdapter() {
    // The first key is used to provide the type and the "members/" key to inject into it; false
    // marks the binding as not a singleton.
    super("com.welvolin.goru.ui.figo.redeem.RedeemPlanFigoActivity", "members/com.welvolin.goru.ui.figo.redeem.RedeemPlanFigoActivity", false, RedeemPlanFigoActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    userInteractor = (Binding<UserInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UserInteractor", RedeemPlanFigoActivity.class, getClass().getClassLoader());
    updateUserInfoInteractor = (Binding<UpdateUserInfoInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UpdateUserInfoInteractor", RedeemPlanFigoActivity.class, getClass().getClassLoader());
    // The key carries the @Named qualifier, so only a CacheStorage bound under the name
    // UserCacheStorage satisfies it; an unqualified CacheStorage would not match.
    userCacheStorage = (Binding<CacheStorage>) linker.requestBinding("@javax.inject.Named(value=UserCacheStorage)/com.welvolin.goru.data.persistent.CacheStorage", RedeemPlanFigoActivity.class, getClass().getClassLoader());
    // Requests the members-only key of BaseActivity, so the superclass's injected fields are
    // filled by that class's own binding rather than listed here.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.welvolin.goru.ui.base.BaseActivity", RedeemPlanFigoActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for bindings/providers.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings go in the members set and none in the get set, because constructing the
    // activity uses the no-argument constructor and needs nothing injected.
    injectMembersBindings.add(userInteractor);
    injectMembersBindings.add(updateUserInfoInteractor);
    injectMembersBindings.add(userCacheStorage);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RedeemPlanFigoActivity get() {
    RedeemPlanFigoActivity result = new RedeemPlanFigoActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RedeemPlanFigoActivity object) {
    object.userInteractor = userInteractor.get();
    object.updateUserInfoInteractor = updateUserInfoInteractor.get();
    object.userCacheStorage = userCacheStorage.get();
    // The subclass fields are set first, then the supertype binding fills the fields declared on
    // BaseActivity in the same object.
    supertype.injectMembers(object);
  }

}
