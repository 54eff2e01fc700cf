/*
 * Fetches the user's transaction history through GTServiceHelper and reads pages of it back from
 * the local transaction-logs table. The callback overload sends limit, offset and the retailer
 * identifier. After a 200 reply whose result_type is "success", it reads rows by _id from
 * offsetStart with getTransactionFromDb before calling the UI callback. Page bounds in the
 * database depend on two integers kept in DataXSharedPreferences, so those preferences must
 * already hold counts that match the stored rows. A single shared instance keeps the context from
 * its first creation.
 */
package com.garranex.dataxlibrary.controller;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.garranex.dataxlibrary.controller.UIInterface1.UICallbackInterface;
import com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper;
import com.garranex.dataxlibrary.controller.utility.Utils;
import com.garranex.dataxlibrary.model.contentprovider.DataXLocalDBContract;
import com.garranex.dataxlibrary.model.rest.TransactionHistoryContent;
import com.garranex.dataxlibrary.model.sharedpreferences.DataXSharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;

public class TransactionController {

    private Context mContext = null;
    /**
     * Created on the first call to getTopUpController and returned unchanged afterwards, even when
     * a different context is passed.
     */
    private static TransactionController mTransactionController = null;

    /**
     * Stores the context used by every content-resolver and preference call.
     */
    private TransactionController(Context context)
    {
        this.mContext = context;
    }

    public static TransactionController getTopUpController(Context context)
    {
        if(mTransactionController == null)
        {
            mTransactionController = new TransactionController(context);
        }
        return mTransactionController;
    }

    /**
     * Raw variant: limit and offset go out as the given strings with no retailer identifier, and
     * the response is left to the caller's handler.
     */
    public long getTransactionForPlan( String token, String limit, String offset, final HandleResponseRecieved mHandleResponse ) {
        GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext, mHandleResponse);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("limit", limit);
        params.put("offset", offset);

