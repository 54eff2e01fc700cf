/*
 * Builds a GET request for the data-x logout endpoint and parses the reply into a LogoutResource.
 * The constructor composes the URI from the caller's params, and buildRequest sends that URI with
 * no headers and no body.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.LogoutResource;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class LogoutRestMethod extends AbstractRestMethod {

    private Context mContext;
    private byte[] payload;
    private Map<String, List<String>> headers;
    private String params;

    private URI LOGOUT_URI;

    public LogoutRestMethod(Context context, byte[] payload, Map<String,List<String>>headers, String params) {
        mContext=context;
        this.payload=payload;
        this.headers=headers;
        this.params=params;

        // Because params follows the version pair, a params of "token=abc" yields the query
        // version=a2.2.0&token=abc. An empty params leaves a trailing ampersand.
        LOGOUT_URI=URI.create("https://api.dataplan.example:8443/data-x/logout?version=a2.2.0&"+params);
    }


    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        Request request;

        // GET REQUEST
        request = new Request(Method.GET, LOGOUT_URI, null, null);
        return request;
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new LogoutResource(responseBody);
    }
}
