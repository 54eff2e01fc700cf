/*
 * Lists supported currencies with a GET to the get-currencies endpoint carrying the caller's
 * headers and payload, whose reply becomes a CurrenciesResource.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.CurrenciesResource;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class GetSupportedCurrenciesRestMethod extends AbstractRestMethod {

    private Context mContext;
    private URI GET_SUPPORTED_CURRENCIES_URI;
    private Map<String, List<String>> headers;
    private byte[] payload;

    public GetSupportedCurrenciesRestMethod(Context context, byte [] payload, Map<String,List<String>> headers, String queryParams){

        this.mContext = context;
        this.payload = payload;
        this.headers = headers;
        // The query string is appended without encoding after the version parameter; an empty one
        // leaves a trailing &, and an illegal character makes URI.create throw
        // IllegalArgumentException in this constructor.
        String URL = "https://api.backend.example:8443/data-x/get-currencies?version=a2.2.0&"+ queryParams;
        GET_SUPPORTED_CURRENCIES_URI = URI.create(URL);
    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        // Each call builds a new Request around the same URI, headers and payload.
        return new Request(Method.GET,GET_SUPPORTED_CURRENCIES_URI,headers,payload);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new CurrenciesResource(responseBody);
    }
}
