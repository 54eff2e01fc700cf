/*
 * Describes the activate-network call to AbstractRestMethod. It supplies the Android context and
 * builds a GET request to a fixed HTTPS endpoint, whose query is the version plus caller-supplied
 * parameters. The JSON reply is turned into a NetworkResource.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.NetworkResource;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class ActivateRestMethod extends AbstractRestMethod {

	private Context mContext;
	private URI ACTIVATE_NETWORK_URI;

	private String params;

	private Map<String, List<String>> headers;

	private byte[] payload;

	/**
	 * Called ActivateNetwork service for Activate Network
	 */
	public ActivateRestMethod(Context mContext, byte[] body, Map<String, List<String>> headers, String params) {
		this.mContext = mContext;
		this.payload = body;
		this.headers = headers;
		this.params = params;
		// params is appended exactly as given after "&", so it must already be encoded query text
		// such as "a=1&b=2". URI.create throws IllegalArgumentException on characters such as
		// spaces.
		ACTIVATE_NETWORK_URI = URI.create("https://api.example:8443/data-x/activate-network?version=a2.2.0&"+params);
	}

	@Override
	protected Context getContext() {
		return mContext;
	}

	@Override
	protected Request buildRequest() {
		Request request = new Request(Method.GET, ACTIVATE_NETWORK_URI, headers, payload);
		return request;
	}

	@Override
	protected Resource parseResponseBody(String json) throws Exception {
		NetworkResource networkResource = new NetworkResource(json);
		
		return networkResource;
	}

}
