/*
 * Creates SliderEntityInteractorImpl for Dagger and fills its two injected fields. attach asks the
 * linker for a named CacheStorage binding and for the MashupContentService binding.
 * getDependencies lists both as members-injection dependencies. get builds the object with its
 * no-argument constructor, and injectMembers then assigns each field from its binding. attach has
 * to run before get or injectMembers.
 */
package com.welvolin.goru.interactor.home;

import com.welvolin.goru.data.api.MashupContentService;
import com.welvolin.goru.data.persistent.CacheStorage;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SliderEntityInteractorImpl$$InjectAdapter extends Binding<SliderEntityInteractorImpl> implements Provider<SliderEntityInteractorImpl>, MembersInjector<SliderEntityInteractorImpl> {
  private Binding<CacheStorage> cacheStorage;
  private Binding<MashupContentService> mashupService;

  public SliderEntityInteractorImpl$$InjectAdapter() {
    super("com.welvolin.goru.interactor.home.SliderEntityInteractorImpl", "members/com.welvolin.goru.interactor.home.SliderEntityInteractorImpl", false, SliderEntityInteractorImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key includes the Named qualifier, so it matches only the CacheStorage bound as
    // ContentCacheStorage, the same qualifier the field declares.
    cacheStorage = (Binding<CacheStorage>) linker.requestBinding("@javax.inject.Named(value=ContentCacheStorage)/com.welvolin.goru.data.persistent.CacheStorage", SliderEntityInteractorImpl.class, getClass().getClassLoader());
    mashupService = (Binding<MashupContentService>) linker.requestBinding("com.welvolin.goru.data.api.MashupContentService", SliderEntityInteractorImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(cacheStorage);
    injectMembersBindings.add(mashupService);
  }

  @Override
  public SliderEntityInteractorImpl get() {
    SliderEntityInteractorImpl result = new SliderEntityInteractorImpl();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SliderEntityInteractorImpl object) {
    object.cacheStorage = cacheStorage.get();
    object.mashupService = mashupService.get();
  }

}
