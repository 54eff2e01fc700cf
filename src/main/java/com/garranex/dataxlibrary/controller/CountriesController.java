/*
 * Handles country data. Each request method builds a GTServiceHelper with a response handler and
 * returns the helper's long result. The read methods turn rows of local content-provider tables
 * into Country or CountryDetails objects. The UI-callback overload of getCountries links the two:
 * on a 200 response it reads the country table and passes the list to the caller. One instance is
 * shared, created with the first context passed in.
 */
package com.garranex.dataxlibrary.controller;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.garranex.dataxlibrary.controller.UIInterface1.UICallbackInterface;
import com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper;
import com.garranex.dataxlibrary.model.contentprovider.DataXLocalDBContract;
import com.garranex.dataxlibrary.model.rest.Country;
import com.garranex.dataxlibrary.model.rest.CountryDetails;
import com.garranex.dataxlibrary.model.sharedpreferences.DataXSharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;

public class CountriesController {
	private Context mContext;
	private static CountriesController countriesController;

	private CountriesController(Context context) {
		this.mContext = context;
	}

	/**
	 * Later calls return the existing instance and ignore the context they pass.
	 */
	public static CountriesController getCountriesController(Context context) {
		if (countriesController == null) {
			countriesController = new CountriesController(context);
		}
		return countriesController;
	}


	/**
	 * Sends msisdn, token and isoCode as empty strings and fills in only the SIM's MCC/MNC and the
	 * retailer identifier; the raw response goes straight to the given handler.
	 */
	public long getCountries(HandleResponseRecieved responseRecieved) {
		com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper gtServiceHelper = new com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper(mContext, responseRecieved);

		HashMap<String, String> params = new HashMap<>();
		params.put("msisdn", "");
		params.put("token", "");
		params.put("networkMccMnc", com.garranex.dataxlibrary.controller.utility.Utils.getSimMccMnc(mContext));
		params.put("isoCode", "");
		params.put("retailerIdentifier", com.garranex.dataxlibrary.controller.Despatcher.getmDespatcher(mContext).getRetailerIdentifier());

		Log.e("Request params", "" + params);
		return gtServiceHelper.getCountries(com.garranex.dataxlibrary.controller.utility.Utils.getParamsStringFromMap(params));
	}

