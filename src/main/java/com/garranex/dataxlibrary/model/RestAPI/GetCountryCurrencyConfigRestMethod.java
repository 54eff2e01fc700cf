/*
 * Fetches country currency configurations with one GET whose URI is fixed at construction from
 * paramsString, and wraps the reply in a CountryCurrencyResoource, the same type the
 * get-currency-configs call returns.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.CountryCurrencyResoource;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class GetCountryCurrencyConfigRestMethod extends AbstractRestMethod {

    private Context mContext;
    private URI GET_COUNTRY_CURRENCY_CONFIG_URI;
    private byte[] payload;
    private Map<String, List<String>> headers;

    public GetCountryCurrencyConfigRestMethod(Context context, byte[] payload, Map<String,List<String>> headers, String paramsString){

        this.mContext = context;
        this.payload = payload;
        this.headers = headers;
        // paramsString is appended as given after an ampersand, so "country=AE" gives
        // ...version=a2.2.0&country=AE, and characters URI.create rejects throw before any request
        // exists.
        String URL = "https://api.backend.example:8443/data-x/get-country-currency-configs?version=a2.2.0&"+ paramsString;
        GET_COUNTRY_CURRENCY_CONFIG_URI = URI.create(URL);
    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        // The stored header map and payload pass through unchanged each time this runs.
        return new Request(Method.GET,GET_COUNTRY_CURRENCY_CONFIG_URI,headers,payload);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new CountryCurrencyResoource(responseBody);
    }
}