        return gtServiceHelper.getTransactionForPlan(Utils.getParamsStringFromMap(params));
    }

    /**
     * limit and offset go to the server; offsetStart and offsetEnd only choose which local _id
     * values are read once the reply arrives.
     */
    public long getTransactionForPlan(String token, final int limit, final int offset, final int offsetStart, final int offsetEnd, final UICallbackInterface<TransactionHistoryContent> transactionHistoryUICallback) {

        // The adapter closes over offsetStart, offsetEnd and the UI callback, which are used only
        // when the reply arrives.
        HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {

            @Override
            public void responseRecieved(int responseCode, Bundle resultData) {

                int responsCode = responseCode;
                Bundle lresultData = resultData;
                ArrayList<TransactionHistoryContent> transactionHistory = null;

                // A list is built only when the HTTP code is 200 and result_type is also
                // "success"; otherwise the callback receives null.
                if(  responsCode == 200  && lresultData.getString("result_type").equals("success")) {
                        transactionHistory = getTransactionFromDb(offsetStart, offsetEnd);
                }

                transactionHistoryUICallback.responseRecieved(responseCode,
                        lresultData.getString("result_type"),
                        lresultData.getString("result_text"),
                        lresultData.getInt("result_code"), transactionHistory);
            }
        };

        GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext, mHandleResponse);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("limit", String.valueOf(limit));
        params.put("offset", String.valueOf(offset));
        // The retailer identifier is taken from Despatcher when the request is built.
        params.put("retailerIdentifier",Despatcher.getmDespatcher(mContext).getRetailerIdentifier());

        return gtServiceHelper.getTransactionForPlan(Utils.getParamsStringFromMap(params));
    }

    /**
     * Deletes every row in the transaction-logs table and returns the provider's count of deleted
     * rows.
     */
    public int clearTransaction()
    {
        int count = mContext.getContentResolver().delete(DataXLocalDBContract.CONTENT_URI_TRANSACTION_LOGS_TABLE, null, null);
        return count;
    }

    /**
     * Builds an OR chain of _id placeholders with one string argument per id, then maps each
     * returned row to a TransactionHistoryContent. The list is empty when the cursor is null or
     * has no rows.
     */
    public ArrayList<TransactionHistoryContent> getTransactionFromDb(int offsetStart, int offsetEnd) {

        Cursor cursor = null;

        ArrayList<TransactionHistoryContent> transactionList = new ArrayList<>();

        // The inserted-count preference chooses the range: below 20 the upper bound is the stored
        // total transaction_logs_count and offsetEnd is ignored; at 20 or more, offsetEnd is used.
        int transactionLogsInserted = DataXSharedPreferences.getDataXSharedPreferences(mContext).readIntPreference("transaction_logs_inserted_count");

        if(transactionLogsInserted<20) {

            int oldTransactionCount = DataXSharedPreferences.getDataXSharedPreferences(mContext).readIntPreference("transaction_logs_count");
            // Ids run from offsetStart to the stored total, inclusive. For example, offsetStart 1
            // with a count of 5 gives size 5, a clause with 1 + 4 placeholders, and arguments "1"
            // to "5". offsetStart must be at most the count plus one, since size is used as an
            // array length.
            int size = oldTransactionCount - (offsetStart - 1);
            String mSelectionClause = "_id = ?";

            // The loop adds one placeholder for each id after the first, so the placeholder count
            // matches size.
            for (int i = offsetStart; i < oldTransactionCount; i++) {
                mSelectionClause = mSelectionClause + " OR _id = ?";
            }

            String[] mSelectionArgs = new String[size];
            for (int i = 0; i < size; i++) {
                mSelectionArgs[i] = "" + (offsetStart + i);
            }

            // No sort order is given, so rows come back in the provider's order, not necessarily
            // by _id.
            cursor = mContext.getContentResolver().query(DataXLocalDBContract.CONTENT_URI_TRANSACTION_LOGS_TABLE, DataXLocalDBContract.TRANSACTION_LOGS_PROJECTION, mSelectionClause, mSelectionArgs, null);
        }
        else {
            // One argument per id from offsetStart to offsetEnd. For example, 21 to 40 gives
            // 1 + 19 placeholders and 20 arguments.
            int size = offsetEnd - offsetStart + 1;
            String mSelectionClause = "_id = ?";
            for (int i = offsetStart; i < offsetEnd; i++) {
                mSelectionClause = mSelectionClause + " OR _id = ?";
            }

            String[] mSelectionArgs = new String[size];
            for (int i = 0; i < size; i++) {
                mSelectionArgs[i] = "" + (offsetStart + i);
            }
            cursor = mContext.getContentResolver().query(DataXLocalDBContract.CONTENT_URI_TRANSACTION_LOGS_TABLE, DataXLocalDBContract.TRANSACTION_LOGS_PROJECTION, mSelectionClause, mSelectionArgs, null);
        }

        try {
            if(cursor!=null && cursor.getCount()>0)
            {
                if(cursor.moveToFirst()) {
                    do {
                        TransactionHistoryContent transactionHistoryContent = new TransactionHistoryContent();

                        transactionHistoryContent.setUserPurchaseId(cursor.getString(cursor.getColumnIndexOrThrow("user_purchase_id")));
                        transactionHistoryContent.setId(cursor.getString(cursor.getColumnIndexOrThrow("transaction_id")));
                        transactionHistoryContent.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                        // Amount and vat are read as integers, volume as a long and price as a
                        // string.
                        transactionHistoryContent.setAmount(cursor.getInt(cursor.getColumnIndexOrThrow("amount")));
                        transactionHistoryContent.setVat(cursor.getInt(cursor.getColumnIndexOrThrow("vat")));
                        transactionHistoryContent.setCurrency(cursor.getString(cursor.getColumnIndexOrThrow("currency")));
                        transactionHistoryContent.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                        transactionHistoryContent.setPurchaseTitle(cursor.getString(cursor.getColumnIndexOrThrow("purchase_title")));
                        transactionHistoryContent.setProviderTitle(cursor.getString(cursor.getColumnIndexOrThrow("provider_title")));
                        transactionHistoryContent.setIso(cursor.getString(cursor.getColumnIndexOrThrow("iso")));
                        transactionHistoryContent.setActivationDate(cursor.getString(cursor.getColumnIndexOrThrow("activation_date")));
                        transactionHistoryContent.setPurchaseType(cursor.getString(cursor.getColumnIndexOrThrow("purchase_type")));
                        transactionHistoryContent.setConsumptionStartDate(cursor.getString(cursor.getColumnIndexOrThrow("consumption_start_date")));
                        transactionHistoryContent.setConsumptionEndDate(cursor.getString(cursor.getColumnIndexOrThrow("consumption_end_date")));
                        transactionHistoryContent.setData(cursor.getLong(cursor.getColumnIndexOrThrow("volume")));
                        transactionHistoryContent.setVolumeUnit(cursor.getString(cursor.getColumnIndexOrThrow("volume_unit")));
                        transactionHistoryContent.setPrice(cursor.getString(cursor.getColumnIndexOrThrow("price")));
                        transactionHistoryContent.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow("duration")));
                        transactionHistoryContent.setNetworkType(cursor.getString(cursor.getColumnIndexOrThrow("network_type")));
                        transactionHistoryContent.setCountryName(cursor.getString(cursor.getColumnIndexOrThrow("country_name")));

                        transactionList.add(transactionHistoryContent);
                    } while (cursor.moveToNext());
                }
            }
            if(cursor!=null)
            {
                cursor.close();
            }
        }catch (NullPointerException ex){
            // A NullPointerException during reading is logged with the top-ups message, and the
            // rows gathered so far are returned.
            Log.e("ERROR", "Exception while fetching TOP-UPS from DB");
            ex.printStackTrace();
        }
        return transactionList;
    }
}
