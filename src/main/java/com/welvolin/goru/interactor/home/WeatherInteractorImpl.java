/*
 * Supplies weather data by combining a location stream, a remote weather API and a cache.
 * updateWeather serves the cached GoruWeather while it is under two hours old. Otherwise it takes
 * one location, fetches the forecast and the current weather in parallel on the io scheduler, zips
 * them into one GoruWeather and saves it with a new timestamp. getWeather only reads the cache as
 * an observable, and getDailyWeather fetches the forecast alone without caching it. The injected
 * fields must be set before any method is called.
 */
package com.welvolin.goru.interactor.home;

import android.content.Context;
import android.location.Location;

import com.welvolin.goru.R;
import com.welvolin.goru.data.api.WeatherService;
import com.welvolin.goru.data.model.CurrentWeather;
import com.welvolin.goru.data.model.DailyWeather;
import com.welvolin.goru.data.model.GoruWeather;
import com.welvolin.goru.data.model.OpenWeatherMapWeather;
import com.welvolin.goru.data.persistent.CacheStorage;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.temporal.ChronoUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class WeatherInteractorImpl implements WeatherInteractor {

    private static final String WEATHER_KEY = "weather";
    /**
     * 2 * 60 * 60 * 1000 = 7,200,000 milliseconds, or two hours, compared against the millisecond
     * gap in cacheNotExpired.
     */
    public static final int CACHE_TIME = 2 * 60 * 60 * 1000;

    @Inject
    Observable<Location> locationObservable;

    @Inject
    WeatherService weatherService;

    @Inject
    Context context;

    @Inject
    @Named("AppDataCacheStorage")
    CacheStorage cacheStorage;

    @Override
    public Observable<GoruWeather> updateWeather() {
        GoruWeather cachedWeather = cacheStorage.get(WEATHER_KEY, GoruWeather.class);
        // The cache is read and checked when updateWeather is called, not when the result is
        // subscribed, so a late subscriber still gets the decision made at call time. A null
        // entry, meaning nothing is stored, always goes to the network branch, and take(1) limits
        // the fetch to the first location emitted.
        return cachedWeather != null && cacheNotExpired(cachedWeather.getCachedTime()) ? Observable.just(cachedWeather) :
                locationObservable.take(1)
                        .flatMap(location -> {
                            Observable<OpenWeatherMapWeather> forecastObservable = weatherService
                                    .getWeathers(location.getLatitude(), location.getLongitude(),
                                            context.getString(R.string.open_weather_map_app_id))
                                    .subscribeOn(Schedulers.io());
                            Observable<CurrentWeather> currentWeatherObservable = weatherService
                                    .getCurrentWeather(location.getLatitude(), location.getLongitude(),
                                            context.getString(R.string.open_weather_map_app_id))
                                    .subscribeOn(Schedulers.io());
                            // zipWith emits only after both requests deliver, pairing their first
                            // items. If either request errors, the whole stream errors and nothing
                            // is saved.
                            return forecastObservable.zipWith(currentWeatherObservable, (openWeatherMapWeather, currentWeather) -> {
                                return new GoruWeather(openWeatherMapWeather, currentWeather);
                            });
                        }).doOnNext(goruWeather -> {
                            // The save runs as a side effect before downstream subscribers receive
                            // the value, so the cache is already updated when they see it.
                            save(goruWeather);
                        });
    }

    @Override
    public Observable<GoruWeather> getWeather() {
        return cacheStorage.getObservable(WEATHER_KEY, GoruWeather.class);
    }

    @Override
    public Observable<List<DailyWeather>> getDailyWeather() {
        return locationObservable.take(1)
                .flatMap(location -> weatherService
                        .getWeathers(location.getLatitude(), location.getLongitude(),
                                context.getString(R.string.open_weather_map_app_id))
                        .subscribeOn(Schedulers.io()))
                .map(openWeatherMapWeather -> openWeatherMapWeather.getDailyWeather());

    }

    private boolean cacheNotExpired(LocalDateTime cachedTime) {
        LocalDateTime currentTime = LocalDateTime.now();
        // Example: an entry cached 1h59m ago gives 7,140,000 < 7,200,000, so it is still valid; at
        // exactly two hours the gap equals CACHE_TIME and the entry counts as expired. A
        // cachedTime in the future gives a negative gap and counts as fresh.
        return ChronoUnit.MILLIS.between(cachedTime, currentTime) < CACHE_TIME;
    }

    @Override
    public void save(GoruWeather goruWeather) {
        // Stamps the passed object in place, so the caller's instance also carries the new
        // cachedTime.
        goruWeather.setCachedTime(LocalDateTime.now());
        cacheStorage.put(WEATHER_KEY, goruWeather);
    }
}
