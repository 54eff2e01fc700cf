/*
 * Sends ping and network-activation requests through RestMethodFactory and reports the outcome
 * through one of two callback styles: IProcessorCallBack gets a status code and one message, while
 * ProcessorCallBackInterface also gets the response text and code. Each method URL-encodes its
 * parameters, waits for the result of execute(), then branches on the HTTP status and on the
 * resource's type field. A 200 status whose type is not "success" but whose resource code is 200
 * triggers LoginProcessor.doAutoLogin. After a successful login, activation is sent again with the
 * token read back from DataXSharedPreferences. A successful activation through the newer overload
 * also marks the matching local plan-purchase row as activated.
 */
package com.garranex.dataxlibrary.model.processor;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.garranex.dataxlibrary.controller.Despatcher;
import com.garranex.dataxlibrary.controller.utility.Utils;
import com.garranex.dataxlibrary.model.contentprovider.DataXLocalDBContract;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.NetworkResource;
import com.garranex.dataxlibrary.model.rest.RestMethod;
import com.garranex.dataxlibrary.model.rest.RestMethodFactory;
import com.garranex.dataxlibrary.model.rest.RestMethodResult;
import com.garranex.dataxlibrary.model.rest.RestUtil;
import com.garranex.dataxlibrary.model.sharedpreferences.DataXSharedPreferences;

import java.util.HashMap;

public class NetworkProcessor {
	 /**
	  * Context used for the REST factory, shared preferences, file logging and the content
	  * resolver; it is held for the lifetime of this processor.
	  */
	 private Context mContext;
	
	public NetworkProcessor(Context context){
	     this.mContext=context;
	}
	
	/**
	 * Legacy ping that sends only the dataXNetwork flag. Both branches under a 200 status forward
	 * the resource type unchanged, so the caller tells success apart only by comparing the message
	 * with "success".
	 */
	public void ping(IProcessorCallBack iProcessorCallBack, boolean dataXNetwork){
		 HashMap<String,String> param = new HashMap<String,String>();
		 param.put("dataXNetwork", Boolean.toString(dataXNetwork));
		 String params = RestUtil.getPostDataURLEndodedString(param);
		 RestMethod<NetworkResource> pingMethod = RestMethodFactory.getInstance(mContext).getRestMethod(
				14, Method.GET, null, null, params);
		 RestMethodResult<NetworkResource> result = pingMethod.execute();
		 NetworkResource networkResource = result.getResource();
		 if(result.getStatusCode() == 200) {
			 if(networkResource.getType().equals("success")) {
				 iProcessorCallBack.send(result.getStatusCode(), networkResource.getType());
				 
			 } else {
				 iProcessorCallBack.send(result.getStatusCode(), networkResource.getType());
			 }
		 } else {
			 // A non-200 response writes its status message to the log file before the shared
			 // error handler reports to the callback.
			 Utils.writeToFile("Ping Response :"+result.getStatusMsg(),mContext);
			 RestUtil.handleErrorResponse(iProcessorCallBack,result.getStatusCode(), mContext);
		 }
	}
	
