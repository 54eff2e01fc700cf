/*
 * Builds a GET request for the data-x redeem-data-x-registration-promo-voucher endpoint and parses
 * the reply into a RegistrationResource. Only the constructor sets the URI, so each request from
 * one instance sends the same query with the stored headers and body.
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

public class RedeemPromoVoucherRestMethod extends AbstractRestMethod {
    private Context mContext;
    private byte[] payload;
    private Map<String,List<String>> headers;

    private URI REDEEM_PROMO_VOUCHER_RESTMETHOD;

    public RedeemPromoVoucherRestMethod(Context context,byte[] body,Map<String,List<String>>headers,String params){
        mContext=context;
        this.payload= body;
        this.headers=headers;

        // URI.create rejects params that contain characters illegal in a URI by throwing
        // IllegalArgumentException, so values must be percent-encoded beforehand.
        REDEEM_PROMO_VOUCHER_RESTMETHOD=URI.create("https://api.dataplan.example:8443/data-x/redeem-data-x-registration-promo-voucher?version=a2.2.0&"+params);

    }
    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        return new Request(Method.GET,REDEEM_PROMO_VOUCHER_RESTMETHOD,headers,payload);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new RegistrationResource(responseBody);
    }

}
