/*
 * Binds thirteen user-related interactor interfaces, each to its own Impl class. Every provider
 * method takes the Impl as a parameter and returns it unchanged, so the graph builds the Impl and
 * exposes that one object under the interface type. @Singleton keeps each interface bound to one
 * instance per graph.
 */
package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.DataModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * DataModule is included along with this module. complete = false lets the Impl parameters be
 * bound outside this module. library = true stops unused providers from being flagged.
 */
@Module(
        includes = {
                DataModule.class
        },
        complete = false,
        library = true)
public class UserInteractorsModule {

    // The method name differs from the interface name. The adapter looks the method up by this
    // exact name, so a rename must be made in both places.
    @Provides
    @Singleton
    UserInteractor provideCurrentUserInteractor(UserInteractorImpl userInteractor) {
        return userInteractor;
    }

    // The parameter name is loginInteractor, but the type injected here is
    // AuthenticationInteractorImpl.
    @Provides
    @Singleton
    AuthenticationInteractor provideAuthenticationInteractor(AuthenticationInteractorImpl loginInteractor) {
        return loginInteractor;
    }


    @Provides
    @Singleton
    ResetPasswordInteractor provideResetPasswordInteractor(ResetPasswordInteractorImpl resetPasswordInteractor) {
        return resetPasswordInteractor;
    }

    @Provides
    @Singleton
    SendFeedbackInteractor provideSendFeedbackInteractor(SendFeedbackInteractorImpl sendFeedbackInteractor) {
        return sendFeedbackInteractor;
    }

    @Provides
    @Singleton
    RecentlyViewedEntitiesInteractor provideRecentlyViewedEntitiesInteractor(RecentlyViewedEntitiesInteractorImpl recentlyViewedEntitiesInteractor) {
        return recentlyViewedEntitiesInteractor;
    }

    @Provides
    @Singleton
    AppPrefInteractor provideAppPrefInteractor(AppPrefInteractorImpl appPrefInteractor) {
        return appPrefInteractor;
    }

    @Provides
    @Singleton
    UpdateUserInfoInteractor provideUpdateUserInfoInteractor(UpdateUserInfoInteractorImpl updateUserInfoInteractor) {
        return updateUserInfoInteractor;
    }

    @Provides
    @Singleton
    BookmarkInteractor provideBookmarkInteractor(BookmarkInteractorImpl bookmarkInteractor) {
        return bookmarkInteractor;
    }

    @Provides
    @Singleton
    BookmarkCacheInteractor provideBookmarkCacheInteractor(BookmarkCacheInteractorImpl bookmarkCacheInteractor) {
        return bookmarkCacheInteractor;
    }

    @Provides
    @Singleton
    BookmarkListInteractor provideBookmarkListInteractor(BookmarkListInteractorImpl bookmarkListInteractor) {
        return bookmarkListInteractor;
    }

    @Provides
    @Singleton
    UpdateFirebaseTokenInteractor provideUpdateFirebaseTokenInteractor(UpdateFirebaseTokenInteractorImpl updateFirebaseTokenInteractor) {
        return updateFirebaseTokenInteractor;
    }

    // This has its own name, distinct from the provider above. The adapter calls the method that
    // takes UpdateFigoUserInfoInteractorImpl.
    @Provides
    @Singleton
    UpdateFigoUserInfoInteractor provideUpdateFigoUserInfoInteractor(UpdateFigoUserInfoInteractorImpl updateFigoUserInfoInteractor) {
        return updateFigoUserInfoInteractor;
    }

    // Like the methods above, this only changes the static type. No new object is created here.
    @Provides
    @Singleton
    GetUserProfileInteractor provideGetUserProfileInteractor(GetUserProfileInteractorImpl getUserProfileInteractor) {
        return getUserProfileInteractor;
    }
}
