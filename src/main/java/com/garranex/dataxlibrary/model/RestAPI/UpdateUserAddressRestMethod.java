/*
 * Sends a user's address update as a GET call: the constructor stores the context, headers and
 * body and builds the URI once from the caller's query string, and the overrides hand these to the
 * AbstractRestMethod base and parse the reply text into a RegistrationResource.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.RegistrationResource;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class UpdateUserAddressRestMethod extends AbstractRestMethod {

    private Map<String, List<String>> headers;
    private byte[] payload;
    private Context mContext;
    private URI UPDATE_USER_ADDRESS_URI;
    private String params;

    public UpdateUserAddressRestMethod(Context context,
                                       byte[] body, Map<String, List<String>> headers, String params) {
        this.mContext = context;
        this.payload = body;
        this.headers = headers;
        this.params = params;
        // params follows a fixed "&" unchanged, so it must already be an encoded query such as
        // "a=1&b=2"; an illegal character like a space makes URI.create throw
        // IllegalArgumentException.
        UPDATE_USER_ADDRESS_URI = URI.create("https://api.backend.example:8443/data-x/update-user-address?version=a2.2.0&"
                + params);
    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        return new Request(Method.GET, UPDATE_USER_ADDRESS_URI, headers, payload);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new RegistrationResource(responseBody);
    }
}
