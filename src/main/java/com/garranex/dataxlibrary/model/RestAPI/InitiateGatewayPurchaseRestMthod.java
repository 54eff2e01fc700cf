/*
 * Builds a GET request for the data-x buy-pending-purchase-item endpoint and parses the reply into
 * a RegistrationResource. The constructor stores the context, headers and body and folds params
 * into the URI. buildRequest then reuses that URI unchanged for each request it makes.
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

public class InitiateGatewayPurchaseRestMthod extends AbstractRestMethod {

    private Context mContext;
    private byte[] payload;
    private Map<String,List<String>> headers;
    private URI INITATE_GATEWAY_PURCHASE_URI;

    public InitiateGatewayPurchaseRestMthod(Context context,byte[] body,Map<String,List<String>> headers,String params){
        mContext=context;
        payload= body;
        this.headers= headers;
        // params is used only here, where it is fixed into the query after the version pair, so a
        // different query needs a new instance.
        INITATE_GATEWAY_PURCHASE_URI=URI.create("https://api.dataplan.example:8443/data-x/buy-pending-purchase-item?version=a2.2.0&" +params);


    }



    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        return  new  Request(Method.GET,INITATE_GATEWAY_PURCHASE_URI,headers,payload);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new RegistrationResource(responseBody);
    }
    
}
