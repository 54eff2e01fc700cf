/*
 * Calls the update-device-config endpoint with a GET whose data travel only in the query string,
 * sending the caller's headers and no body, and wraps the reply as an ErrorResource.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.ErrorResource;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class GetDeviceInfoRestMethod extends AbstractRestMethod {
    private Context mContext;
    private String params;
    private URI GET_DEVICE_INFO;
    private Map<String, List<String>> headers;

    /**
     * The payload argument is ignored; the URI is fixed here, so a URI.create failure on an
     * unencoded space or other illegal character surfaces from this constructor.
     */
    public GetDeviceInfoRestMethod(Context context, byte[] payload, Map<String, List<String>> mHeaders, String queryParams) {
        mContext = context;
        headers = mHeaders;
        params = queryParams;
        String URL = "https://api.backend.example:8443/data-x/update-device-config?version=a2.2.0&" + queryParams;
        GET_DEVICE_INFO = URI.create(URL);

    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        return new Request(Method.GET, GET_DEVICE_INFO, headers, null);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new ErrorResource(responseBody);
    }
}
