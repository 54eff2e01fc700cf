/*
 * Sends the library's payment requests (card, one-click and voucher purchases of plans and
 * top-ups, payment agreement lookups, gateway purchases and pending purchase lists) and reports
 * each outcome through a callback. Each public request method encodes its fields with RestUtil and
 * gets a RestMethod from RestMethodFactory by a fixed numeric id. It then runs execute() on the
 * calling thread and branches on the HTTP status and on the body's type and code. A body code of
 * 200 without type "success" marks a signed-out session: LoginProcessor.doAutoLogin() runs, and on
 * success the method repeats itself with the token re-read from DataXSharedPreferences.
 */
package com.garranex.dataxlibrary.model.processor;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.garranex.dataxlibrary.controller.Despatcher;
import com.garranex.dataxlibrary.model.contentprovider.DataXLocalDBContract;
import com.garranex.dataxlibrary.model.rest.BuyPlanResource;
import com.garranex.dataxlibrary.model.rest.BuyTopupResource;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.PayAgreement;
import com.garranex.dataxlibrary.model.rest.PayAgreementResource;
import com.garranex.dataxlibrary.model.rest.PendingPurchasesResource;
import com.garranex.dataxlibrary.model.rest.RegistrationResource;
import com.garranex.dataxlibrary.model.rest.RestMethod;
import com.garranex.dataxlibrary.model.rest.RestMethodFactory;
import com.garranex.dataxlibrary.model.rest.RestMethodResult;
import com.garranex.dataxlibrary.model.rest.RestUtil;
import com.garranex.dataxlibrary.model.rest.UserPendingPurchaseItems;
import com.garranex.dataxlibrary.model.sharedpreferences.DataXSharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds no state besides the context, so every request method builds its own parameter map and
 * result, and one instance can serve repeated calls.
 */
public class PaymentProcessor {
	/**
	 * Used for the REST factory, shared preferences, automatic login, the content resolver and
	 * Despatcher. It is stored as given, so the caller decides which context the processor keeps
	 * alive.
	 */
	private Context mContext;

	public PaymentProcessor(Context context) {
		this.mContext = context;
	}

	/**
	 * Buys a plan by card for callers using IProcessorCallBack. Success reports only the status
	 * and type. A signed-out session triggers an automatic login and a full repeat of this method.
	 * Other failures report the purchase result message taken from the nested DataXPlanPurchase
	 * object.
	 */
	public void buyDataxPlan(IProcessorCallBack iProcessorCallBack,
			String subscriberToken, String packageId, boolean payAgreement,
			String paymentToken, Boolean rememberCard) {

		RestMethod<BuyPlanResource> buyPlanRestMethod;

		// A fresh map is built per call, so the token is the only value that differs between a
		// call and its retry.
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("token", subscriberToken);
		param.put("id", packageId);
		// String concatenation turns the boolean into "true" or "false", the same text
		// Boolean.toString produces for saveCard below.
		param.put("removePayAgreement", "" + payAgreement);
		param.put("card", paymentToken);
		// rememberCard is a Boolean object unboxed for Boolean.toString(boolean), so a null value
		// throws NullPointerException before any request is made.
		param.put("saveCard", Boolean.toString(rememberCard));

		// The encoded string is passed as the last factory argument while the method is
		// Method.GET, and the same id 20 is used by both buyDataxPlan overloads.
		String params = RestUtil.getPostDataURLEndodedString(param);
		buyPlanRestMethod = RestMethodFactory.getInstance(mContext)
				.getRestMethod(20, Method.GET, null, null, params);
		RestMethodResult<BuyPlanResource> result = buyPlanRestMethod
				.execute();
		// The resource is read before the status check but is only used inside the 200 branch; the
		// error branch relies on the status code alone.
		BuyPlanResource buyPlanResource = result.getResource();

		// Only HTTP 200 leads to inspecting the body, because the server signals business failures
		// inside a 200 response through its type and code.
		if (result.getStatusCode() == 200) {
			if (buyPlanResource.getType().equals("success")) {
				iProcessorCallBack.send(result.getStatusCode(), buyPlanResource.getType());
			} else if(buyPlanResource.getCode() == 200){
				LoginProcessor lp = new LoginProcessor(mContext);
				// doAutoLogin() returns its outcome directly, and that boolean decides whether the
				// purchase is retried or the failure is reported.
				boolean status = lp.doAutoLogin();

				if(status){
					// User has been autologged in successfully, perform the operation
					String token = DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token");
					// The retry reuses every original argument except the token. If the server
					// again reports a signed-out session, the same login-and-retry cycle runs once
					// more.
					buyDataxPlan(iProcessorCallBack, token, packageId, payAgreement, paymentToken, rememberCard);
				} else {
					// Device was unable to perform Auto Login, send Callback
					iProcessorCallBack.send(result.getStatusCode(), buyPlanResource.getType(), buyPlanResource.getText(), buyPlanResource.getCode());
				}
			}
			else {
				// Non-session failures take their text from
				// getDataXPlanPurchase().getResult().getMessage() rather than getText(); no other
				// branch in this class reads that nested object.
				iProcessorCallBack.send(result.getStatusCode(), buyPlanResource.getDataXPlanPurchase().getResult().getMessage());
			}

		} else {
			// Every non-200 status, -1 included, is handed to RestUtil.handleErrorResponse
			// together with the callback and the context.
			RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
		}

	}

