/*
 * Dagger 1 module adapter that tells the object graph which bindings ContestModule contributes and
 * how to build them. The constructor passes the module's metadata, and getBindings registers one
 * provides-binding per @Provides method, keyed by interface name. Once the linker attaches a
 * nested adapter, that adapter fetches the implementation's binding and hands the instance to the
 * module method, which returns it as the interface.
 */
package com.welvolin.goru.interactor.contest;

import com.welvolin.goru.data.DataModule;
import com.welvolin.goru.data.api.ApiModule;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manager of modules and partial bindings they contain.
 **/
public final class ContestModule$$ModuleAdapter extends ModuleAdapter<ContestModule> {
  private static final String[] INJECTS = new String[] { };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] { };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
      DataModule.class,
      ApiModule.class,
  };

  public ContestModule$$ModuleAdapter() {
    // The flags mirror the annotation: not overriding, incomplete so dependencies such as
    // ContestService and Gson may come from other modules, and library so unused bindings are not
    // reported.
    super(ContestModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        false /*complete*/,
        true /*library*/);
  }

  @Override
  public ContestModule newModule() {
    return new ContestModule();
  }

  @Override
  public void getBindings(BindingsGroup bindings, ContestModule module) {
    bindings.contributeProvidesBinding("com.welvolin.goru.interactor.contest.ContestEventInteractor", new ProvideContestEventInteractorProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.welvolin.goru.interactor.contest.JoinContestInteractor", new ProvideJoinContestInteractorProvidesAdapter(module));
    // The CurrentContestInteractor key is served by the adapter for
    // provideUpcomingContestInteractor; keys are fully qualified interface names, which is what
    // consumers request.
    bindings.contributeProvidesBinding("com.welvolin.goru.interactor.contest.CurrentContestInteractor", new ProvideUpcomingContestInteractorProvidesAdapter(module));
  }

  /**
   * Provides the Dagger implementation for
   * {@link ContestModule#provideUpcomingContestInteractor(com.welvolin.goru.interactor.contest.CurrentContestInteractorImpl)}.
   **/
  public static final class ProvideUpcomingContestInteractorProvidesAdapter extends ProvidesBinding<CurrentContestInteractor> implements Provider<CurrentContestInteractor> {
    private final ContestModule module;
    private Binding<CurrentContestInteractorImpl> upcomingContestInteractor;

    public ProvideUpcomingContestInteractorProvidesAdapter(ContestModule module) {
      // True marks the binding as a singleton, matching @Singleton, so the first instance is
      // reused; the module class and method names label the binding.
      super("com.welvolin.goru.interactor.contest.CurrentContestInteractor", true, "com.welvolin.goru.interactor.contest.ContestModule", "provideUpcomingContestInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Asks for the implementation's binding by class name, with ContestModule as the requester;
      // this must run before get, which reads this field.
      this.upcomingContestInteractor = (Binding<CurrentContestInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.contest.CurrentContestInteractorImpl", ContestModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listed among the get-bindings because the instance is produced through it, not injected
      // into an existing object.
      getBindings.add(upcomingContestInteractor);
    }

    @Override
    public CurrentContestInteractor get() {
     // The module method returns its argument unchanged, so this yields the implementation from
     // the linked binding.
     return this.module.provideUpcomingContestInteractor(upcomingContestInteractor.get());
    }
  }

  /**
   * Provides the Dagger implementation for
   * {@link ContestModule#provideJoinContestInteractor(com.welvolin.goru.interactor.contest.JoinContestInteractorImpl)}.
   **/
  public static final class ProvideJoinContestInteractorProvidesAdapter extends ProvidesBinding<JoinContestInteractor> implements Provider<JoinContestInteractor> {
    private final ContestModule module;
    private Binding<JoinContestInteractorImpl> joinContestInteractor;

    public ProvideJoinContestInteractorProvidesAdapter(ContestModule module) {
      super("com.welvolin.goru.interactor.contest.JoinContestInteractor", true, "com.welvolin.goru.interactor.contest.ContestModule", "provideJoinContestInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Same pattern as the adapter above, resolving JoinContestInteractorImpl.
      this.joinContestInteractor = (Binding<JoinContestInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.contest.JoinContestInteractorImpl", ContestModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(joinContestInteractor);
    }

    @Override
    public JoinContestInteractor get() {
     return this.module.provideJoinContestInteractor(joinContestInteractor.get());
    }
  }

  /**
   * Provides the Dagger implementation for
   * {@link ContestModule#provideContestEventInteractor(com.welvolin.goru.interactor.contest.ContestEventInteractorImpl)}.
   **/
  public static final class ProvideContestEventInteractorProvidesAdapter extends ProvidesBinding<ContestEventInteractor> implements Provider<ContestEventInteractor> {
    private final ContestModule module;
    private Binding<ContestEventInteractorImpl> contestEventInteractor;

    public ProvideContestEventInteractorProvidesAdapter(ContestModule module) {
      super("com.welvolin.goru.interactor.contest.ContestEventInteractor", true, "com.welvolin.goru.interactor.contest.ContestModule", "provideContestEventInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Resolves ContestEventInteractorImpl, whose inject adapter builds it with the no-argument
      // constructor and then fills its three injected fields.
      this.contestEventInteractor = (Binding<ContestEventInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.contest.ContestEventInteractorImpl", ContestModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(contestEventInteractor);
    }

    @Override
    public ContestEventInteractor get() {
     return this.module.provideContestEventInteractor(contestEventInteractor.get());
    }
  }
}
