/*
 * Sends the forgot-password request as a GET whose details travel in the query string, and reads
 * the reply as an ErrorResource rather than a dedicated result type.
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

public class ForGotPasswordRestMethod extends AbstractRestMethod {

    private Context mContext;
    private String params;
    private URI FORGOTPASSWORD_URI;
    private Map<String,List<String>> headers;
    private byte[]payload;

    public ForGotPasswordRestMethod(Context context, byte[] payload, Map<String,List<String>> mHeaders ,String queryParams){
        mContext=context;
        this.payload = payload;
        headers = mHeaders;
        params=queryParams;
        // Values are concatenated without encoding, so a space or other character URI.create
        // rejects makes this constructor throw IllegalArgumentException; an empty string leaves
        // the URI ending in &.
        String URL = "https://api.backend.example:8443/data-x/forgot-password?version=a2.2.0&"+ queryParams;
        FORGOTPASSWORD_URI = URI.create(URL);
        System.out.println(FORGOTPASSWORD_URI);
    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        return new Request(Method.GET,FORGOTPASSWORD_URI,headers,payload);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new ErrorResource(responseBody);
    }
}
