/*
 * Registers how to build the user-related interactors for a Dagger 1 object graph, in terms of the
 * UserInteractorsModule methods. Each interactor interface is bound under its fully qualified name
 * to a nested adapter. When the linker attaches an adapter, it resolves the matching Impl binding.
 * When get() is called, the adapter fetches the Impl and passes it to the module's provider
 * method, which hands it back as the interface. The call order is fixed: getBindings registers the
 * adapters, the linker calls attach and getDependencies, and only then can get() run. The
 * constructor also passes the module's settings: DataModule is included, complete is false and
 * library is true.
 */
package com.welvolin.goru.interactor.user;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for UserInteractorsModule.
 */
public final class UserInteractorsModule$$ModuleAdapter extends ModuleAdapter<UserInteractorsModule> {
  /**
   * Empty, so this module names no entry-point types of its own for the graph to validate or
   * inject.
   */
  private static final String[] INJECTS = { };
  /**
   * Empty, so no class has static members injected because of this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Passed to the superclass so that installing this module also installs DataModule; the Impl
   * dependencies requested below may be satisfied there or elsewhere in the graph.
   */
  private static final Class<?>[] INCLUDES = {
      com.welvolin.goru.data.DataModule.class,
  };

  public UserInteractorsModule$$ModuleAdapter() {
    super(com.welvolin.goru.interactor.user.UserInteractorsModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        false /*complete*/,
        true /*library*/);
  }

  /**
   * Builds the module with its no-argument constructor, so UserInteractorsModule must keep one for
   * this adapter to compile.
   */
  @Override
  public UserInteractorsModule newModule() {
    return new UserInteractorsModule();
  }

  /**
   * Adds thirteen bindings, one per provider method. Each string key must equal the first argument
   * that the adapter passes to its ProvidesBinding constructor. A new provider method needs both a
   * line here and a matching adapter class.
   */
  @Override
  public void getBindings(BindingsGroup map, UserInteractorsModule module) {
    // For example, a request for UserInteractor reaches this adapter. The adapter resolves
    // UserInteractorImpl and returns it through provideCurrentUserInteractor.
    map.contributeProvidesBinding("com.welvolin.goru.interactor.user.UserInteractor", new ProvideCurrentUserInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.interactor.user.AuthenticationInteractor", new ProvideAuthenticationInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.interactor.user.ResetPasswordInteractor", new ProvideResetPasswordInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.interactor.user.SendFeedbackInteractor", new ProvideSendFeedbackInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.interactor.user.RecentlyViewedEntitiesInteractor", new ProvideRecentlyViewedEntitiesInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.interactor.user.AppPrefInteractor", new ProvideAppPrefInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.interactor.user.UpdateUserInfoInteractor", new ProvideUpdateUserInfoInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.interactor.user.BookmarkInteractor", new ProvideBookmarkInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.interactor.user.BookmarkCacheInteractor", new ProvideBookmarkCacheInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.interactor.user.BookmarkListInteractor", new ProvideBookmarkListInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.interactor.user.UpdateFirebaseTokenInteractor", new ProvideUpdateFirebaseTokenInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.interactor.user.UpdateFigoUserInfoInteractor", new ProvideUpdateFigoUserInfoInteractorProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvolin.goru.interactor.user.GetUserProfileInteractor", new ProvideGetUserProfileInteractorProvidesAdapter(module));
  }

  /**
   * A {@code Binding<UserInteractor>} implementation which uses the module to create new instances
   * (delegating to {@link UserInteractorsModule#provideCurrentUserInteractor}) and implements {@link Provider}.
   */
  public static final class ProvideCurrentUserInteractorProvidesAdapter extends ProvidesBinding<UserInteractor> implements Provider<UserInteractor> {
    /**
     * Stays null until attach runs. get() dereferences it, so calling get() before linking fails
     * with a NullPointerException.
     */
    private Binding<UserInteractorImpl> userInteractor;

    /**
     * The module instance that received getBindings. Every get() call goes through it, so all
     * provider calls for this key share one module object.
     */
    private final UserInteractorsModule module;

