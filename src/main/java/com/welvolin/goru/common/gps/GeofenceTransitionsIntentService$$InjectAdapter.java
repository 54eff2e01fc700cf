package com.welvolin.goru.common.gps;

import com.welvolin.goru.interactor.gps.NotificationEntityInteractor;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<GeofenceTransitionsIntentService>} implementation which creates instances of
 * {@code GeofenceTransitionsIntentService} and injects its {@code @Inject} fields.
 */
public final class GeofenceTransitionsIntentService$$InjectAdapter extends Binding<GeofenceTransitionsIntentService> implements Provider<GeofenceTransitionsIntentService>, MembersInjector<GeofenceTransitionsIntentService> {
  /**
   * Bound in attach and read in injectMembers; attach must run first.
   */
  private Binding<NotificationEntityInteractor> notificationEntityInteractor;

  public GeofenceTransitionsIntentService$$InjectAdapter() {
    // The final false marks this binding as not a singleton.
    super("com.welvolin.goru.common.gps.GeofenceTransitionsIntentService", "members/com.welvolin.goru.common.gps.GeofenceTransitionsIntentService", false, GeofenceTransitionsIntentService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Looks up the interactor binding by fully qualified type name; renaming that class breaks the
    // lookup.
    notificationEntityInteractor = (Binding<NotificationEntityInteractor>) linker.requestBinding("com.welvolin.goru.interactor.gps.NotificationEntityInteractor", GeofenceTransitionsIntentService.class, getClass().getClassLoader());
  }

  /**
   * Used internally to obtain the dependencies needed by injectMembers.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Declared only as a member-injection dependency, because the constructor takes no arguments.
    injectMembersBindings.add(notificationEntityInteractor);
  }

  /**
   * Returns a fully injected instance of com.welvolin.goru.common.gps.GeofenceTransitionsIntentService.
   * Injections are supplied by the {@link Binding} created in
   * {@code attach}.
   */
  @Override
  public GeofenceTransitionsIntentService get() {
    // Creates the service directly; Android normally creates services itself, which is why
    // onCreate also injects.
    GeofenceTransitionsIntentService result = new GeofenceTransitionsIntentService();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @}{@link javax.inject.Inject} annotated fields in the given instance,
   * satisfying its dependencies.
   */
  @Override
  public void injectMembers(GeofenceTransitionsIntentService object) {
    // Overwrites the field with a fresh get on every call.
    object.notificationEntityInteractor = notificationEntityInteractor.get();
  }
}
