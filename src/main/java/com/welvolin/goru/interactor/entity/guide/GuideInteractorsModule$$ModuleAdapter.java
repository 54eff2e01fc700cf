/*
 * Describes GuideInteractorsModule to Dagger's runtime. It declares DataModule as an include,
 * creates the module instance, and registers one provider under the GuideDetailInteractor key.
 * Once the linker attaches that provider, it resolves the GuideDetailInteractorImpl binding and
 * passes the built object to the module's provide method. Because of this, attach must run before
 * get.
 */
package com.welvolin.goru.interactor.entity.guide;

import com.welvolin.goru.data.DataModule;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for GuideInteractorsModule.
 * <p>
 * <strong>This class has no user-serviceable parts.</strong>
 */
public final class GuideInteractorsModule$$ModuleAdapter extends ModuleAdapter<GuideInteractorsModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
    DataModule.class,
  };

  public GuideInteractorsModule$$ModuleAdapter() {
    // Arguments in order are the module class, injectable types (none), static injections (none),
    // overrides false, includes, complete false and library true; they mirror the @Module
    // annotation, so both must change together.
    super(GuideInteractorsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public GuideInteractorsModule newModule() {
    return new GuideInteractorsModule();
  }

  @Override
  public void getBindings(BindingsGroup map, GuideInteractorsModule module) {
    // The key string is the interface's fully qualified name; it must equal the key that consumers
    // request, or the lookup fails at link time.
    map.contributeProvidesBinding("com.welvolin.goru.interactor.entity.guide.GuideDetailInteractor", new ProvideGuideDetailInteractorProvidesAdapter(module));
  }

  /**
   * The {@code @Provides GuideDetailInteractor provideGuideDetailInteractor()} method
   * for GuideInteractorsModule.
   */
  public static final class ProvideGuideDetailInteractorProvidesAdapter extends ProvidesBinding<GuideDetailInteractor> implements Provider<GuideDetailInteractor> {
    private final GuideInteractorsModule module;
    private Binding<GuideDetailInteractorImpl> guideDetailInteractor;

    public ProvideGuideDetailInteractorProvidesAdapter(GuideInteractorsModule module) {
      // true marks the binding as singleton, matching @Singleton on the provide method, so one
      // instance is shared per object graph.
      super("com.welvolin.goru.interactor.entity.guide.GuideDetailInteractor", true, "com.welvolin.goru.interactor.entity.guide.GuideInteractorsModule", "provideGuideDetailInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      guideDetailInteractor = (Binding<GuideDetailInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.entity.guide.GuideDetailInteractorImpl", GuideInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(guideDetailInteractor);
    }

    @Override
    public GuideDetailInteractor get() {
      return module.provideGuideDetailInteractor(guideDetailInteractor.get());
    }
  }
}
