/*
 * Requests that a verification code be sent through a GET call; the constructor stores the
 * context, headers and body, builds and logs the URI from the caller's query string, and the
 * overrides pass these to the AbstractRestMethod base and parse the reply text into an
 * MSISDNResource.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;
import android.util.Log;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.MSISDNResource;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class VerifyRestMethod extends AbstractRestMethod {

    private Map<String, List<String>> headers;
    private byte[] payload;
    private Context mContext;
    /**
     * Held per instance, so each VerifyRestMethod keeps the URI built from its own params.
     */
    private URI VERIFYMSISDN_URI;
    private String params;

    public VerifyRestMethod(Context context, byte[] payload,
                            Map<String, List<String>> headers, String params) {
        this.mContext = context;
        this.payload = payload;
        this.headers = headers;
        this.params = params;
        // An illegal unencoded character in params makes URI.create throw
        // IllegalArgumentException, so no instance is created and nothing is logged.
        VERIFYMSISDN_URI = URI.create("https://api.backend.example:8443/data-x/send-verification-code?version=a2.2.0&"
                + params);
        // Logs the complete URI, query string included, at info level under "API CALL" each time
        // an instance is made.
        Log.i("API CALL", " Resend Otp URL " + VERIFYMSISDN_URI);
    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        return new Request(Method.GET, VERIFYMSISDN_URI, headers, payload);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new MSISDNResource(responseBody);
    }
}
