package com.garranex.dataxlibrary.controller;

import android.content.Context;
import android.os.Bundle;

import com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface;
import com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper;

/**
 * This class is used to make payment related calls to the payments module of
 * DataX service
 **/
public class PaymentController {/*
     * controller : For handling 'buying Plan','Topup ','buying plan on-click'
	 * and 'buying topup one-click' related requests and responses.
	 */
	private static PaymentController paymentController;
	/**
	 * Held for the life of the process by the static instance below, so only the first Context
	 * passed in is ever used.
	 */
	private Context mContext;

	/**
	 * Private so that instances come only from getPaymentController.
	 */
	private PaymentController(Context context) {
		mContext = context;
	}

	/** initializing the controller instance */
	public static PaymentController getPaymentController(Context context) {
		// Lazy creation with no locking. A later call with a different Context still gets the
		// first instance, bound to the first Context.
		if (paymentController == null) {
			paymentController = new PaymentController(context);
		}
		return paymentController;
	}

	/**
	 * Buy a DataX Plan : This service buys a DataX Plan using payment provider.
	 * Return success if charged successfully or else return the reason:
	 * 1)unable to send payment 2) Invalid data/parameter value Pre-condition:
	 * The user needs to be registered in the payments processor to avail for
	 * this service
	 */

	/**
	 * <b>buyPlan(String sessionToken, String planId, boolean reusepayagreement,
	 * String paymentMethodToken)</b> This function is used to purchase a Plan.
	 * For using this function a list of plans available for the user
	 * should be shown and the user should select one to buy. The respective
	 * plan's Id of the selected plan needs to be passed as planId to this
	 * function.
	 * @param sessionToken1
	 *            The session token
	 * @param planId1
	 *            The plan id
	 * @param reusepayagreement1
	 *            The reusepayagreement1
	 * @return Returns the id for this request
	 */
	public long buyPlan(String sessionToken1, String planId1,
			boolean reusepayagreement1, String paymentMethodToken1,
			boolean savePaymentCard, HandleResponseRecieved handleResponseRecieved) {
		// A new helper is built for each request, so each response goes only to the handler given
		// with this call.
		GTServiceHelper serviceHelper = new GTServiceHelper(mContext,
				handleResponseRecieved);
		// Returns the request id from the helper. The caller can match it against reqId when the
		// response arrives.
		return serviceHelper.buyPlan(sessionToken1, planId1, reusepayagreement1,
				paymentMethodToken1,savePaymentCard);
	}

