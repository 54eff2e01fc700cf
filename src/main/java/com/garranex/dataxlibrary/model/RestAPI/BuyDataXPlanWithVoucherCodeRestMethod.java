/*
 * Describes the buy-data-x-plan-with-voucher call: a GET to a fixed endpoint with the caller's
 * query parameters, forwarding the given headers and body. The JSON reply is parsed into a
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
 * Consume BuyDataXPlanWithVoucherCodeRestMethod
 *
 */
public class BuyDataXPlanWithVoucherCodeRestMethod extends AbstractRestMethod {

	private Context mContext;
	private byte[] payload;
	private URI BUY_DATAX_PLAN_WITH_VOUCHER_URI;

	private Map<String, List<String>> headers;

	public BuyDataXPlanWithVoucherCodeRestMethod(Context mContext, byte[] body, Map<String, List<String>> headers, String params) {
		this.mContext = mContext;
		this.payload = body;
		this.headers = headers;
		// params follows the version pair after "&" exactly as given. URI.create throws
		// IllegalArgumentException if params holds characters not allowed in a URI.
		BUY_DATAX_PLAN_WITH_VOUCHER_URI = URI.create("https://api.example:8443/data-x/buy-data-x-plan-with-voucher?version=a2.2.0&"+params);
	}

	@Override
	protected Context getContext() {
		return mContext;
	}

	@Override
	protected Request buildRequest() {
		// The GET request carries the headers and payload exactly as the constructor received
		// them.
		Request request = new Request(Method.GET, BUY_DATAX_PLAN_WITH_VOUCHER_URI, headers, payload);
		return request;
	}

	@Override
	protected Resource parseResponseBody(String json) throws Exception {
		BuyPlanResource buyPlanResource = new BuyPlanResource(json);

		return buyPlanResource;
	}

}
