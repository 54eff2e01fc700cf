/*
 * Describes the send-app-usage call: the context, a GET request to a fixed endpoint with the
 * caller's query parameters, headers and body, and parsing of the JSON reply into an
 * AppUsageResponse.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.AppUsageResponse;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class AppUsageRestMethod extends AbstractRestMethod {

	private Context mContext;
	private URI UPLOAD_APP_USAGE_URI;

	private byte[] payload;

	private Map<String, List<String>> headers;

	public AppUsageRestMethod(Context mContext, byte[] body, Map<String, List<String>> headers, String params) {
		this.mContext = mContext;
		this.payload = body;
		this.headers = headers;
		// The URI is fixed when the object is built, so each instance targets one query string. A
		// null params gives the literal text "null" after "&".
		UPLOAD_APP_USAGE_URI = URI.create("https://api.example:8443/data-x/send-app-usage?version=a2.2.0&"+params);
	}

	@Override
	protected Context getContext() {
		return mContext;
	}

	@Override
	protected Request buildRequest() {
		Request request = new Request(Method.GET, UPLOAD_APP_USAGE_URI, headers, payload);
		return request;
	}

	@Override
	protected Resource parseResponseBody(String json) throws Exception {
		AppUsageResponse appUsageResponse = new AppUsageResponse(json);
		
		return appUsageResponse;
	}

}