	/**
	 * Newer ping that adds the retailer identifier from Despatcher and reports the type, the text
	 * (null becomes "") and the resource code. Unlike the legacy overload, it reads the resource
	 * only after confirming a 200 status.
	 */
	public void ping(ProcessorCallBackInterface iProcessorCallBack, boolean dataXNetwork){
		 HashMap<String,String> param = new HashMap<String,String>();
		 param.put("dataXNetwork", Boolean.toString(dataXNetwork));
		 param.put("retailerIdentifier", Despatcher.getmDespatcher(mContext).getRetailerIdentifier());
		 String params = RestUtil.getPostDataURLEndodedString(param);
		 RestMethod<NetworkResource> pingMethod = RestMethodFactory.getInstance(mContext).getRestMethod(
				14, Method.GET, null, null, params);
		 RestMethodResult<NetworkResource> result = pingMethod.execute();
		 if(result.getStatusCode() == 200) {
			 NetworkResource networkResource = result.getResource();
			 //api success
			 iProcessorCallBack.send(result.getStatusCode(), networkResource.getType(), 
					 networkResource.getText() != null?networkResource.getText():"", networkResource.getCode());
		 }   else if(result.getStatusCode() == -1) {
			 // A -1 status is reported directly with empty strings and code -1 instead of going
			 // through handleErrorResponse.
			 iProcessorCallBack.send( result.getStatusCode(), 
					 "", "", -1);
		 }else {
			 RestUtil.handleErrorResponse(iProcessorCallBack,result.getStatusCode(), mContext);
		 }
	}
	/**
	 * Legacy activation where the caller supplies every parameter, including the token. On session
	 * expiry this method writes the refreshed token into the caller's map and calls itself, so
	 * params is changed in place and each retry repeats the full request and branching.
	 */
	public void activateNetwork(IProcessorCallBack iProcessorCallBack, HashMap<String,String> params){
		 String paramString = RestUtil.getPostDataURLEndodedString(params);
		 RestMethod<NetworkResource> activateNwMethod = RestMethodFactory.getInstance(mContext).getRestMethod(
				 15, Method.GET, null, null, paramString);
		 RestMethodResult<NetworkResource> result = activateNwMethod.execute();
		 NetworkResource networkResource = result.getResource();
		 if(result.getStatusCode() == 200) {
			 Utils.writeToFile("Activate Network Response :"+result.getStatusMsg(),mContext);
			 if(networkResource.getType().equals("success")) {
				 //network activated successfully
				 iProcessorCallBack.send(result.getStatusCode(), networkResource.getType());
			 } else {
				// If auto-login fails, the caller is told that the session expired.
				if(networkResource.getCode() == 200){
					 //code 200 with a failure type means the session expired
					  LoginProcessor lp = new LoginProcessor(mContext);
					  // The login runs before the retry; the new token is read from shared
					  // preferences only once doAutoLogin reports true.
					  boolean status = lp.doAutoLogin();
					  if(status){
						  //Auto login successful, recall the method with new token
						  params.put("token", DataXSharedPreferences.getDataXSharedPreferences(mContext).
						    		readStringPreference("token"));
						  activateNetwork(iProcessorCallBack, params);
					  } else {
						  iProcessorCallBack.send(result.getStatusCode(), "The session expired, please log on again");
					  }
					 
				 }else{
					 // Any other failure forwards the server's text unchanged as the message.
					 iProcessorCallBack.send(result.getStatusCode(), networkResource.getText());
				 }
			 }
		 } else {
			 Utils.writeToFile("Activate Network Response :"+result.getStatusMsg(),mContext);
			 RestUtil.handleErrorResponse(iProcessorCallBack,result.getStatusCode(), mContext);
		 }
	}
 /**
  * Newer activation with the same retry flow as the legacy overload, but it reports four values.
  * On success it updates the local plan-purchase row for purchaseID before the callback fires, so
  * a callback that reads the provider already sees activated=1 and enabled=0.
  */
 public void activateNetwork(ProcessorCallBackInterface iProcessorCallBack, HashMap<String,String> params, String purchaseID){
		 String paramString = RestUtil.getPostDataURLEndodedString(params);
		 RestMethod<NetworkResource> activateNwMethod = RestMethodFactory.getInstance(mContext).getRestMethod(
				 15, Method.GET, null, null, paramString);
		 RestMethodResult<NetworkResource> result = activateNwMethod.execute();
		 if(result.getStatusCode() == 200) {
			 NetworkResource networkResource = result.getResource();
			 if(networkResource.getType().equals("success")) {
				 //update my plan activated state to success
				 updatePlanActivatedState(purchaseID, true, false);
				 iProcessorCallBack.send(result.getStatusCode(), networkResource.getType(), 
						 networkResource.getText() != null?networkResource.getText():"", networkResource.getCode());
			 } else  {
				//failure
				 if(networkResource.getCode() == 200){
					 //code 200 with a failure type means the session expired
					  LoginProcessor lp = new LoginProcessor(mContext);
					  boolean status = lp.doAutoLogin();
					  if(status){
						  //Auto login successful, recall the method with new token
						  params.put("token", DataXSharedPreferences.getDataXSharedPreferences(mContext).
						    		readStringPreference("token"));
						  activateNetwork(iProcessorCallBack, params, purchaseID);
					  } else {
						  // When auto-login fails, the server's type and code are kept and only
						  // the text is replaced with the fixed session-expired message.
						  iProcessorCallBack.send(result.getStatusCode(), networkResource.getType(),
								  "The session expired, please log on again", networkResource.getCode());
					  }
				 } else {
					 iProcessorCallBack.send(result.getStatusCode(), networkResource.getType(), 
							 networkResource.getText() != null?networkResource.getText():"", networkResource.getCode());
				 }
				
			 }
		 }   else if(result.getStatusCode() == -1) {
			 iProcessorCallBack.send( result.getStatusCode(), 
					 "", "", -1);
		 }else {
			 RestUtil.handleErrorResponse(iProcessorCallBack,result.getStatusCode(), mContext);
		 }
	}
 
 	/**
 	 * Sets the activated and enabled columns, stored as 1 or 0, on every plan-purchase row whose
 	 * my_plan_purchase_id equals purchaseId. For example, (p, true, false) writes activated=1 and
 	 * enabled=0. The number of updated rows is only logged, so zero matches pass without notice.
 	 */
 	public void updatePlanActivatedState(String purchaseId, boolean isActive,boolean isEnabled) {
		String mSelectionClause = "my_plan_purchase_id = ?";
		// The ? placeholder in the selection is bound from this array, so purchaseId is passed as
		// an argument rather than spliced into the clause text.
		String mSelectionArgs[] = {""};
		mSelectionArgs[0] = purchaseId;
		ContentValues values = new ContentValues();
		values.put("activated", isActive ? 1 : 0);
		values.put("enabled", isEnabled ? 1 : 0);
		int iRowsUpdated = mContext.getContentResolver().update(
				DataXLocalDBContract.CONTENT_URI_MY_PLAN_PURCHASE_TABLE, values,
				mSelectionClause, mSelectionArgs);
		Log.e("update iRowsUpdated:", "" + iRowsUpdated);
	}
}
