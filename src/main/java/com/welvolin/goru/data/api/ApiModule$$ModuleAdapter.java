/*
 * Registers ApiModule's provider methods with the Dagger object graph under string keys, wrapping
 * each in a binding that resolves its inputs and then calls the module. getBindings is the entry
 * point: it builds one adapter per provider method, all sharing the ApiModule instance it
 * receives, and hands each to the BindingsGroup. During linking, each adapter's attach asks the
 * Linker for the bindings of its parameters, getDependencies reports them for graph checks, and
 * get later pulls their values and calls the matching ApiModule method. Two RestAdapter chains
 * exist: the unqualified one feeds every service except WeatherService, which gets the
 * Weather-named chain.
 */
package com.welvolin.goru.data.api;

import android.content.Context;

import com.google.gson.Gson;
import com.welvolin.goru.common.eventbus.RxBus;
import com.welvolin.goru.data.TipService;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit.Endpoint;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

/**
 * A manager of modules and proxies them internally to provide keyed bindings.
 */
public final class ApiModule$$ModuleAdapter extends ModuleAdapter<ApiModule> {

  /**
   * No entry-point types are listed, so this module cannot be the only root of an injection; other
   * modules in the graph must name the types that are injected.
   */
  private static final String[] INJECTS = { };

  /**
   * Empty because the module asks for no static field injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };

  /**
   * No modules are included, so Gson, Context, RxBus and CustomRequestInterceptor, which are
   * requested below but not bound here, must come from elsewhere in the same graph.
   */
  private static final Class<?>[] INCLUDES = { };

  public ApiModule$$ModuleAdapter() {
    // overrides=false means a key here may not replace the same key from another module, so a
    // duplicate is an error rather than a silent swap. complete=false allows the unresolved
    // dependencies noted above. library=true keeps bindings that nothing injects from being
    // reported as unused.
    super(ApiModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES,
        false /*complete*/, true /*library*/);
  }

  @Override
  public ApiModule newModule() {
    // Used when the graph needs a module instance and none was supplied, so ApiModule has to keep
    // a public no-argument constructor.
    return new ApiModule();
  }

  @Override
  public void getBindings(BindingsGroup map, ApiModule module) {
    // A key is the qualifier annotation text, a slash, then the type name. The text must match the
    // requests in attach exactly; the Weather RestAdapter asks for this same string, and any
    // difference in spacing or value breaks the lookup.
    map.contributeProvidesBinding("@javax.inject.Named(value=Weather)/retrofit.Endpoint",
      new ProvideOpenWeatherMapBaseUrlProvidesAdapter(module));
    // The unqualified Endpoint has its own key, so it can coexist with the Weather-named Endpoint
    // above without clashing.
    map.contributeProvidesBinding("retrofit.Endpoint",
      new ProvideBaseUrlProvidesAdapter(module));
    // Only the unqualified RestAdapter consumes this interceptor; the Weather chain never asks for
    // it.
    map.contributeProvidesBinding("retrofit.RequestInterceptor",
      new ProvideRequestInterceptorProvidesAdapter(module));
    // The unqualified RestAdapter is the input for every service binding below except
    // WeatherService.
    map.contributeProvidesBinding("retrofit.RestAdapter",
      new ProvideRestAdapterProvidesAdapter(module));
    // The Weather-named RestAdapter is built from the named Endpoint and exists so WeatherService
    // can target a different base URL.
    map.contributeProvidesBinding("@javax.inject.Named(value=Weather)/retrofit.RestAdapter",
      new ProvideWeatherRestAdapterProvidesAdapter(module));
    // Each service binding below depends only on a RestAdapter key. A request for one service
    // therefore drags in the whole RestAdapter chain on first use.
    map.contributeProvidesBinding("com.welvolin.goru.data.api.UserService",
      new ProvideUserServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.data.api.MashupContentService",
      new ProvideMashupContentServiceProvidesAdapter(module));
    // WeatherService's binding is the one that requests the Named RestAdapter instead of the plain
    // one.
    map.contributeProvidesBinding("com.welvolin.goru.data.api.WeatherService",
      new ProvideWeatherServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.data.api.CountryService",
      new ProvideCountryServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.data.api.BookmarkService",
      new ProvideBookmarkServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.data.api.ChopeService",
      new ProvideChopeServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.data.api.HotelService",
      new ProvideHotelServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.data.api.DealService",
      new ProvideDealServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.data.api.EventService",
      new ProvideEventServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.data.api.GuideService",
      new ProvideGuideServiceProvidesAdapter(module));
    // TipService lives in com.welvolin.goru.data, not data.api. Its key must use that package, or
    // lookups for TipService will not find it.
    map.contributeProvidesBinding("com.welvolin.goru.data.TipService",
      new ProvideTipServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.data.api.TourService",
      new ProvideTourServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.data.api.ContestService",
      new ProvideContestServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.data.api.GpsNotificationService",
      new ProvideGpsNotificationServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.data.api.UserJourneyService",
      new ProvideUserJourneyServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.data.api.CityTourService",
      new ProvideCityTourServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.data.api.BannerService",
      new ProvideBannerServiceProvidesAdapter(module));
  }

