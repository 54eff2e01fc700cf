/*
 * Validates a registration promo voucher through a GET call: the constructor logs its start,
 * builds the URI from the caller's query string and logs the result, then the overrides give the
 * stored context, headers and body to the AbstractRestMethod base and parse the reply text into a
 * RegistrationResource.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;
import android.util.Log;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.RegistrationResource;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class ValidatePromoCodeRestMethod extends AbstractRestMethod {

    private Map<String, List<String>> headers;
    private byte[] payload;
    private Context mContext;
    /**
     * Debug tag shared by all instances and used by both constructor log lines.
     */
    private static String TAG = "ValidatePromoCodeRestMethod" ;
    private URI VALIDATE_PROMOCODE_URI;

    public ValidatePromoCodeRestMethod(Context context,
                                       byte[] body, Map<String, List<String>> headers, String params) {
        Log.d(TAG,"ValidatePromoCodeRestMethod Called");
        this.mContext = context;
        this.payload = body;
        this.headers = headers;
        // params must be an encoded query such as "code=X1"; an illegal character makes URI.create
        // throw IllegalArgumentException before the second log line runs.
        VALIDATE_PROMOCODE_URI = URI.create("https://api.backend.example:8443/data-x/validate-data-x-registration-promo-voucher?version=a2.2.0&"
                + params);
        Log.d(TAG,"ValidatePromoCodeRestMethod Called - URI = "+VALIDATE_PROMOCODE_URI);
    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        return new Request(Method.GET, VALIDATE_PROMOCODE_URI, headers, payload);
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new RegistrationResource(responseBody);
    }
}
