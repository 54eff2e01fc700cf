/*
 * Builds a GET request for the data-x register endpoint and parses the reply into a
 * RegistrationResource. The constructor composes the URI from the caller's params and logs its
 * path. buildRequest then sends that URI with the stored headers and body.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;
import android.util.Log;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.RegistrationResource;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class RegistrationRestMethod extends AbstractRestMethod {

    private Context mContext;
    private byte[] payload;
    private Map<String,List<String>> headers;
    private String params;

    private URI CREATE_ACCOUNT_URI;

    public RegistrationRestMethod(Context context, byte[] payload, Map<String, List<String>>headers, String params) {
        mContext= context;
        this.payload=payload;
        this.headers= headers;
        this.params=params;

        // With params "a=1" the query reads version=a2.2.0&a=1. A null params appends the literal
        // text null.
        CREATE_ACCOUNT_URI=URI.create("https://api.dataplan.example:8443/data-x/register?version=a2.2.0&"+params);
        // getPath excludes the query, so the logged text is the endpoint path alone, not the
        // params.
        Log.e("Create Account URI",""+CREATE_ACCOUNT_URI.getPath());
    }




    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        return new Request(Method.GET,CREATE_ACCOUNT_URI,headers,payload);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new RegistrationResource(responseBody);
    }
}
