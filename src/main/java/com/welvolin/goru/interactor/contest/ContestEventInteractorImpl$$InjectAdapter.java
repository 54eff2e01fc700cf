package com.welvolin.goru.interactor.contest;

import com.google.gson.Gson;
import com.welvolin.goru.data.api.ContestService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider} implementation for
 * {@link com.welvolin.goru.interactor.contest.ContestEventInteractorImpl}.
 **/
public final class ContestEventInteractorImpl$$InjectAdapter extends Binding<ContestEventInteractorImpl> implements Provider<ContestEventInteractorImpl>, MembersInjector<ContestEventInteractorImpl> {
  private Binding<ContestService> contestService;
  private Binding<CurrentContestInteractor> currentContestInteractor;
  private Binding<Gson> gson;

  public ContestEventInteractorImpl$$InjectAdapter() {
    // The first key names the provided type and the second the members-injection key; false means
    // the binding is not a singleton at this level, and the scope comes from the module.
    super("com.welvolin.goru.interactor.contest.ContestEventInteractorImpl", "members/com.welvolin.goru.interactor.contest.ContestEventInteractorImpl", false, ContestEventInteractorImpl.class);
  }

  /**
  * Used internally to link bindings/providers together at run time
  * according to their dependency graph.
  */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Keys must match the fully qualified type names the module adapters register, or linking
    // fails for this class.
    contestService = (Binding<ContestService>) linker.requestBinding("com.welvolin.goru.data.api.ContestService", ContestEventInteractorImpl.class, getClass().getClassLoader());
    currentContestInteractor = (Binding<CurrentContestInteractor>) linker.requestBinding("com.welvolin.goru.interactor.contest.CurrentContestInteractor", ContestEventInteractorImpl.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ContestEventInteractorImpl.class, getClass().getClassLoader());
  }

  /**
  * Adds the bindings needed for member injection to {@code injectMembersBindings}.
  */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three fields are injected members rather than constructor arguments, so they go in the
    // members-injection set.
    injectMembersBindings.add(contestService);
    injectMembersBindings.add(currentContestInteractor);
    injectMembersBindings.add(gson);
  }

  /**
  * Returns a fully injected instance of ContestEventInteractorImpl.
  *
  * @return fully constructed instance of ContestEventInteractorImpl
  */
  @Override
  public ContestEventInteractorImpl get() {
    // The no-argument constructor leaves every field null until injectMembers runs, so both steps
    // are needed before use.
    ContestEventInteractorImpl result = new ContestEventInteractorImpl();
    injectMembers(result);
    return result;
  }

  /**
  * Injects any {@code @Inject} annotated fields in the given instance.
  */
  @Override
  public void injectMembers(ContestEventInteractorImpl object) {
    // Each field is read from its binding on every injection, so the scoping of each binding
    // decides whether instances are shared.
    object.contestService = contestService.get();
    object.currentContestInteractor = currentContestInteractor.get();
    object.gson = gson.get();
  }

}
