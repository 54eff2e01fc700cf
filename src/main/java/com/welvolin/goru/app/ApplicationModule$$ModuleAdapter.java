/*
 * Registers ApplicationModule's provider methods with a Dagger 1 object graph, one ProvidesBinding
 * per provided type under a string key. The graph calls getBindings with the module instance,
 * which contributes every adapter; each adapter keeps that instance, and its get() calls the
 * matching module method. Only the location-observable adapter has dependencies: the linker calls
 * its attach to look up the provider and request bindings, and its get() passes their values in,
 * so it works only after linking. The constant arrays tell the graph which classes it may inject
 * and which other modules join it.
 */
package com.welvolin.goru.app;

import android.app.Application;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.location.LocationRequest;
import com.welvolin.goru.common.eventbus.RxBus;
import com.welvolin.goru.data.DataModule;
import com.welvolin.goru.data.model.Contest;
import com.welvolin.goru.data.model.filter.Filter;
import com.welvolin.goru.data.model.sortby.Sort;
import com.welvolin.goru.interactor.contest.ContestModule;
import com.welvolin.goru.interactor.gps.NotificationEntityInteractorModule;
import com.welvolin.goru.interactor.journey.UserJourneyInteractorsModule;
import com.welvolin.goru.interactor.user.UserInteractorsModule;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.List;
import java.util.Set;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * A manifest of {@code @Provides} methods for ApplicationModule.
 * <p>
 * <strong>This class has no user-serviceable parts.</strong>
 */
