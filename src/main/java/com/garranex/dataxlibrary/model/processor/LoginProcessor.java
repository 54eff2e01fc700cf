package com.garranex.dataxlibrary.model.processor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.garranex.dataxlibrary.controller.Despatcher;
import com.garranex.dataxlibrary.model.contentprovider.DataXLocalDBContract;
import com.garranex.dataxlibrary.model.rest.ErrorResource;
import com.garranex.dataxlibrary.model.rest.LoginResource;
import com.garranex.dataxlibrary.model.rest.LogoutResource;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.RestMethod;
import com.garranex.dataxlibrary.model.rest.RestMethodFactory;
import com.garranex.dataxlibrary.model.rest.RestMethodResult;
import com.garranex.dataxlibrary.model.rest.RestUtil;
import com.garranex.dataxlibrary.model.rest.User;
import com.garranex.dataxlibrary.model.sharedpreferences.DataXSharedPreferences;

import org.apache.http.HttpStatus;

import java.util.HashMap;

/**
 * Drives login, logout, auto-login and password recovery through the REST layer, and mirrors each
 * result into the profile table and shared preferences. Every request runs synchronously through
 * execute(), so the caller waits for the response.
 */
public class LoginProcessor {

	private Context mContext;

	public LoginProcessor(Context context) {
		this.mContext = context;
	}

	/**
	 * Login for IProcessorCallBack callers. On success the callback gets the status and the
	 * response type. When the type is not "success" it gets the response text instead. Any other
	 * status goes to RestUtil.handleErrorResponse.
	 */
	public void doLogin(IProcessorCallBack iProcessorCallBack, String user) {
		RestMethodResult<LoginResource> methodResult;
                // The purchase and country tables are cleared before the request is sent, so they
                // end up empty even when the login fails.
                clearAllTables();
		String params = RestUtil.getPostDataURLEndodedString(user);
		RestMethodFactory methodFactory = RestMethodFactory.getInstance(mContext);
		// Method id 1 is shared by both doLogin overloads and doAutoLogin, so all three send the
		// same request.
		RestMethod<LoginResource> LoginMethod = methodFactory.getRestMethod(1, Method.GET, null, null,
				params);
		methodResult = LoginMethod.execute();
		if (methodResult.getStatusCode() == HttpStatus.SC_OK) {
			LoginResource loginResource = methodResult.getResource();
			if (loginResource.getType().equals("success")) {
				User newUser = loginResource.getUser();
				if (newUser != null) {
                                    DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference(
                                            "token",
                                            newUser.getToken());
                                    insertProfileDetails(newUser);
                                    
                                    // Both branches report the same values to the callback; a
                                    // temporary password changes only the stored isLoggedIn flag.
                                    // The callback runs before the flag is written, so a caller
                                    // reading isLoggedIn inside the callback still sees the
                                    // earlier value.
                                    if(newUser.isTempPassword()){
                                        iProcessorCallBack.send(methodResult.getStatusCode(), loginResource.getType());
                                        DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference(
                                                    "isLoggedIn",
                                                    false);
                                    }else {
                                        iProcessorCallBack.send(methodResult.getStatusCode(), loginResource.getType());
                                        DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference(
                                                    "isLoggedIn",
                                                    true);
                                    }
				// Device details are sent after the callback on the same thread, so this delays
				// the return but not the notification.
				DeviceConfigProcessor deviceConfigProcessor = new DeviceConfigProcessor(mContext);
				deviceConfigProcessor.sendDeviceDetails(newUser.getToken());
                                    
                                }
			} else {
                            iProcessorCallBack.send(methodResult.getStatusCode(), loginResource.getText());
                        }
		} else {
			RestUtil.handleErrorResponse(iProcessorCallBack, methodResult.getStatusCode(), mContext);
		}
	}
        
