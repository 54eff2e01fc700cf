/*
 * Builds a GET request for the data-x top-ups endpoint and parses the reply body into a
 * TopUpResource. The constructor fixes the full URI once, so each request built from one instance
 * reuses the same query. Each request sends the caller's headers and no body.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;
import android.util.Log;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;
import com.garranex.dataxlibrary.model.rest.TopUpResource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class GetTopUpsRestMethod extends AbstractRestMethod {

    private Context mContext;
    private byte[] payload;
    private Map<String, List<String>> headers;
    private String params;

    private URI GET_TOP_UPS_USAGE_URI;

    public GetTopUpsRestMethod(Context context, byte[] payload, Map<String, List<String>> headers, String params) {
        mContext = context;
        this.payload = payload;
        this.headers = headers;
        this.params = params;

        // The params string is appended raw after the version pair, so "a=1&b=2" gives the query
        // version=a2.2.0&a=1&b=2. URI.create throws IllegalArgumentException if params holds
        // characters illegal in a URI, such as an unencoded space.
        GET_TOP_UPS_USAGE_URI = URI.create("https://api.dataplan.example:8443/data-x/data-x-topups?version=a2.2.0&" + params);
        Log.i("DEBUG", "Get Top Ups URI" + GET_TOP_UPS_USAGE_URI.getPath());
    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        Request request;
        // GET REQUEST
        request = new Request(Method.GET, GET_TOP_UPS_USAGE_URI, headers, null);
        return request;
    }


    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new TopUpResource(responseBody);
    }


}
