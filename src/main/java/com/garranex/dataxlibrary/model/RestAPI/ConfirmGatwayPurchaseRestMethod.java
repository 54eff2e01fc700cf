/*
 * Describes one GET call to the confirm-payment-performed endpoint. The constructor fixes the
 * address, and the hooks hand AbstractRestMethod the context, a request from the stored headers
 * and body, and a RegistrationResource parse of the reply.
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

public class ConfirmGatwayPurchaseRestMethod extends AbstractRestMethod {
	private Context mContext;
	private byte[] payload;
	private Map<String, List<String>> headers;

	
	private URI CONFIRM_GATEWAY_PURCHASE_URI;
	

	public ConfirmGatwayPurchaseRestMethod(Context context, byte[] body,Map<String, List<String>> header,String url_params) {
		this.mContext = context;
		this.payload = body;
		this.headers = header;
		// Query parameters are concatenated unencoded after the version parameter. A null
		// url_params becomes "null", and an illegal character such as a space makes URI.create
		// throw IllegalArgumentException here, before any request exists.
		CONFIRM_GATEWAY_PURCHASE_URI = URI.create("https://api.service.example:8443/data-x/confirm-payment-performed?version=a2.2.0&"
				+ url_params);
	}


	@Override
	protected Context getContext() {
		return mContext;
	}

	

	@Override
	protected Request buildRequest() {
		return new Request(Method.GET, CONFIRM_GATEWAY_PURCHASE_URI,headers,payload);
	}


	@Override
	protected Resource parseResponseBody(String responseBody) throws Exception {
		// The reply is read as a RegistrationResource, not a confirmation-specific type.
		return new RegistrationResource(responseBody);
	}

}
