/*
 * Works like the disable call but targets the enable-user-purchase endpoint: the constructor fixes
 * the URI once, buildRequest sends a GET with the stored headers and payload, and the reply body
 * becomes a NetworkResource.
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

public class EnableNetworkRestMethod extends AbstractRestMethod {
    private Context mContext;
    private String params;
    private URI ENABLE_NETWORK_URI;
    private Map<String,List<String>> headers;
    private byte[]payload;
    public EnableNetworkRestMethod(Context context, byte[] payload, Map<String,List<String>> mHeaders ,String queryParams){
        mContext=context;
        this.payload = payload;
        headers = mHeaders;
        params=queryParams;
        // Query parameters go in as given, after an ampersand; an empty string leaves a trailing
        // ampersand, and malformed text makes URI.create throw before any request exists.
        String URL = "https://api.backend.example:8443/data-x/enable-user-purchase?version=a2.2.0&"+ queryParams;
        ENABLE_NETWORK_URI = URI.create(URL);
    }
    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        // The constructor keeps the caller's map and array by reference, so changes made to them
        // before this runs show up in the request.
        return new Request(Method.GET,ENABLE_NETWORK_URI,headers,payload);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new NetworkResource(responseBody);
    }
}
