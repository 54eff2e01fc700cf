/*
 * Enables and disables plan purchases on the server and keeps the local plan-purchase table and
 * related preferences in step with the outcome. Every method URL-encodes the caller's parameter
 * map, executes the request, then branches on the HTTP status and on the resource's type and code.
 * A 200 response with a non-success type and code 200 triggers LoginProcessor.doAutoLogin. On a
 * successful login, the refreshed token from DataXSharedPreferences is written into the same map
 * and the method calls itself. Overloads that take ProcessorCallBackInterface and a purchase id
 * update the local row through updatePlanActivatedState before reporting, while the callback-free
 * disable overload instead clears the pending-deactivation preferences.
 */
package com.garranex.dataxlibrary.model.processor;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.garranex.dataxlibrary.controller.Despatcher;
import com.garranex.dataxlibrary.controller.utility.Utils;
import com.garranex.dataxlibrary.model.contentprovider.DataXLocalDBContract;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.NetworkResource;
import com.garranex.dataxlibrary.model.rest.RestMethod;
import com.garranex.dataxlibrary.model.rest.RestMethodFactory;
import com.garranex.dataxlibrary.model.rest.RestMethodResult;
import com.garranex.dataxlibrary.model.rest.RestUtil;
import com.garranex.dataxlibrary.model.sharedpreferences.DataXSharedPreferences;

import java.util.HashMap;

public class PurchaseProcessor {
	/**
	 * Context shared by the REST calls, preference access, file logging and content-resolver
	 * updates.
	 */
	private Context mContext;

	public PurchaseProcessor(Context context) {
		this.mContext = context;
	}

	/**
	 * Legacy enable: the caller's map must already hold the token and every other request field,
	 * since nothing is added here. The map is modified in place when a retry replaces the token.
	 */
	public void enableUserPurchase(IProcessorCallBack iProcessorCallBack,
			HashMap<String, String> params) {
		String paramString = RestUtil.getPostDataURLEndodedString(params);
		RestMethod<NetworkResource> enableUserPurchaseRestMethod = RestMethodFactory
				.getInstance(mContext).getRestMethod(
						24,
						Method.GET, null, null, paramString);
		RestMethodResult<NetworkResource> result = enableUserPurchaseRestMethod
				.execute();
		NetworkResource networkResource = result.getResource();
		if (result.getStatusCode() == 200) {
			// The status message is logged to file for both 200 and non-200 responses before the
			// result is interpreted.
			Utils.writeToFile("enableUserPurchase response :"+result.getStatusMsg(), mContext);
			if (networkResource.getType().equals("success")) {

				iProcessorCallBack.send(result.getStatusCode(),
						networkResource.getType());
			} else {

				/*
				 * This is where we reuse the token and resend this request
				 */

				if (networkResource.getCode() == 200) {
					// code 200 with a failure type means the session expired
					LoginProcessor lp = new LoginProcessor(mContext);
					// The login completes before the retry; only if it reports true is the token
					// read again and the request resent with the same callback.
					boolean status = lp.doAutoLogin();
					if (status) {
						// Auto login successful, recall the method with new
						// token
						params.put(
								"token",
								DataXSharedPreferences
										.getDataXSharedPreferences(mContext)
										.readStringPreference(
												"token"));
						enableUserPurchase(iProcessorCallBack, params);
					} else {
						iProcessorCallBack.send(result.getStatusCode(), "The session expired, please log on again");
					}

				} else {
					// Any other failure forwards the server's text unchanged as the message.
					iProcessorCallBack.send(result.getStatusCode(),
							networkResource.getText());
				}
			}
		} else {
			Utils.writeToFile("enableUserPurchase response :"+result.getStatusMsg(), mContext);
			RestUtil.handleErrorResponse(iProcessorCallBack,
					result.getStatusCode(), mContext);
		}
	}

