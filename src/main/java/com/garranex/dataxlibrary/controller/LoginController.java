/*
 * Singleton controller for login, password recovery, logout and the locally stored user profile.
 * Each network method builds a new GTServiceHelper around a HandleResponseRecieved and returns the
 * long that the helper's call returns. Overloads that take a UI callback wrap it in an adapter
 * that unpacks the bundle's "result_type", "result_text" and "result_code" entries. The profile
 * methods query the profile table through the ContentResolver, reading the first row or updating
 * the table in place.
 */
package com.garranex.dataxlibrary.controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.garranex.dataxlibrary.controller.UIInterface1.UICallbackInterface;
import com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper;
import com.garranex.dataxlibrary.controller.utility.Utils;
import com.garranex.dataxlibrary.model.contentprovider.DataXLocalDBContract;
import com.garranex.dataxlibrary.model.processor.LoginProcessor;
import com.garranex.dataxlibrary.model.rest.User;
import com.garranex.dataxlibrary.model.security.AESSecurity;
import com.garranex.dataxlibrary.model.sharedpreferences.DataXSharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginController {

	/**
	 * Created lazily by getLoginController and then reused for every later call.
	 */
	private static LoginController loginController;
	/**
	 * Context from the first getLoginController call; contexts passed on later calls are ignored.
	 */
	private Context mContext;

    private LoginController(Context context) {
		super();
		this.mContext = context;
	}

    /**
     * The context argument is used only when the instance is first created, so later callers get
     * an instance bound to the first caller's context.
     */
    public static LoginController getLoginController(Context context){
    	if(loginController == null){
    		loginController = new LoginController(context);
    	}
    	
    	return loginController;
    }
	
	/**
	 * Saves email and password to shared preferences before the request, then sends the whole map
	 * as one parameter string. The returned long is whatever GTServiceHelper.doLogin returns. A
	 * missing key stores null.
	 */
	public long doLogin(HashMap<String, String> paramMap, HandleResponseRecieved handleResponseRecieved){
    	
    	DataXSharedPreferences dataXSharedPreferences = DataXSharedPreferences.getDataXSharedPreferences(mContext);
        // The credentials are saved as supplied and before any response arrives, so they are
        // stored even when the login later fails.
        dataXSharedPreferences.savePreference("email", paramMap.get("email"));
        dataXSharedPreferences.savePreference("password", paramMap.get("password"));
    	
    	GTServiceHelper serviceHelper = new GTServiceHelper(mContext, handleResponseRecieved);
    	return serviceHelper.doLogin(Utils.getParamsStringFromMap(paramMap));
    }
	
	/**
	 * Typed-callback variant: after a successful login it loads the full local profile from the
	 * database and hands it to the UI callback.
	 */
	public long doLogin(final UICallbackInterface<User> userLoginUI, HashMap<String, String> paramMap){
    	
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
			
			@Override
			public void responseRecieved(int resultCode, Bundle resultData) {
				
				ArrayList<User> user = new ArrayList<User>();
				// Only code 200 adds the profile, so the list holds one User on success. Any other
				// code passes an empty list rather than null.
				if(resultCode == 200)
					user.add(getUserCompleteProfile());
				
				// Bundle.getInt returns 0 for a missing "result_code", and getString returns null
				// for a missing type or text.
				userLoginUI.responseRecieved(resultCode, resultData.getString("result_type"), resultData.getString("result_text"), resultData.getInt("result_code"), user);
				
			}
		};
		
    	DataXSharedPreferences dataXSharedPreferences = DataXSharedPreferences.getDataXSharedPreferences(mContext);
        dataXSharedPreferences.savePreference("email", paramMap.get("email"));
        dataXSharedPreferences.savePreference("password", paramMap.get("password"));
    	
    	GTServiceHelper serviceHelper = new GTServiceHelper(mContext, mHandleResponse);
    	return serviceHelper.doLogin(Utils.getParamsStringFromMap(paramMap));
    }
	
	/**
	 * Untyped-callback variant: forwards only the code and the bundle's type, text and result
	 * code, with no profile data.
	 */
	public long doLogin(final com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface userLoginUI, HashMap<String, String> paramMap){
    	
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
			
			@Override
			public void responseRecieved(int resultCode, Bundle resultData) {
				
				userLoginUI.responseRecieved(resultCode, resultData.getString("result_type"), resultData.getString("result_text"), resultData.getInt("result_code"));
				
			}
		};
		
    	DataXSharedPreferences dataXSharedPreferences = DataXSharedPreferences.getDataXSharedPreferences(mContext);
        dataXSharedPreferences.savePreference("email", paramMap.get("email"));
        dataXSharedPreferences.savePreference("password", paramMap.get("password"));
    	
    	GTServiceHelper serviceHelper = new GTServiceHelper(mContext, mHandleResponse);
    	return serviceHelper.doLogin(Utils.getParamsStringFromMap(paramMap));
		
	}
	
	/**
	 * Returns the digest computed by AESSecurity.md5 from the raw password. Nothing is stored or
	 * sent here.
	 */
	public String getEncryptPassword(String rawPassword) {
		return AESSecurity.md5(rawPassword);
	}
	
	/**
	 * Sends the email together with the retailer identifier from Despatcher, and the raw handler
	 * receives the result.
	 */
	public long getPassword(String emailId, HandleResponseRecieved handleResponseRecieved) {
		GTServiceHelper serviceHelper = new GTServiceHelper(mContext, handleResponseRecieved);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("email", emailId);
		paramMap.put("retailerIdentifier", Despatcher.getmDespatcher(mContext).getRetailerIdentifier());
		return serviceHelper.getPassword(Utils.getParamsStringFromMap(paramMap));
	}
	
	/**
	 * This variant sends only the email, with no retailer identifier, and relays the bundle's
	 * fields to the UI callback.
	 */
	public long getPassword(String emailId, final com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface forgotPasswordUI) {
		
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
			
			@Override
			public void responseRecieved(int resultCode, Bundle resultData) {
				
				forgotPasswordUI.responseRecieved(resultCode, resultData.getString("result_type"), resultData.getString("result_text"), resultData.getInt("result_code"));
				
			}
		};
		
		GTServiceHelper serviceHelper = new GTServiceHelper(mContext, mHandleResponse);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("email", emailId);
		
		return serviceHelper.getPassword(Utils.getParamsStringFromMap(paramMap));
	}

	
	/**
	 * Logout sends no parameters of its own; the handler gets the result code and bundle.
	 */
	public long doLogout(HandleResponseRecieved mHandleLogout){
		GTServiceHelper serviceHelper = new GTServiceHelper(mContext, mHandleLogout);
		return serviceHelper.doLogout();
	}
	
	public long doLogout(final com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface logoutUI){
   	
   	  HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
			
			@Override
			public void responseRecieved(int resultCode, Bundle resultData) {
				
				logoutUI.responseRecieved(resultCode, resultData.getString("result_type"), resultData.getString("result_text"), resultData.getInt("result_code"));
				
			}
		};
    
    	GTServiceHelper serviceHelper = new GTServiceHelper(mContext, mHandleResponse);
    	return serviceHelper.doLogout();
	}
	
	/**
	 * Delegates to a new LoginProcessor on each call, so this controller holds no login state of
	 * its own.
	 */
	public boolean isUserLoggedIn(){
    	LoginProcessor loginProcessor = new LoginProcessor(mContext);
    	return loginProcessor.isUserLoggedIn();	
	}
    
	/**
	 * Copies the address, card, token and contact fields from the first profile row into a new
	 * User. With a null cursor or no rows, it returns a User whose token is "" and payAgreement is
	 * false, and whose other fields keep User's defaults.
	 */
	public User getUserProfile(){
		User user = new User();
	    Cursor cursor = mContext.getContentResolver().query(DataXLocalDBContract.CONTENT_URI_PROFILE_TABLE, null, null, null, null);
	    try {
	    	if(cursor!=null && cursor.getCount()>0){
	    		cursor.moveToFirst();
	    		user.setAddress(cursor.getString(cursor.getColumnIndexOrThrow("mailing_address")));
	    		user.setStreetNo(cursor.getString(cursor.getColumnIndexOrThrow("streetNo")));
	    		user.setToken(cursor.getString(cursor.getColumnIndexOrThrow("token")));
	    		user.setState(cursor.getString(cursor.getColumnIndexOrThrow("state")));
	    		user.setCard(cursor.getString(cursor.getColumnIndexOrThrow("card")));
	    		user.setZip(cursor.getString(cursor.getColumnIndexOrThrow("zip")));
	    		user.setCity(cursor.getString(cursor.getColumnIndexOrThrow("city")));
	    		user.setCountry(cursor.getString(cursor.getColumnIndexOrThrow("country")));
	    		user.setValid(cursor.getString(cursor.getColumnIndexOrThrow("valid")));
	    		user.setNumber(cursor.getString(cursor.getColumnIndexOrThrow("number")));
	    		// The column stores 1 for true; any other value, 0 included, reads as false.
	    		user.setPayAgreement(cursor.getInt(cursor.getColumnIndexOrThrow("payAgreement"))==1?true:false);
	    		user.setUid(cursor.getString(cursor.getColumnIndexOrThrow("uid")));
	    		user.setEmail(cursor.getString(cursor.getColumnIndexOrThrow("email")));
		}else{
				user.setToken("");
				user.setPayAgreement(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	// The close sits after the try because every exception is caught above, so the cursor is
    	// closed on both the normal path and the failure path.
    	if(cursor!=null)
    		cursor.close();
    	
    	return user;
	}
	
	/**
	 * Same query and fallbacks as getUserProfile, but fills every profile column, including
	 * device, network and notification flags. The login callback calls it after a code 200.
	 */
	private User getUserCompleteProfile(){
		User user = new User();
		
		Cursor cursor = mContext.getContentResolver().query(DataXLocalDBContract.CONTENT_URI_PROFILE_TABLE, null, null, null, null);
		try {
	    	if(cursor!=null && cursor.getCount()>0){
	    		cursor.moveToFirst();
	    		user.setFirstName(cursor.getString(cursor.getColumnIndexOrThrow("firstname")));
	    		user.setLastName(cursor.getString(cursor.getColumnIndexOrThrow("lastname")));
	    		user.setEmail(cursor.getString(cursor.getColumnIndexOrThrow("email")));
	    		user.setBirthday(cursor.getString(cursor.getColumnIndexOrThrow("dob")));
	    		user.setAccountType(cursor.getString(cursor.getColumnIndexOrThrow("accountType")));
	    		user.setActiveNetworkMccMnc(cursor.getString(cursor.getColumnIndexOrThrow("activeNetworkMccMnc")));
	    		user.setDevice(cursor.getString(cursor.getColumnIndexOrThrow("device")));
	    		user.setDeviceToken(cursor.getString(cursor.getColumnIndexOrThrow("deviceToken")));
	    		user.setCountryIsoCode(cursor.getString(cursor.getColumnIndexOrThrow("countryIsoCode")));
	    		user.setEnv(cursor.getString(cursor.getColumnIndexOrThrow("env")));
	    		user.setImei(cursor.getString(cursor.getColumnIndexOrThrow("imei")));
	    		user.setImsi(cursor.getString(cursor.getColumnIndexOrThrow("imsi")));
	    		user.setMsisdn(cursor.getString(cursor.getColumnIndexOrThrow("msisdn")));
	    		// Integer flag columns follow the same rule: 1 is true and anything else is false.
	    		user.setNeedRegister(cursor.getInt(cursor.getColumnIndexOrThrow("needRegister"))==1?true:false);
	    		user.setNotificationUuid(cursor.getString(cursor.getColumnIndexOrThrow("notificationUuid")));
	    		user.setNumber(cursor.getString(cursor.getColumnIndexOrThrow("number")));
	    		user.setOutOfDataNotification(cursor.getInt(cursor.getColumnIndexOrThrow("outOfDataNotification"))==1?true:false);
	    		user.setPaymentRefused(cursor.getInt(cursor.getColumnIndexOrThrow("paymentRefused"))==1?true:false);
	    		user.setTempPassword(cursor.getInt(cursor.getColumnIndexOrThrow("tempPassword"))==1?true:false);
	    		user.setPersonalId(cursor.getString(cursor.getColumnIndexOrThrow("personalId")));
	    		user.setSimStatus(cursor.getString(cursor.getColumnIndexOrThrow("simStatus")));
	    		user.setThresholdNotification(cursor.getInt(cursor.getColumnIndexOrThrow("thresholdNotification"))==1?true:false);
	    		user.setVerificationStatus(cursor.getString(cursor.getColumnIndexOrThrow("verificationStatus")));
	    		user.setVisitNetwork(cursor.getInt(cursor.getColumnIndexOrThrow("visitNetwork"))==1?true:false);
	    		user.setAddress(cursor.getString(cursor.getColumnIndexOrThrow("mailing_address")));
	    		user.setToken(cursor.getString(cursor.getColumnIndexOrThrow("token")));
	    		user.setState(cursor.getString(cursor.getColumnIndexOrThrow("state")));
	    		user.setCard(cursor.getString(cursor.getColumnIndexOrThrow("card")));
	    		user.setZip(cursor.getString(cursor.getColumnIndexOrThrow("zip")));
	    		user.setCity(cursor.getString(cursor.getColumnIndexOrThrow("city")));
	    		user.setCountry(cursor.getString(cursor.getColumnIndexOrThrow("country")));
	    		user.setValid(cursor.getString(cursor.getColumnIndexOrThrow("valid")));
	    		user.setNumber(cursor.getString(cursor.getColumnIndexOrThrow("number")));
	    		user.setPayAgreement(cursor.getInt(cursor.getColumnIndexOrThrow("payAgreement"))==1?true:false);
		}else{
				user.setToken("");
				user.setPayAgreement(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	if(cursor!=null)
    		cursor.close();
    	
    	return user;
	}
	
	/**
	 * The cursor only checks that a profile row exists; with no row, nothing is written. The
	 * update passes no selection, so the provider decides which rows receive the new token.
	 */
	public void updateUserToken(String token){
        Cursor profileCursor = mContext.getContentResolver().query(DataXLocalDBContract.CONTENT_URI_PROFILE_TABLE, null, null, null, null);
        try {
			if(profileCursor!=null && profileCursor.getCount()>0){
			    	profileCursor.moveToFirst();
			    	ContentValues cont  = new ContentValues();
			    	cont.put("token", token);
			    	mContext.getContentResolver().update(DataXLocalDBContract.CONTENT_URI_PROFILE_TABLE, cont, null, null);
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	    	
    	if(profileCursor!=null)
    		profileCursor.close();
	}
	
	/**
	 * Same pattern as updateUserToken, storing the flag as 1 or 0 so that getUserProfile reads it
	 * back as true or false.
	 */
	public void updatePayAgreement(boolean iHaveAgreedPayAgreement){
        Cursor profileCursor = mContext.getContentResolver().query(DataXLocalDBContract.CONTENT_URI_PROFILE_TABLE, null, null, null, null);
        try {
            if(profileCursor!=null && profileCursor.getCount()>0){
                    profileCursor.moveToFirst();
                    ContentValues cont  = new ContentValues();
                    cont.put("payAgreement", iHaveAgreedPayAgreement?1:0);
                    mContext.getContentResolver().update(DataXLocalDBContract.CONTENT_URI_PROFILE_TABLE, cont, null, null);
                }
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        if(profileCursor!=null)
        	profileCursor.close();
	}
	
	

}
