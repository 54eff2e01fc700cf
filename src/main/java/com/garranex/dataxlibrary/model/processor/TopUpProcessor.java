/*
 * Fetches the top-ups for a request from a REST method that RestMethodFactory builds, writes each
 * returned top-up as a row through the content resolver, and reports the outcome to a callback.
 * The two public methods differ mainly in their callback: getTopupsForPlan sends a status and one
 * message, while getTopups sends the status, type, text and body code. When the HTTP status is 200
 * but the body type is not "success" and the body code is 200, either method auto-logs in, swaps
 * the stored token into its params and calls itself again. Other HTTP statuses go to
 * RestUtil.handleErrorResponse.
 */
package com.garranex.dataxlibrary.model.processor;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.garranex.dataxlibrary.controller.utility.Utils;
import com.garranex.dataxlibrary.model.contentprovider.DataXLocalDBContract;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.PlansAndTopUps;
import com.garranex.dataxlibrary.model.rest.RestMethod;
import com.garranex.dataxlibrary.model.rest.RestMethodFactory;
import com.garranex.dataxlibrary.model.rest.RestMethodResult;
import com.garranex.dataxlibrary.model.rest.RestUtil;
import com.garranex.dataxlibrary.model.rest.TopUpResource;
import com.garranex.dataxlibrary.model.sharedpreferences.DataXSharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class TopUpProcessor {

	/**
	 * The context is shared by the factory, LoginProcessor, the shared preferences and the content
	 * resolver, so one processor must be built before any call.
	 */
	private Context mContext;

	public TopUpProcessor(Context context) {
		mContext = context;
	}

	
	/**
	 * Waits for execute to return, then turns the result into one callback message, or into a
	 * fresh request after a re-login.
	 */
	public void getTopupsForPlan(IProcessorCallBack topUpProcessorCallBack, String params) {

		// Only the encoded copy goes to the request; the raw params string is kept so that a retry
		// can rebuild it with a new token.
		String encodedParams = RestUtil.getPostDataURLEndodedString(params);
		RestMethod<TopUpResource> getTopUpRestMethod = RestMethodFactory.getInstance(this.mContext).getRestMethod(18, Method.GET,
				RestUtil.getHeader(), null, encodedParams);

		RestMethodResult<TopUpResource> result = getTopUpRestMethod.execute();
		TopUpResource topUpResource = result.getResource();
		int statuscode = result.getStatusCode();

		if (statuscode == 200) {
			if (topUpResource != null) {
				if (topUpResource.getType().equals("success")) {
					try {

						// An empty top-up collection is reported as "no_top_ups" and nothing is
						// written to the table.
						if (topUpResource.getDataXTopups().getCount() == 0) {
							topUpProcessorCallBack.send(result.getStatusCode(), "no_top_ups");
						} else {

							// The insert result is only logged, so the callback gets the body type
							// whether or not the rows were stored.
							boolean tableInserted = insertTopUpsinDB(topUpResource);
							Log.i("DEBUG", "inserting into my plan table" + tableInserted);
							topUpProcessorCallBack.send(result.getStatusCode(), topUpResource.getType());

						}

					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else {
					// A non-success type that carries body code 200 is read as an expired token
					// rather than as an ordinary error.
					if (topUpResource.getCode() == 200) {
						// token
						// expired
						// hence
						// relogin

						LoginProcessor lp = new LoginProcessor(mContext);
						boolean status = lp.doAutoLogin();
						// If auto-login fails here, the callback reports the expired session,
						// as getTopups does.
						if (status) {

							// params is parsed into a map so that only its token entry is replaced
							// by the token now held in the shared preferences; every other entry
							// is sent again unchanged.
							HashMap<String, String> hmap = Utils.getMapFromString(params);
							// updating token
							hmap.put("token", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"));
							// The retry is a new request with the new token, and its outcome
							// reaches the same callback.
							getTopupsForPlan(topUpProcessorCallBack, Utils.getParamsStringFromMap(hmap));

						} else {
							topUpProcessorCallBack.send(result.getStatusCode(), "The session expired, please log on again");
						}
					} else {
						// Any other failure passes the server's text on as the message.
						topUpProcessorCallBack.send(result.getStatusCode(), topUpResource.getText());
					}

				}
			}
		} else {

			// Statuses other than 200 skip parsing.
			RestUtil.handleErrorResponse(topUpProcessorCallBack, result.getStatusCode(), mContext);
		}

	}

	/**
	 * Takes the same steps as getTopupsForPlan, but reports the type, the text and the body code
	 * separately.
	 */
	public void getTopups(ProcessorCallBackInterface topUpProcessorCallBack, String params) {

		String encodedParams = RestUtil.getPostDataURLEndodedString(params);
		RestMethod<TopUpResource> getTopUpRestMethod = RestMethodFactory.getInstance(this.mContext).getRestMethod(18, Method.GET,
				RestUtil.getHeader(), null, encodedParams);

		RestMethodResult<TopUpResource> result = getTopUpRestMethod.execute();

		if (result.getStatusCode() == 200) {

			// A 200 reply with no body is reported with empty type and text and code -1.
			TopUpResource topUpResource = result.getResource();
			if (topUpResource == null) {
				topUpProcessorCallBack.send(result.getStatusCode(), "", "", -1);
				return;
			}

			if (topUpResource.getType().equals("success")) {
				try {

					if (topUpResource.getDataXTopups().getCount() == 0) {
						topUpProcessorCallBack.send(result.getStatusCode(), topUpResource.getType(), "no_top_ups",
								topUpResource.getCode());
					} else {

						boolean tableInserted = insertTopUpsinDB(topUpResource);
						Log.i("DEBUG", "inserting into my plan table" + tableInserted);
						// A null text is sent as "" so the callback never receives null.
						topUpProcessorCallBack.send(result.getStatusCode(), topUpResource.getType(), topUpResource.getText() != null ? topUpResource
								.getText() : "", topUpResource.getCode());

					}

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			// Handle error cases
			else {

				if (topUpResource.getCode() == 200) {
					// token
					// expired
					// hence
					// relogin

					LoginProcessor lp = new LoginProcessor(mContext);
					boolean status = lp.doAutoLogin();
					if (status) {

						HashMap<String, String> hmap = Utils.getMapFromString(params);
						// updating token
						hmap.put("token", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"));
						// After a successful auto-login the same callback receives the result of
						// the repeated request.
						getTopups(topUpProcessorCallBack, Utils.getParamsStringFromMap(hmap));

					} else {
						topUpProcessorCallBack.send(result.getStatusCode(), topUpResource.getType(),
								"The session expired, please log on again", topUpResource.getCode());
					}
				} else {

					topUpProcessorCallBack.send(result.getStatusCode(), topUpResource.getType(), topUpResource.getText() != null ? topUpResource
							.getText() : "", topUpResource.getCode());

				}
			}

		} else if (result.getStatusCode() == -1) {
			topUpProcessorCallBack.send(result.getStatusCode(), "", "", -1);

		} else {
			RestUtil.handleErrorResponse(topUpProcessorCallBack, result.getStatusCode(), mContext);
		}

	}

	/**
	 * Returns false if the collection is null or empty or if any step throws, and true once every
	 * row in the collection has been passed to insert.
	 */
	private boolean insertTopUpsinDB(TopUpResource topUpResource) {

		boolean status = false;
		try {

			int count = 0;
			ArrayList<PlansAndTopUps> topUpsList = topUpResource.getDataXTopups().getCollection();

			if (topUpsList != null && !topUpsList.isEmpty()) {

				Iterator<PlansAndTopUps> itr = topUpsList.iterator();
				while (itr.hasNext()) {
					// count rises before each insert, so the logged total is the number of rows
					// attempted.
					count++;

					PlansAndTopUps topUp = itr.next();
					ContentValues content = new ContentValues();
					// Each null string field is stored as "", so the row carries an empty value in
					// place of a missing one.
					content.put("top_up_id", topUp.getId() != null ? topUp.getId() : "");
					content.put("plan_id", topUp.getDataXPlanId() != null ? topUp.getDataXPlanId() : "");
					content.put("volume", Long.valueOf(topUp.getVolume()));
					content.put("price", Double.valueOf(topUp.getPrice()));
					content.put("currency", topUp.getCurrency() != null ? topUp.getCurrency() : "");
					content.put("description", topUp.getDescription() != null ? topUp.getDescription() : "");
					content.put("title", topUp.getTitle() != null ? topUp.getTitle() : "");
					content.put("popularity_rating", topUp.getPopularityRating() != null ? topUp.getPopularityRating() : "");
					content.put("network_type", topUp.getNetworkType() != null ? topUp.getNetworkType() : "");
					// Boolean flags are stored as 1 for true and 0 for false.
					content.put("purchase_allowed", topUp.isPurchaseAllowed() ? 1 : 0);
					content.put("purchase_start_date", topUp.getPurchaseStartDate() != null ? topUp.getPurchaseStartDate() : "");
					content.put("purchase_end_date", topUp.getPurchaseEndDate() != null ? topUp.getPurchaseEndDate() : "");
					content.put("inactive", topUp.isInactive() ? 1 : 0);
					content.put("subcribed", topUp.isSubscribed() ? 1 : 0);
					content.put("validity_term", Integer.valueOf(topUp.getValidityTerm()));
					content.put("activation_start_date", topUp.getActivationStartDate() != null ? topUp.getActivationStartDate() : "");
					content.put("activation_end_date", topUp.getActivationEndDate() != null ? topUp.getActivationEndDate() : "");
					// The provider's image hash, description and user name are flattened into
					// columns of the same row.
					content.put("data_x_provider_image_hash",
							topUp.getDataXProvider().getImageHash() != null ? topUp.getDataXProvider().getImageHash() : "");
					content.put("data_x_provider_description", topUp.getDataXProvider().getDescription() != null ? topUp.getDataXProvider()
							.getDescription() : "");
					content.put("data_x_provider_user_name", topUp.getDataXProvider().getUserName() != null ? topUp.getDataXProvider()
							.getUserName() : "");

					// Rows are inserted one at a time, so a collection of three top-ups makes
					// three insert calls and logs three uris.
					Uri uri = this.mContext.getContentResolver().insert(DataXLocalDBContract.CONTENT_URI_TOPUPS_TABLE, content);
					Log.e("DEBUG", "TopUps table uri : " + uri);

				}
			} else {
				// An empty list returns false without logging a row count.
				return status;
			}
			Log.e("DEBUG", "rows inserted PlansAndTopUps table : " + count);
			status = true;

		} catch (Exception e) {
			Log.e("ERROR", "Error while insertin into PLans Table");
			e.printStackTrace();
			// Any exception partway through returns false, even if some rows were already
			// inserted.
			return false;

		}

		return status;
	}
}
