/*
 * Checks an email-change code through a GET call; the URI is built once at construction by
 * appending the caller's query string, and the overrides supply the stored context, headers and
 * body to the AbstractRestMethod base and read the reply text into a RegistrationResource.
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

public class VerifyChangeEmailRestMethod extends AbstractRestMethod {

    private Map<String, List<String>> headers;
    private byte[] payload;
    private Context mContext;
    private URI VERIFY_CHANGE_EMAIL_URI;

    public VerifyChangeEmailRestMethod(Context context,
                                       byte[] body, Map<String, List<String>> headers, String params) {
        this.mContext = context;
        this.payload = body;
        this.headers = headers;
        // params is appended unchanged after "&", e.g. "code=1234" gives a URI ending in
        // "&code=1234"; unencoded illegal characters make URI.create throw
        // IllegalArgumentException.
        VERIFY_CHANGE_EMAIL_URI = URI.create("https://api.backend.example:8443/data-x/verify-change-email-code?version=a2.2.0&"
                + params);
    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        return new Request(Method.GET, VERIFY_CHANGE_EMAIL_URI, headers, payload);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new RegistrationResource(responseBody);
    }
}
