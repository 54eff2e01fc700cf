/*
 * Creates NearMeEntityInteractorImpl for Dagger 1 and sets its single @Inject field from the
 * MashupContentService binding found in attach.
 */
package com.welvolin.goru.interactor.mashup;

import com.welvolin.goru.data.api.MashupContentService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding} for {@link NearMeEntityInteractorImpl}.
 */
public final class NearMeEntityInteractorImpl$$InjectAdapter
    extends Binding<NearMeEntityInteractorImpl>
    implements Provider<NearMeEntityInteractorImpl>, MembersInjector<NearMeEntityInteractorImpl> {
  private Binding<MashupContentService> mashupService;

  public NearMeEntityInteractorImpl$$InjectAdapter() {
    // The members/ key serves field injection into an existing instance, and false marks the
    // binding as not a singleton.
    super("com.welvolin.goru.interactor.mashup.NearMeEntityInteractorImpl",
        "members/com.welvolin.goru.interactor.mashup.NearMeEntityInteractorImpl", false,
        NearMeEntityInteractorImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    mashupService = (Binding<MashupContentService>) linker
        .requestBinding("com.welvolin.goru.data.api.MashupContentService",
            NearMeEntityInteractorImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // Goes in the members set because the service is assigned to a field after construction.
    injectMembersBindings.add(mashupService);
  }

  @Override
  public NearMeEntityInteractorImpl get() {
    // Construction and field injection happen together, and get works only after attach, because
    // mashupService is null until then.
    NearMeEntityInteractorImpl result = new NearMeEntityInteractorImpl();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NearMeEntityInteractorImpl object) {
    object.mashupService = mashupService.get();
  }
}
