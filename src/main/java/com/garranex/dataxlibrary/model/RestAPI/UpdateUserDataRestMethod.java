/*
 * Sends a user's profile data update as a GET call; the constructor captures the context, headers,
 * body and a URI made from the caller's query string, buildRequest wraps them in a Request, and
 * the reply text is parsed into a RegistrationResource.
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

public class UpdateUserDataRestMethod extends AbstractRestMethod {

    private Map<String, List<String>> headers;
    private byte[] payload;
    private Context mContext;
    private URI UPDATE_USER_URI;
    private String params;

    public UpdateUserDataRestMethod(Context context,
                                       byte[] body, Map<String, List<String>> headers, String params) {
        this.mContext = context;
        this.payload = body;
        this.headers = headers;
        this.params = params;
        // A null params yields the literal text "null" after the "&", since string concatenation
        // converts it; non-null params must already be percent-encoded, or URI.create throws
        // IllegalArgumentException.
        UPDATE_USER_URI = URI.create("https://api.backend.example:8443/data-x/update-user-data?version=a2.2.0&"
                + params);
    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        return new Request(Method.GET, UPDATE_USER_URI, headers, payload);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new RegistrationResource(responseBody);
    }
}
