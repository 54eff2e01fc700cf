/*
 * Contract for weather data: the current weather and a list of daily weather as observables, an
 * update call, and saving a value.
 */
package com.welvolin.goru.interactor.home;

import com.welvolin.goru.data.model.DailyWeather;
import com.welvolin.goru.data.model.GoruWeather;

import java.util.List;

import rx.Observable;

public interface WeatherInteractor {
    Observable<GoruWeather> getWeather();
    Observable<List<DailyWeather>> getDailyWeather();
    Observable<GoruWeather> updateWeather();
    void save(GoruWeather goruWeather);

}
