/*
 * Requests an itemized bill generation token with a GET built once from the caller's query string,
 * sending the stored headers and payload, and wraps the reply in an ItemisedBillResource.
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

public class GetItemisedBillRestMethod extends AbstractRestMethod {

    private Context mContext;
    private String params;
    private URI GETITEMISEDBILL_URI;
    private Map<String,List<String>> headers;
    private byte[] payload;

    public GetItemisedBillRestMethod(Context context, byte[] payload, Map<String,List<String>> mHeaders ,String queryParams){
        mContext=context;
        this.payload = payload;
        headers = mHeaders;
        params=queryParams;
        // A null query string becomes the literal text null in the URI, and any character
        // URI.create rejects throws IllegalArgumentException from this constructor rather than at
        // request time.
        String URL = "https://api.backend.example:8443/data-x/get-itemized-bill-generation-token?version=a2.2.0&"+ queryParams;
        GETITEMISEDBILL_URI = URI.create(URL);
    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        return new Request(Method.GET,GETITEMISEDBILL_URI,headers,payload);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new ItemisedBillResource(responseBody);
    }

}