        /**
         * Login for ProcessorCallBackInterface callers, reporting status, type, text and code.
         * Unlike the other overload, local tables are cleared only once a user has come back, so a
         * failed login keeps them.
         */
        public void doLogin(ProcessorCallBackInterface iProcessorCallBack, String user) {
		RestMethodResult<LoginResource> methodResult;
		String params = RestUtil.getPostDataURLEndodedString(user);
		RestMethodFactory methodFactory = RestMethodFactory.getInstance(mContext);
		RestMethod<LoginResource> LoginMethod = methodFactory.getRestMethod(1, Method.GET, null, null,
				params);
		methodResult = LoginMethod.execute();
		if (methodResult.getStatusCode() == HttpStatus.SC_OK) {
			LoginResource loginResource = methodResult.getResource();
			if (loginResource.getType().equals("success")) {
				User newUser = loginResource.getUser();
				if (newUser != null) {
                                    clearAllTables();
                                    DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference(
                                            "token",
                                            newUser.getToken());
                                    // Old profile rows are removed before the insert, so
                                    // isUserLoggedIn, which counts rows, reflects only this user.
                                    deleteUserProfile();
                                    insertProfileDetails(newUser);
                                    // temp_password is set here but never reset here. While it is
                                    // true, isUserLoggedIn reports false even though a profile row
                                    // exists.
                                    if(newUser.isTempPassword()){
                                        Despatcher.getmDespatcher(mContext).saveBooleanInPreference("temp_password", true);
                                        iProcessorCallBack.send(methodResult.getStatusCode(), loginResource.getType(),"temp_password", loginResource.getCode());
                                        DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference(
                                                        "isLoggedIn",
                                                        false);
                                    }else {
                                        // A null text is sent as an empty string, so callers need
                                        // no null check.
                                        iProcessorCallBack.send(methodResult.getStatusCode(), loginResource.getType(), (loginResource.getText() != null)? loginResource.getText():"" , loginResource.getCode());
                                        DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference(
                                                        "isLoggedIn",
                                                        true);
                                    }
				// Runs after the callback and the isLoggedIn write. The usage upload service
				// starts only after device details have been sent.
				DeviceConfigProcessor deviceConfigProcessor = new DeviceConfigProcessor(mContext);
				deviceConfigProcessor.sendDeviceDetails(newUser.getToken());
				// with a fresh session, upload the app usage recorded so far
				mContext.startService(new android.content.Intent(mContext, com.garranex.dataxlibrary.appusage.AppUsageIntentService.class));
                                    
                                }
			} else {
                            iProcessorCallBack.send(methodResult.getStatusCode(), loginResource.getType(), (loginResource.getText() != null)? loginResource.getText():"" , loginResource.getCode());
                        }
		} else if(methodResult.getStatusCode() == -1){
                    iProcessorCallBack.send(methodResult.getStatusCode(), "", "" , -1); 
                }else {
			RestUtil.handleErrorResponse(iProcessorCallBack, methodResult.getStatusCode(), mContext);
		}
	}
        
        /**
         * Sends the stored token. Local data is dropped only after the server answers with type
         * "success", so a failed logout keeps the profile and token.
         */
        public void doLogout(IProcessorCallBack logoutProcessorCallBack){
            	RestMethodResult<LogoutResource> methodResult;
                HashMap<String, String> hmap = new HashMap<String, String>();
                String token = "token";
                String userToken = DataXSharedPreferences.getDataXSharedPreferences(mContext).
                                        readStringPreference("token");
                hmap.put(token, userToken);
		String params = RestUtil.getPostDataURLEndodedString(hmap);
		RestMethodFactory methodFactory = RestMethodFactory.getInstance(mContext);
		RestMethod<LogoutResource> LogoutMethod = methodFactory.getRestMethod(9, Method.GET, null, null,
				params);
		methodResult = LogoutMethod.execute();
		if (methodResult.getStatusCode() == HttpStatus.SC_OK) {
			LogoutResource logoutResource = methodResult.getResource();
			if (logoutResource.getType().equals("success")) {
                            deleteUserProfile();
                            clearAllTables();
                            DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference(
                                    "isLoggedIn",
                                    false);
                            DataXSharedPreferences.getDataXSharedPreferences(mContext).removePreference(
                                    "token");
                            // Profile, tables, flag and token are all cleared before the callback
                            // runs, so the caller sees a logged-out state.
                            logoutProcessorCallBack.send(methodResult.getStatusCode(), logoutResource.getType());
			} else {
                            // On a non-success type, the text rather than the type goes in the
                            // second argument.
                            logoutProcessorCallBack.send(methodResult.getStatusCode(), logoutResource.getText());
                        }
		} else {
			RestUtil.handleErrorResponse(logoutProcessorCallBack, methodResult.getStatusCode(), mContext);
		}
        }
        
