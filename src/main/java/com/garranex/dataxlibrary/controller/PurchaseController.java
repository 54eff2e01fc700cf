package com.garranex.dataxlibrary.controller;

import android.content.Context;
import android.os.Bundle;

import com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface;
import com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper;
import com.garranex.dataxlibrary.model.processor.PurchaseProcessor;

/**
 * This class is used to make purchase related calls to the payments module of
 * DataX service
 **/
public class PurchaseController {
	/*
	 * Controller for disable purchase(Plan) and disable Purchase(Topup)
	 * services of DataX service
	 */
	private static PurchaseController purchaseController;
	/**
	 * Held by the static instance, so the first Context passed in is kept.
	 */
	private Context mContext;

	/**
	 * Private so that instances come only from getPurchaseController.
	 */
	private PurchaseController(Context context) {
		this.mContext = context;
	}

	/**
	 * initializing the controller instance for the purchase controller
	 */

	public static PurchaseController getPurchaseController(Context context) {
		// Lazy creation with no locking. Later Contexts are ignored.
		if (purchaseController == null) {
			purchaseController = new PurchaseController(context);
		}
		return purchaseController;
	}

	/**
	 * <b>enableUserPurchase(String sessionToken, String userPurchaseId)</b> With this
	 * request user can enable the selected DataX plan. Return success if the
	 * plan is enabled successfully or else return the reason: 1)"Plan is not
	 * exist" 2) "Purchase is Already active" 3) "Plan is Already enabled"
	 * 
	 * @param sessionToken
	 *            - it contains the session tocken
	 * @param userPurchaseId
	 *            - it contains the purchase Id
	 */
	public long enableUserPurchase(String sessionToken, String userPurchaseId,
			HandleResponseRecieved mResponseHandler) {

		// A new helper per request keeps each response bound to its handler.
		GTServiceHelper serviceHelper = new GTServiceHelper(mContext,
				mResponseHandler);
		// Returns the request id used to correlate the response.
		return serviceHelper.enableUserPurchase(sessionToken, userPurchaseId);
	}

	/**
	 * Variant reporting the result through a UICallbackInterface
	 * 
	 * @param sessionToken
	 * @param userPurchaseId
	 * @param enablePlanUIcallBack
	 * @return
	 */
	public long enableUserPurchase(String sessionToken, String userPurchaseId,
			final UICallbackInterface enablePlanUIcallBack) {
		// Forwards result_type, result_text and result_code. A missing code arrives as 0.
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
			public void responseRecieved(int reqId, Bundle resultData) {
				Bundle lresultData = resultData;
				enablePlanUIcallBack.responseRecieved(reqId,
						lresultData.getString("result_type"),
						lresultData.getString("result_text"),
						lresultData.getInt("result_code"));
			}
		};

