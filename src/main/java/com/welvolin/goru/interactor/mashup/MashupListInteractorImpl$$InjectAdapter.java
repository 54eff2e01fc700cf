/*
 * Builds MashupListInteractorImpl for Dagger 1 with its no-arg constructor, then fills its two
 * @Inject fields from the bindings looked up in attach.
 */
package com.welvolin.goru.interactor.mashup;

import com.welvolin.goru.data.api.MashupContentService;
import com.welvolin.goru.data.persistent.CacheStorage;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding} for {@link MashupListInteractorImpl}.
 */
public final class MashupListInteractorImpl$$InjectAdapter extends Binding<MashupListInteractorImpl>
    implements Provider<MashupListInteractorImpl>, MembersInjector<MashupListInteractorImpl> {
  private Binding<MashupContentService> mashupContentService;
  private Binding<CacheStorage> contentCacheStorage;

  public MashupListInteractorImpl$$InjectAdapter() {
    // The second key has the members/ prefix used for field injection, and false marks this
    // binding as not a singleton, so each get makes a new instance unless a provides binding
    // caches it.
    super("com.welvolin.goru.interactor.mashup.MashupListInteractorImpl",
        "members/com.welvolin.goru.interactor.mashup.MashupListInteractorImpl", false,
        MashupListInteractorImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    mashupContentService = (Binding<MashupContentService>) linker
        .requestBinding("com.welvolin.goru.data.api.MashupContentService",
            MashupListInteractorImpl.class, getClass().getClassLoader());
    // The key includes the @Named qualifier, so only a CacheStorage bound under
    // ContentCacheStorage satisfies it.
    contentCacheStorage = (Binding<CacheStorage>) linker
        .requestBinding("@javax.inject.Named(value=ContentCacheStorage)/com.welvolin.goru.data.persistent.CacheStorage",
            MashupListInteractorImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // Both bindings go in the members set because their values are written into fields, not passed
    // to a constructor.
    injectMembersBindings.add(mashupContentService);
    injectMembersBindings.add(contentCacheStorage);
  }

  @Override
  public MashupListInteractorImpl get() {
    MashupListInteractorImpl result = new MashupListInteractorImpl();
    // The fields are set right after construction, so get never hands out an instance with them
    // still null.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MashupListInteractorImpl object) {
    object.mashupContentService = mashupContentService.get();
    object.contentCacheStorage = contentCacheStorage.get();
  }
}
