/*
 * Builds an image GET request: the constructor fixes the URI from a base address, a version
 * parameter and the caller's params, buildRequest pairs it with the given headers and payload, and
 * the body is parsed as a NetworkResource.
 */
package com.garranex.dataxlibrary.model.rest;

import android.content.Context;
import android.util.Log;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class GetImageRestMethod extends AbstractRestMethod {

	private byte[] payload;

	private Map<String, List<String>> headers;

	private Context mContext;
	
	private URI GET_IMAGE_URI;
	
	private String params;
	
	public GetImageRestMethod(Context context, byte[] payload, Map<String, List<String>> headers, String params) {
		this.mContext = context;
		this.payload = payload;
		this.headers = headers;
		this.params = params;

		// params is appended after the ampersand unencoded, so it must already be a valid query
		// fragment; otherwise URI.create throws IllegalArgumentException.
		GET_IMAGE_URI = URI.create("https://api.roaming-service.example:8443/data-x/get-image" + "?version=a2.2.0" + "&"+params);
		Log.e("Image URI", GET_IMAGE_URI + "");
	}

	@Override
	protected Context getContext() {
		return mContext;
	}

	@Override
	protected Request buildRequest() {
		Log.i("Request for image", Method.GET + "  " + GET_IMAGE_URI +" "+ headers + payload);
		return new Request(Method.GET, GET_IMAGE_URI, headers, payload);
	}

	@Override
	protected Resource parseResponseBody(String body) throws Exception {
		return new NetworkResource(body);
	}

}