	/**
	 * Variant reporting the result through a UICallbackInterface
	 * 
	 * @param sessionToken1
	 * @param planId1
	 * @param reusepayagreement1
	 * @param paymentMethodToken1
	 * @return
	 */
	public long buyPlan(String sessionToken1, String planId1,
			boolean reusepayagreement1, String paymentMethodToken1,
			boolean savePaymentCard1, final UICallbackInterface buyPlanUICallback) {

		// Adapts the raw Bundle to the UI callback by passing result_type, result_text and
		// result_code. A missing code reaches the UI as 0, which is the Bundle default for getInt.
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
			public void responseRecieved(int reqId, Bundle resultData) {
				Bundle lresultData = resultData;
				buyPlanUICallback.responseRecieved(reqId,
						lresultData.getString("result_type"),
						lresultData.getString("result_text"),
						lresultData.getInt("result_code"));
			}
		};
		// The helper is bound to the adapter rather than to the UI callback, so the UI never sees
		// the Bundle.
		GTServiceHelper serviceHelper = new GTServiceHelper(mContext,
				mHandleResponse);
		// The same service call as the handler variant. Only the response delivery differs.
		return serviceHelper.buyPlan(sessionToken1, planId1, reusepayagreement1,
				paymentMethodToken1, savePaymentCard1);
	}

	/** buy TopUp method with callback handler */

	public long buyTopup(String sessionToken1, String topupId1,
			boolean statePayAgreement, String paymentMethodToken,
			boolean savePaymentCard,  final HandleResponseRecieved handleResponseRecieved) {
		// The raw handler is passed straight through and receives the full result Bundle.
		GTServiceHelper serviceHelper = new GTServiceHelper(mContext,
				handleResponseRecieved);
		// Returns the request id used to correlate the later response.
		return serviceHelper.buyTopup(sessionToken1, topupId1, statePayAgreement,
				paymentMethodToken,savePaymentCard);

	}

	/**
	 * buy TopUp method with usage of callback interface
	 * 
	 * @param sessionToken1
	 * @param topupId1
	 * @param statePayAgreement
	 * @param paymentMethodToken
	 * @param buyTopupUICallback
	 * @return
	 */
	public long buyTopup(String sessionToken1, String topupId1,
			boolean statePayAgreement, String paymentMethodToken,
			boolean savePaymentCard, final UICallbackInterface buyTopupUICallback) {

		// Unpacks the same three result keys as the other UI variants.
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
			public void responseRecieved(int reqId, Bundle resultData) {
				Bundle lresultData = resultData;
				buyTopupUICallback.responseRecieved(reqId,
						lresultData.getString("result_type"),
						lresultData.getString("result_text"),
						lresultData.getInt("result_code"));
			}
		};
		// Each call gets its own helper, so concurrent top-ups keep separate callbacks.
		GTServiceHelper serviceHelper = new GTServiceHelper(mContext,
				mHandleResponse);
		return serviceHelper.buyTopup(sessionToken1, topupId1, statePayAgreement,
				paymentMethodToken,savePaymentCard);
	}

	/**
	 * <b>buyPlanOneClick(String sessionToken, String planId, String oneclickId)</b>
	 * This service purchase DataX Plan using payment provider. Return success if
	 * charged successfully or else return the reason: 1)unable to send payment
	 * 2) Invalid data/parameter value Pre-condition: The user needs to be
	 * registered in the payment processor to avail for this service
	 * 
	 * @param sessionToken1
	 * @param planId1
	 * @param oneclickId1
	 * @return
	 */
	public long buyPlanOneClick(String sessionToken1, String planId1,
			String oneclickId1, final HandleResponseRecieved handleResponseRecieved) {

		// The one-click purchase takes oneclickId1 in place of the payment method token and card
		// flags.
		GTServiceHelper serviceHelper = new GTServiceHelper(mContext,
				handleResponseRecieved);
		return serviceHelper.buyPlanOneClick(sessionToken1, planId1, oneclickId1);
	}

   /**
    * UI callback variant of buyPlanOneClick with the same request.
    */
   public long buyPlanOneClick(String sessionToken1, String planId1,
		String oneclickId1, final UICallbackInterface buyPlanOneClickUICallback){
	   // Forwards only type, text and code. Any other keys in the Bundle are dropped.
	   HandleResponseRecieved mHandleResponse= new HandleResponseRecieved() {
				public void responseRecieved(int reqId, Bundle resultData) {
					Bundle lresultData = resultData;
					buyPlanOneClickUICallback.responseRecieved(reqId,
							lresultData.getString("result_type"),
							lresultData.getString("result_text"),
							lresultData.getInt("result_code"));
				}
			};
			// The helper is bound to the adapter so the UI callback gets the unpacked fields.
			GTServiceHelper serviceHelper = new GTServiceHelper(mContext,
					mHandleResponse);
		// Returns the request id for matching the response.
		return serviceHelper.buyPlanOneClick(sessionToken1, planId1, oneclickId1);  
   }
	  
   /**
    * Buys a DataX Extra Plan, reporting the result through a UICallbackInterface
    * @param id
    * @param token
    * @param statePayAgreement
    * @param paymentMethodToken
    * @param savePaymentCard1
    * @param buyDataXExtraPlanUICallback
    * @return
    */
   public long buyDataXExtraPlan(String id,
		   String token,boolean statePayAgreement,
		   String paymentMethodToken,
		   Boolean savePaymentCard1,
		   final UICallbackInterface buyDataXExtraPlanUICallback){
		// Adapter from the Bundle result to the UI callback.
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
			public void responseRecieved(int reqId, Bundle resultData) {
				Bundle lresultData = resultData;
				buyDataXExtraPlanUICallback.responseRecieved(reqId,
						lresultData.getString("result_type"),
						lresultData.getString("result_text"),
						lresultData.getInt("result_code"));
			}
		};
		// The helper is created for this request alone.
		GTServiceHelper serviceHelper= new GTServiceHelper(mContext, mHandleResponse);
   	// savePaymentCard1 is a boxed Boolean here, unlike the primitive flags on the other purchase
   	// methods.
   	return serviceHelper.buyDataXExtraPlan(id, token, statePayAgreement, paymentMethodToken,savePaymentCard1);
   }
	
	/**
	 * Buy DataX Extra Plan using payment processor, reporting the result
	 * through a UICallbackInterface
	 * @param id
	 * @param token
	 * @param password
	 * @return
	 */
	public long buyDataXExtraPlanOneClick(String id,String token,String password,final UICallbackInterface buyDataXExtraPlanOneClickUICallback){
		// Adapter from the Bundle result to the UI callback.
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
			public void responseRecieved(int reqId, Bundle resultData) {
				Bundle lresultData = resultData;
				buyDataXExtraPlanOneClickUICallback.responseRecieved(reqId,
						lresultData.getString("result_type"),
						lresultData.getString("result_text"),
						lresultData.getInt("result_code"));
			}
		};
		// The helper is created for this request alone.
		GTServiceHelper serviceHelper= new GTServiceHelper(mContext, mHandleResponse);
		// Passes id, token and password through unchanged.
		return serviceHelper.buyDataXExtraPlanOneClick(id, token, password);
	}
	
	/**
	 * planId1 is passed on as the top-up id for the one-click top-up.
	 */
	public long buyTopupOneClick(String sessionToken1, String planId1,
			String oneclickId1, final HandleResponseRecieved handleResponseRecieved) {

		// Delivers the raw Bundle to the given handler.
		GTServiceHelper serviceHelper = new GTServiceHelper(mContext,
				handleResponseRecieved);
		return serviceHelper.buyTopupOneClick(sessionToken1, planId1, oneclickId1);
	}
	
	/**
	 * Variant reporting the result through a UICallbackInterface
	 * @param sessionToken1
	 * @param planId1
	 * @param oneclickId1
	 * @param buyTopupOneClickUICallback
	 * @return
	 */
	public long buyTopupOneClick(String sessionToken1, String planId1,
			String oneclickId1, final UICallbackInterface buyTopupOneClickUICallback) {

		// Adapter from the Bundle result to the UI callback.
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
			public void responseRecieved(int reqId, Bundle resultData) {
				Bundle lresultData = resultData;
				buyTopupOneClickUICallback.responseRecieved(reqId,
						lresultData.getString("result_type"),
						lresultData.getString("result_text"),
						lresultData.getInt("result_code"));
			}
		};
		// The helper is bound to the adapter for this request.
		GTServiceHelper serviceHelper = new GTServiceHelper(mContext,
				mHandleResponse);
		return serviceHelper.buyTopupOneClick(sessionToken1, planId1, oneclickId1);
	}	

	/**
	 * Returns nothing, so the caller cannot match the response by request id.
	 */
	public void getPayAgreement(String sessionToken1,HandleResponseRecieved responseReciever) {
		GTServiceHelper serviceHelper = new GTServiceHelper(mContext,responseReciever);
		serviceHelper.getPayAgreement(sessionToken1);	
	}


	/**
	 * UI callback variant, also without a returned request id.
	 */
	public void getPayAgreement(String sessionToken1,final UICallbackInterface getPayAgreementUIcallback) {
		// Adapter from the Bundle result to the UI callback.
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
			public void responseRecieved(int reqId, Bundle resultData) {
				Bundle lresultData = resultData;
				getPayAgreementUIcallback.responseRecieved(reqId,
						lresultData.getString("result_type"),
						lresultData.getString("result_text"),
						lresultData.getInt("result_code"));
			}
		};
		GTServiceHelper serviceHelper = new GTServiceHelper(mContext,
				mHandleResponse);
		serviceHelper.getPayAgreement(sessionToken1);	
	}

	   /**
	    * Buys a plan using a voucher code and reports through the UI callback.
	    */
	   public long buyDataxPlanWithVoucherCode(String sessionToken1, String id, String voucherCode,
				final UICallbackInterface buyPlanUsingVoucherCodeUICallback) {
			// Adapter from the Bundle result to the UI callback.
			HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
				public void responseRecieved(int reqId, Bundle resultData) {
					Bundle lresultData = resultData;
					buyPlanUsingVoucherCodeUICallback.responseRecieved(reqId,
							lresultData.getString("result_type"),
							lresultData.getString("result_text"),
							lresultData.getInt("result_code"));
				}
			};
			// The helper is created for this request alone.
			GTServiceHelper serviceHelper = new GTServiceHelper(mContext,
					mHandleResponse);
			return serviceHelper
					.buyDataxPlanWithVoucherCode(sessionToken1, id, voucherCode);

		}
   	
	   /**
	    * Redeems a voucher for an extra plan. isProtectedPurchase is passed through unchanged.
	    */
	   public long redeemDataXExtraPlanVoucherCode(String sessionToken1, String id, String voucherCode,boolean isProtectedPurchase,
				final UICallbackInterface redeemDataXExtraPlanVoucherCodeUICallback) {
		   // Adapter from the Bundle result to the UI callback.
		   HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
				public void responseRecieved(int reqId, Bundle resultData) {
					Bundle lresultData = resultData;
					redeemDataXExtraPlanVoucherCodeUICallback.responseRecieved(reqId,
							lresultData.getString("result_type"),
							lresultData.getString("result_text"),
							lresultData.getInt("result_code"));
				}
			};
			GTServiceHelper serviceHelper = new GTServiceHelper(mContext,
					mHandleResponse);
			return serviceHelper.redeemDataXExtraPlanVoucherCode(sessionToken1, id, voucherCode,isProtectedPurchase);

		}
	
	/**
	 * Starts a gateway purchase. The same reference is later passed to
	 * confirmPaymentGatewayPurchase.
	 */
	public long initiatePaymentGatewayPurchase(String sessionToken1
			,String purchaseId,String purchaseType, String paymentMethodType,	
			String reference, final  UICallbackInterface initiatePaymentGatewayPurchaseUICallback){
		// Adapter from the Bundle result to the UI callback.
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
			public void responseRecieved(int reqId, Bundle resultData) {
				Bundle lresultData = resultData;
				initiatePaymentGatewayPurchaseUICallback.responseRecieved(reqId,
						lresultData.getString("result_type"),
						lresultData.getString("result_text"),
						lresultData.getInt("result_code"));
			}
		};
		GTServiceHelper serviceHelper = new GTServiceHelper(mContext,mHandleResponse);
		
		return serviceHelper.initiatePaymentGatewayPurchase(sessionToken1,
				purchaseId,purchaseType,paymentMethodType,reference);
	}
	
	
	/**
	 * Confirms a gateway purchase by the reference used when it was started.
	 */
	public long confirmPaymentGatewayPurchase( String sessionToken1,String reference,
			final UICallbackInterface confirmPaymentGatewayPurchaseUICallback ){
		
		// Adapter from the Bundle result to the UI callback.
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
			public void responseRecieved(int reqId, Bundle resultData) {
				Bundle lresultData = resultData;
				confirmPaymentGatewayPurchaseUICallback.responseRecieved(reqId,
						lresultData.getString("result_type"),
						lresultData.getString("result_text"),
						lresultData.getInt("result_code"));
			}
		};
		GTServiceHelper serviceHelper = new GTServiceHelper(mContext,mHandleResponse);
		
		return serviceHelper.confirmPaymentGatewayPurchase(sessionToken1, reference);
	}
	
	/**
	 * Requests the pending purchases for the session.
	 */
	public long fetchUserPendingPurchases(String sessionToken1,
			
			final UICallbackInterface fetchUserPendingPurchasesUICallback ){
		
		// Adapter from the Bundle result to the UI callback.
		HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
			public void responseRecieved(int reqId, Bundle resultData) {
				Bundle lresultData = resultData;
				fetchUserPendingPurchasesUICallback.responseRecieved(reqId,
						lresultData.getString("result_type"),
						lresultData.getString("result_text"),
						lresultData.getInt("result_code"));
			}
		};
		GTServiceHelper serviceHelper = new GTServiceHelper(mContext,mHandleResponse);
		
		return serviceHelper.fetchUserPendingPurchases(sessionToken1);
	}
}
