/*
 * Fetches per-country plan summaries with a GET carrying the caller's headers and no body, and
 * wraps the reply in a CountryResource.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;
import android.util.Log;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.CountryResource;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class GetCountriesRestMethod extends AbstractRestMethod {
    private Context mContext;
    private String params;
    private Map<String,List<String>> headers;
    /**
     * The URI built for this instance.
     */
    private URI GET_COUNTRIES;

    /**
     * The payload parameter is discarded here, so whatever the caller passes never reaches the
     * request.
     */
    public GetCountriesRestMethod(Context context,byte[] payload,Map<String,List<String>>mHeaders ,String queryParams){
        mContext=context;
        headers = mHeaders;
        params=queryParams;
        // The query string is joined unencoded after the version parameter; an empty string yields
        // a URI ending in &, and an illegal character makes URI.create throw
        // IllegalArgumentException.
        String URL = "https://api.backend.example:8443/data-x/get-country-plan-summaries?version=a2.2.0&"+queryParams;
        GET_COUNTRIES = URI.create(URL);
        Log.e("get countries : ",""+ GET_COUNTRIES);

    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        return new Request(Method.GET,GET_COUNTRIES,headers,null);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new CountryResource(responseBody);
    }
}
