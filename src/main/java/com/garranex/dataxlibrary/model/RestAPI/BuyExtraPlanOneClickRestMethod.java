/*
 * Describes the one-click extra plan purchase: a GET to a fixed endpoint whose query is the
 * version plus the caller's parameters, with no headers or body. The JSON reply is parsed into a
 * BuyPlanResource.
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

/**
 * Consume BuyExtraPlanOneClickRestMethod
 *
 */
public class BuyExtraPlanOneClickRestMethod extends AbstractRestMethod {

	private Context mContext;
	private URI BUY_DATAX_EXTRA_PLAN_ONE_CLICK_URI;

	private static String TAG = BuyExtraPlanOneClickRestMethod.class
			.getSimpleName();

	public BuyExtraPlanOneClickRestMethod(Context mContext, byte[] body,
			Map<String, List<String>> headers, String params) {
		this.mContext = mContext;
		// The URI is built once here. params must be encoded query text, because it is appended as
		// given after "&".
		BUY_DATAX_EXTRA_PLAN_ONE_CLICK_URI = URI.create("https://api.example:8443/data-x/buy-data-x-extra-plan-one-click?version=a2.2.0&"
				+ params);
	}

	@Override
	protected Context getContext() {
		return mContext;
	}

	@Override
	protected Request buildRequest() {
		Request request = new Request(Method.GET, BUY_DATAX_EXTRA_PLAN_ONE_CLICK_URI,
				null, null);
		return request;
	}

	@Override
	protected Resource parseResponseBody(String json) throws Exception {
		// Reply parsing matches the other plan purchases, which also build a BuyPlanResource from
		// the JSON string.
		BuyPlanResource buyPlanResource = new BuyPlanResource(json);
		return buyPlanResource;
	}

}
