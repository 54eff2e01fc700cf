/*
 * Builds a GET request for the data-x login endpoint and parses the reply into a LoginResource.
 * Everything the server receives travels in the query string that the constructor composes from
 * the caller's params, since the request is built with no headers and no body.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.LoginResource;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class LoginRestMethod extends AbstractRestMethod {

    private Context mContext;
    private byte[] payload;
    private Map<String, List<String>> headers;
    private String params;

    private URI LOGIN_URI;

    public LoginRestMethod(Context context, byte[] payload, Map<String,List<String>>headers, String params) {
        mContext=context;
        this.payload=payload;
        this.headers=headers;
        this.params=params;

        // A params of "user=a&code=b" becomes version=a2.2.0&user=a&code=b. URI.create throws
        // IllegalArgumentException here if any value holds characters illegal in a URI, such as an
        // unencoded space.
        LOGIN_URI=URI.create("https://api.dataplan.example:8443/data-x/login?version=a2.2.0&"+params);
    }


    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        Request request;

        // GET REQUEST
        request = new Request(Method.GET, LOGIN_URI, null, null);
        return request;
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new LoginResource(responseBody);
    }
}