        /**
         * Same as the other logout, but it also sends the retailer identifier and reports type,
         * text and code in both outcomes. A status of -1 is handled as in doLogin.
         */
        public void doLogout(ProcessorCallBackInterface logoutProcessorCallBack){
            RestMethodResult<LogoutResource> methodResult;
            HashMap<String, String> hmap = new HashMap<String, String>();
            String token = "token";
            String userToken = DataXSharedPreferences.getDataXSharedPreferences(mContext).
                                    readStringPreference("token");
            hmap.put(token, userToken);
            hmap.put("retailerIdentifier", Despatcher.getmDespatcher(mContext).getRetailerIdentifier());
            String params = RestUtil.getPostDataURLEndodedString(hmap);
            RestMethodFactory methodFactory = RestMethodFactory.getInstance(mContext);
            RestMethod<LogoutResource> LogoutMethod = methodFactory.getRestMethod(9, Method.GET, null, null,
                            params);
            methodResult = LogoutMethod.execute();
            if (methodResult.getStatusCode() == HttpStatus.SC_OK) {
                LogoutResource logoutResource = methodResult.getResource();
                if (logoutResource.getType().equals("success")) {
                    deleteUserProfile();
                    clearAllTables();
                    DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference(
                            "isLoggedIn",
                            false);
                    DataXSharedPreferences.getDataXSharedPreferences(mContext).removePreference(
                            "token");
                    logoutProcessorCallBack.send(methodResult.getStatusCode(), logoutResource.getType() , (logoutResource.getText() != null)? logoutResource.getText():"", logoutResource.getCode());
                } else {
                    logoutProcessorCallBack.send(methodResult.getStatusCode(), logoutResource.getType() , (logoutResource.getText() != null)? logoutResource.getText():"", logoutResource.getCode());
                }
            } else if(methodResult.getStatusCode() == -1){
                logoutProcessorCallBack.send(methodResult.getStatusCode(), "", "" , -1);
            }else {
                RestUtil.handleErrorResponse(logoutProcessorCallBack, methodResult.getStatusCode(), mContext);
            }
        }