    public ProvideCurrentUserInteractorProvidesAdapter(UserInteractorsModule module) {
      // The arguments are the key served, a singleton flag set to true to match @Singleton on the
      // provider method, and the module class and method name used to identify the binding.
      super("com.welvolin.goru.interactor.user.UserInteractor", true, "com.welvolin.goru.interactor.user.UserInteractorsModule", "provideCurrentUserInteractor");
      this.module = module;
      // Marks this single binding as library, matching the module flag, so it is not reported if
      // nothing in the graph uses it.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The requested key is the Impl class name, not the interface name. Requesting the interface
      // key here would make the binding depend on itself. The cast is unchecked because
      // requestBinding returns a wildcard binding.
      userInteractor = (Binding<UserInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.user.UserInteractorImpl", UserInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports the one Impl binding as a provisioning dependency. injectMembersBindings stays
      // empty because this adapter injects no members.
      getBindings.add(userInteractor);
    }

    @Override
    public UserInteractor get() {
      // Asks the Impl binding for its instance and lets the module method decide what is returned
      // for the interface key.
      return module.provideCurrentUserInteractor(userInteractor.get());
    }
  }

  /**
   * A {@code Binding<AuthenticationInteractor>} implementation which uses the module to create new instances
   * (delegating to {@link UserInteractorsModule#provideAuthenticationInteractor}) and implements {@link Provider}.
   */
  public static final class ProvideAuthenticationInteractorProvidesAdapter extends ProvidesBinding<AuthenticationInteractor> implements Provider<AuthenticationInteractor> {
    /**
     * Named loginInteractor after the module parameter, but it holds the binding for
     * AuthenticationInteractorImpl.
     */
    private Binding<AuthenticationInteractorImpl> loginInteractor;

    private final UserInteractorsModule module;

