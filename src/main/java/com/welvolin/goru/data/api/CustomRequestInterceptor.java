/*
 * Adds headers to every outgoing Retrofit request: JSON Accept, the user's token when one exists,
 * the locale and optional content language, the selected city id, and a random request id. Values
 * are read from the interactors on each call, so a login or preference change applies to the next
 * request.
 */
package com.welvolin.goru.data.api;

import com.welvolin.goru.interactor.user.AppPrefInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;

import java.util.UUID;

import javax.inject.Inject;

import retrofit.RequestInterceptor;

public class CustomRequestInterceptor implements RequestInterceptor {

    private UserInteractor currentUserInteractor;
    private AppPrefInteractor appPrefInteractor;

    @Inject
    public CustomRequestInterceptor(UserInteractor currentUserInteractor, AppPrefInteractor appPrefInteractor) {
        this.currentUserInteractor = currentUserInteractor;
        this.appPrefInteractor = appPrefInteractor;
    }

    @Override
    public void intercept(RequestFacade request) {
        request.addHeader("Accept", "application/json");
        String accessToken = currentUserInteractor.getAccessToken();
        // Anonymous requests omit the token header entirely rather than sending an empty value.
        if(accessToken != null) {
            request.addHeader("GORUTOKEN", accessToken);
        }
        request.addHeader("Accept-language", appPrefInteractor.getLocaleLanguage());
        if(appPrefInteractor.getLanguage() != null) {
            request.addHeader("content-language-code", appPrefInteractor.getLanguage().getCode());
        }

        if (appPrefInteractor.getCity() != null) {
            request.addHeader("city-id", appPrefInteractor.getCity().getId());
        }
        // UUID.randomUUID gives a random version-4 id, so each intercepted request carries a
        // distinct value.
        request.addHeader("request-id", UUID.randomUUID().toString());
    }
}
