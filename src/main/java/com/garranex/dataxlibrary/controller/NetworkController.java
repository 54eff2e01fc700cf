/*
 * Singleton controller for ping and network-activation requests. Each request has two overloads:
 * one passes a HandleResponseRecieved straight to a new GTServiceHelper. The other wraps a
 * UICallbackInterface in an adapter that reads "result_type", "result_text" and "result_code" from
 * the result bundle. Both return the long from the helper call.
 */
package com.garranex.dataxlibrary.controller;

import android.content.Context;
import android.os.Bundle;

import com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface;
import com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper;

public class NetworkController {

	private static NetworkController networkController;
	/**
	 * Context from the first getNetworkController call. It is kept as given, not converted to the
	 * application context.
	 */
	private Context mContext;

    private NetworkController(Context context) {
		super();
		this.mContext = context;
	}

    /**
     * Later calls get the same instance, and their context argument is ignored.
     */
    public static NetworkController getNetworkController(Context context){
    	if(networkController == null){
    		networkController = new NetworkController(context);
    	}
    	
    	return networkController;
    }
	
	/**
	 * complete is a boxed Boolean passed unchanged to the helper, so a null reaches
	 * GTServiceHelper.ping as is.
	 */
	public long ping(Boolean complete, HandleResponseRecieved mHandleResponseRecieved){
    	GTServiceHelper serviceHelper = new GTServiceHelper(mContext, mHandleResponseRecieved);
    	return serviceHelper.ping(complete);
    }
	
	public long ping(Boolean complete, final UICallbackInterface pingServerUIcallBack){
    	
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
			
			@Override
			public void responseRecieved(int resultCode, Bundle resultData) {
				
				// Missing bundle entries reach the callback as null strings or a 0 result code.
				pingServerUIcallBack.responseRecieved(resultCode, resultData.getString("result_type"), resultData.getString("result_text"), resultData.getInt("result_code"));
				
			}
		};
		
    	GTServiceHelper serviceHelper = new GTServiceHelper(mContext, mHandleResponse);
    	return serviceHelper.ping(complete);
    }
	
	/**
	 * The token, mccMnc, purchaseId and networkGroupId are forwarded unchanged and in this order.
	 */
	public long activateNetwork(String token, String mccMnc, String purchaseId, String networkGroupId, HandleResponseRecieved activateResponseHandler){
		GTServiceHelper serviceHelper = new GTServiceHelper(mContext, activateResponseHandler);
    	return serviceHelper.activateNetwork(token, mccMnc, purchaseId, networkGroupId);
	}
	
	public long activateNetwork(String token, String mccMnc, String purchaseId, String networkGroupId, final UICallbackInterface activatePlanUIcallBack) {
		
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
				
				@Override
				public void responseRecieved(int resultCode, Bundle resultData) {
					
					activatePlanUIcallBack.responseRecieved(resultCode, resultData.getString("result_type"), resultData.getString("result_text"), resultData.getInt("result_code"));
					
				}
			};
			
	    	GTServiceHelper serviceHelper = new GTServiceHelper(mContext, mHandleResponse);
	    	return serviceHelper.activateNetwork(token, mccMnc, purchaseId, networkGroupId);
		
	}
	
}
