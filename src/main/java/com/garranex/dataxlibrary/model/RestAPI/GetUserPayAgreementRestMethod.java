/*
 * Builds a GET request for the data-x pay-agreement-info endpoint and parses the reply into a
 * PayAgreementResource. The URI is fixed in the constructor, and each built request passes on the
 * stored headers and payload as given.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.PayAgreementResource;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class GetUserPayAgreementRestMethod extends AbstractRestMethod {

    private URI GET_USER_PAYAGREEMENT;
    private Context mContext;
    private Map<String,List<String>> headers;
    private byte[] payload;
    private String params;


    public GetUserPayAgreementRestMethod(Context context, byte[] payload, Map<String,List<String>>headers, String params) {
        mContext=context;
        this.payload=payload;
        this.headers=headers;
        this.params=params;
        // Because params is appended after the version pair, its values must already be
        // URI-encoded. A null params appends the literal text null to the query.
        GET_USER_PAYAGREEMENT=URI.create("https://api.dataplan.example:8443/data-x/pay-agreement-info?version=a2.2.0&"+params);
    }


    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        return new Request(Method.GET,GET_USER_PAYAGREEMENT,headers,payload);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new PayAgreementResource(responseBody);
    }


}