	/**
	 * Buys a plan by card for callers using ProcessorCallBackInterface, always sending four
	 * values: status, type, text and body code. Compared with the other overload, it adds the
	 * retailer identifier, reads the resource only after a 200 status, replaces a null text with
	 * an empty string and reports status -1 on its own.
	 */
	public void buyDataxPlan(ProcessorCallBackInterface iProcessorCallBack,
							 String subscriberToken, String packageId, boolean payAgreement,
							 String paymentToken, Boolean rememberCard) {

		RestMethod<BuyPlanResource> buyPlanRestMethod;

		HashMap<String, String> param = new HashMap<String, String>();
		param.put("token", subscriberToken);
		param.put("id", packageId);
		param.put("removePayAgreement", "" + payAgreement);
		param.put("card", paymentToken);
		param.put("saveCard", Boolean.toString(rememberCard));

		// Despatcher supplies the retailer identifier on each call, so a retry after automatic
		// login fetches it again when the method rebuilds the map.
		param.put("retailerIdentifier", Despatcher.getmDespatcher(mContext).getRetailerIdentifier());

		String params = RestUtil.getPostDataURLEndodedString(param);
		buyPlanRestMethod = RestMethodFactory.getInstance(mContext)
				.getRestMethod(20, Method.GET, null, null, params);
		RestMethodResult<BuyPlanResource> result = buyPlanRestMethod
				.execute();

		// Here the resource is read only after a 200 status, so the body is never touched for
		// failed requests.
		if(result.getStatusCode() == 200) {
			BuyPlanResource buyPlanResource = result.getResource();


			if(buyPlanResource.getType().equals("success")) {
				// A null text is sent as an empty string, so the third value reaching this
				// interface on success is never null.
				iProcessorCallBack.send(result.getStatusCode(), buyPlanResource.getType(), buyPlanResource.getText() != null ? buyPlanResource.getText() : "", buyPlanResource.getCode());
			} else {
				if(buyPlanResource.getCode() == 200) {
					// Call was signed out, do auto login
					LoginProcessor lp = new LoginProcessor(mContext);
					boolean status = lp.doAutoLogin();

					if(status) {
						// User has been autologged in successfully, perform the operation
						param.put("token", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token", ""));
						// The retry receives the newly stored token as an argument and builds its
						// own parameter map; the map from this call is not sent again.
						String token = DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token");
						buyDataxPlan(iProcessorCallBack, token, packageId, payAgreement, paymentToken, rememberCard);
					} else {
						// When automatic login fails, the server text is replaced by a fixed
						// session-expired message, while the type and code are passed through.
						iProcessorCallBack.send(result.getStatusCode(), buyPlanResource.getType(), "The session expired, please log on again", buyPlanResource.getCode());
					}
				} else {
					iProcessorCallBack.send(result.getStatusCode(), buyPlanResource.getType(), buyPlanResource.getText() != null ? buyPlanResource.getText() : "", buyPlanResource.getCode());
				}
			}
		} else if(result.getStatusCode() == -1){
			// No connection
			iProcessorCallBack.send(result.getStatusCode(), "", "", -1);
		} else {
			// Statuses other than 200 and -1 are left to RestUtil.handleErrorResponse.
			RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
		}

	}

	/**
	 * Buys a top-up by card. It mirrors the IProcessorCallBack card plan purchase but uses factory
	 * id 21 and reports a non-session failure with only the type.
	 */
	public void buyDataxTopup(IProcessorCallBack iProcessorCallBack,
			String subscriberToken, String packageId, boolean removeAgreement,
			String paymentToken, Boolean rememberCard) {

		RestMethod<BuyTopupResource> buyTopupRestMethod;
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("token", subscriberToken);
		param.put("id", packageId);
		param.put("removePayAgreement", "" + removeAgreement);
		param.put("card", paymentToken);
		param.put("saveCard", Boolean.toString(rememberCard));

		String params = RestUtil.getPostDataURLEndodedString(param);
		buyTopupRestMethod = RestMethodFactory.getInstance(mContext)
				.getRestMethod(21, Method.GET, null, null, params);
		RestMethodResult<BuyTopupResource> result = buyTopupRestMethod
				.execute();

		BuyTopupResource buyTopupResource = result.getResource();

		if (result.getStatusCode() == 200) {
			if (buyTopupResource.getType().equals("success")) {
				iProcessorCallBack.send(result.getStatusCode(), buyTopupResource.getType());
			} else if(buyTopupResource.getCode() == 200){
				LoginProcessor lp = new LoginProcessor(mContext);
				boolean status = lp.doAutoLogin();

				if(status){
					// User has been autologged in successfully, perform the operation
					String token = DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token");
					buyDataxTopup(iProcessorCallBack, token, packageId, removeAgreement, paymentToken, rememberCard);
				} else {
					// Device was unable to perform Auto Login, send Callback
					iProcessorCallBack.send(result.getStatusCode(), buyTopupResource.getType(), buyTopupResource.getText(), buyTopupResource.getCode());
				}
			}
			else {
				// Non-session failures report only the status and the server's type, not its text.
				iProcessorCallBack.send(result.getStatusCode(), buyTopupResource.getType());
			}

		} else {
			// Unlike the other methods, every non-200 status, -1 included, is reported here with a
			// fixed error text instead of going through RestUtil.handleErrorResponse.
			iProcessorCallBack.send(result.getStatusCode(), "Error in Buying TopUp");
		}
	}

	/**
	 * Top-up counterpart of the ProcessorCallBackInterface card plan purchase, using factory id
	 * 21. When automatic login fails, it forwards the server text as is, which can be null,
	 * instead of the session-expired message.
	 */
	public void buyDataxTopup(ProcessorCallBackInterface iProcessorCallBack, String subscriberToken,
							  String packageId, boolean removeAgreement, String paymentToken,
							  Boolean rememberCard) {

		RestMethod<BuyTopupResource> buyTopupRestMethod;
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("token", subscriberToken);
		param.put("id", packageId);
		param.put("removePayAgreement", "" + removeAgreement);
		param.put("card", paymentToken);
		param.put("saveCard", Boolean.toString(rememberCard));

		param.put("retailerIdentifier", Despatcher.getmDespatcher(mContext).getRetailerIdentifier());

		String params = RestUtil.getPostDataURLEndodedString(param);
		buyTopupRestMethod = RestMethodFactory.getInstance(mContext)
				.getRestMethod(21, Method.GET, null, null, params);
		RestMethodResult<BuyTopupResource> result = buyTopupRestMethod
				.execute();

		if(result.getStatusCode() == 200) {
			BuyTopupResource buyTopupResource = result.getResource();

			if (buyTopupResource.getType().equals("success")) {
				iProcessorCallBack.send(result.getStatusCode(), buyTopupResource.getType(), buyTopupResource.getText() != null ? buyTopupResource.getText() : "", buyTopupResource.getCode());
			} else {
				if (buyTopupResource.getCode() == 200) {
					// Call was signed out, do auto login
					LoginProcessor lp = new LoginProcessor(mContext);
					boolean status = lp.doAutoLogin();

					if(status) {
						// User has been autologged in successfully, perform the operation
						String token = DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token");
						buyDataxTopup(iProcessorCallBack, token, packageId, removeAgreement, paymentToken, rememberCard);
					} else {
						// Device was unable to perform Auto Login, send Callback
						iProcessorCallBack.send(result.getStatusCode(), buyTopupResource.getType(), buyTopupResource.getText(), buyTopupResource.getCode());
					}
				} else {
					iProcessorCallBack.send(result.getStatusCode(), buyTopupResource.getType(), buyTopupResource.getText() != null ? buyTopupResource.getText() : "", buyTopupResource.getCode());
				}
			}
		} else if(result.getStatusCode() == -1){
			// No connection
			iProcessorCallBack.send(result.getStatusCode(), "", "", -1);
		} else {
			RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
		}
	}

	/**
	 * Buys a top-up in one click with factory id 23. No card flags are sent, and only the token,
	 * package id and payment token make up the request.
	 */
	public void buyDataxTopupOneClick(IProcessorCallBack iProcessorCallBack,
			String subscriberToken, String packageId, String paymentToken) {

		RestMethod<BuyTopupResource> buyTopupOneClickRestMethod;

		HashMap<String, String> param = new HashMap<String, String>();
		param.put("token", subscriberToken);
		param.put("id", packageId);
		// The payment token travels under the key "password" in both one-click top-up overloads
		// and both one-click plan overloads.
		param.put("password", paymentToken);
		
		String params = RestUtil.getPostDataURLEndodedString(param);
		buyTopupOneClickRestMethod = RestMethodFactory.getInstance(mContext)
				.getRestMethod(23, Method.GET, null, null,
						params);
		RestMethodResult<BuyTopupResource> result = buyTopupOneClickRestMethod
				.execute();
		BuyTopupResource buyTopupOneClickResource = result.getResource();

		if (result.getStatusCode() == 200) {
			if (buyTopupOneClickResource.getType().equals("success")) {
				iProcessorCallBack.send(result.getStatusCode(), buyTopupOneClickResource.getType());
			} else if(buyTopupOneClickResource.getCode() == 200){
				LoginProcessor lp = new LoginProcessor(mContext);
				boolean status = lp.doAutoLogin();

				if(status){
					// User has been autologged in successfully, perform the operation
					String token = DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token");
					// Only the token changes on retry; the package id and payment token are passed
					// through unchanged.
					buyDataxTopupOneClick(iProcessorCallBack, token, packageId, paymentToken);
				} else {
					// Device was unable to perform Auto Login, send Callback
					iProcessorCallBack.send(result.getStatusCode(), buyTopupOneClickResource.getType(), buyTopupOneClickResource.getText(), buyTopupOneClickResource.getCode());
				}
			}
			else {
				// A non-session failure reports the server text, whereas the card top-up reports
				// the type.
				iProcessorCallBack.send(result.getStatusCode(), buyTopupOneClickResource.getText());
			}

		} else {
			RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
		}

	}

	/**
	 * ProcessorCallBackInterface version of the one-click top-up. It adds the retailer identifier,
	 * reports -1 directly and sends the session-expired message when automatic login fails.
	 */
	public void buyDataxTopupOneClick(ProcessorCallBackInterface iProcessorCallBack, String subscriberToken,
									  String packageId, String paymentToken) {

		RestMethod<BuyTopupResource> buyTopupOneClickRestMethod;

		HashMap<String, String> param = new HashMap<String, String>();
		param.put("token", subscriberToken);
		param.put("id", packageId);
		param.put("password", paymentToken);

		param.put("retailerIdentifier", Despatcher.getmDespatcher(mContext).getRetailerIdentifier());

		String params = RestUtil.getPostDataURLEndodedString(param);
		buyTopupOneClickRestMethod = RestMethodFactory.getInstance(mContext)
				.getRestMethod(23, Method.GET, null, null,
						params);
		RestMethodResult<BuyTopupResource> result = buyTopupOneClickRestMethod
				.execute();

		if(result.getStatusCode() == 200) {
			BuyTopupResource buyTopupOneClickResource = result.getResource();

			if (buyTopupOneClickResource.getType().equals("success")) {
				iProcessorCallBack.send(result.getStatusCode(), buyTopupOneClickResource.getType(), buyTopupOneClickResource.getText() != null ? buyTopupOneClickResource.getText() : "", buyTopupOneClickResource.getCode());
			} else {
				if (buyTopupOneClickResource.getCode() == 200) {
					// Call was signed out, do auto login
					LoginProcessor lp = new LoginProcessor(mContext);
					boolean status = lp.doAutoLogin();

					if (status) {
						// User has been autologged in successfully, perform the operation
						String token = DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token");
						buyDataxTopupOneClick(iProcessorCallBack, token, packageId, paymentToken);
					} else {
						// Device was unable to perform Auto Login, send Callback
						iProcessorCallBack.send(result.getStatusCode(), buyTopupOneClickResource.getType(), "The session expired, please log on again", buyTopupOneClickResource.getCode());
					}
				} else {
					iProcessorCallBack.send(result.getStatusCode(), buyTopupOneClickResource.getType(), buyTopupOneClickResource.getText() != null ? buyTopupOneClickResource.getText() : "", buyTopupOneClickResource.getCode());
				}
			}
		} else if(result.getStatusCode() == -1){
			// No connection
			iProcessorCallBack.send(result.getStatusCode(), "", "", -1);
		} else {
			RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
		}
	}
	
	/**
	 * Buys a plan in one click with factory id 22. The success path and the non-session failure
	 * path send the same four values straight from the resource, so a caller tells them apart only
	 * by the type.
	 */
	public void buyDataxPlanOneClick(IProcessorCallBack iProcessorCallBack,
			String subscriberToken, String packageId, String paymentToken) {

		RestMethod<BuyPlanResource> buyPlanOneClickRestMethod;

		HashMap<String, String> param = new HashMap<String, String>();
		param.put("token", subscriberToken);
		param.put("id", packageId);
		param.put("password", paymentToken);
		
		String params = RestUtil.getPostDataURLEndodedString(param);
		buyPlanOneClickRestMethod = RestMethodFactory.getInstance(mContext)
				.getRestMethod(22, Method.GET, null, null,
						params);
		RestMethodResult<BuyPlanResource> result = buyPlanOneClickRestMethod
				.execute();
		BuyPlanResource buyPlanOneClickResource = result.getResource();

		if (result.getStatusCode() == 200) {
			if (buyPlanOneClickResource.getType().equals("success")) {
				iProcessorCallBack.send(result.getStatusCode(),
						buyPlanOneClickResource.getType(),
						buyPlanOneClickResource.getText(), buyPlanOneClickResource.getCode());
			} 
			else if(buyPlanOneClickResource.getCode()==200){
				LoginProcessor lp = new LoginProcessor(mContext);
				boolean status = lp.doAutoLogin();

				if(status){
					// User has been autologged in successfully, perform the operation
					String token = DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token");
					buyDataxPlanOneClick(iProcessorCallBack, token, packageId, paymentToken);
				} else {
					// Device was unable to perform Auto Login, send Callback
					iProcessorCallBack.send(result.getStatusCode(), buyPlanOneClickResource.getType(), buyPlanOneClickResource.getText(), buyPlanOneClickResource.getCode());
				}
			}
			else {
				iProcessorCallBack.send(result.getStatusCode(),
						buyPlanOneClickResource.getType(),
						buyPlanOneClickResource.getText(), buyPlanOneClickResource.getCode());
			}

		} else {
			RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
		}
	}

	/**
	 * ProcessorCallBackInterface version of the one-click plan purchase. It follows the branch
	 * order of the other overloads for this interface: success, signed-out session, other failure,
	 * no connection, then any other status.
	 */
	public void buyDataxPlanOneClick(ProcessorCallBackInterface iProcessorCallBack, String subscriberToken, String packageId, String paymentToken) {

		RestMethod<BuyPlanResource> buyPlanOneClickRestMethod;

		HashMap<String, String> param = new HashMap<String, String>();
		param.put("token", subscriberToken);
		param.put("id", packageId);
		param.put("password", paymentToken);

		param.put("retailerIdentifier", Despatcher.getmDespatcher(mContext).getRetailerIdentifier());

		String params = RestUtil.getPostDataURLEndodedString(param);
		buyPlanOneClickRestMethod = RestMethodFactory.getInstance(mContext)
				.getRestMethod(22, Method.GET, null, null,
						params);
		RestMethodResult<BuyPlanResource> result = buyPlanOneClickRestMethod
				.execute();

		if(result.getStatusCode() == 200) {
			BuyPlanResource buyPlanOneClickResource = result.getResource();

			if (buyPlanOneClickResource.getType().equals("success")) {
				iProcessorCallBack.send(result.getStatusCode(), buyPlanOneClickResource.getType(), buyPlanOneClickResource.getText() != null ? buyPlanOneClickResource.getText() : "", buyPlanOneClickResource.getCode());
			} else {
				if (buyPlanOneClickResource.getCode() == 200) {
					LoginProcessor lp = new LoginProcessor(mContext);
					boolean status = lp.doAutoLogin();

					if (status) {
						// User has been autologged in successfully, perform the operation
						String token = DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token");
						buyDataxPlanOneClick(iProcessorCallBack, token, packageId, paymentToken);
					} else {
						// Device was unable to perform Auto Login, send Callback
						iProcessorCallBack.send(result.getStatusCode(), buyPlanOneClickResource.getType(), "The session expired, please log on again", buyPlanOneClickResource.getCode());
					}
				} else {
					iProcessorCallBack.send(result.getStatusCode(), buyPlanOneClickResource.getType(), buyPlanOneClickResource.getText() != null ? buyPlanOneClickResource.getText() : "", buyPlanOneClickResource.getCode());
				}
			}
		} else if(result.getStatusCode() == -1){
			// No connection
			iProcessorCallBack.send(result.getStatusCode(), "", "", -1);
		} else {
			RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
		}
	}

	/**
	 * Fetches the subscriber's payment agreement with factory id 33. On success it copies the
	 * agreement into the local profile table before notifying the callback.
	 */
	public void getPayAgreement(IProcessorCallBack iProcessorCallBack,
			String sub_token) {
		RestMethod<PayAgreementResource> payAgreementRestMethod;

		HashMap<String, String> hmap = new HashMap<String, String>();

		hmap.put("token", sub_token);
		String paramString = RestUtil.getPostDataURLEndodedString(hmap);
		payAgreementRestMethod = RestMethodFactory.getInstance(mContext)
				.getRestMethod(33, Method.GET, null, null,
						paramString);
		RestMethodResult<PayAgreementResource> result = payAgreementRestMethod
				.execute();
		PayAgreementResource payAgreementResource = result.getResource();

		if (result.getStatusCode() == 200) {

			if (payAgreementResource.getType().equals("success")) {
				// The profile table is updated before the callback fires, so a listener reacting
				// to success can already read the new card details through the content provider.
				updateUserProfile(payAgreementResource.getPaymentAgreement());

				// Success reports the result's status message, not the resource's type or text.
				iProcessorCallBack.send(result.getStatusCode(),
						result.getStatusMsg());
			} else if(payAgreementResource.getCode()==200) {
				LoginProcessor lp = new LoginProcessor(mContext);
				boolean status = lp.doAutoLogin();

				if(status){
					// User has been autologged in successfully, perform the operation
					String token = DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token");
					// The retry repeats both the fetch and, if it succeeds, the profile update,
					// this time with the new token.
					getPayAgreement(iProcessorCallBack, token);
				} else {
					iProcessorCallBack.send(result.getStatusCode(), payAgreementResource.getType(), payAgreementResource.getText(), payAgreementResource.getCode());
				}
			} else {
				iProcessorCallBack.send(result.getStatusCode(),
						payAgreementResource.getText());
			}
		}else {
			RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
		}

	}

	/**
	 * Buys a plan with a voucher code using factory id 41. It sends the retailer identifier but
	 * has no separate -1 branch, so a missing connection reaches RestUtil.handleErrorResponse like
	 * any other non-200 status.
	 */
	public void buyDataxPlanWithVoucherCode(ProcessorCallBackInterface iProcessorCallBack,
                                            String subscriberToken, String packageId, String voucherCode) {

		RestMethod<BuyPlanResource> buyPlanWithVoucherCodeRestMethod;

		HashMap<String, String> param = new HashMap<String, String>();
		param.put("token", subscriberToken);
		param.put("id", packageId);
		param.put("code", voucherCode);
		param.put("retailerIdentifier", Despatcher.getmDespatcher(mContext).getRetailerIdentifier());

		String params = RestUtil.getPostDataURLEndodedString(param);
		buyPlanWithVoucherCodeRestMethod = RestMethodFactory.getInstance(mContext)
				.getRestMethod(41, Method.GET, null, null,
						params);
		RestMethodResult<BuyPlanResource> result = buyPlanWithVoucherCodeRestMethod
				.execute();
		BuyPlanResource buyPlanWithVoucherCodeResource = result.getResource();

		if(result.getStatusCode() == 200) {
			if (buyPlanWithVoucherCodeResource.getType().equals("success")) {
				try {
					iProcessorCallBack.send(result.getStatusCode(), buyPlanWithVoucherCodeResource.getType(), buyPlanWithVoucherCodeResource.getText() != null ? buyPlanWithVoucherCodeResource.getText() : "", buyPlanWithVoucherCodeResource.getCode());
				} catch (Exception ex) {
					iProcessorCallBack.send(result.getStatusCode(), buyPlanWithVoucherCodeResource.getType(), buyPlanWithVoucherCodeResource.getText() != null ? buyPlanWithVoucherCodeResource.getText() : "", buyPlanWithVoucherCodeResource.getCode());
				}
			} else {
				if (buyPlanWithVoucherCodeResource.getCode() == 200) {
					LoginProcessor lp = new LoginProcessor(mContext);
					boolean status = lp.doAutoLogin();

					if (status) {
						// User has been autologged in successfully, perform the operation
						String token = DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token");
						// The retry keeps the package id and voucher code, so the same code is
						// submitted again under the new token.
						buyDataxPlanWithVoucherCode(iProcessorCallBack, token, packageId, voucherCode);
					} else {
						// Device was unable to perform Auto Login, send Callback
						iProcessorCallBack.send(result.getStatusCode(), buyPlanWithVoucherCodeResource.getType(), "The session expired, please log on again", buyPlanWithVoucherCodeResource.getCode());
					}
				} else {
					iProcessorCallBack.send(result.getStatusCode(), buyPlanWithVoucherCodeResource.getType(), buyPlanWithVoucherCodeResource.getText() != null ? buyPlanWithVoucherCodeResource.getText() : "", buyPlanWithVoucherCodeResource.getCode());
				}
			}
		} else {
			RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
		}
	}

	/**
	 * ProcessorCallBackInterface version of the agreement lookup. It writes the agreement to the
	 * profile table on success, then sends status, type, text and body code.
	 */
	public void getPayAgreement(ProcessorCallBackInterface iProcessorCallBack,String sub_token) {
		RestMethod<PayAgreementResource> payAgreementRestMethod;

		HashMap<String, String> hmap = new HashMap<String, String>();

		hmap.put("token", sub_token);
		hmap.put("retailerIdentifier", Despatcher.getmDespatcher(mContext).getRetailerIdentifier());

		String paramString = RestUtil.getPostDataURLEndodedString(hmap);
		payAgreementRestMethod = RestMethodFactory.getInstance(mContext)
				.getRestMethod(33, Method.GET, null, null,
						paramString);
		RestMethodResult<PayAgreementResource> result = payAgreementRestMethod
				.execute();

		if(result.getStatusCode() == 200) {
			PayAgreementResource payAgreementResource = result.getResource();

			if(payAgreementResource.getType().equals("success")) {
				// updateUserProfile does nothing for a null agreement, so a success response
				// without an agreement still reaches the callback and leaves the table unchanged.
				updateUserProfile(payAgreementResource.getPaymentAgreement());
				iProcessorCallBack.send(result.getStatusCode(), payAgreementResource.getType(), payAgreementResource.getText() != null ? payAgreementResource.getText() : "", payAgreementResource.getCode());
			} else {
				if (payAgreementResource.getCode() == 200) {
					LoginProcessor lp = new LoginProcessor(mContext);
					boolean status = lp.doAutoLogin();

					if (status) {
						// User has been autologged in successfully, perform the operation
						String token = DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token");
						getPayAgreement(iProcessorCallBack, token);
					} else {
						// Device was unable to perform Auto Login, send Callback
						iProcessorCallBack.send(result.getStatusCode(), payAgreementResource.getType(), "The session expired, please log on again", payAgreementResource.getCode());
					}
				} else {
					iProcessorCallBack.send(result.getStatusCode(), payAgreementResource.getType(), payAgreementResource.getText() != null ? payAgreementResource.getText() : "", payAgreementResource.getCode());
				}
			}
		} else if(result.getStatusCode() == -1){
			// No connection
			iProcessorCallBack.send(result.getStatusCode(), "", "", -1);
		} else {
			RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
		}

	}

	/**
	 * Writes the agreement into the local profile table through the content provider. Null card,
	 * number or valid fields are stored as empty strings, so a later reader sees "" instead of a
	 * missing value; the payAgreement value is stored as returned.
	 */
	private void updateUserProfile(PayAgreement scubagreement) {
		int iRowsUpdated;
		ContentValues values = new ContentValues();
		// A null agreement leaves the table unchanged and logs nothing.
		if (scubagreement != null) {
			values.put("card",
					scubagreement.getCard() != null ? scubagreement.getCard()
							: "");
			values.put(
					"number",
					scubagreement.getNumber() != null ? scubagreement
							.getNumber() : "");
			values.put("valid",
					scubagreement.getValid() != null ? scubagreement.getValid()
							: "");
			values.put("payAgreement",
					scubagreement.getAgreement());
			// No selection or selection arguments are given, so the provider behind
			// CONTENT_URI_PROFILE_TABLE decides which rows receive the values.
			iRowsUpdated = mContext.getContentResolver().update(
					DataXLocalDBContract.CONTENT_URI_PROFILE_TABLE, values,
					null, null);
			// The update count is logged as text; for example, one updated row logs "1".
			Log.i("Row Updated", "" + iRowsUpdated);

		}
	}
	
	/**
	 * Starts a purchase through the payment gateway with factory id 48, sending the caller's map
	 * as built. Each outcome on a 200 status is reported as status, type, text and code, with no
	 * null replacement.
	 */
	public void initiatePaymentGatewayPurchase(IProcessorCallBack iProcessorCallBack, HashMap<String, String> params) {
		RestMethod<RegistrationResource> initiateGatewayPurchaseRestMethod;

		// The map is encoded as given. This method adds no token or retailer identifier, so the
		// caller must supply every field.
		String jsonParamString = RestUtil.getPostDataURLEndodedString(params);
		initiateGatewayPurchaseRestMethod = RestMethodFactory.getInstance(mContext)
				.getRestMethod(48, Method.GET,
						null, null, jsonParamString);
		RestMethodResult<RegistrationResource> result = initiateGatewayPurchaseRestMethod
				.execute();
		RegistrationResource initiateGatewayPurchaseResource = result.getResource();

		if(result.getStatusCode() == 200) {
			// Success, signed-out session with failed login, and other failures all send the same
			// four values, so the callback relies on type and code to tell them apart.
			if(initiateGatewayPurchaseResource.getType().equals("success")){
				iProcessorCallBack.send(result.getStatusCode(), initiateGatewayPurchaseResource.getType(), initiateGatewayPurchaseResource.getText(), initiateGatewayPurchaseResource.getCode());
			}else if(initiateGatewayPurchaseResource.getCode() == 200) {
				LoginProcessor lp = new LoginProcessor(mContext);
				boolean status = lp.doAutoLogin();

				if(status) {
					// User has been autologged in successfully, perform the operation
					params.put("token", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token", ""));

					// The put above overwrites "token" in the caller's own map, so after a retry
					// the caller's map holds the new token.
					initiatePaymentGatewayPurchase(iProcessorCallBack, params);
				} else {
					// Device was unable to perform Auto Login, send Callback
					iProcessorCallBack.send(result.getStatusCode(), initiateGatewayPurchaseResource.getType(), initiateGatewayPurchaseResource.getText(), initiateGatewayPurchaseResource.getCode());
				}
			} else {
				iProcessorCallBack.send(result.getStatusCode(), initiateGatewayPurchaseResource.getType(), initiateGatewayPurchaseResource.getText(), initiateGatewayPurchaseResource.getCode());
			}
		} else {
			RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
		}
	}

	/**
	 * Confirms a gateway purchase with factory id 49. It follows the same flow as
	 * initiatePaymentGatewayPurchase, including writing the token into the caller's map before a
	 * retry.
	 */
	public void confirmPaymentGatewayPurchase(IProcessorCallBack iProcessorCallBack, HashMap<String, String> params) {
		RestMethod<RegistrationResource> confirmGatewayPurchaseRestMethod;

		String jsonParamString = RestUtil.getPostDataURLEndodedString(params);
		confirmGatewayPurchaseRestMethod = RestMethodFactory.getInstance(mContext)
				.getRestMethod(49, Method.GET,
						null, null, jsonParamString);
		RestMethodResult<RegistrationResource> result = confirmGatewayPurchaseRestMethod
				.execute();
		RegistrationResource confirmGatewayPurchaseResource = result.getResource();

		if(result.getStatusCode() == 200) {
			if(confirmGatewayPurchaseResource.getType().equals("success")){
				iProcessorCallBack.send(result.getStatusCode(), confirmGatewayPurchaseResource.getType(), confirmGatewayPurchaseResource.getText(), confirmGatewayPurchaseResource.getCode());
			}else if(confirmGatewayPurchaseResource.getCode() == 200) {
				LoginProcessor lp = new LoginProcessor(mContext);
				boolean status = lp.doAutoLogin();

				if(status) {
					// User has been autologged in successfully, perform the operation
					params.put("token", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token", ""));

					confirmPaymentGatewayPurchase(iProcessorCallBack, params);
				} else {
					// Device was unable to perform Auto Login, send Callback
					iProcessorCallBack.send(result.getStatusCode(), confirmGatewayPurchaseResource.getType(), confirmGatewayPurchaseResource.getText(), confirmGatewayPurchaseResource.getCode());
				}
			} else {
				iProcessorCallBack.send(result.getStatusCode(), confirmGatewayPurchaseResource.getType(), confirmGatewayPurchaseResource.getText(), confirmGatewayPurchaseResource.getCode());
			}
		} else {
			RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
		}
	}

	/**
	 * Requests the subscriber's pending purchases with factory id 52 and reports status, type,
	 * text and code. The pending list itself is not passed to the callback here.
	 */
	public void fetchUserPendingPurchases(IProcessorCallBack iProcessorCallBack, HashMap<String, String> params) {
		RestMethod<PendingPurchasesResource> fetchUserPendingPurchasesRestMethod;

		String jsonParamString = RestUtil.getPostDataURLEndodedString(params);
		fetchUserPendingPurchasesRestMethod = RestMethodFactory.getInstance(mContext)
				.getRestMethod(52, Method.GET,
						null, null, jsonParamString);
		RestMethodResult<PendingPurchasesResource> result = fetchUserPendingPurchasesRestMethod
				.execute();
		PendingPurchasesResource pendingPurchasesResource = result.getResource();

		if(result.getStatusCode() == 200) {
			if(pendingPurchasesResource.getType().equals("success")){
				iProcessorCallBack.send(result.getStatusCode(), pendingPurchasesResource.getType(), pendingPurchasesResource.getText(), pendingPurchasesResource.getCode());

			}else if(pendingPurchasesResource.getCode() == 200) {
				LoginProcessor lp = new LoginProcessor(mContext);
				boolean status = lp.doAutoLogin();

				if(status) {
					// User has been autologged in successfully, perform the operation
					params.put("token", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token", ""));

					fetchUserPendingPurchases(iProcessorCallBack, params);
				} else {
					// Device was unable to perform Auto Login, send Callback
					iProcessorCallBack.send(result.getStatusCode(), pendingPurchasesResource.getType(), pendingPurchasesResource.getText(), pendingPurchasesResource.getCode());
				}
			} else {
				iProcessorCallBack.send(result.getStatusCode(), pendingPurchasesResource.getType(), pendingPurchasesResource.getText(), pendingPurchasesResource.getCode());
			}
		} else {
			RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
		}
	}

	/**
	 * Counts items of type "pending" whose payment was already performed. For example, items
	 * (pending, paid), (pending, unpaid) and (pending, paid) give 2; a null or empty list gives 0.
	 */
	private int getNumberOfPendingPurchases(ArrayList<UserPendingPurchaseItems> userPendingPurchaseItems) {
		int pendingPayments = 0;
		if(userPendingPurchaseItems != null) {
			for (int i = 0; i < userPendingPurchaseItems.size(); i++) {
				UserPendingPurchaseItems item = userPendingPurchaseItems.get(i);
				// Both conditions must hold: a pending item without a performed payment does not
				// count, and neither does a paid item of another type.
				if (item.getType().equals("pending") && item.isPaymentPerformed()) {
					++pendingPayments;
				}
			}
		}

		return pendingPayments;
	}


	/**
	 * Buys an extra plan with factory id 55 from a map built by the caller. On a signed-out
	 * session, it writes the fresh token into that map and calls itself with it, so the caller's
	 * map is changed.
	 */
	public void buyDataXExtraPlan(IProcessorCallBack iProcessorCallBack, HashMap<String, String> param) {
		RestMethod<BuyPlanResource> buyPlanRestMethod;

		String params = RestUtil.getPostDataURLEndodedString(param);
		buyPlanRestMethod = RestMethodFactory.getInstance(mContext)
				.getRestMethod(55, Method.GET, null, null, params);
		RestMethodResult<BuyPlanResource> result = buyPlanRestMethod
				.execute();
		BuyPlanResource buyPlanResource = result.getResource();

		if (result.getStatusCode() == 200) {
			if (buyPlanResource.getType().equals("success")) {
				try {
					iProcessorCallBack.send(result.getStatusCode(), buyPlanResource.getType(), buyPlanResource.getText(), buyPlanResource.getCode());
				} catch (Exception ex) {
				}
			} else {
				if(buyPlanResource.getCode() == 200)  {
					LoginProcessor lp = new LoginProcessor(mContext);
					boolean status = lp.doAutoLogin();

					if(status) {
						// User has been autologged in successfully, perform the operation
						param.put("token", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token", ""));
						// The same map object is passed to the retry, so every other field the
						// caller supplied is sent again unchanged.
						buyDataXExtraPlan(iProcessorCallBack, param);

					} else {
						iProcessorCallBack.send(result.getStatusCode(), buyPlanResource.getType(), buyPlanResource.getText(), buyPlanResource.getCode());
					}
				} else {
					iProcessorCallBack.send(result.getStatusCode(), buyPlanResource.getType(), buyPlanResource.getText(), buyPlanResource.getCode());
				}
			}
		} else {
			RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
		}
	}

	/**
	 * One-click extra plan purchase with factory id 56. It mirrors buyDataXExtraPlan, including
	 * writing the token into the caller's map on retry.
	 */
	public void buyDataXExtraPlanOneClick(IProcessorCallBack iProcessorCallBack, HashMap<String, String> param) {
		RestMethod<BuyPlanResource> buyPlanOneClickRestMethod;

		String params = RestUtil.getPostDataURLEndodedString(param);
		buyPlanOneClickRestMethod = RestMethodFactory.getInstance(mContext)
				.getRestMethod(56, Method.GET, null, null,
						params);
		RestMethodResult<BuyPlanResource> result = buyPlanOneClickRestMethod
				.execute();
		BuyPlanResource buyPlanOneClickResource = result.getResource();

		if (result.getStatusCode() == 200) {

			if (buyPlanOneClickResource.getType().equals("success")) {
				try {
					iProcessorCallBack.send(result.getStatusCode(), buyPlanOneClickResource.getType(), buyPlanOneClickResource.getText(), buyPlanOneClickResource.getCode());
				} catch (Exception ex) {
					iProcessorCallBack.send(result.getStatusCode(), buyPlanOneClickResource.getType(), buyPlanOneClickResource.getText(), buyPlanOneClickResource.getCode());
				}
			} else {
				if(buyPlanOneClickResource.getCode() == 200)  {
					LoginProcessor lp = new LoginProcessor(mContext);
					boolean status = lp.doAutoLogin();

					if(status) {
						// User has been autologged in successfully, perform the operation
						param.put("token", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token", ""));
						buyDataXExtraPlanOneClick(iProcessorCallBack, param);
					} else {
						iProcessorCallBack.send(result.getStatusCode(), buyPlanOneClickResource.getType(), buyPlanOneClickResource.getText(), buyPlanOneClickResource.getCode());
					}
				} else {
					iProcessorCallBack.send(result.getStatusCode(), buyPlanOneClickResource.getType(), buyPlanOneClickResource.getText(), buyPlanOneClickResource.getCode());
				}
			}
		} else {
			RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
		}

	}

	/**
	 * Redeems a voucher for an extra plan with factory id 57 for IProcessorCallBack callers. Like
	 * the ProcessorCallBackInterface methods, it also sends the retailer identifier.
	 */
	public void redeemDataXExtraPlanVoucherCode(IProcessorCallBack iProcessorCallBack, String subscriberToken, String packageId, String voucherCode, boolean isProtectedPurchase) {

		RestMethod<BuyPlanResource> buyPlanWithVoucherCodeRestMethod;

		HashMap<String, String> param = new HashMap<String, String>();
		param.put("token", subscriberToken);
		param.put("id", packageId);
		param.put("code", voucherCode);
		// The flag is sent as the literal text "true" or "false".
		param.put("protectedPurchase", isProtectedPurchase ? "true" : "false");
		param.put("retailerIdentifier", Despatcher.getmDespatcher(mContext).getRetailerIdentifier());

		String params = RestUtil.getPostDataURLEndodedString(param);
		buyPlanWithVoucherCodeRestMethod = RestMethodFactory.getInstance(mContext)
				.getRestMethod(57, Method.GET, null, null,
						params);
		RestMethodResult<BuyPlanResource> result = buyPlanWithVoucherCodeRestMethod
				.execute();
		BuyPlanResource buyPlanWithVoucherCodeResource = result.getResource();

		if(result.getStatusCode() == 200) {
			if (buyPlanWithVoucherCodeResource.getType().equals("success")) {
				try {
					iProcessorCallBack.send(result.getStatusCode(), buyPlanWithVoucherCodeResource.getType(), buyPlanWithVoucherCodeResource.getText(), buyPlanWithVoucherCodeResource.getCode());
				} catch (Exception ex) {
					iProcessorCallBack.send(result.getStatusCode(), buyPlanWithVoucherCodeResource.getType(), buyPlanWithVoucherCodeResource.getText(), buyPlanWithVoucherCodeResource.getCode());
				}
			} else {
				if (buyPlanWithVoucherCodeResource.getCode() == 200) {
					LoginProcessor lp = new LoginProcessor(mContext);
					boolean status = lp.doAutoLogin();

					if (status) {
						// User has been autologged in successfully, perform the operation
						String token = DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token");
						// The protected-purchase flag, package id and voucher code are passed
						// through, so the retry sends the same request under the new token.
						redeemDataXExtraPlanVoucherCode(iProcessorCallBack, token, packageId, voucherCode, isProtectedPurchase);
					} else {
						// Device was unable to perform Auto Login, send Callback
						iProcessorCallBack.send(result.getStatusCode(), buyPlanWithVoucherCodeResource.getType(), buyPlanWithVoucherCodeResource.getText(), buyPlanWithVoucherCodeResource.getCode());
					}
				} else {
					iProcessorCallBack.send(result.getStatusCode(), buyPlanWithVoucherCodeResource.getType(), buyPlanWithVoucherCodeResource.getText(), buyPlanWithVoucherCodeResource.getCode());
				}
			}
		} else {
			RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
		}
	}
}
