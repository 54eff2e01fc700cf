/*
 * Builds a GET request for the data-x redeem-data-x-plan-voucher endpoint and parses the reply
 * into a RegistrationResource. The constructor folds params into the URI without keeping them, so
 * buildRequest can only reuse that one URI with the stored headers and body.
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

public class RedeemDataPlanVoucherRestMethod extends AbstractRestMethod {
    private Context mContext;
    private byte[] payload;
    private Map<String,List<String>> headers;
    private URI REDEEM_DATAPLAN_VOUCHER_CODE_URI;

    public RedeemDataPlanVoucherRestMethod(Context context,byte[] body,Map<String,List<String>>headers,String params){
        mContext=context;
        payload= body;
        this.headers= headers;
        // A params of "code=123" gives the query version=a2.2.0&code=123. Unencoded spaces make
        // URI.create throw IllegalArgumentException here.
        REDEEM_DATAPLAN_VOUCHER_CODE_URI=URI.create("https://api.dataplan.example:8443/data-x/redeem-data-x-plan-voucher?version=a2.2.0&" +params);


    }



    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        return  new  Request(Method.GET,REDEEM_DATAPLAN_VOUCHER_CODE_URI,headers,payload);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new RegistrationResource(responseBody);
    }
}
