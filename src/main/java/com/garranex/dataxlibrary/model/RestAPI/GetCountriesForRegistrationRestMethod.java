/*
 * Loads the list of countries offered at registration: the constructor fixes the URI from the
 * query string, and each buildRequest sends a GET with the stored headers and no body, parsed into
 * a CountryResourceForRegistration.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;
import android.util.Log;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.CountryResourceForRegistration;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class GetCountriesForRegistrationRestMethod extends AbstractRestMethod {
    private Context mContext;
    private String params;
    private Map<String,List<String>> headers;
    /**
     * Each instance holds the URI that it will request.
     */
    private URI GET_COUNTRIES_FOR_REGISTRATION;

    /**
     * The payload argument is not stored; only the context, headers and query string are kept.
     */
    public GetCountriesForRegistrationRestMethod(Context context, byte[] payload, Map<String,List<String>> mHeaders ,String queryParams){
        mContext=context;
        headers = mHeaders;
        params=queryParams;
        // For queryParams "lang=en" the URI ends version=a2.2.0&lang=en; a null value appends the
        // text null, and rejected characters throw from URI.create.
        String URL = "https://api.backend.example:8443/data-x/get-registration-countries?version=a2.2.0&"+ queryParams;
        GET_COUNTRIES_FOR_REGISTRATION = URI.create(URL);
        Log.e("DEBUG","get countries for registraytion api"+GET_COUNTRIES_FOR_REGISTRATION);
    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        return new Request(Method.GET,GET_COUNTRIES_FOR_REGISTRATION,headers,null);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new CountryResourceForRegistration(responseBody);
    }
}
