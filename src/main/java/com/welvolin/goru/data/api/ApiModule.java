/*
 * Builds the Retrofit layer from two RestAdapters. The unqualified one points at the app host
 * chosen by build type and uses the custom request interceptor; the @Named("Weather") one points
 * at the weather host without it. Both use the Gson provided by DataModule, full logging and a
 * CustomErrorHandler built from the Context and RxBus. Every service except WeatherService is
 * created from the unqualified adapter. complete = false because Context, RxBus and Gson are not
 * provided here.
 */
package com.welvolin.goru.data.api;

import android.content.Context;

import com.google.gson.Gson;
import com.welvolin.goru.BuildConfig;
import com.welvolin.goru.common.eventbus.RxBus;
import com.welvolin.goru.data.TipService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit.Endpoint;
import retrofit.Endpoints;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

@Module(
    complete = false, library = true
)
public final class ApiModule {

    @Provides @Singleton Endpoint provideBaseUrl() {
        // PRODUCTION_API_URL is assigned in the static block when the class loads, before any
        // provider method can run.
        return Endpoints.newFixedEndpoint(PRODUCTION_API_URL);
    }



    /**
     * The Weather qualifier keeps this endpoint apart from the unqualified one; injecting Endpoint
     * without it yields the app host.
     */
    @Provides @Named("Weather") @Singleton Endpoint provideOpenWeatherMapBaseUrl() {
        return Endpoints.newFixedEndpoint("http://api.openweathermap.org/data/2.5");
    }

    @Provides @Singleton RequestInterceptor provideRequestInterceptor(
        CustomRequestInterceptor customRequestInterceptor) {
        // Exposes the concrete interceptor under the RequestInterceptor type that the adapter asks
        // for.
        return customRequestInterceptor;
    }

    @Provides @Singleton RestAdapter provideRestAdapter(Endpoint url,
        RequestInterceptor customRequestInterceptor, Gson gson, Context context, RxBus bus) {
        // Requests pass through the interceptor, errors go to a CustomErrorHandler, and bodies are
        // converted with the shared Gson.
        RestAdapter.Builder builder =
            new RestAdapter.Builder().setEndpoint(url).setLogLevel(RestAdapter.LogLevel.FULL)
                .setRequestInterceptor(customRequestInterceptor)
                .setErrorHandler(new CustomErrorHandler(context, bus))
                .setConverter(new GsonConverter(gson));
        return builder.build();
    }

    @Provides @Named("Weather") @Singleton RestAdapter provideWeatherRestAdapter(
        @Named("Weather") Endpoint url, Gson gson, Context context, RxBus bus) {
        // No request interceptor is set, so weather requests do not pass through the custom
        // interceptor.
        RestAdapter.Builder builder =
            new RestAdapter.Builder().setEndpoint(url).setLogLevel(RestAdapter.LogLevel.FULL)
                .setErrorHandler(new CustomErrorHandler(context, bus))
                .setConverter(new GsonConverter(gson));
        return builder.build();
    }

    @Provides @Singleton UserService provideUserService(RestAdapter retrofit) {
        // Sets the log level on the shared singleton adapter, which affects every service built
        // from it; the builder already set the same level.
        retrofit.setLogLevel(RestAdapter.LogLevel.FULL);
        // create returns a proxy whose method calls run against this adapter's endpoint and
        // settings.
        return retrofit.create(UserService.class);
    }

    @Provides @Singleton MashupContentService provideMashupContentService(
        RestAdapter retrofit) {
        return retrofit.create(MashupContentService.class);
    }

    @Provides @Singleton WeatherService provideWeatherService(
        @Named("Weather") RestAdapter retrofit) {
        // The only service built from the Weather adapter.
        return retrofit.create(WeatherService.class);
    }

    @Provides @Singleton CountryService provideCountryService(RestAdapter retrofit) {
        return retrofit.create(CountryService.class);
    }

    @Provides @Singleton BookmarkService provideBookmarkService(RestAdapter retrofit) {
        return retrofit.create(BookmarkService.class);
    }

    @Provides @Singleton ChopeService provideChopeService(RestAdapter retrofit) {
        return retrofit.create(ChopeService.class);
    }

    @Provides @Singleton HotelService provideHotelService(RestAdapter retrofit) {
        return retrofit.create(HotelService.class);
    }

    @Provides @Singleton DealService provideDealService(RestAdapter retrofit) {
        return retrofit.create(DealService.class);
    }

    @Provides @Singleton EventService provideEventService(RestAdapter retrofit) {
        return retrofit.create(EventService.class);
    }

    @Provides @Singleton GuideService provideGuideService(RestAdapter retrofit) {
        return retrofit.create(GuideService.class);
    }

    @Provides @Singleton TipService provideTipService(RestAdapter retrofit) {
        return retrofit.create(TipService.class);
    }

    @Provides @Singleton TourService provideTourService(RestAdapter retrofit) {
        return retrofit.create(TourService.class);
    }

    @Provides @Singleton ContestService provideContestService(RestAdapter retrofit) {
        return retrofit.create(ContestService.class);
    }

    @Provides @Singleton GpsNotificationService provideGpsNotificationService(
        RestAdapter retrofit) {
        return retrofit.create(GpsNotificationService.class);
    }

    @Provides @Singleton UserJourneyService provideUserJourneyService(RestAdapter retrofit) {
        return retrofit.create(UserJourneyService.class);
    }

    @Provides @Singleton CityTourService provideCityTourService(RestAdapter retrofit) {
        return retrofit.create(CityTourService.class);
    }

    @Provides @Singleton BannerService provideBannerService(RestAdapter retrofit) {
        return retrofit.create(BannerService.class);
    }


    /**
     * Assigned once in the static block below; the default branch ensures every path assigns this
     * final field.
     */
    public static final String PRODUCTION_API_URL;

    static {
        // Unknown build types reach default and share the release host; a build type of staging
        // picks the staging host instead.
        switch (BuildConfig.BUILD_TYPE) {
            case "release":
            default: {
                PRODUCTION_API_URL = "https://api.travelapp.example";
            }
            break;
            case "staging": {
                PRODUCTION_API_URL = "http://staging.travelapp.example";
            }
            break;
            case "debug": {
                PRODUCTION_API_URL = "http://dev.travelapp.example";
            }
            break;
        }
    }
}
