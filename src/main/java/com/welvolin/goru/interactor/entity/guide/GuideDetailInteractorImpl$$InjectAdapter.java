package com.welvolin.goru.interactor.entity.guide;

import com.welvolin.goru.data.api.GuideService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<GuideDetailInteractorImpl>} implementation which provides
 * instances of the class and injects its {@code @Inject} members.
 * <p>
 * <strong>This class has no user-serviceable parts.</strong>
 */
public final class GuideDetailInteractorImpl$$InjectAdapter extends Binding<GuideDetailInteractorImpl>
    implements Provider<GuideDetailInteractorImpl>, MembersInjector<GuideDetailInteractorImpl> {
  private Binding<GuideService> guideService;

  /**
   * The second key carries the "members/" prefix, which is the key used when only field injection
   * is requested for an existing instance.
   */
  public GuideDetailInteractorImpl$$InjectAdapter() {
    super("com.welvolin.goru.interactor.entity.guide.GuideDetailInteractorImpl", "members/com.welvolin.goru.interactor.entity.guide.GuideDetailInteractorImpl", false, GuideDetailInteractorImpl.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // The binding is resolved by its fully qualified type name, so renaming or moving GuideService
    // breaks linking at run time, not at compile time.
    guideService = (Binding<GuideService>) linker.requestBinding("com.welvolin.goru.data.api.GuideService", GuideDetailInteractorImpl.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The service goes into the members set, not the get set, because it is injected into a field
    // rather than passed to a constructor.
    injectMembersBindings.add(guideService);
  }

  /**
   * Returns a new, fully-injected instance of the class.
   */
  @Override public GuideDetailInteractorImpl get() {
    // The no-argument constructor is used, then fields are filled, so the field stays null until
    // injectMembers runs.
    GuideDetailInteractorImpl result = new GuideDetailInteractorImpl();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} fields and methods in the given object.
   */
  @Override public void injectMembers(GuideDetailInteractorImpl object) {
    object.guideService = guideService.get();
  }

}
