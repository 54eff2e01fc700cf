/*
 * Fetches extra plans: the constructor builds the data-x-extra-plans URI from the caller's query
 * string, buildRequest issues a GET with the stored headers and payload, and parseResponseBody
 * wraps the reply in an ExtraPlanResource.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.ExtraPlanResource;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class FetchDataXExtraPlansRestMethod extends AbstractRestMethod {

    private Context mContext;
    private URI FETCH_DATAX_EXTRA_PLANS_URI;
    private byte [] payload;
    private Map<String, List<String>> headers;

    public FetchDataXExtraPlansRestMethod(Context context, byte [] payload, Map<String,List<String>> headers, String queryParams){

        this.mContext = context;
        this.payload = payload;
        this.headers = headers;
        // With queryParams "country=IN" the URI ends ...?version=a2.2.0&country=IN; nothing is
        // encoded, so reserved characters must already be escaped or URI.create throws.
        String URL = "https://api.backend.example:8443/data-x/data-x-extra-plans?version=a2.2.0&"+ queryParams;
        FETCH_DATAX_EXTRA_PLANS_URI = URI.create(URL);
    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        return new Request(Method.GET,FETCH_DATAX_EXTRA_PLANS_URI,headers,payload);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new ExtraPlanResource(responseBody);
    }
}
