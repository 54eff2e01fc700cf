/*
 * Builds a GET request for the data-x redeem-data-x-voucher endpoint and parses the reply into a
 * RegistrationResource. The constructor composes the URI once, and buildRequest pairs it with the
 * stored headers and body on each call.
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

public class RedeemDataXVoucherCodeRestMethod extends AbstractRestMethod {

    private Context mContext;
    private byte[] payload;
    private Map<String,List<String>> headers;
    private URI REDEEM_DATAX_VOUCHER_CODE_URI;

    public RedeemDataXVoucherCodeRestMethod(Context context,byte[] body,Map<String,List<String>>headers,String params){
        mContext=context;
        payload= body;
        this.headers= headers;
        // params follows the version pair unencoded, so "v=1" gives version=a2.2.0&v=1, and an
        // empty string leaves a trailing ampersand.
        REDEEM_DATAX_VOUCHER_CODE_URI=URI.create("https://api.dataplan.example:8443/data-x/redeem-data-x-voucher?version=a2.2.0&" +params);

    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {

        return new  Request(Method.GET,REDEEM_DATAX_VOUCHER_CODE_URI,headers,payload);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new RegistrationResource(responseBody);
    }

}
