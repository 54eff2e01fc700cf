/*
 * Requests the user's expired purchases with a bare GET and parses the reply as a
 * MyPlanUsageResource; only the context and URI are kept, so the payload and headers given to the
 * constructor never reach the request.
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

public class ExpiredPlansRestMethod extends AbstractRestMethod{

    private Context mContext;
    /**
     * Each instance holds its own URI, built from the query parameters passed to it.
     */
    private URI EXPIRED_PLANS_URI;

    public ExpiredPlansRestMethod(Context context,byte[] payload, Map<String,
            List<String>> mHeaders, String queryParams){

        mContext=context;
        // A null query string turns into the literal text null after the ampersand, and illegal
        // URI characters make URI.create throw IllegalArgumentException here.
        String URL = "https://api.backend.example:8443/data-x/data-x-expired-user-purchases?version=a2.2.0&"+ queryParams;
        EXPIRED_PLANS_URI = URI.create(URL);
        Log.i("DEBUG","My Plan URI" +EXPIRED_PLANS_URI);
    }


    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        return new Request(Method.GET,EXPIRED_PLANS_URI,null,null);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new MyPlanUsageResource(responseBody);
    }
}