	/**
	 * Writes one profile row from the server's user plus the stored password preference, and
	 * mirrors four notification toggles into preferences. Returns true only when every step ran
	 * without an exception.
	 */
	private boolean insertProfileDetails (User newUser){
            boolean state = false;
            try {
                // state starts true, so any exception below turns the result false, including one
                // from a null client type.
                state = true;

                ContentValues profileContentValues = new ContentValues();
                profileContentValues.put("uid", newUser.getUid());
                profileContentValues.put("firstname", newUser.getFirstName());
                profileContentValues.put("lastname", newUser.getLastName());
                profileContentValues.put("email", newUser.getEmail());
                // Taken from the "password" preference, not from the user object.
                profileContentValues.put("encrypted_password", DataXSharedPreferences.getDataXSharedPreferences(mContext).
                                        readStringPreference("password"));
                profileContentValues.put("dob", newUser.getBirthday());
                profileContentValues.put("countryIsoCode", newUser.getCountryIsoCode());
                profileContentValues.put("accountType", newUser.getAccountType());
                profileContentValues.put("imsi", newUser.getImsi());
                profileContentValues.put("msisdn", newUser.getMsisdn());
                profileContentValues.put("payAgreement", newUser.isPayAgreement()?1:0);
                profileContentValues.put("needRegister", newUser.isNeedRegister()?1:0);
                profileContentValues.put("advancedRegistration", newUser.getClientType().isAdvancedRegistration()? 1:0);
                profileContentValues.put("selfiePicture", newUser.getClientType().isSelfiePicture()? 1:0);
                profileContentValues.put("language", newUser.getClientType().getLanguage());
                profileContentValues.put("minAgeForRegistration", newUser.getClientType().getMinAgeForRegistration());
                profileContentValues.put("verificationStatus", newUser.getVerificationStatus());
                profileContentValues.put("env", newUser.getEnv());
                profileContentValues.put("notificationUuid", newUser.getNotificationUuid());
                profileContentValues.put("token", newUser.getToken());
                profileContentValues.put("activeNetworkMccMnc", newUser.getActiveNetworkMccMnc());
                profileContentValues.put("tempPassword", newUser.isTempPassword()? 1:0);
                profileContentValues.put("thresholdNotification", newUser.isThresholdNotification()?1:0);
                profileContentValues.put("outOfDataNotification", newUser.isOutOfDataNotification()? 1:0 );
                
                // These preference writes come before the insert. If the insert throws, they stay
                // saved while no profile row exists.
                DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference("toggle_state_80_perc",newUser.isThresholdNotification());
                DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference("toggle_state_100_perc",newUser.isOutOfDataNotification());
                DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference("toggle_state_plan_expiry",newUser.isDataXDataExpirationNotificationEnabled());
                DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference("toggle_state_plan_activation",newUser.isDataXDataActivationNotificationEnabled());
                
                profileContentValues.put("card", newUser.getCard());
                profileContentValues.put("number", newUser.getNumber());
                profileContentValues.put("valid", newUser.getValid());
                profileContentValues.put("mailing_address", newUser.getAddress());
                profileContentValues.put("city", newUser.getCity());
                profileContentValues.put("country", newUser.getCountry());
                profileContentValues.put("visitNetwork", newUser.isVisitNetwork()? 1:0);
                profileContentValues.put("simStatus", newUser.getSimStatus());
                profileContentValues.put("state", newUser.getState());
                profileContentValues.put("streetNo", newUser.getStreetNo());
                profileContentValues.put("zip", newUser.getZip());  
                profileContentValues.put("personalId", newUser.getPersonalId()); 
                profileContentValues.put("paymentRefused", newUser.isPaymentRefused()? 1:0);
                profileContentValues.put("deviceToken", newUser.getDeviceToken());
                profileContentValues.put("device", newUser.getDevice());
                profileContentValues.put("imei", newUser.getImei());
                
                // Always 1 for every inserted profile.
                profileContentValues.put("verification_id",1);
                mContext.getContentResolver().insert(DataXLocalDBContract.CONTENT_URI_PROFILE_TABLE, profileContentValues);
            	DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference(
                                "firstName", newUser.getFirstName());
            }catch(Exception exception) {
                exception.printStackTrace();
                state = false;
            }

            return state;
	}

	/**
	 * Deletes every profile row. An exception is printed and reported as 0 deleted rows.
	 */
	public int deleteUserProfile() {
            int result = 0;
            try {
                // delete user profile
                result = mContext.getContentResolver().delete(DataXLocalDBContract.CONTENT_URI_PROFILE_TABLE, null,
                                null);
                Log.i("Count deleting profile ", "Delete count " + result);
            }catch(Exception exception) {
                exception.printStackTrace();
            }
            return result;
	}

	
	/**
	 * Returns the total rows deleted from the four purchase and country tables; the profile table
	 * is left alone. Unlike deleteUserProfile, exceptions are not caught here.
	 */
	public int clearAllTables() {
            int result = 0;
            result += mContext.getContentResolver().delete(DataXLocalDBContract.CONTENT_URI_MY_PLAN_PURCHASE_TABLE, null, null);
            result += mContext.getContentResolver().delete(DataXLocalDBContract.CONTENT_URI_SURFING_COUNTRIES_TABLE, null, null);
            result += mContext.getContentResolver().delete(DataXLocalDBContract.CONTENT_URI_MY_TOPUP_PURCHASE_TABLE, null, null);
            result += mContext.getContentResolver().delete(DataXLocalDBContract.CONTENT_URI_SURFING_COUNTRIES_TOPUPS_TABLE, null, null);
            return result;
	}

