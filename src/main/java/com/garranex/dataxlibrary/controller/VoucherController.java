package com.garranex.dataxlibrary.controller;

import android.content.Context;
import android.os.Bundle;

import com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface;
import com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper;

/**
 * Process-wide singleton that turns each voucher call into a GTServiceHelper request and passes
 * the outcome on to a UICallbackInterface.
 */
public class VoucherController {

	private Context mContext;
	private static String TAG = "VoucherController";
	
	private static VoucherController voucherController;

	/**
	 * A private Constructor prevents any other class from instantiating.
	 */
	private VoucherController(Context mContext) {
		this.mContext = mContext;
	}
	
	/**
	 * Controller method to create an instance if it has not been initialized
	 */
	public static VoucherController getVoucherController(Context mContext) {
		// Only the first call creates the instance, so the Context given then is used for every
		// later request. Later Context arguments are ignored.
		if(voucherController == null)
			voucherController = new VoucherController(mContext);
		
		return voucherController;
	}

	/**
	 * Service Call to fetch information of given promotion Voucher code
	 *@param voucherCode - voucher code for getting information of promotion
	 *@param validatePromoCodeCallback - UI Callback to handle response of service
	 */
	public void validatePromoCodeVoucher(String voucherCode, final UICallbackInterface validatePromoCodeCallback) {

		// Turns the helper's Bundle into the callback's flat arguments. A missing key arrives as
		// null for the strings and 0 for the count, which are Bundle's defaults.
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {	

			@Override
			public void responseRecieved(int resultCode, Bundle resultData) {
				// The resultCount argument is filled from the "result_code" entry, not from the
				// outer resultCode.
				validatePromoCodeCallback.responseRecieved(resultCode, resultData.getString("result_type"), resultData.getString("result_text"), resultData.getInt("result_code"));
			}
		};

		// Each call gets its own helper, so each request keeps its own response handler.
		GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext, mHandleResponse);
		gtServiceHelper.validatePromoCodeVoucher(voucherCode);
	}


	/**
	 * Service Call to redeem voucher for registration bonus
	 * @param voucherCode - Voucher which customer wants to redeem
	 * @param token - Unique Customer key/token
	 * @param redeemRegPromoCodeCallback - UI Callback to handle response of service
	 */
	public void redeemRegistrationPromoVoucher(String voucherCode, String token, final UICallbackInterface redeemRegPromoCodeCallback) {

		// Same Bundle-to-callback mapping as validatePromoCodeVoucher, including "result_code"
		// feeding resultCount.
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {		

			@Override
			public void responseRecieved(int resultCode, Bundle resultData) {
				redeemRegPromoCodeCallback.responseRecieved(resultCode, resultData.getString("result_type"), resultData.getString("result_text"), resultData.getInt("result_code"));
			}
		};

		GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext, mHandleResponse);
		gtServiceHelper.redeemRegistrationPromoVoucher( voucherCode,  token);
	}

	/**
	 * Service Call to redeem voucher 
	 * @param voucherCode - Voucher which customer wants to redeem
	 * @param isProtectedPurchase - whether the purchase is protected
	 * @param token - Unique Customer key/token
	 * @param redeemPlanVoucherCodeCallback - UI Callback to handle response of service
	 */
	public void redeemPlanVoucherCode(String voucherCode, boolean isProtectedPurchase, String token, final UICallbackInterface redeemPlanVoucherCodeCallback) {

		// Same Bundle-to-callback mapping as validatePromoCodeVoucher, including "result_code"
		// feeding resultCount.
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {		

			@Override
			public void responseRecieved(int resultCode, Bundle resultData) {
				redeemPlanVoucherCodeCallback.responseRecieved(resultCode, resultData.getString("result_type"), resultData.getString("result_text"), resultData.getInt("result_code"));
			}
		};

		GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext, mHandleResponse);
		gtServiceHelper.redeemPlanVoucherCode( voucherCode,  isProtectedPurchase, token);
	}

	/**
	 * Service Call to redeem voucher 
	 * @param voucherCode - Voucher which customer wants to redeem
	 * @param isProtectedPurchase - whether the purchase is protected
	 * @param token - Unique Customer key/token
	 * @param mccmnc - mobile country and network code
	 * @param redeemDataXVoucherCodeCallback - UI Callback to handle response of service
	 */
	public void redeemDataXVoucherCode(String voucherCode, boolean isProtectedPurchase, String token,String mccmnc, final UICallbackInterface redeemDataXVoucherCodeCallback) {

		// Same Bundle-to-callback mapping as validatePromoCodeVoucher, including "result_code"
		// feeding resultCount.
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {		

			@Override
			public void responseRecieved(int resultCode, Bundle resultData) {
				redeemDataXVoucherCodeCallback.responseRecieved(resultCode, resultData.getString("result_type"), resultData.getString("result_text"), resultData.getInt("result_code"));
			}
		};

		GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext, mHandleResponse);
		gtServiceHelper.redeemDataXVoucherCode(voucherCode,  isProtectedPurchase, token, mccmnc);
	}
}
