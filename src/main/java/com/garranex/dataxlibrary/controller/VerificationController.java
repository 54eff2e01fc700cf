/*
 * Sends phone-number and one-time-code checks through GTServiceHelper, creating a new helper for
 * each call. Each check has two forms. One returns the helper's long result and leaves the reply
 * to the caller's HandleResponseRecieved. The other returns nothing and adapts the reply for a
 * UICallbackInterface, forwarding the response code with result_type, result_text and result_code
 * from the bundle. A single shared instance holds the context from its first creation.
 */
package com.garranex.dataxlibrary.controller;

import android.content.Context;
import android.os.Bundle;

import com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface;
import com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper;

public class VerificationController {
	
	private Context mContext = null;
	/**
	 * Set on the first call to getVerificationController; contexts passed on later calls are
	 * ignored.
	 */
	private static VerificationController mVerificationController = null;

	private VerificationController(Context context)
	{
		this.mContext = context;
	}

	public static VerificationController getVerificationController(Context context)
	{
		if(mVerificationController == null)
		{
			mVerificationController = new VerificationController(context);
		}
		return mVerificationController;
	}

	public long verifyMSISDN(String msisdn, final HandleResponseRecieved mHandleResponse)
	{
		GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext, mHandleResponse);
		return  gtServiceHelper.verifyMSISDN(msisdn);
	}

	/**
	 * The helper's long result is not passed back here; only the callback reports the outcome.
	 */
	public void verifyMSISDN(String msisdn, final UICallbackInterface  phoneVerificationUIcallback)
	{

		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
			
			@Override
			public void responseRecieved(int responseCode, Bundle resultData) {

				Bundle lresultData = resultData;

					phoneVerificationUIcallback.responseRecieved(responseCode,
							lresultData.getString("result_type"),
							lresultData.getString("result_text"),
							lresultData.getInt("result_code"));
			}
		};
		GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext, mHandleResponse);
		gtServiceHelper.verifyMSISDN(msisdn);
	}

	public long verifyOTP(String otp, String msisdn, final HandleResponseRecieved mHandleResponse)
	{
		GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext, mHandleResponse);
		return  gtServiceHelper.verifyOTP(otp, msisdn);
	}

	/**
	 * No status check is made: every reply, whatever its code, is forwarded to the callback
	 * unchanged.
	 */
	public void verifyOTP(String otp, String msisdn, final UICallbackInterface otpVerificationUIcallback)
	{

		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {

			@Override
			public void responseRecieved(int responseCode, Bundle resultData) {

				Bundle lresultData = resultData;

				otpVerificationUIcallback.responseRecieved(responseCode,
							lresultData.getString("result_type"),
							lresultData.getString("result_text"),
							lresultData.getInt("result_code"));
			}
		};
		GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext, mHandleResponse);
		gtServiceHelper.verifyOTP(otp, msisdn);
	}
}
