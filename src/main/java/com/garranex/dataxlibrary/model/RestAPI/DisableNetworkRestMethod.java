/*
 * Builds a GET request to the disable-user-purchase endpoint and turns its reply into a
 * NetworkResource, with the URI fixed once in the constructor and reused by every buildRequest
 * call.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.NetworkResource;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class DisableNetworkRestMethod extends AbstractRestMethod {

    private Context mContext;
    private String params;
    private URI DISABLE_NETWORK_URI;
    private Map<String,List<String>> headers;
    private byte[] payload;

    public DisableNetworkRestMethod(Context context, byte[] payload, Map<String,List<String>> mHeaders , String queryParams){
        mContext=context;
        this.payload = payload;
        headers = mHeaders;
        params=queryParams;
        // The query string is appended unencoded after the version parameter: "userId=7" gives
        // ...version=a2.2.0&userId=7, null appends the text null, and a character URI.create
        // rejects, such as a space, throws IllegalArgumentException from this constructor.
        String URL = "https://api.backend.example:8443/data-x/disable-user-purchase?version=a2.2.0&"+ queryParams;
        DISABLE_NETWORK_URI = URI.create(URL);
    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        return new Request(Method.GET,DISABLE_NETWORK_URI,headers,payload);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new NetworkResource(responseBody);
    }
}
