/*
 * Sends the user's low-data and no-data notification settings to the server and reports the
 * outcome through either callback style. Both overloads build URL-encoded parameters, execute the
 * request, and branch on the HTTP status and the resource type. When a 200 response carries a
 * non-success type with code 200, LoginProcessor.doAutoLogin is attempted. If the login succeeds,
 * the same overload is called again with the token now stored in DataXSharedPreferences; if it
 * fails, the caller gets a session-expired message. The newer overload also adds the retailer
 * identifier from Despatcher and forwards the response text and code.
 */
package com.garranex.dataxlibrary.model.processor;

import android.content.Context;

import com.garranex.dataxlibrary.controller.Despatcher;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.RestMethod;
import com.garranex.dataxlibrary.model.rest.RestMethodFactory;
import com.garranex.dataxlibrary.model.rest.RestMethodResult;
import com.garranex.dataxlibrary.model.rest.RestUtil;
import com.garranex.dataxlibrary.model.rest.UserNotificationResource;
import com.garranex.dataxlibrary.model.sharedpreferences.DataXSharedPreferences;

import java.util.HashMap;

public class NotificationProcessor {
	 private Context mContext;
	
	public NotificationProcessor(Context context){
	     this.mContext=context;
	}
	
	/**
	 * Legacy overload without a retailer identifier.
	 */
	public void updateUserNotification(IProcessorCallBack iProcessorCallBack, String token, 
			boolean lowData, Boolean noData){
		 // The token argument is sent as given; a retry passes the stored token as a new argument
		 // instead of editing a shared map.
		 HashMap<String,String> param = new HashMap<String,String>();
		 param.put("token", token);
		 param.put("lowData", Boolean.toString(lowData));
		 // A null noData is sent as false.
		 param.put("noData", Boolean.toString(noData != null && noData));
		 String params = RestUtil.getPostDataURLEndodedString(param);
		 RestMethod<UserNotificationResource> userNotificationRestMethod = RestMethodFactory.getInstance(mContext).getRestMethod(12, 
				 Method.GET, null, null, params);
		 RestMethodResult<UserNotificationResource> result = userNotificationRestMethod.execute();
		 UserNotificationResource userNotificationResource = result.getResource();
		 if(result.getStatusCode() == 200) {
			 if(userNotificationResource.getType().equals("success")) {
				 iProcessorCallBack.send(result.getStatusCode(), userNotificationResource.getType());
			 } else {
				 if(userNotificationResource.getCode() == 200){
					 //code 200 with a failure type means the session expired
					  LoginProcessor lp = new LoginProcessor(mContext);
					  // A successful auto-login leads to a recursive call with fresh arguments, so
					  // each session expiry costs one login and one further request.
					  boolean status = lp.doAutoLogin();
					  if(status){
						  //Auto login successful, recall the method with new token
						  updateUserNotification(iProcessorCallBack, 
								  DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"),
					    			lowData, noData);
					  } else {
					    			iProcessorCallBack.send(result.getStatusCode(), "The session expired, please log on again");
					  }
				 }else {
					 // This overload forwards getText() unchanged, without the null-to-empty
					 // substitution used by the newer overload.
					 iProcessorCallBack.send(result.getStatusCode(), userNotificationResource.getText());
				 }
			
			 }
		 } else {
			 RestUtil.handleErrorResponse(iProcessorCallBack,result.getStatusCode(), mContext);
		 }
	}
	 /**
	  * Newer overload that reads the resource only after a 200 status and reports the type, the
	  * text (null becomes "") and the code to the four-argument callback.
	  */
	 public void updateUserNotification(ProcessorCallBackInterface iProcessorCallBack, String token, boolean lowData, Boolean noData){
		 HashMap<String,String> param = new HashMap<String,String>();
		 param.put("token", token);
		 param.put("lowData", Boolean.toString(lowData));
		 param.put("noData", Boolean.toString(noData != null && noData));
		 // The retailer identifier is fetched from the Despatcher on every call, including each
		 // retry after auto-login.
		 param.put("retailerIdentifier", Despatcher.getmDespatcher(mContext).getRetailerIdentifier());
		 String params = RestUtil.getPostDataURLEndodedString(param);
		 RestMethod<UserNotificationResource> userNotificationRestMethod = RestMethodFactory.getInstance(mContext).getRestMethod(12, 
				 Method.GET, null, null, params);
		 RestMethodResult<UserNotificationResource> result = userNotificationRestMethod.execute();
		 if(result.getStatusCode() == 200) {
			 UserNotificationResource userNotificationResource = result.getResource();
			 if(userNotificationResource.getType().equals("success")) {
				 iProcessorCallBack.send(result.getStatusCode(), userNotificationResource.getType(),
						 userNotificationResource.getText() != null?userNotificationResource.getText():"", userNotificationResource.getCode());
				 
			 } else {
				 if(userNotificationResource.getCode() == 200){
					//code 200 with a failure type means the session expired
					  LoginProcessor lp = new LoginProcessor(mContext);
					  boolean status = lp.doAutoLogin();
					  if(status){
						  //Auto login successful, recall the method with new token
						  updateUserNotification(iProcessorCallBack, 
								  DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"),
					    			lowData, noData);
					  } else {
						  // When auto-login fails, the server's type and code are kept and only
						  // the text is replaced.
						  iProcessorCallBack.send(result.getStatusCode(), userNotificationResource.getType(),"The session expired, please log on again", userNotificationResource.getCode() );
					  }
				 }else {
				  iProcessorCallBack.send(result.getStatusCode(), userNotificationResource.getType(),
						 userNotificationResource.getText() != null?userNotificationResource.getText():"", userNotificationResource.getCode());
				 }
			 
			 }
			 
		   }  else if(result.getStatusCode() == -1) {
				 // A -1 status skips handleErrorResponse and is reported with empty strings and
				 // code -1.
				 iProcessorCallBack.send( result.getStatusCode(), 
						 "", "", -1);
			 }else {
			 RestUtil.handleErrorResponse(iProcessorCallBack,result.getStatusCode(), mContext);
		   }
	 }
}
