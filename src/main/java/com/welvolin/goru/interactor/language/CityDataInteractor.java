/*
 * Contract for country and language data: a synchronous read and write of the cached country list,
 * plus Observable calls that fetch all countries, or a city's languages by id or for the default
 * city.
 */
package com.welvolin.goru.interactor.language;

import com.welvolin.goru.data.model.Language;
import com.welvolin.goru.data.model.multilang.Country;

import java.util.List;

import rx.Observable;

public interface CityDataInteractor {
    List<Country> getCityData();

    Observable<List<Language>> getDefaultLanguages();

    Observable<List<Language>> getLanguageByCityId(String str);

    Observable<List<Country>> getRemoteCityData();

    void saveCityData(List<Country> list);
}
