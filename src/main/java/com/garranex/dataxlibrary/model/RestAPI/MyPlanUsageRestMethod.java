/*
 * Builds a GET request for the data-x user-purchases endpoint and parses the reply into a
 * MyPlanUsageResource. The URI is composed once in the constructor, and each request built
 * afterwards sends only that URI, with no headers and no body.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;
import android.util.Log;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.MyPlanUsageResource;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class MyPlanUsageRestMethod extends AbstractRestMethod {

    private Context mContext;
    private byte[] payload;
    private Map<String, List<String>> headers;
    private String params;

    private URI MY_PLAN_USAGE_URI;

    public MyPlanUsageRestMethod(Context context, byte[] payload, Map<String, List<String>> headers, String params) {
        mContext = context;
        this.payload = payload;
        this.headers = headers;
        this.params = params;

        // URI.create throws IllegalArgumentException when params has characters illegal in a URI,
        // so such a failure surfaces at construction rather than when the request is built.
        MY_PLAN_USAGE_URI = URI.create("https://api.dataplan.example:8443/data-x/user-purchases?version=a2.2.0&" + params);
        // getPath omits the query, so this log line shows the endpoint path without the appended
        // params.
        Log.i("DEBUG", "My Plan URI" + MY_PLAN_USAGE_URI.getPath());
    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        Request request;
        // GET REQUEST
        request = new Request(Method.GET, MY_PLAN_USAGE_URI, null, null);
        return request;
    }


    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new MyPlanUsageResource(responseBody);
    }


}
