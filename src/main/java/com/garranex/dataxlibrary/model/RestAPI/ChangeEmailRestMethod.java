/*
 * Describes the change-email call: a GET to a fixed endpoint with the caller's query parameters,
 * forwarding the given headers and body. The JSON reply is parsed into a RegistrationResource.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.RegistrationResource;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * Consume change Email Service
 *
 */
public class ChangeEmailRestMethod extends AbstractRestMethod {

	private Context mContext;
	private URI CHANGE_EMAIL_URI;
	
	private byte[] payload;
	
	private Map<String, List<String>> headers;

	/**
	 * Constructer of change email rest method
	 */
	public ChangeEmailRestMethod(Context mContext ,byte[] body, Map<String, List<String>> headers, String params) {
		this.mContext = mContext;
		this.payload = body;
		this.headers = headers;
		// params follows "version=a2.2.0&" without escaping, so it must be encoded query text;
		// otherwise URI.create throws IllegalArgumentException.
		CHANGE_EMAIL_URI = URI.create("https://api.example:8443/data-x/change-email?version=a2.2.0&"+params);
	}

	@Override
	protected Context getContext() {
		return mContext;
	}

	@Override
	protected Request buildRequest() {
		// Headers and body are sent exactly as they were passed to the constructor.
		Request request = new Request(Method.GET, CHANGE_EMAIL_URI, headers, payload);
		return request;
	}

	@Override
	protected Resource parseResponseBody(String json) throws Exception {
		// The reply uses RegistrationResource, the same type ChangePasswordRestMethod builds from
		// its JSON.
		RegistrationResource changeReplyResource = new RegistrationResource(json);

		return changeReplyResource;
	}

}
