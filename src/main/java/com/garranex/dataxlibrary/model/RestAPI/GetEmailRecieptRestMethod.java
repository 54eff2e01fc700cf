/*
 * Obtains an invoice generation token with a GET to the get-invoice-generation-token endpoint and
 * parses the reply with ItemisedBillResource, the same parser the itemised bill call uses.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.ItemisedBillResource;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class GetEmailRecieptRestMethod extends AbstractRestMethod {
    private Context mContext;
    private String params;
    private URI GET_EMAIL_RECIEPT_URI;
    private Map<String, List<String>> headers;
    private byte[] payload;

    public GetEmailRecieptRestMethod(Context context, byte[] payload, Map<String, List<String>> mHeaders, String queryParams) {
        mContext = context;
        this.payload = payload;
        headers = mHeaders;
        params = queryParams;
        // The caller's query string is appended unencoded after the version parameter, so
        // "purchaseId=5" gives ...version=a2.2.0&purchaseId=5; an empty string leaves a trailing
        // &.
        String URL = "https://api.backend.example:8443/data-x/get-invoice-generation-token?version=a2.2.0&" + queryParams;
        GET_EMAIL_RECIEPT_URI = URI.create(URL);

    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        // Headers and payload are the constructor's references, sent as they stand when this runs.
        return new Request(Method.GET, GET_EMAIL_RECIEPT_URI, headers, payload);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new ItemisedBillResource(responseBody);
    }

}