	/**
	 * Newer enable: on a success type it first writes activated=1 and enabled=1 for purchaseID,
	 * then reports the type, the text (null becomes "") and the code. The recursive retry keeps
	 * purchaseID, so an eventual success still updates the same row.
	 */
	public void enableUserPurchase(
			ProcessorCallBackInterface iProcessorCallBack,
			HashMap<String, String> params, String purchaseID) {
		String paramString = RestUtil.getPostDataURLEndodedString(params);
		RestMethod<NetworkResource> enableUserPurchaseRestMethod = RestMethodFactory
				.getInstance(mContext).getRestMethod(
						24,
						Method.GET, null, null, paramString);
		RestMethodResult<NetworkResource> result = enableUserPurchaseRestMethod
				.execute();
		if (result.getStatusCode() == 200) {
			NetworkResource networkResource = result.getResource();
			Utils.writeToFile("enableUserPurchase response :"+result.getStatusMsg(), mContext);
			if (networkResource.getType().equals("success")) {
				updatePlanActivatedState(purchaseID, true, true);
				iProcessorCallBack.send(
						result.getStatusCode(),
						networkResource.getType(),
						networkResource.getText() != null ? networkResource
								.getText() : "", networkResource.getCode());
			} else {
				/*
				 * This is where we reuse the token and resend this request
				 */

				if (networkResource.getCode() == 200) {
					// code 200 with a failure type means the session expired
					LoginProcessor lp = new LoginProcessor(mContext);
					boolean status = lp.doAutoLogin();
					if (status) {
						// Auto login successful, recall the method with new
						// token
						params.put(
								"token",
								DataXSharedPreferences
										.getDataXSharedPreferences(mContext)
										.readStringPreference(
												"token"));
						enableUserPurchase(iProcessorCallBack, params,
								purchaseID);
					} else {
						// When auto-login fails, the server's type and code are reported together
						// with the fixed session-expired text.
						iProcessorCallBack
								.send(result.getStatusCode(),
										networkResource.getType(),
										"The session expired, please log on again",
										networkResource.getCode());
					}

				} else {
					iProcessorCallBack.send(result.getStatusCode(),
							networkResource.getType(), networkResource
									.getText() != null ? networkResource
									.getText() : "",
							networkResource.getCode());
				}
			}
		} else if (result.getStatusCode() == -1) {
			// A -1 status goes straight to the callback with empty strings and code -1, without
			// the file log or handleErrorResponse.
			iProcessorCallBack.send(result.getStatusCode(), "", "",
					-1);

		} else {
			Utils.writeToFile("enableUserPurchase response :"+result.getStatusMsg(), mContext);
			RestUtil.handleErrorResponse(iProcessorCallBack,
					result.getStatusCode(), mContext);
		}
	}

	/**
	 * Legacy disable with the same flow as the legacy enable, except that the file log holds only
	 * the bare status message.
	 */
	public void disableUserPurchase(IProcessorCallBack iProcessorCallBack,
			HashMap<String, String> params) {
		String paramString = RestUtil.getPostDataURLEndodedString(params);
		RestMethod<NetworkResource> disableUserPurchaseRestMethod = RestMethodFactory
				.getInstance(mContext).getRestMethod(
						25,
						Method.GET, null, null, paramString);
		RestMethodResult<NetworkResource> result = disableUserPurchaseRestMethod
				.execute();
		NetworkResource networkResource = result.getResource();
		if (result.getStatusCode() == 200) {
			Utils.writeToFile(result.getStatusMsg(), mContext);
			if (networkResource.getType().equals("success")) {
				iProcessorCallBack.send(result.getStatusCode(),
						networkResource.getType());
			} else {
				/*
				 * This is where we reuse the token and resend this request
				 */

				if (networkResource.getCode() == 200) {
					// code 200 with a failure type means the session expired
					LoginProcessor lp = new LoginProcessor(mContext);
					boolean status = lp.doAutoLogin();
					if (status) {
						// Auto login successful, recall the method with new
						// token
						params.put(
								"token",
								DataXSharedPreferences
										.getDataXSharedPreferences(mContext)
										.readStringPreference(
												"token"));
						disableUserPurchase(iProcessorCallBack, params);
					} else {
						iProcessorCallBack.send(result.getStatusCode(), "The session expired, please log on again");
					}

				} else {
					iProcessorCallBack.send(result.getStatusCode(),
							networkResource.getText());
				}
			}
		} else {
			Utils.writeToFile(result.getStatusMsg(), mContext);
			RestUtil.handleErrorResponse(iProcessorCallBack,
					result.getStatusCode(), mContext);
		}
	}

