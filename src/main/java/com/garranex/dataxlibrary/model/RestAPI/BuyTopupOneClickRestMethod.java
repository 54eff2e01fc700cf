/*
 * Describes the one-click top-up call: a GET to a fixed endpoint whose query holds the version and
 * the caller's parameters, sent without headers or body. The JSON reply is parsed into a
 * BuyTopupResource.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.BuyTopupResource;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * Consume BuyTopupOneClickRestMethod 
 *
 */
public class BuyTopupOneClickRestMethod extends AbstractRestMethod{
	private Context mContext;
	private URI BUY_TOPUP_ONE_CLICK_URI;
	private byte[] payload;
	private String params;
	private Map<String, List<String>> headers;

	public BuyTopupOneClickRestMethod(Context mContext,byte[] body, Map<String, List<String>> headers,String params) {
		this.mContext=mContext;
		payload=body;
		this.headers=headers;
		this.params=params;
		// The URI is fixed when the object is built. params joins the query after "&" as given, so
		// it must already be URI-encoded, or URI.create throws.
		BUY_TOPUP_ONE_CLICK_URI=URI.create("https://api.example:8443/data-x/buy-data-x-topup-one-click?version=a2.2.0&"+params);
	}
	@Override
	protected Context getContext() {
		return mContext;
	}

	@Override
	protected Request buildRequest() {
		Request request = new Request(Method.GET, BUY_TOPUP_ONE_CLICK_URI, null, null);
		return request;
	}

	@Override
	protected Resource parseResponseBody(String json) throws Exception {
		// Top-up replies are parsed into a BuyTopupResource, not the BuyPlanResource the plan
		// purchases use.
		BuyTopupResource topupResource=new BuyTopupResource(json);
		return topupResource;
	}

}
