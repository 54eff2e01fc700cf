/*
 * Singleton controller that sends a user's threshold and no-network notification settings to the
 * server through GTServiceHelper. One overload takes a raw HandleResponseRecieved, and the other
 * adapts a UICallbackInterface by unpacking the bundle's type, text and result code. Both return
 * the helper's Long.
 */
package com.garranex.dataxlibrary.controller;

import android.content.Context;
import android.os.Bundle;

import com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface;
import com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper;

public class NotificationController {
	
	private static NotificationController notificationController;
	private Context mContext;

    private NotificationController(Context context) {
		super();
		// Keeps the application context, so the long-lived shared instance does not hold on to a
		// short-lived caller context such as an Activity.
		this.mContext = context.getApplicationContext();
	}

    /**
     * Only the first call's context is used; later calls return the existing instance.
     */
    public static NotificationController getNotificationController(Context context){
    	if(notificationController == null){
    		notificationController = new NotificationController(context);
    	}
    	
    	return notificationController;
    }
    
    /**
     * Both boolean states are sent unchanged along with the token, and the handler receives the
     * response.
     */
    public Long updateUserNotification(String token, boolean thresholdState, boolean noNetworkState, final HandleResponseRecieved mHandleResponseRecieved){
    	
    	GTServiceHelper serviceHelper = new GTServiceHelper(mContext, mHandleResponseRecieved);
    	return serviceHelper.updateUserNotification(token, thresholdState, noNetworkState);
    	
    }
	
   public Long updateUserNotification(String token, boolean thresholdState, boolean noNetworkState, final UICallbackInterface updateUserNotificationUIcallback){
    	
    	HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
			
			@Override
			public void responseRecieved(int resultCode, Bundle resultData) {
				
				updateUserNotificationUIcallback.responseRecieved(resultCode, resultData.getString("result_type"), resultData.getString("result_text"), resultData.getInt("result_code"));
				
			}
		};
		
    	GTServiceHelper serviceHelper = new GTServiceHelper(mContext, mHandleResponse);
    	return serviceHelper.updateUserNotification(token, thresholdState, noNetworkState);
    }
	
	

}
