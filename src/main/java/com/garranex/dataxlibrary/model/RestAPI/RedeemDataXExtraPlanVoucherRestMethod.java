/*
 * Builds a GET request for the data-x redeem-data-x-extra-plan-voucher endpoint and parses the
 * reply into a BuyPlanResource. The URI is built once from the caller's params, and each request
 * sends it with the headers and body passed to the constructor.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.BuyPlanResource;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class RedeemDataXExtraPlanVoucherRestMethod extends AbstractRestMethod {
    private Context mContext;
    private byte[] payload;
    private Map<String, List<String>> headers;
    private URI REDEEM_DATAX_EXTRAPLAN_VOUCHER_CODE_URI;

    public RedeemDataXExtraPlanVoucherRestMethod(Context context, byte[] body, Map<String, List<String>> headers, String params) {
        mContext = context;
        payload = body;
        this.headers = headers;
        // params is not kept as a field and lives only in this URI, so a different query needs a
        // new instance.
        REDEEM_DATAX_EXTRAPLAN_VOUCHER_CODE_URI = URI.create("https://api.dataplan.example:8443/data-x/redeem-data-x-extra-plan-voucher?version=a2.2.0&" + params);
    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        return new Request(Method.GET, REDEEM_DATAX_EXTRAPLAN_VOUCHER_CODE_URI, headers, payload);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new BuyPlanResource(responseBody);
    }
}
