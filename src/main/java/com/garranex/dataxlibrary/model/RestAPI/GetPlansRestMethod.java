/*
 * Loads the data plans list: the constructor builds the data-x-plans URI from the query string,
 * buildRequest sends a GET with the caller's headers and no body, and the reply is wrapped in a
 * PlanResource.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;
import android.util.Log;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.PlanResource;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class GetPlansRestMethod extends AbstractRestMethod {
    private Context mContext;
    private String params;

    /**
     * Package-private, unlike the other fields, so classes in this package can read or replace the
     * headers before buildRequest runs.
     */
    Map<String, List<String>> headers;
    /**
     * This field holds the URI that this instance uses in
     * buildRequest.
     */
    private URI GETPLANS;

    /**
     * The payload argument is not kept; for queryParams "country=FR" the URI ends
     * version=a2.2.0&country=FR.
     */
    public GetPlansRestMethod(Context context, byte[] payload, Map<String, List<String>> mHeaders, String queryParams) {
        mContext = context;
        headers = mHeaders;
        params = queryParams;
        String URL = "https://api.backend.example:8443/data-x/data-x-plans?version=a2.2.0&" + queryParams;
        GETPLANS = URI.create(URL);
        Log.e("GET PLANS URI", "" + GETPLANS);

    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        return new Request(Method.GET, GETPLANS, headers, null);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new PlanResource(responseBody);
    }
}
