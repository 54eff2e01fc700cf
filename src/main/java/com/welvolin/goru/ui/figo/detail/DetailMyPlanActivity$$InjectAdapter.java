/*
 * Lets the Dagger object graph build and inject DetailMyPlanActivity. attach resolves two bindings
 * from the linker, getDependencies reports both as members-injection dependencies, and
 * injectMembers sets the named cache storage field and then hands off to BaseActivity's members
 * binding. attach must run before get or injectMembers, because both use the bindings it fills.
 */
package com.welvolin.goru.ui.figo.detail;

import com.welvolin.goru.data.persistent.CacheStorage;
import com.welvolin.goru.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger 1 binding for {@link DetailMyPlanActivity}. Written by hand: reflection would key the @Named field by
 * the running JVM's annotation text, which differs from the key the module adapters give.
 */
public final class DetailMyPlanActivity$$InjectAdapter extends Binding<DetailMyPlanActivity>
    implements Provider<DetailMyPlanActivity>, MembersInjector<DetailMyPlanActivity> {
  private Binding<CacheStorage> userCacheStorage;
  private Binding<BaseActivity> supertype;

  public DetailMyPlanActivity$$InjectAdapter() {
    // The first key is the provide key and the second the members-injection key; false marks the
    // binding as not a singleton.
    super("com.welvolin.goru.ui.figo.detail.DetailMyPlanActivity", "members/com.welvolin.goru.ui.figo.detail.DetailMyPlanActivity", false, DetailMyPlanActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key is the qualifier annotation text, a slash, then the type name; it must match what
    // the providing module registers, or linking fails.
    userCacheStorage = (Binding<CacheStorage>) linker.requestBinding("@javax.inject.Named(value=UserCacheStorage)/com.welvolin.goru.data.persistent.CacheStorage", DetailMyPlanActivity.class, getClass().getClassLoader());
    // mustHaveInjections=false accepts BaseActivity even with no injected fields; library=true
    // keeps it from being reported as unused.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.welvolin.goru.ui.base.BaseActivity", DetailMyPlanActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userCacheStorage);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DetailMyPlanActivity get() {
    DetailMyPlanActivity result = new DetailMyPlanActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DetailMyPlanActivity object) {
    object.userCacheStorage = userCacheStorage.get();
    supertype.injectMembers(object);
  }
}
