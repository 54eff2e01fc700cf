/*
 * Builds a GET request for the data-x verify-code endpoint and parses the reply into an
 * OTPResource. The constructor fixes the URI, including the caller's params, so each request from
 * one instance carries the same query along with the stored headers and body.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;
import android.util.Log;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.OTPResource;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class OTPRestMethod extends AbstractRestMethod {
    private Context mContext;
    private byte[] payload;
    private Map<String,List<String>> headers;
    private String params;
    private  URI VERIFYOTP_URI;


    public OTPRestMethod(Context context,byte[] body,Map<String,List<String>>headers,String params){

        mContext=context;
        this.payload= body;
        this.headers=headers;
        this.params=params;
        // A null params appends the text null to the query.
        VERIFYOTP_URI= URI.create("https://api.dataplan.example:8443/data-x/verify-code?version=a2.2.0&"+params);

        // Only the path is logged, because getPath leaves out the query that holds the params.
        Log.e("OTP URI",""+VERIFYOTP_URI.getPath());


    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {

        return  new Request(Method.GET,VERIFYOTP_URI,headers,payload);

    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {

        return new OTPResource(responseBody);
    }


}