	/**
	 * Logged in means the profile table holds at least one row and the temp_password flag is not
	 * set. The isLoggedIn preference is not consulted.
	 */
	public boolean isUserLoggedIn (){
            boolean loginStatus = false;
            Cursor profileCursor = mContext.getContentResolver().query(
                            DataXLocalDBContract.CONTENT_URI_PROFILE_TABLE, DataXLocalDBContract.PROFILE_PROJECTION,
                            null, null, null);
            profileCursor.moveToFirst();
            // getColumnIndexOrThrow throws if PROFILE_PROJECTION lacks "firstname".
            Log.i("Count deleting profile ", "Is User LOGGED in - name " + profileCursor.getColumnIndexOrThrow("firstname") );
            Log.i("Count deleting profile ", "Is User LOGGED in - size " + profileCursor.getCount() );

            int count = profileCursor.getCount();
            // a pending temporary password means the login is not complete
            if (Despatcher.getmDespatcher(mContext).getBooleanFromPreference("temp_password"))
                count = 0;

            if (count != 0)
                    loginStatus = true;
            profileCursor.close();
            return loginStatus;
	}
	
	/**
	 * Repeats the login with the stored email, msisdn and password. Returns true only for status
	 * 200, a non-null resource, type "success" and a non-null user. No callback is called,
	 * isLoggedIn is untouched and no device details are sent.
	 */
	public boolean doAutoLogin() {
		RestMethodResult<LoginResource> methodResult;
		boolean state = false;
		HashMap<String, String> hMap = new HashMap<String, String>();
		hMap.put("email",
				DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference(
						"email"));
		// A missing msisdn is sent as an empty string.
		hMap.put("verifiedMsisdn",
				DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference(
						"msisdn",
						""));
		hMap.put("password",
				DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference(
						"password"));
		String params = RestUtil.getPostDataURLEndodedString(hMap);
		RestMethodFactory methodFactory = RestMethodFactory.getInstance(mContext);
		RestMethod<LoginResource> LoginMethod = methodFactory.getRestMethod(1, Method.GET, null, null,
				params);
		methodResult = LoginMethod.execute();

		if (methodResult.getStatusCode() == HttpStatus.SC_OK) {
			LoginResource loginResource = methodResult.getResource();
			if (loginResource != null) {
				if (loginResource.getType().equals("success")) {
					User newUser = loginResource.getUser();
					if (newUser != null) {
						// consume the data.
						deleteUserProfile();
						insertProfileDetails(newUser);
						DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference(
								"token",
								newUser.getToken());
						state = true;
					}
				}
			}
		}
		return state;
	} 
        
        
        
        
        /**
         * Password recovery for ProcessorCallBackInterface callers. It works like
         * ForgotPasswordProcessor but also passes the text (null as empty string) and the code,
         * and it sends -1 straight to the callback.
         */
        public void getPassword(ProcessorCallBackInterface iProcessorCallBack,String personalId) {
		RestMethodResult<ErrorResource> restMethodResult;
		ErrorResource errorResource;
		String paramString = RestUtil.getPostDataURLEndodedString(personalId);
		RestMethodFactory methodFactory = RestMethodFactory.getInstance(mContext);
		// Sends the RestUtil.getHeader() headers, unlike the login and logout requests.
		RestMethod<ErrorResource> getForgotpasswordRestMethod = methodFactory.getRestMethod(8, Method.GET, RestUtil.getHeader(), null, paramString);
		restMethodResult = getForgotpasswordRestMethod.execute();
		if(restMethodResult.getStatusCode() == HttpStatus.SC_OK){
			errorResource = (ErrorResource) restMethodResult.getResource();
			iProcessorCallBack.send(restMethodResult.getStatusCode(), errorResource.getType(),
                                (errorResource.getText() != null)? errorResource.getText():"", errorResource.getCode());
		} else if(restMethodResult.getStatusCode() == -1) {
                    iProcessorCallBack.send(restMethodResult.getStatusCode(), "", "" , -1);
                }	else
		{
			RestUtil.handleErrorResponse(iProcessorCallBack, restMethodResult.getStatusCode(), mContext);
		}
	}

}
