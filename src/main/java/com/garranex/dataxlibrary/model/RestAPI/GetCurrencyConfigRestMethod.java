/*
 * Requests the currency configurations through a GET built from paramsString and reads the reply
 * as a CountryCurrencyResoource, sharing that parser with the country-level currency-config call.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.CountryCurrencyResoource;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class GetCurrencyConfigRestMethod extends AbstractRestMethod {



    private Context mContext;
    private URI GET_COUNTRY_CURRENCY_CONFIG_URI;
    private Map<String,List<String>> headers;
    private byte[] payload;

    public GetCurrencyConfigRestMethod(Context context, byte[] payload, Map<String,List<String>> headers, String paramsString){

        this.mContext = context;
        this.payload = payload;
        this.headers = headers;
        // Unlike the country-level call, this path is get-currency-configs; the caller's string
        // follows the version parameter unencoded, and a null value adds the text null.
        String URL = "https://api.backend.example:8443/data-x/get-currency-configs?version=a2.2.0&"+ paramsString;
        GET_COUNTRY_CURRENCY_CONFIG_URI = URI.create(URL);
    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        // The same URI object is reused on every call, since it is only set in the constructor.
        return new Request(Method.GET,GET_COUNTRY_CURRENCY_CONFIG_URI,headers,payload);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new CountryCurrencyResoource(responseBody);
    }
}
