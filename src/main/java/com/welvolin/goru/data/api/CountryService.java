/*
 * Retrofit calls for city and country reference data; getDefaultCity fixes the city segment of the
 * path that getCityById fills from its argument.
 */
package com.welvolin.goru.data.api;

import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.multilang.City;
import com.welvolin.goru.data.model.multilang.Country;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Path;

import rx.Observable;

public interface CountryService {

    @GET("/content/languages/city/Singapore/")
    Observable<GoruResponse<City>> getDefaultCity();

    @GET("/content/languages/city/{id}/")
    Observable<GoruResponse<City>> getCityById(@Path("id") String id);

    /**
     * Returns the whole country list inside one GoruResponse, not a GoruListResponse.
     */
    @GET("/content/countries/")
    Observable<GoruResponse<List<Country>>> getCountries();
}
