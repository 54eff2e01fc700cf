package com.welvolin.goru.common.gps;

import com.welvolin.goru.interactor.gps.NotificationEntityInteractor;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

/**
 * A {@code Binding<GpsPushService>} implementation which creates instances of
 * {@code GpsPushService} and injects its {@code @Inject} fields.
 */
public final class GpsPushService$$InjectAdapter extends Binding<GpsPushService> implements Provider<GpsPushService>, MembersInjector<GpsPushService> {
  /**
   * Bound in attach; both fields must be linked before injectMembers.
   */
  private Binding<NotificationEntityInteractor> notificationEntityInteractor;
  private Binding<ReactiveLocationProvider> reactiveLocationProvider;

  public GpsPushService$$InjectAdapter() {
    // The final false marks this binding as not a singleton.
    super("com.welvolin.goru.common.gps.GpsPushService", "members/com.welvolin.goru.common.gps.GpsPushService", false, GpsPushService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Binding keys are fully qualified type names; renaming either class breaks these lookups.
    notificationEntityInteractor = (Binding<NotificationEntityInteractor>) linker.requestBinding("com.welvolin.goru.interactor.gps.NotificationEntityInteractor", GpsPushService.class, getClass().getClassLoader());
    reactiveLocationProvider = (Binding<ReactiveLocationProvider>) linker.requestBinding("pl.charmas.android.reactivelocation.ReactiveLocationProvider", GpsPushService.class, getClass().getClassLoader());
  }

  /**
   * Used internally to obtain the dependencies needed by injectMembers.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are member dependencies only, since the constructor takes no arguments.
    injectMembersBindings.add(notificationEntityInteractor);
    injectMembersBindings.add(reactiveLocationProvider);
  }

  /**
   * Returns a fully injected instance of com.welvolin.goru.common.gps.GpsPushService.
   * Injections are supplied by the {@link Binding} created in
   * {@code attach}.
   */
  @Override
  public GpsPushService get() {
    // Created directly; the Android-created instance is injected in onCreate instead.
    GpsPushService result = new GpsPushService();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @}{@link javax.inject.Inject} annotated fields in the given instance,
   * satisfying its dependencies.
   */
  @Override
  public void injectMembers(GpsPushService object) {
    // Each call overwrites both fields with values from the bindings.
    object.notificationEntityInteractor = notificationEntityInteractor.get();
    object.reactiveLocationProvider = reactiveLocationProvider.get();
  }
}
