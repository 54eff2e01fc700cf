/*
 * Stores and reads the country list in AppDataCacheStorage under one key, and maps CountryService
 * responses down to their payloads. A country list fetched with getRemoteCityData persists only
 * when a caller passes it to saveCityData. The language calls unwrap the city in a response and
 * return that city's language list.
 */
package com.welvolin.goru.interactor.language;

import com.google.gson.reflect.TypeToken;
import com.welvolin.goru.data.api.CountryService;
import com.welvolin.goru.data.model.Language;
import com.welvolin.goru.data.model.multilang.Country;
import com.welvolin.goru.data.persistent.CacheStorage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class CityDataInteractorImpl implements CityDataInteractor {
    private static final String CITY_DATA_KEY = "city_data";
    @Inject
    @Named("AppDataCacheStorage")
    CacheStorage cacheStorage;
    @Inject
    CountryService countryService;

    public void saveCityData(List<Country> countryList) {
        this.cacheStorage.put(CITY_DATA_KEY, countryList);
    }

    /**
     * The cache returns whatever was stored under the key, decoded as ArrayList<Country>. The raw
     * cast carries no runtime check of the element type.
     */
    public List<Country> getCityData() {
        Type cityDataTypeToken = new TypeToken<ArrayList<Country>>() {
        }.getType();
        return (List) this.cacheStorage.get(CITY_DATA_KEY, cityDataTypeToken);
    }

    public Observable<List<Country>> getRemoteCityData() {
        return this.countryService.getCountries().map(countryGoruListResponse -> countryGoruListResponse.getData());
    }

    public Observable<List<Language>> getLanguageByCityId(String cityId) {
        // Takes the response's city and returns its languages. If getData() is null, this throws,
        // and the error arrives through onError.
        return this.countryService.getCityById(cityId).map(cityGoruResponse -> cityGoruResponse.getData().getLanguages());
    }

    public Observable<List<Language>> getDefaultLanguages() {
        return this.countryService.getDefaultCity().map(cityGoruResponse -> cityGoruResponse.getData().getLanguages());
    }
}