public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<ApplicationModule> {
  private static final String[] INJECTS = { "members/com.welvolin.goru.app.GoruApplication", "members/com.welvolin.goru.app.ApplicationStateListener", "members/com.welvolin.goru.common.manager.ParsePushHandler", "members/com.welvolin.goru.common.service.FireBaseService", "members/com.welvolin.goru.common.gps.GpsPushService", "members/com.welvolin.goru.common.gps.GeofenceTransitionsIntentService", "members/com.welvolin.goru.common.service.UserJourneyNotificationService", "members/com.welvolin.goru.common.service.SingaporeGeofenceIntentService", };
  /**
   * Empty, so no static fields are injected through this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Bindings from these modules join the same graph, so dependencies of the listed entry points
   * that this module does not provide must come from one of them, or validation of the complete
   * module fails.
   */
  private static final Class<?>[] INCLUDES = { DataModule.class, UserInteractorsModule.class, ContestModule.class, NotificationEntityInteractorModule.class, UserJourneyInteractorsModule.class, };

  /**
   * The static arrays above are handed over as they are, so every adapter instance reports the
   * same entry points and includes.
   */
  public ApplicationModule$$ModuleAdapter() {
    // The flags follow the annotation: no overrides, complete (the default), library true.
    super(ApplicationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  /**
   * Each key is a fully qualified type, with a qualifier annotation prefix for the lists, and a
   * request is served only by the adapter registered under exactly that string; changing a key
   * here without changing the requesting side leaves that dependency unbound.
   */
  @Override
  public void getBindings(BindingsGroup map, ApplicationModule module) {
    // Application and Context are separate keys, so a request for Context gets provideContext's
    // result, not provideApplication's, even though an Application is a Context.
    map.contributeProvidesBinding("android.app.Application", new ProvideApplicationProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.app.ApplicationStateListener", new ProvideApplicationStateListenerProvidesAdapter(module));
    // The RxBus key is what ApplicationStateListener's @Inject field asks for, so when that
    // listener is injected it posts on the same bus as other classes that inject RxBus.
    map.contributeProvidesBinding("com.welvolin.goru.common.eventbus.RxBus", new ProvideRxBusProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.android.gms.analytics.Tracker", new ProvideGATrackerProvidesAdapter(module));
    map.contributeProvidesBinding("pl.charmas.android.reactivelocation.ReactiveLocationProvider", new ProvideReactiveLocationProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.android.gms.location.LocationRequest", new ProvideLocationRequestProvidesAdapter(module));
    // Type arguments are part of the key, so this serves only
    // Observable<android.location.Location> and no other Observable.
    map.contributeProvidesBinding("rx.Observable<android.location.Location>", new ProvideLocationObservableProvidesAdapter(module));
    // List<Filter> is bound four times; the @ForHotel, @ForDine, @ForTour and @ForGuide prefixes
    // keep the keys apart, and an injection point without a qualifier matches none of them.
    map.contributeProvidesBinding("@com.welvolin.goru.common.annotation.ForHotel()/java.util.List<com.welvolin.goru.data.model.filter.Filter>", new ProvideHotelFiltersProvidesAdapter(module));
    map.contributeProvidesBinding("@com.welvolin.goru.common.annotation.ForDine()/java.util.List<com.welvolin.goru.data.model.filter.Filter>", new ProvideDineFiltersProvidesAdapter(module));
    map.contributeProvidesBinding("@com.welvolin.goru.common.annotation.ForTour()/java.util.List<com.welvolin.goru.data.model.filter.Filter>", new ProvideTourFilterProvidesAdapter(module));
    map.contributeProvidesBinding("@com.welvolin.goru.common.annotation.ForGuide()/java.util.List<com.welvolin.goru.data.model.filter.Filter>", new ProvideGuideFiltersProvidesAdapter(module));
    // Sort lists use the same four qualifiers plus @ForCityTour, which has no matching filter list
    // in this module.
    map.contributeProvidesBinding("@com.welvolin.goru.common.annotation.ForHotel()/java.util.List<com.welvolin.goru.data.model.sortby.Sort>", new ProvideHotelSortsProvidesAdapter(module));
    map.contributeProvidesBinding("@com.welvolin.goru.common.annotation.ForTour()/java.util.List<com.welvolin.goru.data.model.sortby.Sort>", new ProvideTourSortsProvidesAdapter(module));
    map.contributeProvidesBinding("@com.welvolin.goru.common.annotation.ForDine()/java.util.List<com.welvolin.goru.data.model.sortby.Sort>", new ProvideDineSortsProvidesAdapter(module));
    map.contributeProvidesBinding("@com.welvolin.goru.common.annotation.ForGuide()/java.util.List<com.welvolin.goru.data.model.sortby.Sort>", new ProvideGuideSortsProvidesAdapter(module));
    map.contributeProvidesBinding("@com.welvolin.goru.common.annotation.ForCityTour()/java.util.List<com.welvolin.goru.data.model.sortby.Sort>", new ProvideCityTourSortsProvidesAdapter(module));
    // The two PublishSubject keys differ only by type argument, Void versus Contest; as
    // singletons, each key yields one shared subject, so what one holder emits every other holder
    // of that key receives.
    map.contributeProvidesBinding("rx.subjects.PublishSubject<java.lang.Void>", new ProvideLanguageChangePublishSubjectProvidesAdapter(module));
    map.contributeProvidesBinding("rx.subjects.PublishSubject<com.welvolin.goru.data.model.Contest>", new ProvideContestPushPublishSubjectProvidesAdapter(module));
  }

  /**
   * The {@code @Provides Application provideApplication()} method for ApplicationModule.
   */
  public static final class ProvideApplicationProvidesAdapter extends ProvidesBinding<Application> implements Provider<Application> {
    /**
     * The module instance passed to getBindings; get() calls into it, so the module's own fields
     * decide what is returned.
     */
    private final ApplicationModule module;

    public ProvideApplicationProvidesAdapter(ApplicationModule module) {
      // The arguments are the key, true for singleton (the graph keeps the first result and reuses
      // it), and the module class and method name used to describe this binding.
      super("android.app.Application", true, "com.welvolin.goru.app.ApplicationModule", "provideApplication");
      this.module = module;
      // A library binding that nothing requests is not reported as unused during validation, which
      // matches the module's own library flag.
      setLibrary(true);
    }

    @Override
    public Application get() {
      // Needs no other bindings, so there is no attach or getDependencies; the result is exactly
      // what provideApplication returns.
      return module.provideApplication();
    }
  }

  /**
   * The {@code @Provides Context provideContext()} method for ApplicationModule.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final ApplicationModule module;

    public ProvideContextProvidesAdapter(ApplicationModule module) {
      // Same singleton and library settings as the Application adapter; only the key and the
      // method called differ.
      super("android.content.Context", true, "com.welvolin.goru.app.ApplicationModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      // Runs at most once per graph because of the singleton flag; later requests for Context get
      // the same object.
      return module.provideContext();
    }
  }

  /**
   * The {@code @Provides ApplicationStateListener provideApplicationStateListener()} method for ApplicationModule.
   */
  public static final class ProvideApplicationStateListenerProvidesAdapter extends ProvidesBinding<ApplicationStateListener> implements Provider<ApplicationStateListener> {
    private final ApplicationModule module;

    public ProvideApplicationStateListenerProvidesAdapter(ApplicationModule module) {
      // Only the listener instance is bound here; its @Inject fields are separate and are not part
      // of this key.
      super("com.welvolin.goru.app.ApplicationStateListener", true, "com.welvolin.goru.app.ApplicationModule", "provideApplicationStateListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ApplicationStateListener get() {
      // Dagger does not fill @Inject fields on objects returned from provider methods, so rxBus on
      // this listener stays null until its members are injected, which INJECTS permits; until then
      // its foreground event is skipped.
      return module.provideApplicationStateListener();
    }
  }

  /**
   * The {@code @Provides RxBus provideRxBus()} method for ApplicationModule.
   */
  public static final class ProvideRxBusProvidesAdapter extends ProvidesBinding<RxBus> implements Provider<RxBus> {
    private final ApplicationModule module;

    public ProvideRxBusProvidesAdapter(ApplicationModule module) {
      super("com.welvolin.goru.common.eventbus.RxBus", true, "com.welvolin.goru.app.ApplicationModule", "provideRxBus");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public RxBus get() {
      // Called once per graph, so every class that injects RxBus shares this one bus.
      return module.provideRxBus();
    }
  }

  /**
   * The {@code @Provides Tracker provideGATracker()} method for ApplicationModule.
   */
  public static final class ProvideGATrackerProvidesAdapter extends ProvidesBinding<Tracker> implements Provider<Tracker> {
    private final ApplicationModule module;

    public ProvideGATrackerProvidesAdapter(ApplicationModule module) {
      super("com.google.android.gms.analytics.Tracker", true, "com.welvolin.goru.app.ApplicationModule", "provideGATracker");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Tracker get() {
      // Forwards provideGATracker's result unchanged; whatever configuration the tracker has comes
      // from the module.
      return module.provideGATracker();
    }
  }

  /**
   * The {@code @Provides ReactiveLocationProvider provideReactiveLocationProvider()} method for ApplicationModule.
   */
  public static final class ProvideReactiveLocationProviderProvidesAdapter extends ProvidesBinding<ReactiveLocationProvider> implements Provider<ReactiveLocationProvider> {
    private final ApplicationModule module;

    public ProvideReactiveLocationProviderProvidesAdapter(ApplicationModule module) {
      super("pl.charmas.android.reactivelocation.ReactiveLocationProvider", true, "com.welvolin.goru.app.ApplicationModule", "provideReactiveLocationProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ReactiveLocationProvider get() {
      // This binding is requested by the location-observable adapter, so it is linked whenever
      // that one is, even if nothing else injects it.
      return module.provideReactiveLocationProvider();
    }
  }

  /**
   * The {@code @Provides LocationRequest provideLocationRequest()} method for ApplicationModule.
   */
  public static final class ProvideLocationRequestProvidesAdapter extends ProvidesBinding<LocationRequest> implements Provider<LocationRequest> {
    private final ApplicationModule module;

    public ProvideLocationRequestProvidesAdapter(ApplicationModule module) {
      super("com.google.android.gms.location.LocationRequest", true, "com.welvolin.goru.app.ApplicationModule", "provideLocationRequest");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public LocationRequest get() {
      // Also requested by the location-observable adapter; the request built here decides how that
      // observable asks for location updates.
      return module.provideLocationRequest();
    }
  }

  /**
   * The {@code @Provides Observable<Location> provideLocationObservable()} method for ApplicationModule.
   */
  public static final class ProvideLocationObservableProvidesAdapter extends ProvidesBinding<Observable<Location>> implements Provider<Observable<Location>> {
    private final ApplicationModule module;
    /**
     * Bindings for the two arguments of provideLocationObservable; they stay null until attach
     * runs, so calling get() before linking throws NullPointerException.
     */
    private Binding<ReactiveLocationProvider> reactiveLocationProvider;
    private Binding<LocationRequest> locationRequest;

    public ProvideLocationObservableProvidesAdapter(ApplicationModule module) {
      super("rx.Observable<android.location.Location>", true, "com.welvolin.goru.app.ApplicationModule", "provideLocationObservable");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // requestBinding finds or queues each key for linking, records ApplicationModule as the
      // requester for error reports and loads the key's type with this class loader; the cast is
      // unchecked because the linker returns Binding<?>.
      reactiveLocationProvider = (Binding<ReactiveLocationProvider>) linker.requestBinding("pl.charmas.android.reactivelocation.ReactiveLocationProvider", ApplicationModule.class, getClass().getClassLoader());
      locationRequest = (Binding<LocationRequest>) linker.requestBinding("com.google.android.gms.location.LocationRequest", ApplicationModule.class, getClass().getClassLoader());
    }

    /**
     * Reporting both bindings as get-dependencies lets graph validation check that both keys
     * resolve before this binding is used.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(reactiveLocationProvider);
      getBindings.add(locationRequest);
    }

    @Override
    public Observable<Location> get() {
      // Both arguments come from singleton bindings, and this binding is a singleton too, so the
      // module method runs once and every injection shares the same Observable.
      return module.provideLocationObservable(reactiveLocationProvider.get(), locationRequest.get());
    }
  }

  /**
   * The {@code @Provides List<Filter> provideHotelFilters()} method for ApplicationModule.
   */
  public static final class ProvideHotelFiltersProvidesAdapter extends ProvidesBinding<List<Filter>> implements Provider<List<Filter>> {
    private final ApplicationModule module;

    public ProvideHotelFiltersProvidesAdapter(ApplicationModule module) {
      super("@com.welvolin.goru.common.annotation.ForHotel()/java.util.List<com.welvolin.goru.data.model.filter.Filter>", true, "com.welvolin.goru.app.ApplicationModule", "provideHotelFilters");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public List<Filter> get() {
      // Returns the hotel filter list as built by the module; as a singleton, every @ForHotel
      // injection shares one list object, so changes made through one holder are seen by all.
      return module.provideHotelFilters();
    }
  }

  /**
   * The {@code @Provides List<Filter> provideDineFilters()} method for ApplicationModule.
   */
  public static final class ProvideDineFiltersProvidesAdapter extends ProvidesBinding<List<Filter>> implements Provider<List<Filter>> {
    private final ApplicationModule module;

    public ProvideDineFiltersProvidesAdapter(ApplicationModule module) {
      super("@com.welvolin.goru.common.annotation.ForDine()/java.util.List<com.welvolin.goru.data.model.filter.Filter>", true, "com.welvolin.goru.app.ApplicationModule", "provideDineFilters");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public List<Filter> get() {
      // Dine filters follow the same pattern, shared by every @ForDine injection of List<Filter>.
      return module.provideDineFilters();
    }
  }

  /**
   * The {@code @Provides List<Filter> provideTourFilter()} method for ApplicationModule.
   */
  public static final class ProvideTourFilterProvidesAdapter extends ProvidesBinding<List<Filter>> implements Provider<List<Filter>> {
    private final ApplicationModule module;

    public ProvideTourFilterProvidesAdapter(ApplicationModule module) {
      super("@com.welvolin.goru.common.annotation.ForTour()/java.util.List<com.welvolin.goru.data.model.filter.Filter>", true, "com.welvolin.goru.app.ApplicationModule", "provideTourFilter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public List<Filter> get() {
      // The method called is provideTourFilter, singular, while the other filter methods are
      // plural; the key still carries @ForTour.
      return module.provideTourFilter();
    }
  }

  /**
   * The {@code @Provides List<Filter> provideGuideFilters()} method for ApplicationModule.
   */
  public static final class ProvideGuideFiltersProvidesAdapter extends ProvidesBinding<List<Filter>> implements Provider<List<Filter>> {
    private final ApplicationModule module;

    public ProvideGuideFiltersProvidesAdapter(ApplicationModule module) {
      super("@com.welvolin.goru.common.annotation.ForGuide()/java.util.List<com.welvolin.goru.data.model.filter.Filter>", true, "com.welvolin.goru.app.ApplicationModule", "provideGuideFilters");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public List<Filter> get() {
      // Serves only the @ForGuide key for List<Filter>.
      return module.provideGuideFilters();
    }
  }

  /**
   * The {@code @Provides List<Sort> provideHotelSorts()} method for ApplicationModule.
   */
  public static final class ProvideHotelSortsProvidesAdapter extends ProvidesBinding<List<Sort>> implements Provider<List<Sort>> {
    private final ApplicationModule module;

    public ProvideHotelSortsProvidesAdapter(ApplicationModule module) {
      super("@com.welvolin.goru.common.annotation.ForHotel()/java.util.List<com.welvolin.goru.data.model.sortby.Sort>", true, "com.welvolin.goru.app.ApplicationModule", "provideHotelSorts");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public List<Sort> get() {
      // Hotel sort list; the key differs from the hotel filter key by element type, so the two
      // never collide.
      return module.provideHotelSorts();
    }
  }

  /**
   * The {@code @Provides List<Sort> provideTourSorts()} method for ApplicationModule.
   */
  public static final class ProvideTourSortsProvidesAdapter extends ProvidesBinding<List<Sort>> implements Provider<List<Sort>> {
    private final ApplicationModule module;

    public ProvideTourSortsProvidesAdapter(ApplicationModule module) {
      super("@com.welvolin.goru.common.annotation.ForTour()/java.util.List<com.welvolin.goru.data.model.sortby.Sort>", true, "com.welvolin.goru.app.ApplicationModule", "provideTourSorts");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public List<Sort> get() {
      // Tour sort list, shared by every @ForTour injection of List<Sort>.
      return module.provideTourSorts();
    }
  }

  /**
   * The {@code @Provides List<Sort> provideDineSorts()} method for ApplicationModule.
   */
  public static final class ProvideDineSortsProvidesAdapter extends ProvidesBinding<List<Sort>> implements Provider<List<Sort>> {
    private final ApplicationModule module;

    public ProvideDineSortsProvidesAdapter(ApplicationModule module) {
      super("@com.welvolin.goru.common.annotation.ForDine()/java.util.List<com.welvolin.goru.data.model.sortby.Sort>", true, "com.welvolin.goru.app.ApplicationModule", "provideDineSorts");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public List<Sort> get() {
      // Dine sort list, shared by every @ForDine injection of List<Sort>.
      return module.provideDineSorts();
    }
  }

  /**
   * The {@code @Provides List<Sort> provideGuideSorts()} method for ApplicationModule.
   */
  public static final class ProvideGuideSortsProvidesAdapter extends ProvidesBinding<List<Sort>> implements Provider<List<Sort>> {
    private final ApplicationModule module;

    public ProvideGuideSortsProvidesAdapter(ApplicationModule module) {
      super("@com.welvolin.goru.common.annotation.ForGuide()/java.util.List<com.welvolin.goru.data.model.sortby.Sort>", true, "com.welvolin.goru.app.ApplicationModule", "provideGuideSorts");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public List<Sort> get() {
      // Guide sort list, shared by every @ForGuide injection of List<Sort>.
      return module.provideGuideSorts();
    }
  }

  /**
   * The {@code @Provides List<Sort> provideCityTourSorts()} method for ApplicationModule.
   */
  public static final class ProvideCityTourSortsProvidesAdapter extends ProvidesBinding<List<Sort>> implements Provider<List<Sort>> {
    private final ApplicationModule module;

    public ProvideCityTourSortsProvidesAdapter(ApplicationModule module) {
      super("@com.welvolin.goru.common.annotation.ForCityTour()/java.util.List<com.welvolin.goru.data.model.sortby.Sort>", true, "com.welvolin.goru.app.ApplicationModule", "provideCityTourSorts");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public List<Sort> get() {
      // City-tour sorts have no filter counterpart, so a request for a @ForCityTour List<Filter>
      // finds no binding in this module.
      return module.provideCityTourSorts();
    }
  }

  /**
   * The {@code @Provides PublishSubject<Void> languageChangePublishSubject()} method for ApplicationModule.
   */
  public static final class ProvideLanguageChangePublishSubjectProvidesAdapter extends ProvidesBinding<PublishSubject<Void>> implements Provider<PublishSubject<Void>> {
    private final ApplicationModule module;

    public ProvideLanguageChangePublishSubjectProvidesAdapter(ApplicationModule module) {
      super("rx.subjects.PublishSubject<java.lang.Void>", true, "com.welvolin.goru.app.ApplicationModule", "languageChangePublishSubject");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public PublishSubject<Void> get() {
      // The subject carries Void, so subscribers learn only that an event happened and receive no
      // data.
      return module.languageChangePublishSubject();
    }
  }

  /**
   * The {@code @Provides PublishSubject<Contest> contestPushPublishSubject()} method for ApplicationModule.
   */
  public static final class ProvideContestPushPublishSubjectProvidesAdapter extends ProvidesBinding<PublishSubject<Contest>> implements Provider<PublishSubject<Contest>> {
    private final ApplicationModule module;

    public ProvideContestPushPublishSubjectProvidesAdapter(ApplicationModule module) {
      super("rx.subjects.PublishSubject<com.welvolin.goru.data.model.Contest>", true, "com.welvolin.goru.app.ApplicationModule", "contestPushPublishSubject");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public PublishSubject<Contest> get() {
      // The method name has no provide prefix, while the adapter class name does; the binding is
      // found by key, not by either name.
      return module.contestPushPublishSubject();
    }
  }

}