		// The helper is bound to the adapter, not to the UI callback.
		GTServiceHelper serviceHelper = new GTServiceHelper(mContext,
				mHandleResponse);
		return serviceHelper.enableUserPurchase(sessionToken, userPurchaseId);
	}

	/**
	 * <b>disableUserPurchase(String sessionToken_var, String purchaseId_var)</b>
	 * With this request user can disable the selected DataX plan. Return
	 * success if the plan is disabled successfully or else return the reason:
	 * 1)"Plan does not exist" 2)"Plan already disabled" 3)"Plan is
	 * Inactive/suspended"
	 * 
	 * @param sessionToken_var
	 * @param purchaseId_var
	 */
	public long disableUserPurchase(String sessionToken_var,
			String purchaseId_var, HandleResponseRecieved mResponseHandler) {

		// A new helper per request.
		GTServiceHelper serviceHelper = new GTServiceHelper(mContext,
				mResponseHandler);
		// Returns the request id for matching the response.
		return serviceHelper.disableUserPurchase(sessionToken_var,
				purchaseId_var);
	}

	/**
	 * Variant reporting the result through a UICallbackInterface
	 * 
	 * @param sessionToken_var
	 * @param purchaseId_var
	 * @param disablePlanUICallback
	 * @return
	 */
	public long disableUserPurchase(String sessionToken_var,
			String purchaseId_var,
			final UICallbackInterface disablePlanUICallback) {
		// Adapter from the Bundle result to the UI callback.
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
			public void responseRecieved(int reqId, Bundle resultData) {
				Bundle lresultData = resultData;
				disablePlanUICallback.responseRecieved(reqId,
						lresultData.getString("result_type"),
						lresultData.getString("result_text"),
						lresultData.getInt("result_code"));
			}
		};

		// The helper is bound to the adapter for this request.
		GTServiceHelper serviceHelper = new GTServiceHelper(mContext,
				mHandleResponse);
		return serviceHelper.disableUserPurchase(sessionToken_var,
				purchaseId_var);
	}

	/**
	 * <b>disableUserPurchase(String sessionToken_var, String purchaseId_var)</b>
	 * With this request the user can disable the selected pending Plan.
	 * Return success if the plan is disabled successfully or else return the
	 * reason: 1)"Pending Purchase does not exist" 2)"Failed to cancel"
	 * 
	 * @param sessionToken_var
	 * @param purchaseId_var
	 * @return
	 */
	public long disableUserPurchase(String sessionToken_var,
			String purchaseId_var) {
		// Passes null as the handler, so this overload gives the caller no response callback.
		GTServiceHelper serviceHelper = new GTServiceHelper(mContext, null);
		// Calls the pending-purchase variant, not disableUserPurchase.
		return serviceHelper.disableUserPurchasePending(sessionToken_var,
				purchaseId_var);
	}

	/**
	 * <b>updatePlanActivatedState(String purchaseId, boolean isActive, boolean
	 * isEnabled)</b> This function is used to update the active and enabled
	 * state of the Data Plan with the given purchase ID.
	 * 
	 * @param purchaseId
	 *            contains purchase id which uniquely identifies each plan.
	 * @param isActive
	 *            contains the active state of the Data Plan.
	 * @param isEnabled
	 *            contains the enabled state of the Data Plan.
	 */
	public void updatePlanActivatedState(String purchaseId, boolean isActive,
			boolean isEnabled) {
		// Works on local data through the processor, with no service request.
		PurchaseProcessor purchaseProcessor = new PurchaseProcessor(mContext);
		purchaseProcessor.updatePlanActivatedState(purchaseId, isActive,
				isEnabled);
	}

	/*
	 * This request used for get itemized bill of DataX plan. it can return
	 * either a CSV, TXT or HTML file content. Error Codes: 1. 108 - license or
	 * set for the purchased plan expired 2. 110 - invalid user session 3. 101 -
	 * system error 4. 102 - invalid data/parameter value 5. 129 - bill interval
	 * has not been set for billing subscriber 6. 128 - invalid bill interval
	 * format 7. 132 - no purchase exist 8. 133 - '[outputType]' is an invalid
	 * output type This request builds on the /billing/view to provide a more
	 * detailed plan and sock transaction information.
	 */

	/**
	 * This function is used to get Itemised Bill. This returns either a CSV,
	 * TXT or HTML file. <br>
	 * Error Codes: <br>
	 * 1. 108 - license or set for the purchased plan expired <br>
	 * 2. 110 - invalid user session <br>
	 * 3. 101 - system error <br>
	 * 4. 102 - invalid data/parameter value <br>
	 * 5. 129 - bill interval has not been set for billing subscriber <br>
	 * 6. 128 - invalid bill interval format <br>
	 * 7. 132 - no purchase exist <br>
	 * 8. 133 - '[outputType]' is an invalid output type This request builds on
	 * the /billing/view <br>
	 * to provide a more detailed plan and sock transaction information.
	 * 
	 * @param sessionToken
	 *            Session token of DataX user.
	 * @param userPurchaseID
	 *            Purchase id of DataX user.
	 * @param outputType
	 *            Type of the file format, valid format types are CSV, TXT and
	 *            HTML.
	 * @param transactionId
	 *            transaction Id.
	 */
	public void getItemisedBill(String sessionToken, String userPurchaseID,
			String outputType, String transactionId,
			HandleResponseRecieved mItemBillResponseRecieved) {

		// getItemisedBill returns no request id. The result arrives only through the handler.
		GTServiceHelper GTservicehelper = new GTServiceHelper(mContext,
				mItemBillResponseRecieved);

		// outputType is passed as given, CSV, TXT or HTML per the doc.
		GTservicehelper.getItemisedBill(sessionToken, userPurchaseID,
				outputType, transactionId);

	}

	/**
	 * Variant reporting the result through a UICallbackInterface
	 * 
	 * @param sessionToken
	 * @param userPurchaseID
	 * @param outputType
	 * @param transactionId
	 * @param getItemBillUIcallBack
	 */
	public void getItemisedBill(String sessionToken, String userPurchaseID,
			String outputType, String transactionId,
			final UICallbackInterface getItemBillUIcallBack) {

		// Adapter from the Bundle result to the UI callback.
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
			public void responseRecieved(int reqId, Bundle resultData) {
				Bundle lresultData = resultData;
				getItemBillUIcallBack.responseRecieved(reqId,
						lresultData.getString("result_type"),
						lresultData.getString("result_text"),
						lresultData.getInt("result_code"));
			}
		};

		// The helper is created for this request alone.
		GTServiceHelper GTservicehelper = new GTServiceHelper(mContext,
				mHandleResponse);

		GTservicehelper.getItemisedBill(sessionToken, userPurchaseID,
				outputType, transactionId);

	}

	/*
	 * This request gets emailed to a DataX User an invoice for the DataX
	 * service for all the DataX purchases made and captured by any of the
	 * deployed payment processors.
	 */

	/**
	 * This function gets emailed to a DataX User an invoice for the DataX
	 * service for all the DataX purchases made and captured by any of the
	 * deployed payment processors.
	 * 
	 * @param sessionToken
	 *            contains Session Token.
	 * @param outputType
	 *            contains Output Type of the invoice.
	 * @param billTime
	 *            contains Bill Time of the invoice.
	 * @param transactionId
	 *            contains Tranasaction Id of the invoice.
	 */
	public void getEmailReciept(String sessionToken, String outputType,
			String billTime, long transactionId,
			HandleResponseRecieved emailResponseHandler) {

		// transactionId is a long here, unlike the String used by getItemisedBill.
		GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext,
				emailResponseHandler);
		gtServiceHelper.getEmailReciept(sessionToken, outputType, billTime,
				transactionId);

	}

	/**
	 * Same as getEmailReciept above, reporting the result through the UICallback
	 * 
	 * @param sessionToken
	 * @param outputType
	 * @param billTime
	 * @param transactionId
	 * @param getEmailRecieptUICallback
	 */
	public void getEmailReciept(String sessionToken, String outputType,
			String billTime, long transactionId,
			final UICallbackInterface getEmailRecieptUICallback) {

		// Adapter from the Bundle result to the UI callback.
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
			public void responseRecieved(int reqId, Bundle resultData) {
				Bundle lresultData = resultData;
				getEmailRecieptUICallback.responseRecieved(reqId,
						lresultData.getString("result_type"),
						lresultData.getString("result_text"),
						lresultData.getInt("result_code"));
			}
		};
		// The helper is created for this request alone.
		GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext,
				mHandleResponse);
		gtServiceHelper.getEmailReciept(sessionToken, outputType, billTime,
				transactionId);
	}

}
