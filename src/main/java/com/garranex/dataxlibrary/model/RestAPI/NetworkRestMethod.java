/*
 * Builds a GET request for the data-x ping endpoint and parses the reply into a NetworkResource.
 * The constructor composes the URI from the caller's params once, and buildRequest hands the
 * stored headers and payload to each Request unchanged.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.NetworkResource;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class NetworkRestMethod extends AbstractRestMethod {

    private Context mContext;
    private byte[] payload;
    private Map<String,List<String>> headers;
    private String params;

    private URI PING_URI;

    public NetworkRestMethod(Context context, byte[] payload, Map<String, List<String>>headers, String params) {
        mContext= context;
        this.payload=payload;
        this.headers= headers;
        this.params=params;

        // Params are appended raw after the version pair and must already be encoded. With "x=1"
        // the query reads version=a2.2.0&x=1.
        PING_URI=URI.create("https://api.dataplan.example:8443/data-x/ping?version=a2.2.0&"+params);
    }




    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        return new Request(Method.GET,PING_URI,headers,payload);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new NetworkResource(responseBody);
    }
}
