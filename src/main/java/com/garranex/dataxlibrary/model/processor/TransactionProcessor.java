/*
 * Fetches transaction history, itemised bills and email receipts through REST requests, and stores
 * fetched transactions in the local content provider. Each public method encodes its parameters,
 * asks RestMethodFactory for a request by numeric id, executes it and branches on the HTTP status
 * and then on the resource's type and code. When a 200 response is not "success" but carries code
 * 200, the method runs LoginProcessor.doAutoLogin and, if that succeeds, calls itself again with
 * the token now in shared preferences. IProcessorCallBack overloads report a status and a message,
 * while ProcessorCallBackInterface overloads report status, type, text and code and send status -1
 * on their own path. The Context and shared preferences (token, email, transaction counts) are the
 * state the methods share.
 */
package com.garranex.dataxlibrary.model.processor;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.garranex.dataxlibrary.controller.utility.Utils;
import com.garranex.dataxlibrary.model.contentprovider.DataXLocalDBContract;
import com.garranex.dataxlibrary.model.rest.Country;
import com.garranex.dataxlibrary.model.rest.ItemisedBillResource;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.RestMethod;
import com.garranex.dataxlibrary.model.rest.RestMethodFactory;
import com.garranex.dataxlibrary.model.rest.RestMethodResult;
import com.garranex.dataxlibrary.model.rest.RestUtil;
import com.garranex.dataxlibrary.model.rest.TransactionHistoryContent;
import com.garranex.dataxlibrary.model.rest.TransactionResource;
import com.garranex.dataxlibrary.model.sharedpreferences.DataXSharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class TransactionProcessor {
	/**
	 * Used for the REST factory, shared preferences, LoginProcessor and the content resolver, so
	 * every method depends on it being a live Context.
	 */
	private Context mContext;

	public TransactionProcessor(Context context) {
		this.mContext = context;
	}

	/**
	 * Fetches the list of transactions and stores them in the local database.
	 * 
	 * @param transactionProcessorCallBack
	 * @param hmap
	 */
	public void getTransactions(IProcessorCallBack transactionProcessorCallBack, String hmap) {
		// The parameters arrive as a string here, unlike the bill and receipt methods, so the
		// retry path below must parse them back into a map before it can replace the token.
		String transactionparams = RestUtil.getPostDataURLEndodedString(hmap);
		// Id 34 selects the transaction request from the factory; this call passes
		// RestUtil.getHeader(), whereas the bill and receipt requests pass null in that position.
		RestMethod<TransactionResource> gettransactionRestMethod = RestMethodFactory.getInstance(mContext)
				.getRestMethod(34, Method.GET, RestUtil.getHeader(), null,
						transactionparams);

		RestMethodResult<TransactionResource> result = gettransactionRestMethod.execute();

		// Only HTTP 200 is inspected further; every other status is handed to
		// RestUtil.handleErrorResponse, which talks to the callback itself.
		if (result.getStatusCode() == 200) {
			TransactionResource transactionResource = result.getResource();
			// The server's own success flag lives in the resource type, so a 200 response can
			// still be a failure decided by the branches below.
			if (transactionResource.getType().equals("success")) {
				// store the transaction log count in shared prefs
				DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference("transaction_logs_count",
						transactionResource.getTransactions().getCount());

				// The server count is saved before this check, so an empty collection still
				// overwrites transaction_logs_count, but nothing is written to the database.
				if (transactionResource.getTransactions().getCollection().size() == 0) {
					transactionProcessorCallBack.send(result.getStatusCode(), "No Transactions Available");
				} else {
					// The boolean from insertTransactionsinDB is not checked, so the callback
					// receives the type even when insertion returned false.
					insertTransactionsinDB(transactionResource);
					Log.i("DEBUG", "inserting into my plan table");
					transactionProcessorCallBack.send(result.getStatusCode(), transactionResource.getType());
				}
			} else {
				// A non-success response with code 200 is treated as an expired session: log in
				// again, then repeat the same request.
				if (transactionResource.getCode() == 200) {
					/* do auto login */
					LoginProcessor lp = new LoginProcessor(mContext);

					boolean status = lp.doAutoLogin();

					if (status) {
						// The retry converts the string back to a map, sets the fresh token, and
						// re-encodes it; each retry is a new request and recursion only ends when
						// doAutoLogin fails or the response changes.
						HashMap<String, String> hmap2 = Utils.getMapFromString(hmap);
						hmap2.put("token",
								DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"));

						getTransactions(transactionProcessorCallBack, Utils.getParamsStringFromMap(hmap2));
					} else {
						// Sent when the automatic login fails, in place of the server's text.
						transactionProcessorCallBack.send(result.getStatusCode(), "The session expired, please log on again");
					}
				} else {
					transactionProcessorCallBack.send(result.getStatusCode(), transactionResource.getText());
				}
			}

		} else {
			RestUtil.handleErrorResponse(transactionProcessorCallBack, result.getStatusCode(), mContext);
		}
	}

	/**
	 * Same flow as the overload above, but every message carries the type and code, and a null
	 * server text is sent as an empty string.
	 */
	public void getTransactions(ProcessorCallBackInterface transactionProcessorCallBack, String hmap) {
		String transactionparams = RestUtil.getPostDataURLEndodedString(hmap);
		RestMethod<TransactionResource> gettransactionRestMethod = RestMethodFactory.getInstance(mContext)
				.getRestMethod(34, Method.GET, RestUtil.getHeader(), null,
						transactionparams);

		RestMethodResult<TransactionResource> result = gettransactionRestMethod.execute();

		if (result.getStatusCode() == 200) {
			TransactionResource transactionResource = result.getResource();
			if (transactionResource.getType().equals("success")) {
				// store the transaction log count in shared prefs
				DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference("transaction_logs_count",
						transactionResource.getTransactions().getCount());

				if (transactionResource.getTransactions().getCollection().size() == 0) {
					// The code passed here is the server's resource code, not the HTTP status,
					// which is the first argument.
					transactionProcessorCallBack.send(result.getStatusCode(), transactionResource.getType(),
							"No Transactions Available", transactionResource.getCode());
				} else {
					insertTransactionsinDB(transactionResource);
					Log.i("DEBUG", "inserting into my plan table");
					transactionProcessorCallBack.send(result.getStatusCode(), transactionResource.getType(),
							transactionResource.getText() != null ? transactionResource.getText() : "", transactionResource.getCode());
				}
			} else {
				if (transactionResource.getCode() == 200) {
					/* do auto login */
					LoginProcessor lp = new LoginProcessor(mContext);

					boolean status = lp.doAutoLogin();

					if (status) {
						HashMap<String, String> hmap2 = Utils.getMapFromString(hmap);
						hmap2.put("token",
								DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"));

						getTransactions(transactionProcessorCallBack, Utils.getParamsStringFromMap(hmap2));
					} else {
						// Unlike the IProcessorCallBack overload, a failed auto login forwards the
						// server's own type and text rather than a fixed session message.
						transactionProcessorCallBack.send(result.getStatusCode(), transactionResource.getType(),
								transactionResource.getText() != null ? transactionResource.getText() : "", transactionResource.getCode());
					}
				} else {
					transactionProcessorCallBack.send(result.getStatusCode(), transactionResource.getType(),
							transactionResource.getText() != null ? transactionResource.getText() : "", transactionResource.getCode());
				}
			}

		} else if (result.getStatusCode() == -1) {
			// Status -1 is reported directly with empty type and text and code -1, so
			// handleErrorResponse never sees it in this overload.
			transactionProcessorCallBack.send(result.getStatusCode(), "", "", -1);
		} else {
			RestUtil.handleErrorResponse(transactionProcessorCallBack, result.getStatusCode(), mContext);
		}
	}

	/**
	 * Turns each TransactionHistoryContent into one ContentValues row and inserts it into the
	 * transaction logs table; returns false for a null or empty list or on any exception,
	 * otherwise saves the row count and returns true.
	 */
	private boolean insertTransactionsinDB(TransactionResource transactionResource) {
		// insert into database
		int nCount = 0;
		// One try covers the whole loop, so an exception on the third item leaves the first two
		// rows inserted, skips saving the inserted count, and returns false.
		try {

			ArrayList<TransactionHistoryContent> transactionHistoryContentArrayList = transactionResource.getTransactions()
					.getCollection();

			if (transactionHistoryContentArrayList == null || transactionHistoryContentArrayList.isEmpty()) {
				return false;
			}

			Iterator<TransactionHistoryContent> itr = transactionHistoryContentArrayList.iterator();
			while (itr.hasNext()) {
				// Counted before the insert, so a row whose insert returns a null Uri is still
				// counted; three items give nCount 3.
				nCount++;
				TransactionHistoryContent transactionHistoryContent = itr.next();

				ContentValues content = new ContentValues();
				// Null text fields become empty strings; card fields, amount, vat and
				// amount_without_vat are stored as returned.
				content.put("transaction_id",
						transactionHistoryContent.getId() != null ? transactionHistoryContent.getId() : "");
				content.put("card_number",
						transactionHistoryContent.getCardNumber());
				content.put("card_type",
						transactionHistoryContent.getCardType());
				content.put("card_expiry",
						transactionHistoryContent.getCardExpiry());
				content.put("date",
						transactionHistoryContent.getDate() != null ? transactionHistoryContent.getDate() : "");
				content.put("amount",
						transactionHistoryContent.getAmount());
				content.put("vat", transactionHistoryContent.getVat());
				content.put("amount_without_vat",
						transactionHistoryContent.getAmountWithoutVat());
				content.put("currency",
						transactionHistoryContent.getCurrency() != null ? transactionHistoryContent.getCurrency() : "");
				content.put("description",
						transactionHistoryContent.getDescription() != null ? transactionHistoryContent.getDescription()
								: "");
				content.put("purchase_title",
						transactionHistoryContent.getPurchaseTitle() != null ? transactionHistoryContent
								.getPurchaseTitle() : "");
				content.put("provider_title",
						transactionHistoryContent.getDataXProviderTitle() != null ? transactionHistoryContent
								.getDataXProviderTitle() : "");
				content.put("user_purchase_id",
						transactionHistoryContent.getUserPurchaseId() != null ? transactionHistoryContent
								.getUserPurchaseId() : "");
				content.put("activation_date",
						transactionHistoryContent.getActivationDate() != null ? transactionHistoryContent
								.getActivationDate() : "");
				content.put("purchase_type",
						transactionHistoryContent.getPurchaseType() != null ? transactionHistoryContent
								.getPurchaseType() : "");
				content.put("consumption_start_date",
						transactionHistoryContent.getConsumptionStartDate() != null ? transactionHistoryContent
								.getConsumptionStartDate() : "");
				content.put("consumption_end_date",
						transactionHistoryContent.getConsumptionEndDate() != null ? transactionHistoryContent
								.getConsumptionEndDate() : "");
				// Only the first country ISO code is stored, cast to String; a null first entry is
				// stored as an empty string.
				content.put("iso",
						transactionHistoryContent.getCountryIsoCodes().get(0) != null ? (String) transactionHistoryContent
								.getCountryIsoCodes().get(0) : "");

				// Stays empty in the plan branch when there are no surfing countries.
				String name = "";
				long volume;
				String volume_unit;
				int duration;
				String price;
				String network_type;

				// Plan and extra plan purchases carry their details directly on the purchase data;
				// any other purchase type reads them from the nested DataXAccount.
				if (transactionHistoryContent.getPurchaseType().equals("data_x_plan")
						|| transactionHistoryContent.getPurchaseType().equals("data_x_extra_plan")) {
					volume = transactionHistoryContent.getPurchaseData().getVolume();
					if (transactionHistoryContent.getPurchaseData().getVolumeUnit() != null) {
						volume_unit = transactionHistoryContent.getPurchaseData().getVolumeUnit();
					} else {
						volume_unit = "";
					}

					duration = transactionHistoryContent.getPurchaseData().getValidityTerm();

					// Stored as returned, so it may be null in the row.
					network_type = transactionHistoryContent.getPurchaseData().getNetworkType();

					// Only the first surfing country's name is kept; the account branch below
					// reads its first country without this null or size check.
					if (transactionHistoryContent.getPurchaseData().getSurfingCountries() != null
							&& transactionHistoryContent.getPurchaseData().getSurfingCountries().size() > 0) {
						if (((Country) transactionHistoryContent.getPurchaseData().getSurfingCountries().get(0)).getName() != null) {
							name = ((Country) transactionHistoryContent.getPurchaseData().getSurfingCountries().get(0)).getName();
						} else {
							name = "";
						}
					}
					if (transactionHistoryContent.getPurchaseData().getPrice() != null) {
						price = transactionHistoryContent.getPurchaseData().getPrice();
					} else {
						price = "";
					}
				} else {
					// Same fields as the plan branch, taken one level deeper from the account
					// object.
					volume = transactionHistoryContent.getPurchaseData().getDataXAccount().getVolume();
					if (transactionHistoryContent.getPurchaseData().getDataXAccount().getVolumeUnit() != null) {
						volume_unit = transactionHistoryContent.getPurchaseData().getDataXAccount().getVolumeUnit();
					} else {
						volume_unit = "";
					}

					duration = transactionHistoryContent.getPurchaseData().getDataXAccount().getValidityTerm();

					network_type = transactionHistoryContent.getPurchaseData().getDataXAccount().getNetworkType();

					if (((Country) transactionHistoryContent.getPurchaseData().getDataXAccount().getSurfingCountries()
							.get(0)).getName() != null) {
						name = ((Country) transactionHistoryContent.getPurchaseData().getDataXAccount().getSurfingCountries()
								.get(0)).getName();
					} else {
						name = "";
					}
					if (transactionHistoryContent.getPurchaseData().getDataXAccount().getPrice() != null) {
						price = transactionHistoryContent.getPurchaseData().getDataXAccount().getPrice();
					} else {
						price = "";
					}
				}

				// The six derived values are added after the branch so both purchase kinds fill
				// the same columns.
				content.put("volume", volume);
				content.put("volume_unit", volume_unit);
				content.put("price", price);
				content.put("country_name", name);
				content.put("network_type", network_type);
				content.put("duration", duration);

				// insert into db
				Uri uri = mContext.getContentResolver().insert(
						DataXLocalDBContract.CONTENT_URI_TRANSACTION_LOGS_TABLE, content);

				Log.e("DEBUG", "TRANSACTION_LOGS table uri : " + uri);
			}
		} catch (Exception e) {
			Log.e("ERROR", "Error while insertin into TRANSACTION_LOGS Table");
			e.printStackTrace();
			// A false result here does not stop getTransactions from reporting success to its
			// callback.
			return false;
		}
		// store the transaction inserted count in shared prefs
		DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference("transaction_logs_inserted_count",
				nCount);

		// Only reached after the loop finishes, so the saved inserted count always equals the
		// number of items processed.
		Log.e("DEBUG", "rows inserted TRANSACTION_LOGS table : " + nCount);

		return true;
	}

	/**
	 * Id 37's sibling: id 36 requests the itemised bill, with null passed where the transaction
	 * request passes the header.
	 */
	public void getItemisedBill(IProcessorCallBack iProcessorCallBack, HashMap<String, String> hmap) {
		String paramString = RestUtil.getPostDataURLEndodedString(hmap);
		RestMethod<ItemisedBillResource> getItemisedBillRestMethod = RestMethodFactory.getInstance(mContext)
				.getRestMethod(36, Method.GET, null, null, paramString);
		RestMethodResult<ItemisedBillResource> result = getItemisedBillRestMethod.execute();

		// Read before the status check, but only used inside the 200 branch.
		ItemisedBillResource itemisedBillResource = result.getResource();
		if (result.getStatusCode() == 200) {
			if (itemisedBillResource.getType().equals("success")) {
				// On success the message names the address stored under "email" in shared
				// preferences, not anything from the response.
				iProcessorCallBack.send(
						result.getStatusCode(),
						"Plan Usage Details has been sent to "
								+ DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("email"));
			} else {
				// Same expired-session rule as getTransactions: code 200 without success triggers
				// auto login and a retry.
				if (itemisedBillResource.getCode() == 200) {
					/* do auto login */
					LoginProcessor lp = new LoginProcessor(mContext);

					boolean status = lp.doAutoLogin();

					// The token is put into the caller's own map, so the caller sees the change
					// after this returns.
					if (status) {
						// save token from share preferences in hashmap.
						hmap.put("token",
								DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"));
						getItemisedBill(iProcessorCallBack, hmap);
					} else {
						// The fixed session message replaces the server text when auto login
						// fails.
						iProcessorCallBack.send(result.getStatusCode(), "The session expired, please log on again");
					}
				} else {
					iProcessorCallBack.send(result.getStatusCode(), itemisedBillResource.getText());
				}
			}
		} else {
			RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
		}

	}

	/**
	 * Requests an invoice email with id 37; the response is parsed as an ItemisedBillResource like
	 * the bill request.
	 */
	public void getEmailReciept(IProcessorCallBack iProcessorCallBack, HashMap<String, String> hmap) {
		String paramString = RestUtil.getPostDataURLEndodedString(hmap);
		RestMethod<ItemisedBillResource> getEmailRestMethod = RestMethodFactory.getInstance(mContext)
				.getRestMethod(37, Method.GET, null, null, paramString);
		RestMethodResult<ItemisedBillResource> result = getEmailRestMethod.execute();

		ItemisedBillResource itemisedBillResource = result.getResource();
		if (result.getStatusCode() == 200) {
			if (itemisedBillResource.getType().equals("success")) {
				// The success text is built locally from the stored email, ignoring the server's
				// text.
				iProcessorCallBack.send(
						result.getStatusCode(),
						"An email has been sent to "
								+ DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("email")
								+ " with this invoice");
			} else {
				if (itemisedBillResource.getCode() == 200) {
					/* do auto login */
					LoginProcessor lp = new LoginProcessor(mContext);

					boolean status = lp.doAutoLogin();

					if (status) {
						// save token from share preferences in hashmap.
						hmap.put("token",
								DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"));
						// The retry reuses the caller's map after putting the new token into it,
						// so the caller's map keeps that token afterwards.
						getEmailReciept(iProcessorCallBack, hmap);
					} else {
						iProcessorCallBack.send(result.getStatusCode(), "The session expired, please log on again");
					}
				} else {
					iProcessorCallBack.send(result.getStatusCode(), itemisedBillResource.getText());
				}
			}
		} else {
			RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
		}

	}

	/**
	 * Unlike the IProcessorCallBack overload, success forwards the server's text (empty if null)
	 * together with its type and code.
	 */
	public void getEmailReciept(ProcessorCallBackInterface iProcessorCallBack, HashMap<String, String> hmap) {
		String paramString = RestUtil.getPostDataURLEndodedString(hmap);
		RestMethod<ItemisedBillResource> getEmailRestMethod = RestMethodFactory.getInstance(mContext)
				.getRestMethod(37, Method.GET, null, null, paramString);
		RestMethodResult<ItemisedBillResource> result = getEmailRestMethod.execute();

		if (result.getStatusCode() == 200) {
			ItemisedBillResource itemisedBillResource = result.getResource();
			if (itemisedBillResource.getType().equals("success")) {
				iProcessorCallBack.send(result.getStatusCode(), itemisedBillResource.getType(),
						itemisedBillResource.getText() != null ? itemisedBillResource.getText() : "",
								itemisedBillResource.getCode());
			} else {
				if (itemisedBillResource.getCode() == 200) {
					/* do auto login */
					LoginProcessor lp = new LoginProcessor(mContext);

					boolean status = lp.doAutoLogin();

					if (status) {
						// save token from share preferences in hashmap.
						hmap.put("token",
								DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"));
						getEmailReciept(iProcessorCallBack, hmap);
					} else {
						// A failed auto login sends the fixed session message but keeps the
						// server's type and code.
						iProcessorCallBack.send(result.getStatusCode(), itemisedBillResource.getType(),
								"The session expired, please log on again", itemisedBillResource.getCode());
					}
				} else {
					iProcessorCallBack.send(result.getStatusCode(), itemisedBillResource.getType(),
							itemisedBillResource.getText() != null ? itemisedBillResource.getText() : "",
									itemisedBillResource.getCode());
				}
			}
		} else if (result.getStatusCode() == -1) {
			// Status -1 bypasses handleErrorResponse and is reported with empty strings and code
			// -1.
			iProcessorCallBack.send(result.getStatusCode(), "", "", -1);
		} else {
			RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
		}

	}

	/**
	 * Same flow as the receipt overload above, but with request id 36 for the itemised bill.
	 */
	public void getItemisedBill(ProcessorCallBackInterface iProcessorCallBack, HashMap<String, String> hmap) {
		String paramString = RestUtil.getPostDataURLEndodedString(hmap);
		RestMethod<ItemisedBillResource> getItemisedBillRestMethod = RestMethodFactory.getInstance(mContext)
				.getRestMethod(36, Method.GET, null, null, paramString);
		RestMethodResult<ItemisedBillResource> result = getItemisedBillRestMethod.execute();

		ItemisedBillResource itemisedBillResource = result.getResource();
		if (result.getStatusCode() == 200) {
			if (itemisedBillResource.getType().equals("success")) {
				// Success forwards the server's text instead of the locally built email message
				// used by the IProcessorCallBack overload.
				iProcessorCallBack.send(result.getStatusCode(), itemisedBillResource.getType(),
						itemisedBillResource.getText() != null ? itemisedBillResource.getText() : "",
								itemisedBillResource.getCode());
			} else {
				if (itemisedBillResource.getCode() == 200) {
					/* do auto login */
					LoginProcessor lp = new LoginProcessor(mContext);

					boolean status = lp.doAutoLogin();

					if (status) {
						// save token from share preferences in hashmap.
						hmap.put("token",
								DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"));
						// The retry shares the caller's map, which now holds the refreshed token.
						getItemisedBill(iProcessorCallBack, hmap);
					} else {
						iProcessorCallBack.send(result.getStatusCode(), itemisedBillResource.getType(),
								"The session expired, please log on again", itemisedBillResource.getCode());
					}
				} else {
					iProcessorCallBack.send(result.getStatusCode(), itemisedBillResource.getType(),
							itemisedBillResource.getText() != null ? itemisedBillResource.getText() : "",
									itemisedBillResource.getCode());
				}
			}
		} else if (result.getStatusCode() == -1) {
			// As in the other ProcessorCallBackInterface overloads, -1 is reported with empty
			// strings and code -1.
			iProcessorCallBack.send(result.getStatusCode(), "", "", -1);
		} else {
			RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
		}

	}

}