  /**
   * A Provides method's binding.
   */
  public static final class ProvideOpenWeatherMapBaseUrlProvidesAdapter extends ProvidesBinding<Endpoint> implements Provider<Endpoint> {
    /**
     * The same module instance is shared by every adapter created in getBindings, so any state it
     * holds is common to all of them.
     */
    private final ApiModule module;

    public ProvideOpenWeatherMapBaseUrlProvidesAdapter(ApiModule module) {
      // The arguments are the key, the singleton flag, the module class name and the method name;
      // the last two appear in graph error messages. Because the flag is true, the linker caches
      // the first value per graph, so provideOpenWeatherMapBaseUrl runs once.
      super("@javax.inject.Named(value=Weather)/retrofit.Endpoint", true, "com.welvolin.goru.data.api.ApiModule", "provideOpenWeatherMapBaseUrl");
      this.module = module;
      // Marking the binding as library keeps the unused-binding check quiet when nothing in a
      // given app graph injects this Endpoint.
      setLibrary(true);
    }

    @Override
    public Endpoint get() {
      // The method takes no arguments, so this adapter needs no attach or getDependencies and can
      // be called as soon as it is registered.
      return module.provideOpenWeatherMapBaseUrl();
    }
  }

  /**
   * A Provides method's binding.
   */
  public static final class ProvideBaseUrlProvidesAdapter extends ProvidesBinding<Endpoint> implements Provider<Endpoint> {
    private final ApiModule module;

    public ProvideBaseUrlProvidesAdapter(ApiModule module) {
      // A different key from the Weather-named Endpoint, but the same singleton and module-name
      // arguments.
      super("retrofit.Endpoint", true, "com.welvolin.goru.data.api.ApiModule", "provideBaseUrl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Endpoint get() {
      // Feeds the unqualified RestAdapter through the request made at 179.
      return module.provideBaseUrl();
    }
  }

  /**
   * A Provides method's binding.
   */
  public static final class ProvideRequestInterceptorProvidesAdapter extends ProvidesBinding<RequestInterceptor> implements Provider<RequestInterceptor> {
    /**
     * Null until attach runs; calling get before linking would throw a NullPointerException here.
     */
    private Binding<CustomRequestInterceptor> customRequestInterceptor;
    private final ApiModule module;

