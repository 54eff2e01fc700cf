/*
 * Registers DataModule's provider methods with Dagger's runtime graph under string keys.
 * getBindings gives the graph one adapter per provider: one for Gson, one for OkHttpClient, and
 * three for CacheStorage, each keyed by a different @Named qualifier. Each CacheStorage adapter
 * asks the Linker in attach for the binding of its concrete storage class. It reports that binding
 * from getDependencies and passes the resolved instance to the matching DataModule method in get,
 * so attach must run before get. ApiModule is listed as an included module.
 */
package com.welvolin.goru.data;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.welvolin.goru.data.api.ApiModule;
import com.welvolin.goru.data.persistent.AppDataCacheStorage;
import com.welvolin.goru.data.persistent.CacheStorage;
import com.welvolin.goru.data.persistent.ContentCacheStorage;
import com.welvolin.goru.data.persistent.UserCacheStorage;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class DataModule$$ModuleAdapter extends ModuleAdapter<DataModule> {
  /**
   * Empty: this module declares no injection entry points and no static injections.
   */
  private static final String[] INJECTS = new String[] {

  };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {

  };
  /**
   * Listing ApiModule here makes the graph load its bindings together with this module's.
   */
  private static final Class<?>[] INCLUDES = new Class<?>[] {
      ApiModule.class,
  };

  public DataModule$$ModuleAdapter() {
    // The three flags match the @Module attributes on DataModule: not overriding, not complete,
    // library.
    super(DataModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public DataModule newModule() {
    // Creates the module through its no-argument constructor.
    return new DataModule();
  }

  @Override
  public void getBindings(BindingsGroup map, DataModule module) {
    // Each key is the qualifier and type written as one string, so the three CacheStorage entries
    // differ only in their @Named prefix.
    map.contributeProvidesBinding("com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.okhttp.OkHttpClient", new ProvideOkHttpClientProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=UserCacheStorage)/com.welvolin.goru.data.persistent.CacheStorage", new ProvideUserCacheStorageProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=AppDataCacheStorage)/com.welvolin.goru.data.persistent.CacheStorage", new ProvideUserCacheStorageProvidesAdapter2(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=ContentCacheStorage)/com.welvolin.goru.data.persistent.CacheStorage", new ProvideUserCacheStorageProvidesAdapter3(module));
    // Each CacheStorage key is passed again to NamedKeys.alias, with a fresh adapter instance
    // rather than the one contributed above.
    NamedKeys.alias(map, "@javax.inject.Named(value=UserCacheStorage)/com.welvolin.goru.data.persistent.CacheStorage", new ProvideUserCacheStorageProvidesAdapter(module));
    NamedKeys.alias(map, "@javax.inject.Named(value=AppDataCacheStorage)/com.welvolin.goru.data.persistent.CacheStorage", new ProvideUserCacheStorageProvidesAdapter2(module));
    NamedKeys.alias(map, "@javax.inject.Named(value=ContentCacheStorage)/com.welvolin.goru.data.persistent.CacheStorage", new ProvideUserCacheStorageProvidesAdapter3(module));
  }

  /**
   * Exposes DataModule.provideGson; it has no dependencies, so it needs no attach or
   * getDependencies override.
   */
  public static final class ProvideGsonProvidesAdapter extends ProvidesBinding<Gson>
      implements Provider<Gson> {
    private final DataModule module;

    public ProvideGsonProvidesAdapter(DataModule module) {
      // The true flag marks the binding as singleton, matching @Singleton; the last two strings
      // name the module class and its method.
      super("com.google.gson.Gson", true, "com.welvolin.goru.data.DataModule", "provideGson");
      this.module = module;
      // Marked as a library binding, in line with the module's library = true.
      setLibrary(true);
    }

    @Override
    public Gson get() {
      // Calls the module method directly; this adapter keeps no instance of its own.
      return module.provideGson();
    }
  }

  /**
   * Same shape as the Gson adapter, for provideOkHttpClient.
   */
  public static final class ProvideOkHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient>
      implements Provider<OkHttpClient> {
    private final DataModule module;

    public ProvideOkHttpClientProvidesAdapter(DataModule module) {
      super("com.squareup.okhttp.OkHttpClient", true, "com.welvolin.goru.data.DataModule", "provideOkHttpClient");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public OkHttpClient get() {
      return module.provideOkHttpClient();
    }
  }

  /**
   * Binds the UserCacheStorage-qualified CacheStorage by delegating to the provideUserCacheStorage
   * overload that takes a UserCacheStorage.
   */
  public static final class ProvideUserCacheStorageProvidesAdapter extends ProvidesBinding<CacheStorage>
      implements Provider<CacheStorage> {
    private final DataModule module;
    /**
     * Null until attach runs; getDependencies and get both read it.
     */
    private Binding<UserCacheStorage> userCacheStorage;

    public ProvideUserCacheStorageProvidesAdapter(DataModule module) {
      super("@javax.inject.Named(value=UserCacheStorage)/com.welvolin.goru.data.persistent.CacheStorage", true, "com.welvolin.goru.data.DataModule", "provideUserCacheStorage");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Looks up the concrete class by its unqualified key, passing the module class as the
      // requester and this class's loader for loading the type.
      userCacheStorage = (Binding<UserCacheStorage>) linker.requestBinding("com.welvolin.goru.data.persistent.UserCacheStorage", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the dependency lets the graph link it together with this binding.
      getBindings.add(userCacheStorage);
    }

    @Override
    public CacheStorage get() {
      // Resolves the concrete storage first; the module method then returns it unchanged as a
      // CacheStorage.
      return module.provideUserCacheStorage(userCacheStorage.get());
    }
  }

  /**
   * Same pattern keyed by AppDataCacheStorage; the method name given to super is
   * provideUserCacheStorage because all three DataModule overloads share that name.
   */
  public static final class ProvideUserCacheStorageProvidesAdapter2 extends ProvidesBinding<CacheStorage>
      implements Provider<CacheStorage> {
    private final DataModule module;
    private Binding<AppDataCacheStorage> appDataCacheStorage;

    public ProvideUserCacheStorageProvidesAdapter2(DataModule module) {
      super("@javax.inject.Named(value=AppDataCacheStorage)/com.welvolin.goru.data.persistent.CacheStorage", true, "com.welvolin.goru.data.DataModule", "provideUserCacheStorage");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      appDataCacheStorage = (Binding<AppDataCacheStorage>) linker.requestBinding("com.welvolin.goru.data.persistent.AppDataCacheStorage", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appDataCacheStorage);
    }

    @Override
    public CacheStorage get() {
      // Overload resolution on the AppDataCacheStorage argument picks the matching DataModule
      // method.
      return module.provideUserCacheStorage(appDataCacheStorage.get());
    }
  }

  /**
   * Same pattern for ContentCacheStorage.
   */
  public static final class ProvideUserCacheStorageProvidesAdapter3 extends ProvidesBinding<CacheStorage>
      implements Provider<CacheStorage> {
    private final DataModule module;
    private Binding<ContentCacheStorage> contentCacheStorage;

    public ProvideUserCacheStorageProvidesAdapter3(DataModule module) {
      super("@javax.inject.Named(value=ContentCacheStorage)/com.welvolin.goru.data.persistent.CacheStorage", true, "com.welvolin.goru.data.DataModule", "provideUserCacheStorage");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      contentCacheStorage = (Binding<ContentCacheStorage>) linker.requestBinding("com.welvolin.goru.data.persistent.ContentCacheStorage", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(contentCacheStorage);
    }

    @Override
    public CacheStorage get() {
      // The ContentCacheStorage argument selects the third overload.
      return module.provideUserCacheStorage(contentCacheStorage.get());
    }
  }
}
