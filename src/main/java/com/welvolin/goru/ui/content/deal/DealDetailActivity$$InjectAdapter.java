package com.welvolin.goru.ui.content.deal;

import com.welvolin.goru.interactor.entity.deal.DealDetailInteractor;
import com.welvolin.goru.interactor.entity.deal.DealRedeemInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.base.BaseDetailActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that provides and injects {@link DealDetailActivity}.
 */
public final class DealDetailActivity$$InjectAdapter extends Binding<DealDetailActivity> implements Provider<DealDetailActivity>, MembersInjector<DealDetailActivity> {
  /**
   * These are filled by attach, and must be linked before injectMembers or get is used.
   */
  private Binding<DealDetailInteractor> dealDetailInteractor;
  private Binding<UserInteractor> userInteractor;
  private Binding<DealRedeemInteractor> dealRedeemInteractor;
  private Binding<BaseDetailActivity> supertype;

  public DealDetailActivity$$InjectAdapter() {
    super("com.welvolin.goru.ui.content.deal.DealDetailActivity", "members/com.welvolin.goru.ui.content.deal.DealDetailActivity", false, DealDetailActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    dealDetailInteractor = (Binding<DealDetailInteractor>) linker.requestBinding("com.welvolin.goru.interactor.entity.deal.DealDetailInteractor", DealDetailActivity.class, getClass().getClassLoader());
    userInteractor = (Binding<UserInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UserInteractor", DealDetailActivity.class, getClass().getClassLoader());
    dealRedeemInteractor = (Binding<DealRedeemInteractor>) linker.requestBinding("com.welvolin.goru.interactor.entity.deal.DealRedeemInteractor", DealDetailActivity.class, getClass().getClassLoader());
    // The supertype binding for members only lets BaseDetailActivity fields be injected by its own
    // adapter.
    supertype = (Binding<BaseDetailActivity>) linker.requestBinding("members/com.welvolin.goru.ui.base.BaseDetailActivity", DealDetailActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to retrieve the bindings of dependencies which should be injected
   * into the requesting class.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding is needed for member injection and none for construction, since the
    // constructor takes no arguments.
    injectMembersBindings.add(dealDetailInteractor);
    injectMembersBindings.add(userInteractor);
    injectMembersBindings.add(dealRedeemInteractor);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a new instance of the requested class. It is recommended to use field and
   * method injection rather than overriding the default constructor.
   */
  @Override public DealDetailActivity get() {
    DealDetailActivity result = new DealDetailActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects injectable members for a target instance.
   */
  @Override public void injectMembers(DealDetailActivity object) {
    // Fields are set before the superclass members. Each get() may give a new or a shared
    // instance, depending on its binding.
    object.dealDetailInteractor = dealDetailInteractor.get();
    object.userInteractor = userInteractor.get();
    object.dealRedeemInteractor = dealRedeemInteractor.get();
    supertype.injectMembers(object);
  }
}