	/**
	 * Unlike the overload above, this one sends the saved token, or an empty string if none is
	 * saved. On a 200 response it reads the stored country list and passes it along with the
	 * result type, text and code from the response bundle.
	 */
	public long getCountries(final UICallbackInterface<Country> homeCountriesUiCallback) {

		HandleResponseRecieved mHandleCountriesResponse = new HandleResponseRecieved() {

			@Override
			public void responseRecieved(int responseCode, Bundle b) {

				ArrayList<Country> countries = null;
				// Any code other than 200 gives the callback a null list, not an empty one.
				if (responseCode == 200)
					countries = getCountriesFromDB();
				homeCountriesUiCallback.responseRecieved(responseCode,  b.getString("result_type"), b.getString("result_text"), b.getInt("result_code"), countries);
			}
		};
		com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper gtServiceHelper = new com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper(mContext, mHandleCountriesResponse);

		HashMap<String, String> params = new HashMap<>();
		params.put("msisdn", "");

		params.put("token", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token", ""));
		params.put("networkMccMnc", com.garranex.dataxlibrary.controller.utility.Utils.getSimMccMnc(mContext));
		params.put("isoCode", "");
		params.put("retailerIdentifier",  com.garranex.dataxlibrary.controller.Despatcher.getmDespatcher(mContext).getRetailerIdentifier());
		// The session token is kept out of the log
		HashMap<String, String> loggedParams = new HashMap<>(params);
		loggedParams.remove("token");
		Log.e("Request params", "" + loggedParams);
		return gtServiceHelper.getCountries(com.garranex.dataxlibrary.controller.utility.Utils.getParamsStringFromMap(params));
	}


		/**
		 * Builds one Country per row of the country table. A null or empty cursor yields an empty
		 * list. A missing column throws from getColumnIndexOrThrow; the exception is printed and
		 * the countries read so far are returned.
		 */
		public ArrayList<Country> getCountriesFromDB() {
			ArrayList<Country> countries;

		Cursor cursor = mContext.getContentResolver().query(DataXLocalDBContract.CONTENT_URI_COUNTRY_LIST_TABLE, null, null, null, null);
		countries = new ArrayList<>();
		try {

			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					Country country = new Country();
					country.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
					country.setIsocode(cursor.getString(cursor.getColumnIndexOrThrow("iso_code")));
					country.setPrice(cursor.getInt(cursor.getColumnIndexOrThrow("price")));
					country.setValidityTerm(cursor.getInt(cursor.getColumnIndexOrThrow("validity_term")));
					country.setCurrency(cursor.getString(cursor.getColumnIndexOrThrow("currency")));
					country.setImageHash(cursor.getString(cursor.getColumnIndexOrThrow("provider_image_url")));
					country.setUserPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("user_price")));
					country.setUserCurrency(cursor.getString(cursor.getColumnIndexOrThrow("user_currency")));

					// Flags are stored as integers and only 1 counts as true, unlike the
					// registration read below, where any positive value does.
					country.setIsDataXExtraPlanData(cursor.getInt(cursor.getColumnIndexOrThrow("is_data_x_extraplan")) == 1 ? true : false);
					country.setIsDataXPlanData(cursor.getInt(cursor.getColumnIndexOrThrow("is_data_x_plan")) == 1 ? true : false);

					countries.add(country);


				} while (cursor.moveToNext());
			}

			cursor.close();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return countries;
	}

	/**
	 * Passes the MCC/MNC and ISO code straight to the helper, and the response goes unchanged to
	 * the caller's handler.
	 */
	public long getCountriesforRegistration(String mccMnc, String isoCode, HandleResponseRecieved responseRecieved) {
		com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper gtServiceHelper = new com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper(mContext, responseRecieved);
		return gtServiceHelper.getCountriesforRegistration(mccMnc,isoCode);
	}


	/**
	 * Requests the image identified by the hash, passing tmrNum through unchanged.
	 */
	public long getImage(String hash, HandleResponseRecieved responseRecieved ,int tmrNum) {
		com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper gtServiceHelper = new com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper(mContext, responseRecieved);
		return gtServiceHelper.getImage(hash, tmrNum );
	}
    /**
     * The null selection deletes every row of the country table; the provider's count of deleted
     * rows is returned.
     */
    public int clearCountriesFromDb() {
        int deleteCount = mContext.getContentResolver().delete(DataXLocalDBContract.CONTENT_URI_COUNTRY_LIST_TABLE, null, null);
        return deleteCount;
    }

	public int clearCountriesForRegistrationFromDb() {
		int deleteCount = mContext.getContentResolver().delete(DataXLocalDBContract.CONTENT_URI_COUNTRIES_FOR_REGISTRATION_TABLE, null, null);
		return deleteCount;
	}
	/**
	 * Reads the registration-country table through its fixed projection into CountryDetails
	 * objects, each wrapping a Country built from the same row. Only NullPointerException is
	 * caught, so other errors, such as a missing column, reach the caller.
	 */
	public ArrayList<CountryDetails> getRegistrationCountriesfromDB() {
		Cursor cursor = mContext.getContentResolver().query(DataXLocalDBContract.CONTENT_URI_COUNTRIES_FOR_REGISTRATION_TABLE, DataXLocalDBContract.COUNTRIES_FOR_REGISTRATION_PROJECTTION, null, null, null);
		ArrayList<CountryDetails> countryDetailsList = new ArrayList<>();
		try {

			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					CountryDetails countryDetails = new CountryDetails();
					Country country = new Country();
					countryDetails.setId(cursor.getString(cursor.getColumnIndexOrThrow("country_id")));
					countryDetails.setCurrency(cursor.getString(cursor.getColumnIndexOrThrow("currency")));
					// Any value above zero counts as true in these boolean columns, so both 2 and
					// 1 read as true.
					countryDetails.setExtendedCreditCardData(cursor.getInt(cursor.getColumnIndexOrThrow("extendedCreditCardData")) > 0 ? true : false);
					countryDetails.setExternalVatCode(cursor.getInt(cursor.getColumnIndexOrThrow("externalVatCode")) > 0 ? true : false);
					countryDetails.setMerchantAccount(cursor.getString(cursor.getColumnIndexOrThrow("merchantAccount")));
					countryDetails.setMultiStepVerification(cursor.getInt(cursor.getColumnIndexOrThrow("multiStepVerification")) > 0 ? true : false);
					countryDetails.setSendVerificationEmail(cursor.getInt(cursor.getColumnIndexOrThrow("sendVerificationEmail")) > 0 ? true : false);
					countryDetails.setVerificationLogic(cursor.getInt(cursor.getColumnIndexOrThrow("verificationLogic")) > 0 ? true : false);

					country.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
					country.setEnabled(cursor.getInt(cursor.getColumnIndexOrThrow("enabled")) > 0 ? true : false);
					country.setIsocode(cursor.getString(cursor.getColumnIndexOrThrow("isocode")));
					country.setMccmnc(cursor.getString(cursor.getColumnIndexOrThrow("mccmnc")));
					country.setPmn(cursor.getString(cursor.getColumnIndexOrThrow("pmn")));
					country.setProviderTitle(cursor.getString(cursor.getColumnIndexOrThrow("providerTitle")));
					country.setImageHash(cursor.getString(cursor.getColumnIndexOrThrow("imageHash")));

					countryDetails.setCountry(country);

					countryDetailsList.add(countryDetails);


				} while (cursor.moveToNext());
			}
			if (cursor != null)
				cursor.close();

		} catch (NullPointerException ex) {
			Log.e("ERROR", "Exception while fetching PLans from DB");
			ex.printStackTrace();
		}
		return countryDetailsList;
	}

	/**
	 * Sends the invitee's details as one parameter string and relays the result type, text and
	 * code from the response bundle to the callback; the helper's result is not returned.
	 */
	public void sendInvitationListRequest(String firstName , String lastName , String msisdn , String email ,
										  String mccMnc ,String countryIsoCodes , String retailerIdentifier  ,
										  final com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface sendInvitationCallback) {

		HandleResponseRecieved mHandleInvitationResponse = new HandleResponseRecieved() {

			@Override
			public void responseRecieved(int responseCode , Bundle b) {

				sendInvitationCallback.responseRecieved(responseCode , b.getString("result_type") ,b.getString("result_text"),b.getInt("result_code"));
			}
		};

		HashMap<String, String> params = new HashMap<>();
		params.put("firstName", firstName);
		params.put("lastName", lastName);
		params.put("msisdn", msisdn);
		params.put("email", email);
		params.put("mccMnc", mccMnc);
		params.put("countryIsoCodes", countryIsoCodes);
		params.put("retailerIdentifier", retailerIdentifier);

		GTServiceHelper helper = new GTServiceHelper(mContext, mHandleInvitationResponse);
		helper.sendInvitationListRequest(com.garranex.dataxlibrary.controller.utility.Utils.getParamsStringFromMap(params));
	}
}
