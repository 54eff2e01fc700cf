/*
 * Dagger module that builds the app-wide objects from the GoruApplication handed to its
 * constructor. It supplies the application and its context, an event bus, an analytics tracker, a
 * one-shot location stream, and per-category filter and sort lists told apart by qualifier
 * annotations. It also supplies two publish subjects for broadcasting language changes and contest
 * pushes. Because every provider is @Singleton, each runs once per object graph, and all injection
 * points share the same lists, bus and subjects, so a change made through one holder is seen by
 * every other.
 */
package com.welvolin.goru.app;

import android.app.Application;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.location.LocationRequest;
import com.welvolin.goru.R;
import com.welvolin.goru.common.annotation.ForCityTour;
import com.welvolin.goru.common.annotation.ForDine;
import com.welvolin.goru.common.annotation.ForGuide;
import com.welvolin.goru.common.annotation.ForHotel;
import com.welvolin.goru.common.annotation.ForTour;
import com.welvolin.goru.common.eventbus.RxBus;
import com.welvolin.goru.common.gps.GeofenceTransitionsIntentService;
import com.welvolin.goru.common.gps.GpsPushService;
import com.welvolin.goru.common.manager.ParsePushHandler;
import com.welvolin.goru.common.service.FireBaseService;
import com.welvolin.goru.common.service.SingaporeGeofenceIntentService;
import com.welvolin.goru.common.service.UserJourneyNotificationService;
import com.welvolin.goru.data.DataModule;
import com.welvolin.goru.data.model.Contest;
import com.welvolin.goru.data.model.filter.Filter;
import com.welvolin.goru.data.model.filter.HungryForFilter;
import com.welvolin.goru.data.model.filter.PriceFilter;
import com.welvolin.goru.data.model.filter.PriceRangeFilter;
import com.welvolin.goru.data.model.filter.RatingScore;
import com.welvolin.goru.data.model.filter.RatingScoreFilter;
import com.welvolin.goru.data.model.filter.ReviewScoreFilter;
import com.welvolin.goru.data.model.filter.TourPriceRangeFilter;
import com.welvolin.goru.data.model.filter.TourTypeFilter;
import com.welvolin.goru.data.model.sortby.AgodaRatingSort;
import com.welvolin.goru.data.model.sortby.CityTourPriceSort;
import com.welvolin.goru.data.model.sortby.NameSort;
import com.welvolin.goru.data.model.sortby.PriceSort;
import com.welvolin.goru.data.model.sortby.RatingSort;
import com.welvolin.goru.data.model.sortby.ScoreSort;
import com.welvolin.goru.data.model.sortby.Sort;
import com.welvolin.goru.data.model.sortby.TourPriceSort;
import com.welvolin.goru.interactor.contest.ContestModule;
import com.welvolin.goru.interactor.gps.NotificationEntityInteractorModule;
import com.welvolin.goru.interactor.journey.UserJourneyInteractorsModule;
import com.welvolin.goru.interactor.user.UserInteractorsModule;

import dagger.Provides;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Singleton;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * library = true stops Dagger from reporting bindings here that no listed injects target uses; the
 * includes add the data and interactor bindings to the same graph.
 */
@dagger.Module(
        includes = {
                DataModule.class,
                UserInteractorsModule.class,
                ContestModule.class,
                NotificationEntityInteractorModule.class,
                UserJourneyInteractorsModule.class
        },
        library = true,
        injects = {
                GoruApplication.class,
                ApplicationStateListener.class,
                ParsePushHandler.class,
                FireBaseService.class,
                GpsPushService.class,
                GeofenceTransitionsIntentService.class,
                UserJourneyNotificationService.class,
                SingaporeGeofenceIntentService.class
        }
)
public class ApplicationModule {

    // Every provider reads this instance, so the module must be built with the running application
    // before the graph is created.
    private final GoruApplication app;

    public ApplicationModule(GoruApplication app) {
        this.app = app;
    }

    @Provides
    @Singleton
    Application provideApplication() { return app; }

    @Provides
    @Singleton
    Context provideContext() { return this.app.getApplicationContext(); }

    @Provides
    @Singleton
    ApplicationStateListener provideApplicationStateListener() { return new ApplicationStateListener(this.app); }

    @Provides
    @Singleton
    RxBus provideRxBus() { return new RxBus(); }

    @Provides
    @Singleton
    Tracker provideGATracker() {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(app);
        // The tracking id comes from a string resource, and advertising-ID collection is switched
        // on before the single tracker is shared.
        Tracker tracker = analytics.newTracker(app.getApplicationContext().getString(R.string.ga_tracking_id));
        tracker.enableAdvertisingIdCollection(true);
        return tracker;
    }

