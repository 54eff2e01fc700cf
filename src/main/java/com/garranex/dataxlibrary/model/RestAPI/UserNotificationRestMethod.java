/*
 * Sends a user's notification settings as a GET call, with the URI built and logged once at
 * construction from the caller's query string; the overrides pass the stored context, headers and
 * body to the AbstractRestMethod base, and the reply text is parsed into a
 * UserNotificationResource.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;
import android.util.Log;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;
import com.garranex.dataxlibrary.model.rest.UserNotificationResource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class UserNotificationRestMethod extends AbstractRestMethod {

    private Map<String, List<String>> headers;
    private byte[] payload;
    private Context mContext;
    /**
     * Per instance, so each request sends the URI built from its own params.
     */
    private URI USER_NOTIFICATION_UPDATE_URI;
    private String params;

    public UserNotificationRestMethod(Context context, byte[] body,
                                      Map<String, List<String>> headers, String params) {
        this.mContext = context;
        this.payload = body;
        this.headers = headers;
        this.params = params;
        // params is appended unchanged after "&", so "a=1" gives a URI ending in "&a=1"; an
        // unencoded illegal character makes URI.create throw IllegalArgumentException and the log
        // line below never runs.
        USER_NOTIFICATION_UPDATE_URI = URI.create("https://api.backend.example:8443/data-x/update-user-notification-config?version=a2.2.0&"
                + params);
        // The full URI, query string included, is written to the log at info level under the tag
        // "API CALL".
        Log.i("API CALL", " UserNotification URL " + USER_NOTIFICATION_UPDATE_URI);
    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        return new Request(Method.GET, USER_NOTIFICATION_UPDATE_URI, headers, payload);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new UserNotificationResource(responseBody);
    }
}
