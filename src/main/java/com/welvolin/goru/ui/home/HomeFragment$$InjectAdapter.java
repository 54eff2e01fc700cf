/*
 * Supplies and fills the injected fields of HomeFragment for a Dagger 1 object graph. attach asks
 * the linker for one binding per injected field, plus the members binding of BaseFragment;
 * getDependencies reports all of them so the graph can link them; injectMembers then reads each
 * binding and assigns the value to the matching fragment field, ending with the superclass's own
 * fields. get builds a new fragment and injects it in one step. attach has to run before get or
 * injectMembers, because every binding field stays null until then.
 */
package com.welvolin.goru.ui.home;

import com.welvolin.goru.common.eventbus.RxBus;
import com.welvolin.goru.interactor.home.BannerInteractor;
import com.welvolin.goru.interactor.home.SliderEntityInteractor;
import com.welvolin.goru.interactor.home.WeatherInteractor;
import com.welvolin.goru.interactor.mashup.MashupListInteractor;
import com.welvolin.goru.interactor.user.RecentlyViewedEntitiesInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.base.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

/**
 * A binding that injects members on {@link HomeFragment}.
 */
public final class HomeFragment$$InjectAdapter extends Binding<HomeFragment> implements Provider<HomeFragment>, MembersInjector<HomeFragment> {
  private Binding<MashupListInteractor> mashupListInteractor;
  private Binding<WeatherInteractor> weatherInteractor;
  private Binding<SliderEntityInteractor> sliderEntityInteractor;
  private Binding<BannerInteractor> bannerInteractor;
  private Binding<RxBus> rxBus;
  private Binding<PublishSubject<Void>> languageChangePublishSubject;
  private Binding<RecentlyViewedEntitiesInteractor> recentlyViewedEntitiesInteractor;
  private Binding<UserInteractor> userInteractor;
  private Binding<BaseFragment> supertype;

  /**
   * The first key lets the graph provide a HomeFragment, the "members/" key lets it inject an
   * existing one, and false marks it as not a singleton, so each get call returns a new fragment.
   */
  public HomeFragment$$InjectAdapter() {
    super("com.welvolin.goru.ui.home.HomeFragment", "members/com.welvolin.goru.ui.home.HomeFragment", false, HomeFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mashupListInteractor = (Binding<MashupListInteractor>) linker.requestBinding("com.welvolin.goru.interactor.mashup.MashupListInteractor", HomeFragment.class, getClass().getClassLoader());
    weatherInteractor = (Binding<WeatherInteractor>) linker.requestBinding("com.welvolin.goru.interactor.home.WeatherInteractor", HomeFragment.class, getClass().getClassLoader());
    sliderEntityInteractor = (Binding<SliderEntityInteractor>) linker.requestBinding("com.welvolin.goru.interactor.home.SliderEntityInteractor", HomeFragment.class, getClass().getClassLoader());
    bannerInteractor = (Binding<BannerInteractor>) linker.requestBinding("com.welvolin.goru.interactor.home.BannerInteractor", HomeFragment.class, getClass().getClassLoader());
    rxBus = (Binding<RxBus>) linker.requestBinding("com.welvolin.goru.common.eventbus.RxBus", HomeFragment.class, getClass().getClassLoader());
    // The key is the full generic type string, so only a binding registered for exactly
    // PublishSubject<java.lang.Void> matches it.
    languageChangePublishSubject = (Binding<PublishSubject<Void>>) linker.requestBinding("rx.subjects.PublishSubject<java.lang.Void>", HomeFragment.class, getClass().getClassLoader());
    recentlyViewedEntitiesInteractor = (Binding<RecentlyViewedEntitiesInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.RecentlyViewedEntitiesInteractor", HomeFragment.class, getClass().getClassLoader());
    userInteractor = (Binding<UserInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UserInteractor", HomeFragment.class, getClass().getClassLoader());
    // This requests BaseFragment's members key rather than its provider key, so the binding
    // injects the fields declared on the superclass instead of creating a new object.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.welvolin.goru.ui.base.BaseFragment", HomeFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members set and none into getBindings, because this adapter
    // needs them only to fill fields and constructs the fragment with its no-argument constructor.
    injectMembersBindings.add(mashupListInteractor);
    injectMembersBindings.add(weatherInteractor);
    injectMembersBindings.add(sliderEntityInteractor);
    injectMembersBindings.add(bannerInteractor);
    injectMembersBindings.add(rxBus);
    injectMembersBindings.add(languageChangePublishSubject);
    injectMembersBindings.add(recentlyViewedEntitiesInteractor);
    injectMembersBindings.add(userInteractor);
    injectMembersBindings.add(supertype);
  }

  @Override
  public HomeFragment get() {
    HomeFragment result = new HomeFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HomeFragment object) {
    // Each get call asks the linked binding for its current value, so scoping is decided by the
    // binding and not here.
    object.mashupListInteractor = mashupListInteractor.get();
    object.weatherInteractor = weatherInteractor.get();
    object.sliderEntityInteractor = sliderEntityInteractor.get();
    object.bannerInteractor = bannerInteractor.get();
    object.rxBus = rxBus.get();
    object.languageChangePublishSubject = languageChangePublishSubject.get();
    object.recentlyViewedEntitiesInteractor = recentlyViewedEntitiesInteractor.get();
    object.userInteractor = userInteractor.get();
    // The superclass's fields are filled after the subclass's eight fields, using the same
    // fragment instance.
    supertype.injectMembers(object);
  }

}
