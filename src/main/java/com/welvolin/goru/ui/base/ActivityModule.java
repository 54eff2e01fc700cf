/*
 * Dagger module built for one BaseActivity. It adds to the ApplicationModule graph and lists the
 * activities and the view that may be injected from it. It provides the RxJava io Scheduler for
 * background work, the Android main-thread Scheduler for UI work, and a single Throwable handler
 * tied to the activity.
 */
package com.welvolin.goru.ui.base;

import com.welvolin.goru.app.ApplicationModule;
import com.welvolin.goru.ui.content.EntityRecyclerView;
import com.welvolin.goru.ui.content.deal.OutletListActivity;
import com.welvolin.goru.ui.content.deal.OutletMapActivity;
import com.welvolin.goru.ui.content.hotel.HotelFeaturesActivity;
import com.welvolin.goru.ui.misc.AddressMapActivity;
import com.welvolin.goru.ui.misc.FreeDataActivity;
import com.welvolin.goru.ui.misc.FullScreenGalleryActivity;
import com.welvolin.goru.ui.misc.GalleryActivity;
import com.welvolin.goru.ui.misc.InfoPopupActivity;
import com.welvolin.goru.ui.misc.SendFeedbackActivity;
import com.welvolin.goru.ui.misc.SubwayMapActivity;
import com.welvolin.goru.ui.misc.settings.AboutActivity;
import com.welvolin.goru.ui.misc.settings.SettingsActivity;
import com.welvolin.goru.ui.user.EditProfileActivity;
import com.welvolin.goru.ui.user.UserProfileActivity;
import com.welvolin.goru.ui.user.edit.CreateAccountActivity;
import com.welvolin.goru.ui.user.edit.EditCountryActivity;
import com.welvolin.goru.ui.user.edit.EditNameActivity;
import com.welvolin.goru.ui.user.edit.EditPasswordActivity;
import com.welvolin.goru.ui.user.edit.EditPhoneActivity;
import com.welvolin.goru.ui.welcome.WelcomeActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@Module (addsTo = ApplicationModule.class, library = true, injects =
{BaseActivity.class, WelcomeActivity.class, UserProfileActivity.class, SendFeedbackActivity.class, SubwayMapActivity.class,
        SettingsActivity.class, EditProfileActivity.class, CreateAccountActivity.class, EditCountryActivity.class,
        EditNameActivity.class, EditPasswordActivity.class, EditPhoneActivity.class, AboutActivity.class,
        EntityRecyclerView.class, FreeDataActivity.class, EditProfileActivity.class, HotelFeaturesActivity.class, AddressMapActivity.class,
        FullScreenGalleryActivity.class, GalleryActivity.class, InfoPopupActivity.class, OutletListActivity.class, OutletMapActivity.class})
public class ActivityModule {

    // The activity this module was built with; the error action uses it, so a graph holding this
    // module keeps a reference to that activity.
    private final BaseActivity activity;

    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }

    // Schedulers.io() is RxJava's shared pool for blocking work; the "io-scheduler" name is the
    // key that injection points must use to receive it.
    @Provides @Singleton @Named ("io-scheduler") Scheduler provideIoScheduler() {
        return Schedulers.io();
    }

    // Under the "ui-scheduler" name, callers get work delivered on Android's main thread, where
    // views may be touched.
    @Provides @Singleton @Named ("ui-scheduler") Scheduler provideUiScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Provides @Singleton Action1<Throwable> provideErrorAction() {
        // Hides the progress indicator before showing the exception's message. The message may be
        // null for exceptions created without one, and it is passed to showMessage unchanged.
        return (e) -> {
            activity.hideProgressIndicator();
            activity.showMessage(e.getMessage());
        };
    }

}
