/*
 * Builds a GET request for the data-x transactions endpoint and parses the reply into a
 * TransactionResource. The constructor composes the URI once from the caller's params, and each
 * later request reuses it with the stored headers and payload.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;
import android.util.Log;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;
import com.garranex.dataxlibrary.model.rest.TransactionResource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class GetUserTransactionRestMethod  extends AbstractRestMethod {

    private URI GET_USER_TRANSACTION;
    private Context mContext;
    private byte[] payload;
    private Map<String,List<String>>headers;
    private String params;

    public GetUserTransactionRestMethod(Context context, byte[] payload, Map<String,List<String>> headers, String params) {
        mContext=context;
        this.payload=payload;
        this.headers=headers;
        this.params=params;
        // With params "page=2" the query becomes version=a2.2.0&page=2. An empty params leaves a
        // trailing ampersand.
        GET_USER_TRANSACTION=URI.create("https://api.dataplan.example:8443/data-x/transactions?version=a2.2.0&"+params);
        // getPath returns only the path part of the URI, so the log shows the endpoint but none of
        // the appended params.
        Log.e("Transaction Logs URI",""+GET_USER_TRANSACTION.getPath());
    }


    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        return new Request(Method.GET,GET_USER_TRANSACTION,headers,payload);
    }


    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new TransactionResource(responseBody);
    }


}