	/**
	 * Newer disable: on success it writes activated=1 and enabled=0 for purchaseID, so the
	 * purchase stays marked activated but no longer enabled, then it reports four values.
	 */
	public void disableUserPurchase(
			ProcessorCallBackInterface iProcessorCallBack,
			HashMap<String, String> params, String purchaseID) {
		String paramString = RestUtil.getPostDataURLEndodedString(params);
		RestMethod<NetworkResource> disableUserPurchaseRestMethod = RestMethodFactory
				.getInstance(mContext).getRestMethod(
						25,
						Method.GET, null, null, paramString);
		RestMethodResult<NetworkResource> result = disableUserPurchaseRestMethod
				.execute();
		NetworkResource networkResource = result.getResource();
		if (result.getStatusCode() == 200) {
			Utils.writeToFile(result.getStatusMsg(), mContext);
			if (networkResource.getType().equals("success")) {
				// For example, purchaseID p updates the rows where my_plan_purchase_id = p to
				// activated 1 and enabled 0; if no row matches, the caller is not told.
				updatePlanActivatedState(purchaseID, true, false);
				iProcessorCallBack.send(
						result.getStatusCode(),
						networkResource.getType(),
						networkResource.getText() != null ? networkResource
								.getText() : "", networkResource.getCode());
			} else {
				/*
				 * This is where we reuse the token and resend this request
				 */

				if (networkResource.getCode() == 200) {
					// code 200 with a failure type means the session expired
					LoginProcessor lp = new LoginProcessor(mContext);
					boolean status = lp.doAutoLogin();
					if (status) {
						// Auto login successful, recall the method with new
						// token
						params.put(
								"token",
								DataXSharedPreferences
										.getDataXSharedPreferences(mContext)
										.readStringPreference(
												"token"));
						disableUserPurchase(iProcessorCallBack, params,
								purchaseID);
					} else {
						iProcessorCallBack
								.send(result.getStatusCode(),
										networkResource.getType(),
										"The session expired, please log on again",
										networkResource.getCode());
					}

				} else {
					iProcessorCallBack.send(
							result.getStatusCode(),
							networkResource.getType(),
							networkResource.getText() != null ? networkResource
									.getText() : "",
							networkResource.getCode());
				}
			}
		} else if (result.getStatusCode() == -1) {
			iProcessorCallBack.send(result.getStatusCode(), "", "",
					-1);

		} else {
			Utils.writeToFile(result.getStatusMsg(), mContext);
			RestUtil.handleErrorResponse(iProcessorCallBack,
					result.getStatusCode(), mContext);
		}
	}

	/**
	 * Disable with no callback. Only a success type changes local state; non-200 statuses, other
	 * failure codes and a failed auto-login all return without any report or preference change.
	 */
	public void disableUserPurchase(HashMap<String, String> params) {
		String paramString = RestUtil.getPostDataURLEndodedString(params);
		RestMethod<NetworkResource> disableUserPurchaseRestMethod = RestMethodFactory
				.getInstance(mContext).getRestMethod(
						25,
						Method.GET, null, null, paramString);
		RestMethodResult<NetworkResource> result = disableUserPurchaseRestMethod
				.execute();
		NetworkResource networkResource = result.getResource();
		if (result.getStatusCode() == 200) {

			if (networkResource.getType().equals("success")) {
				// Both keys are cleared only after the server reports success, so a failed attempt
				// leaves the pending flag and the stored purchase id in place.
				Despatcher.getmDespatcher(mContext).saveBooleanInPreference(
						"deactivate_pending_service", false);
				DataXSharedPreferences.getDataXSharedPreferences(mContext).removePreference(
						"deactivation_purchase_id");
			} else {
				/*
				 * This is where we reuse the token and resend this request
				 */

				if (networkResource.getCode() == 200) {
					// code 200 with a failure type means the session expired
					LoginProcessor lp = new LoginProcessor(mContext);
					boolean status = lp.doAutoLogin();
					if (status) {
						// Auto login successful, recall the method with new
						// token
						params.put(
								"token",
								DataXSharedPreferences
										.getDataXSharedPreferences(mContext)
										.readStringPreference(
												"token"));
						// The retry reuses the same map, which now carries the refreshed token.
						disableUserPurchase(params);
					}

				}
			}

		}
	}

	/**
	 * Performs the same update as NetworkProcessor.updatePlanActivatedState: it sets activated and
	 * enabled as 1 or 0 on the rows whose my_plan_purchase_id matches, and it only logs the row
	 * count.
	 */
	public void updatePlanActivatedState(String purchaseId, boolean isActive,
			boolean isEnabled) {
		String mSelectionClause = "my_plan_purchase_id = ?";
		// purchaseId is bound to the ? placeholder through this array rather than concatenated
		// into the clause.
		String mSelectionArgs[] = { "" };
		mSelectionArgs[0] = purchaseId;
		ContentValues values = new ContentValues();
		values.put("activated", isActive ? 1 : 0);
		values.put("enabled", isEnabled ? 1 : 0);
		int iRowsUpdated = mContext.getContentResolver().update(
				DataXLocalDBContract.CONTENT_URI_MY_PLAN_PURCHASE_TABLE,
				values, mSelectionClause, mSelectionArgs);
		Log.e("update iRowsUpdated:", "" + iRowsUpdated);
	}
}
