/*
 * Sends a user's currency update as a GET call whose URI is fixed at construction by appending the
 * caller's query string; the base AbstractRestMethod receives the stored context, headers and body
 * through the overrides, and the reply text becomes a RegistrationResource.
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

public class UpdateUserCurrencyRestMethod extends AbstractRestMethod {

    private Map<String, List<String>> headers;
    private byte[] payload;
    private Context mContext;
    private URI UPDATE_USER_CURRENCY_URI;

    public UpdateUserCurrencyRestMethod(Context context,
                                        byte[] body, Map<String, List<String>> headers, String params) {
        this.mContext = context;
        this.payload = body;
        this.headers = headers;
        // Built once per instance, so every buildRequest call reuses it; params such as "code=EUR"
        // lands after the version parameter, and an unencoded illegal character makes URI.create
        // throw IllegalArgumentException.
        UPDATE_USER_CURRENCY_URI = URI.create("https://api.backend.example:8443/data-x/update-user-currency?version=a2.2.0&"
                + params);
    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        return new Request(Method.GET, UPDATE_USER_CURRENCY_URI, headers, payload);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new RegistrationResource(responseBody);
    }
}
