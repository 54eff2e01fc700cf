/*
 * Asks the backend for the user's pending purchases with a GET built once in the constructor, and
 * turns the reply body into a PendingPurchasesResource.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.PendingPurchasesResource;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class FetchUserPendingPurchasesRestMethod extends AbstractRestMethod{

    private URI FETCH_USER_PENDING_PURCHASES_URI;
    private Context mContext;
    private byte[] payload;
    private Map<String, List<String>> headers;

    public FetchUserPendingPurchasesRestMethod(Context context, byte[] payload, Map<String,List<String>> headers, String queryParams){
        this.mContext = context;
        this.payload = payload;
        this.headers = headers;
        // The caller's string follows the fixed version parameter and an ampersand, so "a=1&b=2"
        // yields ...version=a2.2.0&a=1&b=2; it is not encoded, and text URI.create rejects throws
        // IllegalArgumentException here.
        String URL = "https://api.backend.example:8443/data-x/user-pending-purchases?version=a2.2.0&"+ queryParams;
        FETCH_USER_PENDING_PURCHASES_URI = URI.create(URL);
    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        // The URI is fixed at construction, so repeated calls request the same address.
        return new Request(Method.GET,FETCH_USER_PENDING_PURCHASES_URI,headers,payload);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new PendingPurchasesResource(responseBody);
    }
}
