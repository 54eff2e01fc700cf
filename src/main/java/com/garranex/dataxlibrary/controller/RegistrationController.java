package com.garranex.dataxlibrary.controller;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;

import com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface;
import com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper;
import com.garranex.dataxlibrary.controller.utility.Utils;
import com.garranex.dataxlibrary.model.contentprovider.DataXLocalDBContract;
import com.garranex.dataxlibrary.model.processor.RegistrationProcessor;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class is used to make DataX registration related calls to the
 * registration modules of DataX service
 */
public class RegistrationController {
	/*
	 * controller used for creating an account and updating the user data
	 * services of DataX service
	 */
	private static RegistrationController mRegistrationController;
	/**
	 * Held by the static instance, so the first Context passed in is kept.
	 */
	private Context mContext;

	/**
	 * Private so that instances come only from getRegistrationController.
	 */
	private RegistrationController(Context context) {
		this.mContext = context;
	}

	public static RegistrationController getRegistrationController(
			Context context) {
		// Lazy creation with no locking. Later Contexts are ignored.
		if (mRegistrationController == null) {
			mRegistrationController = new RegistrationController(context);
		}
		return mRegistrationController;
	}

	public long createAccount(HashMap<String, String> hmap_required_parms_var,
			String address_var, HandleResponseRecieved mHandleCreateAccountResponse) {

		// Only the map is sent to the service.
		GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext,
				mHandleCreateAccountResponse);
		return gtServiceHelper.createAccount(hmap_required_parms_var);

	}

	/**
	 * Creates the account and reports the result through a UICallbackInterface.
	 * On success the user is logged in with the given email and password.
	 * 
	 * @param hmap_required_parms_var
	 * @param email
	 * @param password
	 * @param registrationUICallback
	 * @return
	 */

	public long createAccount(HashMap<String, String> hmap_required_parms_var,
			final String email, final String password,
			final UICallbackInterface registrationUICallback) {

		// On success, reports the creation and then starts a login with the captured email and
		// password.
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
			public void responseRecieved(int reqId, Bundle resultData) {
				int responsCode = reqId;
				Bundle lresultData = resultData;

				// reqId is treated as the response code here. Only 200 goes to the success check.
				if (responsCode == 200) {
					// A 200 whose result_type is not "success" is passed through unchanged in the
					// else branch.
					if (lresultData.getString("result_type").equals("success")) {
						// Replaces the server text with a fixed confirmation message.
						registrationUICallback.responseRecieved(reqId,
								lresultData.getString("result_type"),
								"Your account has been created.",
								lresultData.getInt("result_code"));
						// The login reuses the same UI callback, so a successful registration can
						// produce a second callback from the login.
						Despatcher.getmDespatcher(mContext).doLogin(
								registrationUICallback, email, password);
					} else {

						registrationUICallback.responseRecieved(reqId,
								lresultData.getString("result_type"),
								lresultData.getString("result_text"),
								lresultData.getInt("result_code"));
					}
				} else {
					// For all other server responses (not 200) pass the
					// result on to the ui callback

					registrationUICallback.responseRecieved(reqId,
							lresultData.getString("result_type"),
							lresultData.getString("result_text"),
							lresultData.getInt("result_code"));
				}

			}
		};

		// The helper is bound to the wrapping handler above.
		GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext,
				mHandleResponse);
		return gtServiceHelper.createAccount(hmap_required_parms_var);
	}

	/** check for user existance */
	public long checkUserExists(HashMap<String, String> hmap,
			final UICallbackInterface checkUserExistsUICallBack) {
		// Adapter from the Bundle result to the UI callback.
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
			public void responseRecieved(int reqId, Bundle resultData) {
				Bundle lresultData = resultData;
				checkUserExistsUICallBack.responseRecieved(reqId,
						lresultData.getString("result_type"),
						lresultData.getString("result_text"),
						lresultData.getInt("result_code"));
			}
		};
		GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext,
				mHandleResponse);
		// Flattens the map into a single parameter string before the request.
		String paramString = Utils.getParamsStringFromMap(hmap);

		return gtServiceHelper.checkUserExist(paramString);
	}

	// UPDATE USER DATA

	/**
	 * <b>updateUserData(String firstName_var, String
	 * lastName_var,String dateOfBirth_var)</b> With this service DataX user can
	 * update his personal details like first name, last name and date of
	 * birth.
	 * 
	 * @param firstName_var
	 *            - first name of the user
	 * @param lastName_var
	 *            - last name of the user
	 * @param dateOfBirth_var
	 *            - user birth date details
	 */
	public long updateUserData(String firstName_var, String lastName_var,
			String dateOfBirth_var,
			HandleResponseRecieved mHandleResponseRecieved) {
		// A new helper per request.
		GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext,
				mHandleResponseRecieved);
		return gtServiceHelper.updateUserData(firstName_var, lastName_var,
				dateOfBirth_var);

	}

	/**
	 * <b>updateUserData(String firstName_var, String lastName_var,String
	 * dateOfBirth_var)</b> With this service DataX user can update his personal
	 * details like first name, last name and date of birth.
	 * 
	 * @param firstName
	 *            - first name of the user
	 * @param lastName
	 *            - last name of the user
	 * @param dateOfBirth
	 *            - user birth date details
	 * @param updateUserNameUICallback
	 *            - call back handler
	 */

	public long updateUserData(String firstName, String lastName,
			String dateOfBirth,
			final UICallbackInterface updateUserNameUICallback) {

		// Adapter from the Bundle result to the UI callback.
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
			public void responseRecieved(int reqId, Bundle resultData) {
				Bundle lresultData = resultData;
				updateUserNameUICallback.responseRecieved(reqId,
						lresultData.getString("result_type"),
						lresultData.getString("result_text"),
						lresultData.getInt("result_code"));
			}
		};
		GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext,
				mHandleResponse);
		return gtServiceHelper.updateUserData(firstName, lastName, dateOfBirth);

	}

	/**
	 * <b> updateUserAddress(String sessionToken_var,String mailingAddress_var,
	 * String streetNo_var,String city_var,
	 * String state_var,String country_var,String zip_var)</b>
	 * <p>
	 * With this service DataX user can update his address details
	 * 
	 * @param sessionToken_var
	 *            - contains session token
	 * @param mailingAddress_var
	 *            - address value
	 * @param streetNo_var
	 *            - sreet number
	 * @param city_var
	 *            - city name
	 * @param state_var
	 *            - state name
	 * @param country_var
	 *            - country name
	 * @param zipCode_var
	 *            - zipcode
	 * @param updateUserAddressUICallback
	 *            - call back handler
	 */
	public long updateUserAddress(String sessionToken_var,
			String mailingAddress_var, String streetNo_var, String city_var,
			String state_var, String country_var, String zipCode_var,
			final UICallbackInterface updateUserAddressUICallback) {

		// Adapter from the Bundle result to the UI callback.
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
			public void responseRecieved(int reqId, Bundle resultData) {
				Bundle lresultData = resultData;
				updateUserAddressUICallback.responseRecieved(reqId,
						lresultData.getString("result_type"),
						lresultData.getString("result_text"),
						lresultData.getInt("result_code"));

			}
		};

		// All address fields are passed through in the given order.
		GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext,
				mHandleResponse);
		return gtServiceHelper.updateUserAddress(sessionToken_var,
				mailingAddress_var, streetNo_var, city_var, state_var,
				country_var, zipCode_var);
	}

	public long updateUserAddress(String sessionToken_var,
			String mailingAddress_var, String streetNo_var, String city_var,
			String state_var, String country_var, String pincode_var,
			HandleResponseRecieved mHandleResponseRecieved) {
		// Raw handler variant. pincode_var takes the place of the zip code.
		GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext,
				mHandleResponseRecieved);
		return gtServiceHelper.updateUserAddress(sessionToken_var,
				mailingAddress_var, streetNo_var, city_var, state_var,
				country_var, pincode_var);
	}

	/**
	 * <b> changeEmail(String sessionToken_var,String email_var, String
	 * emailRepeated)</b> Under this service user can change/modify the eMail
	 * ID. Error codes: 1)invalid data/parameter value 2)User is already exist.
	 * 3)Inconsistent parameter values
	 * 
	 * @param sessionToken_var
	 *            "contains session token"
	 * @param email_var
	 *            "user email ID"
	 * @param emailRepeated
	 *            "confirm email ID"
	 */

	public long changeEmail(String sessionToken_var, String email_var,
			String emailRepeated, HandleResponseRecieved mHandleResponseRecieved) {
		// Both email values are sent as given.
		GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext,
				mHandleResponseRecieved);
		return gtServiceHelper.changeEmail(sessionToken_var, email_var,
				emailRepeated);
	}

	/**
	 * Sends the verification code mailed to the new address of changeEmail.
	 */
	public long verifyChangeEmail(String sessionToken_var, String code,
			HandleResponseRecieved mHandleResponseRecieved) {
		GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext,
				mHandleResponseRecieved);
		return gtServiceHelper.verifyChangeEmail(sessionToken_var, code);
	}

	/**
	 * This method is used change user password <br>
	 * <b>changePassword( String sessionToken_var, String oldPassword, String
	 * newPassword, String newPasswordRepeated)</b>
	 * <p>
	 * After login, user should be able to change the password only by knowing
	 * current password.
	 * 
	 * @param sessionToken_var
	 *            - contains session token
	 * @param currentPassword
	 *            - "current password "
	 * @param newPassword
	 *            - "new password "
	 * @param repeatedNewPassword
	 *            - "Confirm password "
	 */
	public long changePassword(String sessionToken_var,
			String currentPassword, String newPassword,
			String repeatedNewPassword,
			HandleResponseRecieved mHandleResponseRecieved) {

		// All three passwords are sent as given.
		GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext,
				mHandleResponseRecieved);
		return gtServiceHelper.changePassword(sessionToken_var,
				currentPassword, newPassword, repeatedNewPassword);
	}

	/**
	 * This method is used change user password <br>
	 * <b>changePassword( String sessionToken_var, String oldPassword, String
	 * newPassword, String newPasswordRepeated)</b>
	 * <p>
	 * After login, user should be able to change the password only by knowing
	 * current password.
	 * 
	 * @param sessionToken_var
	 *            - contains session token
	 * @param currentPassword
	 *            - "current password "
	 * @param newPassword
	 *            - "new password "
	 * @param repeatedNewPassword
	 *            - "Confirm password "
	 */
	public long changePassword(String sessionToken_var,
			String currentPassword, String newPassword,
			String repeatedNewPassword,
			final UICallbackInterface changePasswordUICallback) {

		// Adapter from the Bundle result to the UI callback.
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
			public void responseRecieved(int reqId, Bundle resultData) {
				Bundle lresultData = resultData;
				changePasswordUICallback.responseRecieved(reqId,
						lresultData.getString("result_type"),
						lresultData.getString("result_text"),
						lresultData.getInt("result_code"));

			}
		};
		GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext,
				mHandleResponse);
		return gtServiceHelper.changePassword(sessionToken_var,
				currentPassword, newPassword, repeatedNewPassword);
	}

	/*FUNCTIONS USED FOR ACCESSING THE LOCAL DATABASE*/
	
	public ArrayList<String> getUserDetails(){
		// Reads local data through the processor, with no service request.
		RegistrationProcessor registerationProcessor= new RegistrationProcessor(mContext);
		return registerationProcessor.getUserDetails();
	}

	public void updateUserProfileAddress(String sessionToken_var, String address_var,
			String streetNo_var, String city_var, String state_var,
			String country_var, String zipCode_var) {
		// The keys must match the profile table's column names.
		ContentValues value = new ContentValues();
		value.put("mailing_address", address_var);
		value.put("streetNo", streetNo_var);
		value.put("state", state_var);
		value.put("city", city_var);
		value.put("zip", zipCode_var);
		value.put("country", country_var);
		// A null selection applies the update to every row in the profile table.
		mContext.getContentResolver().update(
				DataXLocalDBContract.CONTENT_URI_PROFILE_TABLE, value, null, null);
	}
}
