/*
 * Describes one GET call to the user-exists endpoint. The constructor fixes the address once, and
 * the overridden hooks give AbstractRestMethod the context, a request built from the stored
 * headers and body, and a parser that wraps the response text in CheckUserResource.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.CheckUserResource;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class CheckUserRestMethod extends AbstractRestMethod {
	private Context mContext;
	private byte[] payload;
	private Map<String, List<String>> headers;

	private String params;
	private URI CHECKUSER_URI;
	

	public CheckUserRestMethod(Context context,byte[] body,Map<String, List<String>> header, String url_params) {
		this.mContext = context;
		this.payload = body;
		this.headers = header;
		this.params = url_params;
		// url_params is appended verbatim after the fixed version parameter, so it must already be
		// an encoded query string. A raw space makes URI.create throw IllegalArgumentException,
		// and a null url_params becomes the literal text "null".
		CHECKUSER_URI = URI.create("https://api.service.example:8443/data-x/user-exists?version=a2.2.0&"
				+ url_params);
		System.out.println(CHECKUSER_URI);

	}


	@Override
	protected Context getContext() {
		return mContext;
	}

	

	@Override
	protected Request buildRequest() {
		return new Request(Method.GET,CHECKUSER_URI,headers,payload);
	}



	@Override
	protected Resource parseResponseBody(String responseBody) throws Exception {

		return new CheckUserResource(responseBody);
	}
}
