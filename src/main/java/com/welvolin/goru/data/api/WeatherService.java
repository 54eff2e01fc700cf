package com.welvolin.goru.data.api;

import com.welvolin.goru.data.model.CurrentWeather;
import com.welvolin.goru.data.model.OpenWeatherMapWeather;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

/**
 * Talks to a separate weather host, so these calls need their own base URL and an app id on every
 * request.
 */
public interface WeatherService {
    /**
     * Get current weather at current moment.
     *
     * @param lat Latitude of location
     * @param lon Longitude of location
     * @param appId App key
     */
    @GET("/weather?units=metric&mode=json")
    Observable<CurrentWeather> getCurrentWeather(@Query("lat") double lat, @Query("lon") double lon, @Query("appid") String appId);

    /**
     * Fixed query asks for 24 forecast entries in metric units; lat and lon are appended after
     * these.
     */
    @GET("/forecast?units=metric&cnt=24&mode=json")
    Observable<OpenWeatherMapWeather> getWeathers(@Query("lat") double lat, @Query("lon") double lon, @Query("appid") String appId);

}
