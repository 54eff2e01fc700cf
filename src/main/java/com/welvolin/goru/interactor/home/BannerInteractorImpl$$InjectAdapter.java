/*
 * Builds BannerInteractorImpl instances for Dagger and fills their one injected field. attach
 * resolves the BannerService binding through the linker, and getDependencies reports it as a
 * members-injection dependency. get creates the object with its no-argument constructor, then
 * injectMembers assigns the field from that binding. attach must run before get or injectMembers,
 * because the bannerService binding stays null until then.
 */
package com.welvolin.goru.interactor.home;

import com.welvolin.goru.data.api.BannerService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BannerInteractorImpl$$InjectAdapter extends Binding<BannerInteractorImpl> implements Provider<BannerInteractorImpl>, MembersInjector<BannerInteractorImpl> {
  private Binding<BannerService> bannerService;

  public BannerInteractorImpl$$InjectAdapter() {
    // The two keys identify the provided type and its members-injection binding; false marks this
    // binding as not a singleton.
    super("com.welvolin.goru.interactor.home.BannerInteractorImpl", "members/com.welvolin.goru.interactor.home.BannerInteractorImpl", false, BannerInteractorImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    bannerService = (Binding<BannerService>) linker.requestBinding("com.welvolin.goru.data.api.BannerService", BannerInteractorImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(bannerService);
  }

  @Override
  public BannerInteractorImpl get() {
    BannerInteractorImpl result = new BannerInteractorImpl();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BannerInteractorImpl object) {
    object.bannerService = bannerService.get();
  }

}
