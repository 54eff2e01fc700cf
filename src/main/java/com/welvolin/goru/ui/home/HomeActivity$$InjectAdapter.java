/*
 * Supplies HomeActivity instances and fills their injected fields through Dagger's Linker.
 * `attach` must run first: it resolves one binding per dependency, and until then every field here
 * is null, so `get` and `injectMembers` would fail. `getDependencies` reports all six bindings as
 * members-injection dependencies, so the graph can validate them. `injectMembers` assigns the
 * activity's own fields and then hands the same object to the BaseActivity members binding.
 */
package com.welvolin.goru.ui.home;

import com.welvolin.goru.data.persistent.CacheStorage;
import com.welvolin.goru.interactor.language.CityDataInteractor;
import com.welvolin.goru.interactor.user.AppPrefInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

public final class HomeActivity$$InjectAdapter extends Binding<HomeActivity>
    implements Provider<HomeActivity>, MembersInjector<HomeActivity> {

  private Binding<UserInteractor> userInteractor;
  private Binding<AppPrefInteractor> appPrefInteractor;
  private Binding<CacheStorage> contentCacheStorage;
  private Binding<PublishSubject<Void>> languageChangePublishSubject;
  private Binding<CityDataInteractor> cityDataInteractor;
  private Binding<BaseActivity> supertype;

  public HomeActivity$$InjectAdapter() {
    // The first key serves `get()`, the second serves members injection, and `false` marks the
    // binding non-singleton; `get()` below builds a new HomeActivity on each call.
    super("com.welvolin.goru.ui.home.HomeActivity", "members/com.welvolin.goru.ui.home.HomeActivity",
        false, HomeActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    userInteractor = (Binding<UserInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UserInteractor",
        HomeActivity.class, getClass().getClassLoader());
    appPrefInteractor =
        (Binding<AppPrefInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.AppPrefInteractor",
            HomeActivity.class, getClass().getClassLoader());
    cityDataInteractor =
        (Binding<CityDataInteractor>) linker.requestBinding("com.welvolin.goru.interactor.language.CityDataInteractor",
            HomeActivity.class, getClass().getClassLoader());
    contentCacheStorage =
        (Binding<CacheStorage>) linker.requestBinding("@javax.inject.Named(value=ContentCacheStorage)/com.welvolin.goru.data.persistent.CacheStorage",
            HomeActivity.class, getClass().getClassLoader());
    languageChangePublishSubject =
        (Binding<PublishSubject<Void>>) linker.requestBinding("rx.subjects.PublishSubject<java.lang.Void>", HomeActivity.class,
            getClass().getClassLoader());
    // The members key plus the trailing flags let this resolve even if BaseActivity has no
    // injectable fields of its own.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.welvolin.goru.ui.base.BaseActivity",
        HomeActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listing the supertype here too means a missing BaseActivity binding surfaces during graph
    // validation rather than at injection time.
    injectMembersBindings.add(userInteractor);
    injectMembersBindings.add(appPrefInteractor);
    injectMembersBindings.add(cityDataInteractor);
    injectMembersBindings.add(contentCacheStorage);
    injectMembersBindings.add(languageChangePublishSubject);
    injectMembersBindings.add(supertype);
  }

  @Override
  public HomeActivity get() {
    HomeActivity result = new HomeActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HomeActivity object) {
    // Fields are assigned directly, so they must stay non-private on HomeActivity; each `get()`
    // uses the binding resolved in `attach`.
    object.userInteractor = userInteractor.get();
    object.appPrefInteractor = appPrefInteractor.get();
    object.cityDataInteractor = cityDataInteractor.get();
    object.contentCacheStorage = contentCacheStorage.get();
    object.languageChangePublishSubject = languageChangePublishSubject.get();
    // Runs after the subclass fields, so BaseActivity's members are filled last on the same
    // object.
    supertype.injectMembers(object);
  }
}
