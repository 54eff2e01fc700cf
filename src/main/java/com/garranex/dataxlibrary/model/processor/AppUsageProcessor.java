/*
 * Uploads app-usage data and reports the outcome. The parameter map is URL-encoded by RestUtil and
 * sent through a RestMethod that RestMethodFactory builds for request 35, with the shared header
 * from RestUtil.getHeader(). The HTTP status and the response's type string are then passed to the
 * caller's IProcessorCallBack.
 */
package com.garranex.dataxlibrary.model.processor;

import android.content.Context;

import com.garranex.dataxlibrary.model.rest.AppUsageResponse;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.RestMethod;
import com.garranex.dataxlibrary.model.rest.RestMethodFactory;
import com.garranex.dataxlibrary.model.rest.RestMethodResult;
import com.garranex.dataxlibrary.model.rest.RestUtil;

import java.util.HashMap;

public class AppUsageProcessor {

    private Context mContext;

    public AppUsageProcessor(Context context) {
        mContext = context;
    }


    public void uploadAppUsage(IProcessorCallBack iProcessorCallBack, HashMap<String, String> params) {

        String appUsageEncodedData = RestUtil.getPostDataURLEndodedString(params);

        // execute() hands back the result directly, so this method returns only after the request
        // has finished.
        RestMethod<AppUsageResponse> appUsageRestMethod = RestMethodFactory.getInstance(mContext).getRestMethod(35, Method.GET, RestUtil.getHeader(), null, appUsageEncodedData);
        RestMethodResult<AppUsageResponse> result = appUsageRestMethod.execute();
        // The callback is called for every status, so callers always hear the outcome.
        if (result.getStatusCode() == 200) {
            iProcessorCallBack.send(result.getStatusCode(), result.getResource().getType());
        } else {
            // On a non-200 status there may be no parsed body, so the type is sent as null instead
            // of being read from it.
            iProcessorCallBack.send(result.getStatusCode(), result.getResource() != null ? result.getResource().getType() : null);
        }


    }


}
