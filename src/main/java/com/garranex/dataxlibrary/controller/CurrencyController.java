/*
 * Fetches and reads currency settings. Most request methods build a GTServiceHelper, wrap the
 * caller's UI callback in a handler that copies result type, text and code from the response
 * bundle, and return the helper's long result. The two read methods map rows of the
 * currency-config table, through its fixed projection, to CountryCurrency objects. One instance is
 * kept, built with the first context passed in.
 */
package com.garranex.dataxlibrary.controller;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface;
import com.garranex.dataxlibrary.model.contentprovider.DataXLocalDBContract;
import com.garranex.dataxlibrary.model.rest.CountryCurrency;

import java.util.ArrayList;

public class CurrencyController {
	private Context mContext;
	private static CurrencyController currencyController;

	private CurrencyController(Context context) {
		mContext = context;
	}

	/**
	 * Later calls return the existing instance and ignore their context.
	 */
	public static CurrencyController getCurrencyController(Context context) {
		if (currencyController == null) {
			currencyController = new CurrencyController(context);
		}
		return currencyController;
	}

	/**
	 * The callback receives only the response code and the bundle's result fields; no currency
	 * data is read back here.
	 */
	public long getSupportedCurrencies(final UICallbackInterface getSupportedCurrencies) {

		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {

			@Override
			public void responseRecieved(int responseCode, Bundle b) {

				getSupportedCurrencies.responseRecieved(responseCode,  b.getString("result_type"), b.getString("result_text"), b.getInt("result_code"));
			}
		};
		com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper serviceHelper = new com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper(mContext, mHandleResponse);
		return serviceHelper.getSupportedCurrencies();
	}

	/**
	 * Sends the new currency with the caller's token, and the callback sees only the outcome
	 * fields.
	 */
	public long updateUserCurrency(final UICallbackInterface updateUserCurrencyUICallback, String currency, String token) {

		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {

			@Override
			public void responseRecieved(int responseCode, Bundle b) {

				updateUserCurrencyUICallback.responseRecieved(responseCode, b.getString("result_type"), b.getString("result_text"), b.getInt("result_code"));
			}
		};
		com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper serviceHelper = new com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper(mContext, mHandleResponse);
		return serviceHelper.updateUserCurrency(currency, token);
	}
	/**
	 * Unlike the other requests, this passes the caller's own handler straight to the helper, so
	 * that handler gets the whole response bundle.
	 */
	public long getCountryCurrencyConfig(String token, HandleResponseRecieved responseRecieved) {
		com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper serviceHelper = new com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper(mContext, responseRecieved);
		return serviceHelper.getCountryCurrencyConfig(token);
	}

	/**
	 * Wraps the UI callback the same way as the methods above, this time for the helper's
	 * getCurrencyConfig request.
	 */
	public long getCurrencyConfig(String token, final UICallbackInterface getCurrencyConfigUICallback) {

		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {

			@Override
			public void responseRecieved(int responseCode, Bundle b) {

				getCurrencyConfigUICallback.responseRecieved(responseCode, b.getString("result_type"), b.getString("result_text"), b.getInt("result_code"));
			}
		};
		com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper serviceHelper = new com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper(mContext, mHandleResponse);
		return serviceHelper.getCurrencyConfig(token);
	}

	/**
	 * Reads every currency-config row with no selection, sorted by currencyIsoCode ascending, so
	 * rows with the same currency sit next to each other. An empty table gives an empty list.
	 */
	public ArrayList<CountryCurrency> getCurrencyConfigFromDB() {
		ArrayList<CountryCurrency> currencyConfigs = new ArrayList<>();
		String mSelectionArgs[] = null;
		String mSelectionClause = null;
		String orderBy = "currencyIsoCode ASC";

		Cursor cursor = mContext.getContentResolver().query(DataXLocalDBContract.CONTENT_URI_CURRENCY_CONFIG_TABLE, DataXLocalDBContract.CURRENCY_CONFIG_PROJECTION, mSelectionClause, mSelectionArgs, orderBy);

		if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
			do {
				CountryCurrency currencyConfiguration = new CountryCurrency();
				currencyConfiguration.setCountryId(cursor.getInt(cursor.getColumnIndex("countryId")));
				currencyConfiguration.setCountryIsoCode(cursor.getString(cursor.getColumnIndex("countryIsoCode")));
				currencyConfiguration.setCountryTitle(cursor.getString(cursor.getColumnIndex("countryTitle")));
				currencyConfiguration.setCurrencyIsoCode(cursor.getString(cursor.getColumnIndex("currencyIsoCode")));
				currencyConfiguration.setCurrencyDescription(cursor.getString(cursor.getColumnIndex("currencyDescription")));
				currencyConfiguration.setCurrencySymbol(cursor.getString(cursor.getColumnIndex("currencySymbol")));
				currencyConfigs.add(currencyConfiguration);

			} while (cursor.moveToNext());
		}
		if (cursor != null)
			cursor.close();

		return currencyConfigs;
	}

	/**
	 * Returns only rows whose currencyIsoCode equals the given code; each matching row becomes one
	 * entry, so a code shared by several rows gives several entries.
	 */
	public ArrayList<CountryCurrency> getCurrencyDataFromDB(String currencyCode) {
		ArrayList<CountryCurrency> currencyConfigs = new ArrayList<>();
		// Concatenating with "" turns a null code into the text "null", so a null argument matches
		// rows that hold that literal text instead of failing.
		String mSelectionArgs[] = {"" + currencyCode};
		String mSelectionClause = "currencyIsoCode = ? ";

		Cursor cursor = mContext.getContentResolver().query(DataXLocalDBContract.CONTENT_URI_CURRENCY_CONFIG_TABLE, DataXLocalDBContract.CURRENCY_CONFIG_PROJECTION, mSelectionClause, mSelectionArgs, null);

		if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
			do {
				CountryCurrency currencyConfiguration = new CountryCurrency();
				currencyConfiguration.setCountryId(cursor.getInt(cursor.getColumnIndex("countryId")));
				currencyConfiguration.setCountryIsoCode(cursor.getString(cursor.getColumnIndex("countryIsoCode")));
				currencyConfiguration.setCountryTitle(cursor.getString(cursor.getColumnIndex("countryTitle")));
				currencyConfiguration.setCurrencyIsoCode(cursor.getString(cursor.getColumnIndex("currencyIsoCode")));
				currencyConfiguration.setCurrencyDescription(cursor.getString(cursor.getColumnIndex("currencyDescription")));
				currencyConfiguration.setCurrencySymbol(cursor.getString(cursor.getColumnIndex("currencySymbol")));
				currencyConfigs.add(currencyConfiguration);

			} while (cursor.moveToNext());
		}
		if (cursor != null)
			cursor.close();

		return currencyConfigs;
	}
}