    @Provides
    @Singleton
    ReactiveLocationProvider provideReactiveLocationProvider() {
        return new ReactiveLocationProvider(app);
    }

    @Provides
    @Singleton
    LocationRequest provideLocationRequest() {
        // High accuracy with setNumUpdates(1) makes the request end after one fix; the 100 ms
        // interval only matters until that fix arrives.
        LocationRequest request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setNumUpdates(1)
                .setInterval(100);
        return request;
    }

    @Provides
    @Singleton
    Observable<Location> provideLocationObservable(ReactiveLocationProvider reactiveLocationProvider, LocationRequest locationRequest) {
        Observable<Location> lastKnownLocationObservavle = reactiveLocationProvider.getLastKnownLocation();
        Observable<Location> updatedLocationObservable = reactiveLocationProvider.getUpdatedLocation(locationRequest);
        // Both sources are merged and only the first emission is kept, so whichever arrives first
        // wins: a cached last-known fix if one exists, otherwise the fresh update. take(1) then
        // unsubscribes, and each subscriber gets at most one Location.
        return lastKnownLocationObservavle.mergeWith(updatedLocationObservable).take(1);
    }

    @Provides @ForHotel @Singleton
    List<Filter> provideHotelFilters() {
        // The hotel list is mutable and holds, in order, a review-score filter at 6.0, a star
        // filter keyed "hotel" listing 5 down to 1, and a price range from 0 to 1000.
        List<Filter> filters = new ArrayList<>(3);
        filters.add(new ReviewScoreFilter(6.0));
        filters.add(new RatingScoreFilter("hotel", Arrays.asList(
                new RatingScore(5),
                new RatingScore(4),
                new RatingScore(3),
                new RatingScore(2),
                new RatingScore(1)
        )));

        filters.add(new PriceRangeFilter(0, 1000));
        return filters;
    }

    @Provides @ForDine @Singleton
    List<Filter> provideDineFilters() {
        // Dine filters are a price filter built with 5 followed by the hungry-for filter.
        List<Filter> filters = new ArrayList<>(2);
        filters.add(new PriceFilter(5));
        filters.add(new HungryForFilter());
        return filters;
    }

    @Provides @ForTour @Singleton
    List<Filter> provideTourFilter() {
        List<Filter> filters = new ArrayList<>(2);
        filters.add(new TourTypeFilter());
        filters.add(new TourPriceRangeFilter(0, 1000));
        return filters;
    }

    @Provides @ForGuide @Singleton
    List<Filter> provideGuideFilters() {
        // Guides reuse the same 5-to-1 rating scores as hotels, but under the "guide" key.
        List<Filter> filters = new ArrayList<>(1);
        filters.add(new RatingScoreFilter("guide", Arrays.asList(
                new RatingScore(5),
                new RatingScore(4),
                new RatingScore(3),
                new RatingScore(2),
                new RatingScore(1)
        )));

        return filters;
    }

    @Provides @ForHotel @Singleton
    List<Sort> provideHotelSorts() {
        // Arrays.asList returns a fixed-size list, so unlike the filter lists, adding or removing
        // a sort throws UnsupportedOperationException. Replacing an element with set still works
        // and is seen by every holder.
        return Arrays.asList(new ScoreSort(), new PriceSort(), new AgodaRatingSort(), new NameSort());
    }

    @Provides @ForTour @Singleton
    List<Sort> provideTourSorts() {
        return Arrays.asList(new TourPriceSort(), new NameSort());
    }

    @Provides @ForDine @Singleton
    List<Sort> provideDineSorts() {
        return Arrays.asList(new PriceSort(), new RatingSort(), new NameSort());
    }

    @Provides @ForGuide @Singleton
    List<Sort> provideGuideSorts() {
        return Arrays.asList(new NameSort());
    }

    // ForCityTour gets sorts here but no filter list, so injecting a @ForCityTour List<Filter>
    // needs a binding from elsewhere.
    @Provides @ForCityTour @Singleton
    List<Sort> provideCityTourSorts() {
        return Arrays.asList(new CityTourPriceSort(), new NameSort());
    }

    @Provides @Singleton
    PublishSubject<Void> languageChangePublishSubject() {
        // A PublishSubject delivers only to observers subscribed at the time of onNext, so
        // listeners must subscribe before a language change is published. With Void as the type,
        // emitters pass null.
        return PublishSubject.create();
    }

    @Provides @Singleton
    PublishSubject<Contest> contestPushPublishSubject() {
        // Contest pushes go through this one shared subject, so a push sent before any subscriber
        // exists is lost.
        return PublishSubject.create();
    }
}
