/*
 * Dagger 1 adapter that lets the object graph use ActivityModule without reflection. The
 * constructor hands ModuleAdapter the module's injection targets, empty static-injection and
 * include lists, and its flags. getBindings then registers one ProvidesBinding per @Provides
 * method under its string key. Each nested adapter keeps the module instance, and its get() just
 * calls the matching module method, so state in the module, such as the activity, is used when a
 * value is provided. The two named Scheduler keys are also passed, with new adapter instances, to
 * NamedKeys.alias.
 */
package com.welvolin.goru.ui.base;

import com.welvolin.goru.data.NamedKeys;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import rx.Scheduler;
import rx.functions.Action1;

public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
  private static final String[] INJECTS = { "members/com.welvolin.goru.ui.base.BaseActivity", "members/com.welvolin.goru.ui.welcome.WelcomeActivity", "members/com.welvolin.goru.ui.user.UserProfileActivity", "members/com.welvolin.goru.ui.misc.SendFeedbackActivity", "members/com.welvolin.goru.ui.misc.SubwayMapActivity", "members/com.welvolin.goru.ui.misc.settings.SettingsActivity", "members/com.welvolin.goru.ui.user.EditProfileActivity", "members/com.welvolin.goru.ui.user.edit.CreateAccountActivity", "members/com.welvolin.goru.ui.user.edit.EditCountryActivity", "members/com.welvolin.goru.ui.user.edit.EditNameActivity", "members/com.welvolin.goru.ui.user.edit.EditPasswordActivity", "members/com.welvolin.goru.ui.user.edit.EditPhoneActivity", "members/com.welvolin.goru.ui.misc.settings.AboutActivity", "members/com.welvolin.goru.ui.content.EntityRecyclerView", "members/com.welvolin.goru.ui.misc.FreeDataActivity", "members/com.welvolin.goru.ui.user.EditProfileActivity", "members/com.welvolin.goru.ui.content.hotel.HotelFeaturesActivity", "members/com.welvolin.goru.ui.misc.AddressMapActivity", "members/com.welvolin.goru.ui.misc.FullScreenGalleryActivity", "members/com.welvolin.goru.ui.misc.GalleryActivity", "members/com.welvolin.goru.ui.misc.InfoPopupActivity", "members/com.welvolin.goru.ui.content.deal.OutletListActivity", "members/com.welvolin.goru.ui.content.deal.OutletMapActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ActivityModule$$ModuleAdapter() {
    // The booleans follow ModuleAdapter's constructor order: the module is not an override, it is
    // complete, and it is a library, matching library = true.
    super(ActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, ActivityModule module) {
    // Dagger matches injection points by these key strings, made of the @Named qualifier plus the
    // type, so the two Scheduler bindings differ only in their name.
    map.contributeProvidesBinding("@javax.inject.Named(value=io-scheduler)/rx.Scheduler", new ProvideIoSchedulerProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=ui-scheduler)/rx.Scheduler", new ProvideUiSchedulerProvidesAdapter(module));
    NamedKeys.alias(map, "@javax.inject.Named(value=io-scheduler)/rx.Scheduler", new ProvideIoSchedulerProvidesAdapter(module));
    NamedKeys.alias(map, "@javax.inject.Named(value=ui-scheduler)/rx.Scheduler", new ProvideUiSchedulerProvidesAdapter(module));
    // Unqualified key, so the full generic type string alone identifies this binding.
    map.contributeProvidesBinding("rx.functions.Action1<java.lang.Throwable>", new ProvideErrorActionProvidesAdapter(module));
  }


  /**
   * A {@link ProvidesBinding} which implements {@link Provider}.
   * This corresponds to the {@link Provides @Provides} method {@link ActivityModule#provideIoScheduler}.
   */
  public static final class ProvideIoSchedulerProvidesAdapter extends ProvidesBinding<Scheduler>
      implements Provider<Scheduler> {
    private final ActivityModule module;

    public ProvideIoSchedulerProvidesAdapter(ActivityModule module) {
      // Passes the key, true for singleton because the method has @Singleton, and the module and
      // method names that Dagger uses in its error messages.
      super("@javax.inject.Named(value=io-scheduler)/rx.Scheduler", true, "com.welvolin.goru.ui.base.ActivityModule", "provideIoScheduler");
      this.module = module;
      // Library bindings are not reported as unused when Dagger validates the graph.
      setLibrary(true);
    }

    @Override public Scheduler get() {
      // Delegates on every call; as a singleton binding, Dagger keeps the first value it returns.
      return module.provideIoScheduler();
    }
  }

  /**
   * A {@link ProvidesBinding} which implements {@link Provider}.
   * This corresponds to the {@link Provides @Provides} method {@link ActivityModule#provideUiScheduler}.
   */
  public static final class ProvideUiSchedulerProvidesAdapter extends ProvidesBinding<Scheduler>
      implements Provider<Scheduler> {
    private final ActivityModule module;

    public ProvideUiSchedulerProvidesAdapter(ActivityModule module) {
      super("@javax.inject.Named(value=ui-scheduler)/rx.Scheduler", true, "com.welvolin.goru.ui.base.ActivityModule", "provideUiScheduler");
      this.module = module;
      setLibrary(true);
    }

    @Override public Scheduler get() {
      // Returns whatever the module gives, here the Android main-thread scheduler.
      return module.provideUiScheduler();
    }
  }

  /**
   * A {@link ProvidesBinding} which implements {@link Provider}.
   * This corresponds to the {@link Provides @Provides} method {@link ActivityModule#provideErrorAction}.
   */
  public static final class ProvideErrorActionProvidesAdapter extends ProvidesBinding<Action1<Throwable>>
      implements Provider<Action1<Throwable>> {
    private final ActivityModule module;

    public ProvideErrorActionProvidesAdapter(ActivityModule module) {
      super("rx.functions.Action1<java.lang.Throwable>", true, "com.welvolin.goru.ui.base.ActivityModule", "provideErrorAction");
      this.module = module;
      setLibrary(true);
    }

    @Override public Action1<Throwable> get() {
      // Returns the lambda built by the module, which uses the module's activity when it runs.
      return module.provideErrorAction();
    }
  }
}