    public ProvideAuthenticationInteractorProvidesAdapter(UserInteractorsModule module) {
      // The key and method name must stay in step with the AuthenticationInteractor line in
      // getBindings and with the module method's name.
      super("com.welvolin.goru.interactor.user.AuthenticationInteractor", true, "com.welvolin.goru.interactor.user.UserInteractorsModule", "provideAuthenticationInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // This resolves AuthenticationInteractorImpl. That key matches the parameter type of
      // provideAuthenticationInteractor, which is where the instance is passed in get().
      loginInteractor = (Binding<AuthenticationInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.user.AuthenticationInteractorImpl", UserInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(loginInteractor);
    }

    @Override
    public AuthenticationInteractor get() {
      // The module method returns its argument unchanged, so the caller receives the Impl instance
      // typed as AuthenticationInteractor.
      return module.provideAuthenticationInteractor(loginInteractor.get());
    }
  }

  /**
   * A {@code Binding<ResetPasswordInteractor>} implementation which uses the module to create new instances
   * (delegating to {@link UserInteractorsModule#provideResetPasswordInteractor}) and implements {@link Provider}.
   */
  public static final class ProvideResetPasswordInteractorProvidesAdapter extends ProvidesBinding<ResetPasswordInteractor> implements Provider<ResetPasswordInteractor> {
    /**
     * Set by attach. It is the only dependency that this adapter reports.
     */
    private Binding<ResetPasswordInteractorImpl> resetPasswordInteractor;

    private final UserInteractorsModule module;

    public ProvideResetPasswordInteractorProvidesAdapter(UserInteractorsModule module) {
      super("com.welvolin.goru.interactor.user.ResetPasswordInteractor", true, "com.welvolin.goru.interactor.user.UserInteractorsModule", "provideResetPasswordInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Resolves ResetPasswordInteractorImpl. If no binding for it exists anywhere in the graph,
      // linking fails before get() can run.
      resetPasswordInteractor = (Binding<ResetPasswordInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.user.ResetPasswordInteractorImpl", UserInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(resetPasswordInteractor);
    }

    @Override
    public ResetPasswordInteractor get() {
      // Delegates to provideResetPasswordInteractor with the resolved Impl instance.
      return module.provideResetPasswordInteractor(resetPasswordInteractor.get());
    }
  }

  /**
   * A {@code Binding<SendFeedbackInteractor>} implementation which uses the module to create new instances
   * (delegating to {@link UserInteractorsModule#provideSendFeedbackInteractor}) and implements {@link Provider}.
   */
  public static final class ProvideSendFeedbackInteractorProvidesAdapter extends ProvidesBinding<SendFeedbackInteractor> implements Provider<SendFeedbackInteractor> {
    /**
     * Binding for SendFeedbackInteractorImpl. It is filled in during attach.
     */
    private Binding<SendFeedbackInteractorImpl> sendFeedbackInteractor;

    private final UserInteractorsModule module;

    public ProvideSendFeedbackInteractorProvidesAdapter(UserInteractorsModule module) {
      super("com.welvolin.goru.interactor.user.SendFeedbackInteractor", true, "com.welvolin.goru.interactor.user.UserInteractorsModule", "provideSendFeedbackInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The lookup uses the Impl class's fully qualified name as the key. Renaming or moving that
      // class requires changing this string.
      sendFeedbackInteractor = (Binding<SendFeedbackInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.user.SendFeedbackInteractorImpl", UserInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sendFeedbackInteractor);
    }

    @Override
    public SendFeedbackInteractor get() {
      // Obtains the Impl from its binding and passes it through the module method.
      return module.provideSendFeedbackInteractor(sendFeedbackInteractor.get());
    }
  }

  /**
   * A {@code Binding<RecentlyViewedEntitiesInteractor>} implementation which uses the module to create new instances
   * (delegating to {@link UserInteractorsModule#provideRecentlyViewedEntitiesInteractor}) and implements {@link Provider}.
   */
  public static final class ProvideRecentlyViewedEntitiesInteractorProvidesAdapter extends ProvidesBinding<RecentlyViewedEntitiesInteractor> implements Provider<RecentlyViewedEntitiesInteractor> {
    /**
     * Binding for RecentlyViewedEntitiesInteractorImpl. It is null before attach.
     */
    private Binding<RecentlyViewedEntitiesInteractorImpl> recentlyViewedEntitiesInteractor;

    private final UserInteractorsModule module;

    public ProvideRecentlyViewedEntitiesInteractorProvidesAdapter(UserInteractorsModule module) {
      super("com.welvolin.goru.interactor.user.RecentlyViewedEntitiesInteractor", true, "com.welvolin.goru.interactor.user.UserInteractorsModule", "provideRecentlyViewedEntitiesInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Resolves the Impl type that provideRecentlyViewedEntitiesInteractor takes as its
      // parameter.
      recentlyViewedEntitiesInteractor = (Binding<RecentlyViewedEntitiesInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.user.RecentlyViewedEntitiesInteractorImpl", UserInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(recentlyViewedEntitiesInteractor);
    }

    @Override
    public RecentlyViewedEntitiesInteractor get() {
      // The Impl instance is returned through the module method, typed as the interface.
      return module.provideRecentlyViewedEntitiesInteractor(recentlyViewedEntitiesInteractor.get());
    }
  }

  /**
   * A {@code Binding<AppPrefInteractor>} implementation which uses the module to create new instances
   * (delegating to {@link UserInteractorsModule#provideAppPrefInteractor}) and implements {@link Provider}.
   */
  public static final class ProvideAppPrefInteractorProvidesAdapter extends ProvidesBinding<AppPrefInteractor> implements Provider<AppPrefInteractor> {
    /**
     * Binding for AppPrefInteractorImpl. It is requested during attach.
     */
    private Binding<AppPrefInteractorImpl> appPrefInteractor;

    private final UserInteractorsModule module;

    public ProvideAppPrefInteractorProvidesAdapter(UserInteractorsModule module) {
      super("com.welvolin.goru.interactor.user.AppPrefInteractor", true, "com.welvolin.goru.interactor.user.UserInteractorsModule", "provideAppPrefInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The string key and the cast type must name the same class. A mismatch would only show up
      // at runtime as a ClassCastException.
      appPrefInteractor = (Binding<AppPrefInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.user.AppPrefInteractorImpl", UserInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appPrefInteractor);
    }

    @Override
    public AppPrefInteractor get() {
      // Delegates to provideAppPrefInteractor with the freshly fetched Impl.
      return module.provideAppPrefInteractor(appPrefInteractor.get());
    }
  }

  /**
   * A {@code Binding<UpdateUserInfoInteractor>} implementation which uses the module to create new instances
   * (delegating to {@link UserInteractorsModule#provideUpdateUserInfoInteractor}) and implements {@link Provider}.
   */
  public static final class ProvideUpdateUserInfoInteractorProvidesAdapter extends ProvidesBinding<UpdateUserInfoInteractor> implements Provider<UpdateUserInfoInteractor> {
    /**
     * Binding for UpdateUserInfoInteractorImpl. It is set during attach.
     */
    private Binding<UpdateUserInfoInteractorImpl> updateUserInfoInteractor;

    private final UserInteractorsModule module;

    public ProvideUpdateUserInfoInteractorProvidesAdapter(UserInteractorsModule module) {
      super("com.welvolin.goru.interactor.user.UpdateUserInfoInteractor", true, "com.welvolin.goru.interactor.user.UserInteractorsModule", "provideUpdateUserInfoInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Resolves UpdateUserInfoInteractorImpl. This Impl is different from the
      // UpdateFigoUserInfoInteractorImpl requested further down.
      updateUserInfoInteractor = (Binding<UpdateUserInfoInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.user.UpdateUserInfoInteractorImpl", UserInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(updateUserInfoInteractor);
    }

    @Override
    public UpdateUserInfoInteractor get() {
      // Returns the Impl through provideUpdateUserInfoInteractor.
      return module.provideUpdateUserInfoInteractor(updateUserInfoInteractor.get());
    }
  }

  /**
   * A {@code Binding<BookmarkInteractor>} implementation which uses the module to create new instances
   * (delegating to {@link UserInteractorsModule#provideBookmarkInteractor}) and implements {@link Provider}.
   */
  public static final class ProvideBookmarkInteractorProvidesAdapter extends ProvidesBinding<BookmarkInteractor> implements Provider<BookmarkInteractor> {
    /**
     * Binding for BookmarkInteractorImpl. The two other bookmark adapters each hold a binding for
     * their own Impl.
     */
    private Binding<BookmarkInteractorImpl> bookmarkInteractor;

    private final UserInteractorsModule module;

    public ProvideBookmarkInteractorProvidesAdapter(UserInteractorsModule module) {
      super("com.welvolin.goru.interactor.user.BookmarkInteractor", true, "com.welvolin.goru.interactor.user.UserInteractorsModule", "provideBookmarkInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Resolves BookmarkInteractorImpl only. The cache and list Impl classes are requested by
      // their own adapters.
      bookmarkInteractor = (Binding<BookmarkInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.user.BookmarkInteractorImpl", UserInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(bookmarkInteractor);
    }

    @Override
    public BookmarkInteractor get() {
      // Delegates to provideBookmarkInteractor with the resolved Impl.
      return module.provideBookmarkInteractor(bookmarkInteractor.get());
    }
  }

  /**
   * A {@code Binding<BookmarkCacheInteractor>} implementation which uses the module to create new instances
   * (delegating to {@link UserInteractorsModule#provideBookmarkCacheInteractor}) and implements {@link Provider}.
   */
  public static final class ProvideBookmarkCacheInteractorProvidesAdapter extends ProvidesBinding<BookmarkCacheInteractor> implements Provider<BookmarkCacheInteractor> {
    /**
     * Binding for BookmarkCacheInteractorImpl. It is set during attach.
     */
    private Binding<BookmarkCacheInteractorImpl> bookmarkCacheInteractor;

    private final UserInteractorsModule module;

    public ProvideBookmarkCacheInteractorProvidesAdapter(UserInteractorsModule module) {
      super("com.welvolin.goru.interactor.user.BookmarkCacheInteractor", true, "com.welvolin.goru.interactor.user.UserInteractorsModule", "provideBookmarkCacheInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The key is the Impl class name, matching the provideBookmarkCacheInteractor parameter
      // type.
      bookmarkCacheInteractor = (Binding<BookmarkCacheInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.user.BookmarkCacheInteractorImpl", UserInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(bookmarkCacheInteractor);
    }

    @Override
    public BookmarkCacheInteractor get() {
      // Returns the cache Impl through its module method, typed as BookmarkCacheInteractor.
      return module.provideBookmarkCacheInteractor(bookmarkCacheInteractor.get());
    }
  }

  /**
   * A {@code Binding<BookmarkListInteractor>} implementation which uses the module to create new instances
   * (delegating to {@link UserInteractorsModule#provideBookmarkListInteractor}) and implements {@link Provider}.
   */
  public static final class ProvideBookmarkListInteractorProvidesAdapter extends ProvidesBinding<BookmarkListInteractor> implements Provider<BookmarkListInteractor> {
    /**
     * Binding for BookmarkListInteractorImpl. It is null until attach.
     */
    private Binding<BookmarkListInteractorImpl> bookmarkListInteractor;

    private final UserInteractorsModule module;

    public ProvideBookmarkListInteractorProvidesAdapter(UserInteractorsModule module) {
      super("com.welvolin.goru.interactor.user.BookmarkListInteractor", true, "com.welvolin.goru.interactor.user.UserInteractorsModule", "provideBookmarkListInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Resolves BookmarkListInteractorImpl for use in get().
      bookmarkListInteractor = (Binding<BookmarkListInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.user.BookmarkListInteractorImpl", UserInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(bookmarkListInteractor);
    }

    @Override
    public BookmarkListInteractor get() {
      // Delegates to provideBookmarkListInteractor.
      return module.provideBookmarkListInteractor(bookmarkListInteractor.get());
    }
  }

  /**
   * A {@code Binding<UpdateFirebaseTokenInteractor>} implementation which uses the module to create new instances
   * (delegating to {@link UserInteractorsModule#provideUpdateFirebaseTokenInteractor}) and implements {@link Provider}.
   */
  public static final class ProvideUpdateFirebaseTokenInteractorProvidesAdapter extends ProvidesBinding<UpdateFirebaseTokenInteractor> implements Provider<UpdateFirebaseTokenInteractor> {
    /**
     * Binding for UpdateFirebaseTokenInteractorImpl. It is set during attach.
     */
    private Binding<UpdateFirebaseTokenInteractorImpl> updateFirebaseTokenInteractor;

    private final UserInteractorsModule module;

    public ProvideUpdateFirebaseTokenInteractorProvidesAdapter(UserInteractorsModule module) {
      super("com.welvolin.goru.interactor.user.UpdateFirebaseTokenInteractor", true, "com.welvolin.goru.interactor.user.UserInteractorsModule", "provideUpdateFirebaseTokenInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Resolves the Impl that provideUpdateFirebaseTokenInteractor receives as its parameter.
      updateFirebaseTokenInteractor = (Binding<UpdateFirebaseTokenInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.user.UpdateFirebaseTokenInteractorImpl", UserInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(updateFirebaseTokenInteractor);
    }

    @Override
    public UpdateFirebaseTokenInteractor get() {
      // Returns the Impl through the module method, typed as UpdateFirebaseTokenInteractor.
      return module.provideUpdateFirebaseTokenInteractor(updateFirebaseTokenInteractor.get());
    }
  }

  /**
   * A {@code Binding<UpdateFigoUserInfoInteractor>} implementation which uses the module to create new instances
   * (delegating to {@link UserInteractorsModule#provideUpdateFigoUserInfoInteractor}) and implements {@link Provider}.
   */
  public static final class ProvideUpdateFigoUserInfoInteractorProvidesAdapter extends ProvidesBinding<UpdateFigoUserInfoInteractor> implements Provider<UpdateFigoUserInfoInteractor> {
    /**
     * Binding for UpdateFigoUserInfoInteractorImpl. It is kept apart from the
     * UpdateUserInfoInteractorImpl binding above.
     */
    private Binding<UpdateFigoUserInfoInteractorImpl> updateFigoUserInfoInteractor;

    private final UserInteractorsModule module;

    public ProvideUpdateFigoUserInfoInteractorProvidesAdapter(UserInteractorsModule module) {
      // The method name given here is provideUpdateFigoUserInfoInteractor. It must match the
      // module method that get() calls.
      super("com.welvolin.goru.interactor.user.UpdateFigoUserInfoInteractor", true, "com.welvolin.goru.interactor.user.UserInteractorsModule", "provideUpdateFigoUserInfoInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Resolves UpdateFigoUserInfoInteractorImpl, the parameter type of the module method named
      // above.
      updateFigoUserInfoInteractor = (Binding<UpdateFigoUserInfoInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.user.UpdateFigoUserInfoInteractorImpl", UserInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(updateFigoUserInfoInteractor);
    }

    @Override
    public UpdateFigoUserInfoInteractor get() {
      // Passes the resolved Impl to provideUpdateFigoUserInfoInteractor and returns the result.
      return module.provideUpdateFigoUserInfoInteractor(updateFigoUserInfoInteractor.get());
    }
  }

  /**
   * A {@code Binding<GetUserProfileInteractor>} implementation which uses the module to create new instances
   * (delegating to {@link UserInteractorsModule#provideGetUserProfileInteractor}) and implements {@link Provider}.
   */
  public static final class ProvideGetUserProfileInteractorProvidesAdapter extends ProvidesBinding<GetUserProfileInteractor> implements Provider<GetUserProfileInteractor> {
    /**
     * Binding for GetUserProfileInteractorImpl. It is filled during attach.
     */
    private Binding<GetUserProfileInteractorImpl> getUserProfileInteractor;

    private final UserInteractorsModule module;

    public ProvideGetUserProfileInteractorProvidesAdapter(UserInteractorsModule module) {
      super("com.welvolin.goru.interactor.user.GetUserProfileInteractor", true, "com.welvolin.goru.interactor.user.UserInteractorsModule", "provideGetUserProfileInteractor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Resolves GetUserProfileInteractorImpl. This is the last of the thirteen Impl lookups in
      // this adapter set.
      getUserProfileInteractor = (Binding<GetUserProfileInteractorImpl>) linker.requestBinding("com.welvolin.goru.interactor.user.GetUserProfileInteractorImpl", UserInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(getUserProfileInteractor);
    }

    @Override
    public GetUserProfileInteractor get() {
      // Delegates to provideGetUserProfileInteractor with the Impl instance.
      return module.provideGetUserProfileInteractor(getUserProfileInteractor.get());
    }
  }
}