    public ProvideRequestInterceptorProvidesAdapter(ApiModule module) {
      super("retrofit.RequestInterceptor", true, "com.welvolin.goru.data.api.ApiModule", "provideRequestInterceptor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // CustomRequestInterceptor is not bound by this module, so the linker must find it in
      // another module or build it just in time. ApiModule.class names the requester in errors,
      // and this class's loader is used to load the type.
      customRequestInterceptor = (Binding<CustomRequestInterceptor>) linker.requestBinding("com.welvolin.goru.data.api.CustomRequestInterceptor", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the dependency lets the linker check that it is satisfied and detect cycles;
      // leaving it out would hide a missing binding until get is first called.
      getBindings.add(customRequestInterceptor);
    }

    @Override
    public RequestInterceptor get() {
      // Thanks to the singleton flag this runs once, so the one RequestInterceptor is shared by
      // every RestAdapter call that asks for it.
      return module.provideRequestInterceptor(customRequestInterceptor.get());
    }
  }

  /**
   * A Provides method's binding.
   */
  public static final class ProvideRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter> implements Provider<RestAdapter> {
    /**
     * All five fields are filled in attach and read only in get, so linking has to finish before
     * the first get.
     */
    private Binding<Endpoint> endpoint;
    private Binding<RequestInterceptor> interceptor;
    private Binding<Gson> gson;
    private Binding<Context> context;
    private Binding<RxBus> rxBus;
    private final ApiModule module;

    public ProvideRestAdapterProvidesAdapter(ApiModule module) {
      super("retrofit.RestAdapter", true, "com.welvolin.goru.data.api.ApiModule", "provideRestAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The unqualified key resolves to ProvideBaseUrlProvidesAdapter, not the Weather endpoint.
      endpoint = (Binding<Endpoint>) linker.requestBinding("retrofit.Endpoint", ApiModule.class, getClass().getClassLoader());
      // Resolves to ProvideRequestInterceptorProvidesAdapter, which in turn pulls
      // CustomRequestInterceptor, so a RestAdapter request walks two levels down.
      interceptor = (Binding<RequestInterceptor>) linker.requestBinding("retrofit.RequestInterceptor", ApiModule.class, getClass().getClassLoader());
      // Gson, Context and RxBus come from outside this module and are shared by both RestAdapter
      // chains.
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ApiModule.class, getClass().getClassLoader());
      context = (Binding<Context>) linker.requestBinding("android.content.Context", ApiModule.class, getClass().getClassLoader());
      rxBus = (Binding<RxBus>) linker.requestBinding("com.welvolin.goru.common.eventbus.RxBus", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // The set is unordered, so the order of these adds has no effect; every field requested in
      // attach must appear here to be checked.
      getBindings.add(endpoint);
      getBindings.add(interceptor);
      getBindings.add(gson);
      getBindings.add(context);
      getBindings.add(rxBus);
    }

    @Override
    public RestAdapter get() {
      // The values are passed in the parameter order of provideRestAdapter: endpoint, interceptor,
      // gson, context, rxBus. Reordering the parameters there means reordering here. As a
      // singleton, this adapter is shared by every service except WeatherService.
      return module.provideRestAdapter(endpoint.get(), interceptor.get(), gson.get(), context.get(), rxBus.get());
    }
  }

  /**
   * A Provides method's binding.
   */
  public static final class ProvideWeatherRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter> implements Provider<RestAdapter> {
    /**
     * Unlike the unqualified chain there is no interceptor field, so this RestAdapter is built
     * without the RequestInterceptor binding.
     */
    private Binding<Endpoint> endpoint;
    private Binding<Gson> gson;
    private Binding<Context> context;
    private Binding<RxBus> rxBus;
    private final ApiModule module;

    public ProvideWeatherRestAdapterProvidesAdapter(ApiModule module) {
      // The Named key is what keeps this RestAdapter apart from the unqualified one registered at
      // 53.
      super("@javax.inject.Named(value=Weather)/retrofit.RestAdapter", true, "com.welvolin.goru.data.api.ApiModule", "provideWeatherRestAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the Named Endpoint, which resolves to
      // ProvideOpenWeatherMapBaseUrlProvidesAdapter.
      endpoint = (Binding<Endpoint>) linker.requestBinding("@javax.inject.Named(value=Weather)/retrofit.Endpoint", ApiModule.class, getClass().getClassLoader());
      // The same Gson, Context and RxBus keys as the unqualified chain, so both chains receive the
      // same instances when those bindings are singletons.
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ApiModule.class, getClass().getClassLoader());
      context = (Binding<Context>) linker.requestBinding("android.content.Context", ApiModule.class, getClass().getClassLoader());
      rxBus = (Binding<RxBus>) linker.requestBinding("com.welvolin.goru.common.eventbus.RxBus", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Four dependencies are reported, matching the four fields filled in attach.
      getBindings.add(endpoint);
      getBindings.add(gson);
      getBindings.add(context);
      getBindings.add(rxBus);
    }

    @Override
    public RestAdapter get() {
      // Argument order must follow provideWeatherRestAdapter's parameters: endpoint, gson,
      // context, rxBus.
      return module.provideWeatherRestAdapter(endpoint.get(), gson.get(), context.get(), rxBus.get());
    }
  }

  /**
   * A Provides method's binding.
   */
  public static final class ProvideUserServiceProvidesAdapter extends ProvidesBinding<UserService> implements Provider<UserService> {
    /**
     * Holds the linked RestAdapter binding; null before attach.
     */
    private Binding<RestAdapter> retrofit;
    private final ApiModule module;

    public ProvideUserServiceProvidesAdapter(ApiModule module) {
      super("com.welvolin.goru.data.api.UserService", true, "com.welvolin.goru.data.api.ApiModule", "provideUserService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The unqualified key, so UserService is built on the base-URL adapter with the custom
      // interceptor.
      retrofit = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // This single reported dependency makes the linker validate the whole RestAdapter chain
      // beneath it.
      getBindings.add(retrofit);
    }

    @Override
    public UserService get() {
      // For a first request, the linker resolves this binding, then RestAdapter, then Endpoint,
      // RequestInterceptor, CustomRequestInterceptor, Gson, Context and RxBus; values flow back up
      // and provideUserService builds the service once.
      return module.provideUserService(retrofit.get());
    }
  }

  /**
   * A Provides method's binding.
   */
  public static final class ProvideMashupContentServiceProvidesAdapter extends ProvidesBinding<MashupContentService> implements Provider<MashupContentService> {
    private Binding<RestAdapter> retrofit;
    private final ApiModule module;

    public ProvideMashupContentServiceProvidesAdapter(ApiModule module) {
      super("com.welvolin.goru.data.api.MashupContentService", true, "com.welvolin.goru.data.api.ApiModule", "provideMashupContentService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Same unqualified RestAdapter as UserService, so both services share one adapter instance.
      retrofit = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    @Override
    public MashupContentService get() {
      // Runs once per graph because of the singleton flag set in the constructor.
      return module.provideMashupContentService(retrofit.get());
    }
  }

  /**
   * A Provides method's binding.
   */
  public static final class ProvideWeatherServiceProvidesAdapter extends ProvidesBinding<WeatherService> implements Provider<WeatherService> {
    private Binding<RestAdapter> retrofit;
    private final ApiModule module;

    public ProvideWeatherServiceProvidesAdapter(ApiModule module) {
      // Registered under its own key, but its input is the Weather-named RestAdapter rather than
      // the plain one.
      super("com.welvolin.goru.data.api.WeatherService", true, "com.welvolin.goru.data.api.ApiModule", "provideWeatherService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The only service that requests the Named RestAdapter. Switching it to the unqualified key
      // would send weather calls to the base URL with the custom interceptor instead.
      retrofit = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=Weather)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    @Override
    public WeatherService get() {
      // Receives the RestAdapter built from the Named Endpoint, Gson, Context and RxBus.
      return module.provideWeatherService(retrofit.get());
    }
  }

  /**
   * A Provides method's binding.
   */
  public static final class ProvideCountryServiceProvidesAdapter extends ProvidesBinding<CountryService> implements Provider<CountryService> {
    private Binding<RestAdapter> retrofit;
    private final ApiModule module;

    public ProvideCountryServiceProvidesAdapter(ApiModule module) {
      super("com.welvolin.goru.data.api.CountryService", true, "com.welvolin.goru.data.api.ApiModule", "provideCountryService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Depends on the shared unqualified RestAdapter, like the services before it.
      retrofit = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    @Override
    public CountryService get() {
      // Calls provideCountryService with the resolved RestAdapter; cached after the first call.
      return module.provideCountryService(retrofit.get());
    }
  }

  /**
   * A Provides method's binding.
   */
  public static final class ProvideBookmarkServiceProvidesAdapter extends ProvidesBinding<BookmarkService> implements Provider<BookmarkService> {
    private Binding<RestAdapter> retrofit;
    private final ApiModule module;

    public ProvideBookmarkServiceProvidesAdapter(ApiModule module) {
      super("com.welvolin.goru.data.api.BookmarkService", true, "com.welvolin.goru.data.api.ApiModule", "provideBookmarkService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Linked to the unqualified RestAdapter.
      retrofit = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    @Override
    public BookmarkService get() {
      // Builds BookmarkService from the shared RestAdapter on first request only.
      return module.provideBookmarkService(retrofit.get());
    }
  }

  /**
   * A Provides method's binding.
   */
  public static final class ProvideChopeServiceProvidesAdapter extends ProvidesBinding<ChopeService> implements Provider<ChopeService> {
    private Binding<RestAdapter> retrofit;
    private final ApiModule module;

    public ProvideChopeServiceProvidesAdapter(ApiModule module) {
      super("com.welvolin.goru.data.api.ChopeService", true, "com.welvolin.goru.data.api.ApiModule", "provideChopeService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Linked to the unqualified RestAdapter.
      retrofit = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    @Override
    public ChopeService get() {
      // The result is cached per graph, so every injection point sees the same ChopeService.
      return module.provideChopeService(retrofit.get());
    }
  }

  /**
   * A Provides method's binding.
   */
  public static final class ProvideHotelServiceProvidesAdapter extends ProvidesBinding<HotelService> implements Provider<HotelService> {
    private Binding<RestAdapter> retrofit;
    private final ApiModule module;

    public ProvideHotelServiceProvidesAdapter(ApiModule module) {
      super("com.welvolin.goru.data.api.HotelService", true, "com.welvolin.goru.data.api.ApiModule", "provideHotelService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Linked to the unqualified RestAdapter.
      retrofit = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    @Override
    public HotelService get() {
      // Built once from the shared RestAdapter.
      return module.provideHotelService(retrofit.get());
    }
  }

  /**
   * A Provides method's binding.
   */
  public static final class ProvideDealServiceProvidesAdapter extends ProvidesBinding<DealService> implements Provider<DealService> {
    private Binding<RestAdapter> retrofit;
    private final ApiModule module;

    public ProvideDealServiceProvidesAdapter(ApiModule module) {
      super("com.welvolin.goru.data.api.DealService", true, "com.welvolin.goru.data.api.ApiModule", "provideDealService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Linked to the unqualified RestAdapter.
      retrofit = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    @Override
    public DealService get() {
      // Built once from the shared RestAdapter.
      return module.provideDealService(retrofit.get());
    }
  }

  /**
   * A Provides method's binding.
   */
  public static final class ProvideEventServiceProvidesAdapter extends ProvidesBinding<EventService> implements Provider<EventService> {
    private Binding<RestAdapter> retrofit;
    private final ApiModule module;

    public ProvideEventServiceProvidesAdapter(ApiModule module) {
      super("com.welvolin.goru.data.api.EventService", true, "com.welvolin.goru.data.api.ApiModule", "provideEventService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Linked to the unqualified RestAdapter.
      retrofit = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    @Override
    public EventService get() {
      // Built once from the shared RestAdapter.
      return module.provideEventService(retrofit.get());
    }
  }

  /**
   * A Provides method's binding.
   */
  public static final class ProvideGuideServiceProvidesAdapter extends ProvidesBinding<GuideService> implements Provider<GuideService> {
    private Binding<RestAdapter> retrofit;
    private final ApiModule module;

    public ProvideGuideServiceProvidesAdapter(ApiModule module) {
      super("com.welvolin.goru.data.api.GuideService", true, "com.welvolin.goru.data.api.ApiModule", "provideGuideService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Linked to the unqualified RestAdapter.
      retrofit = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    @Override
    public GuideService get() {
      // Built once from the shared RestAdapter.
      return module.provideGuideService(retrofit.get());
    }
  }

  /**
   * A Provides method's binding.
   */
  public static final class ProvideTipServiceProvidesAdapter extends ProvidesBinding<TipService> implements Provider<TipService> {
    private Binding<RestAdapter> retrofit;
    private final ApiModule module;

    public ProvideTipServiceProvidesAdapter(ApiModule module) {
      // This key must stay identical to the one used at 79; otherwise the registration and this
      // binding's own key would disagree.
      super("com.welvolin.goru.data.TipService", true, "com.welvolin.goru.data.api.ApiModule", "provideTipService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Like the data.api services, TipService uses the unqualified RestAdapter even though its
      // type lives in another package.
      retrofit = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    @Override
    public TipService get() {
      // Built once from the shared RestAdapter.
      return module.provideTipService(retrofit.get());
    }
  }

  /**
   * A Provides method's binding.
   */
  public static final class ProvideTourServiceProvidesAdapter extends ProvidesBinding<TourService> implements Provider<TourService> {
    private Binding<RestAdapter> retrofit;
    private final ApiModule module;

    public ProvideTourServiceProvidesAdapter(ApiModule module) {
      super("com.welvolin.goru.data.api.TourService", true, "com.welvolin.goru.data.api.ApiModule", "provideTourService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Linked to the unqualified RestAdapter.
      retrofit = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    @Override
    public TourService get() {
      // Built once from the shared RestAdapter.
      return module.provideTourService(retrofit.get());
    }
  }

  /**
   * A Provides method's binding.
   */
  public static final class ProvideContestServiceProvidesAdapter extends ProvidesBinding<ContestService> implements Provider<ContestService> {
    private Binding<RestAdapter> retrofit;
    private final ApiModule module;

    public ProvideContestServiceProvidesAdapter(ApiModule module) {
      super("com.welvolin.goru.data.api.ContestService", true, "com.welvolin.goru.data.api.ApiModule", "provideContestService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Linked to the unqualified RestAdapter.
      retrofit = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    @Override
    public ContestService get() {
      // Built once from the shared RestAdapter.
      return module.provideContestService(retrofit.get());
    }
  }

  /**
   * A Provides method's binding.
   */
  public static final class ProvideGpsNotificationServiceProvidesAdapter extends ProvidesBinding<GpsNotificationService> implements Provider<GpsNotificationService> {
    private Binding<RestAdapter> retrofit;
    private final ApiModule module;

    public ProvideGpsNotificationServiceProvidesAdapter(ApiModule module) {
      super("com.welvolin.goru.data.api.GpsNotificationService", true, "com.welvolin.goru.data.api.ApiModule", "provideGpsNotificationService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Linked to the unqualified RestAdapter.
      retrofit = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    @Override
    public GpsNotificationService get() {
      // Built once from the shared RestAdapter.
      return module.provideGpsNotificationService(retrofit.get());
    }
  }

  /**
   * A Provides method's binding.
   */
  public static final class ProvideUserJourneyServiceProvidesAdapter extends ProvidesBinding<UserJourneyService> implements Provider<UserJourneyService> {
    private Binding<RestAdapter> retrofit;
    private final ApiModule module;

    public ProvideUserJourneyServiceProvidesAdapter(ApiModule module) {
      super("com.welvolin.goru.data.api.UserJourneyService", true, "com.welvolin.goru.data.api.ApiModule", "provideUserJourneyService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Linked to the unqualified RestAdapter.
      retrofit = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    @Override
    public UserJourneyService get() {
      // Built once from the shared RestAdapter.
      return module.provideUserJourneyService(retrofit.get());
    }
  }

  /**
   * A Provides method's binding.
   */
  public static final class ProvideCityTourServiceProvidesAdapter extends ProvidesBinding<CityTourService> implements Provider<CityTourService> {
    private Binding<RestAdapter> retrofit;
    private final ApiModule module;

    public ProvideCityTourServiceProvidesAdapter(ApiModule module) {
      super("com.welvolin.goru.data.api.CityTourService", true, "com.welvolin.goru.data.api.ApiModule", "provideCityTourService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Linked to the unqualified RestAdapter.
      retrofit = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    @Override
    public CityTourService get() {
      // Built once from the shared RestAdapter.
      return module.provideCityTourService(retrofit.get());
    }
  }

  /**
   * A Provides method's binding.
   */
  public static final class ProvideBannerServiceProvidesAdapter extends ProvidesBinding<BannerService> implements Provider<BannerService> {
    private Binding<RestAdapter> retrofit;
    private final ApiModule module;

    public ProvideBannerServiceProvidesAdapter(ApiModule module) {
      // Matches the key registered at 91; a new service needs the same three pieces: a key in
      // getBindings, an adapter with a matching key here, and a provider method on ApiModule.
      super("com.welvolin.goru.data.api.BannerService", true, "com.welvolin.goru.data.api.ApiModule", "provideBannerService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Linked to the unqualified RestAdapter.
      retrofit = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    @Override
    public BannerService get() {
      // Built once from the shared RestAdapter.
      return module.provideBannerService(retrofit.get());
    }
  }
}
