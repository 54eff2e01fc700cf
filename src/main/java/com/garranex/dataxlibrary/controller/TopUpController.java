/*
 * Requests top-ups for a data plan through GTServiceHelper and reads the cached top-up rows back
 * from the local content provider. Each request method builds a string map of parameters, adds the
 * SIM's MCC/MNC from Utils, flattens the map with Utils.getParamsStringFromMap and returns the
 * helper's long result. The callback overloads wrap the caller's UICallbackInterface in a
 * HandleResponseRecieved. On HTTP 200 that wrapper loads rows for the same plan ID through
 * getTopUpsfromDb and passes them on with the bundle's result fields. One shared instance keeps
 * the context given on first use, and every query and delete runs against it.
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
import com.garranex.dataxlibrary.model.rest.PlansAndTopUps;

import java.util.ArrayList;
import java.util.HashMap;

public class TopUpController {

    /**
     * Built once by getTopUpController; the context passed on later calls is ignored.
     */
    private static TopUpController mTopUpsController = null;
    private Context mContext = null;

    /**
     * Keeps the given context for every later request and content-resolver call.
     */
    private TopUpController(Context context)
    {
        this.mContext = context;
    }

    public static TopUpController getTopUpController(Context context)
    {
        if(mTopUpsController == null)
        {
            mTopUpsController = new TopUpController(context);
        }
        return mTopUpsController;
    }

    /**
     * Sends the raw request and leaves the response to the caller's handler; unlike the overloads
     * below, it sends no currency or retailer identifier and reads nothing from the database.
     */
    public long getTopupsForPlan(final HandleResponseRecieved mHandleResponse, String token, boolean purchaseAllowed, boolean activationAllowed, final String dataXPlanId, String dataXProviderId, String dataXTopupId, String isoCode, String surfingIsoCode)
    {
        GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext, mHandleResponse);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // Booleans are sent as the strings "true" or "false", since every parameter value in the
        // map is a string.
        String purchaseAllow = purchaseAllowed? "true" : "false";
        String activationAllow = activationAllowed? "true" : "false";
        params.put("purchaseAllowed", purchaseAllow);
        params.put("activationAllowed", activationAllow);
        params.put("dataXPlanId", dataXPlanId);
        params.put("dataXProviderId", dataXProviderId);
        params.put("dataXTopupId", dataXTopupId);
        // The network code comes from the device SIM, not from an argument.
        params.put("networkMccMnc", Utils.getSimMccMnc(mContext));
        params.put("isoCode", isoCode);
        params.put("surfingIsoCode", surfingIsoCode);
        return gtServiceHelper.getTopupsForPlan(Utils.getParamsStringFromMap(params));
    }

    /**
     * Sends the same request plus currency, but the reply goes through an adapter that turns it
     * into a top-up list for the given UI callback.
     */
    public long getTopupsForPlan(final UICallbackInterface<PlansAndTopUps> getTopUpsForPlanCallback, String token, boolean purchaseAllowed, boolean activationAllowed, final String dataXPlanId, String dataXProviderId, String dataXTopupId, String isoCode, String surfingIsoCode, String currency)
    {
        HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {

            @Override
            public void responseRecieved(int responseCode, Bundle resultData) {

                int responsCode = responseCode;
                Bundle lresultData = resultData;
                ArrayList<PlansAndTopUps> topUpList = null;
                // Only an exact 200 triggers a database read; any other code reaches the callback
                // with a null list, not an empty one.
                if(responsCode == 200)
                {
                    topUpList = getTopUpsfromDb(dataXPlanId);
                }
                // The bundle is expected to carry result_type, result_text and result_code; these
                // are forwarded together with the original response code.
                getTopUpsForPlanCallback.responseRecieved(responseCode,
                        lresultData.getString("result_type"),
                        lresultData.getString("result_text"),
                        lresultData.getInt("result_code"), topUpList);
            }
        };
        // The helper is bound to this adapter, so the caller's callback is reached only through
        // it.
        GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext, mHandleResponse);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        String purchaseAllow = purchaseAllowed? "true" : "false";
        String activationAllow = activationAllowed? "true" : "false";
        params.put("purchaseAllowed", purchaseAllow);
        params.put("activationAllowed", activationAllow);
        params.put("dataXPlanId", dataXPlanId);
        params.put("dataXProviderId", dataXProviderId);
        params.put("dataXTopupId", dataXTopupId);
        params.put("networkMccMnc", Utils.getSimMccMnc(mContext));
        params.put("isoCode", isoCode);
        params.put("surfingIsoCode", surfingIsoCode);
        params.put("currency", currency);
        return gtServiceHelper.getTopupsForPlan(Utils.getParamsStringFromMap(params));
    }

    /**
     * Differs from the currency overload of getTopupsForPlan only by also sending the retailer
     * identifier held by Despatcher; it posts through the same helper call.
     */
    public long getTopups(final UICallbackInterface<PlansAndTopUps> getTopUpsUICallback, String token, boolean purchaseAllowed, boolean activationAllowed, final String dataXPlanId, String dataXProviderId, String dataXTopupId, String isoCode, String surfingIsoCode, String currency)
    {
        HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {

            @Override
            public void responseRecieved(int responseCode, Bundle resultData) {

                int responsCode = responseCode;
                Bundle lresultData = resultData;
                ArrayList<PlansAndTopUps> topUpList = null;
                if(responsCode == 200)
                {
                    topUpList = getTopUpsfromDb(dataXPlanId);
                }
                getTopUpsUICallback.responseRecieved(responseCode,
                        lresultData.getString("result_type"),
                        lresultData.getString("result_text"),
                        lresultData.getInt("result_code"), topUpList);
            }
        };
        GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext, mHandleResponse);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        String purchaseAllow = purchaseAllowed? "true" : "false";
        String activationAllow = activationAllowed? "true" : "false";
        params.put("purchaseAllowed", purchaseAllow);
        params.put("activationAllowed", activationAllow);
        params.put("dataXPlanId", dataXPlanId);
        params.put("dataXProviderId", dataXProviderId);
        params.put("dataXTopupId", dataXTopupId);
        params.put("networkMccMnc", Utils.getSimMccMnc(mContext));
        params.put("isoCode", isoCode);
        params.put("surfingIsoCode", surfingIsoCode);
        params.put("currency", currency);
        // The identifier is read from the Despatcher instance at the moment the request is built.
        params.put("retailerIdentifier",Despatcher.getmDespatcher(mContext).getRetailerIdentifier());
        return gtServiceHelper.getTopupsForPlan(Utils.getParamsStringFromMap(params));
    }

    /**
     * Reads all cached top-ups whose plan_id equals planID and maps each row's columns onto a
     * PlansAndTopUps, in cursor order. Returns an empty list when the cursor is null or has no
     * rows; it never returns null.
     */
    public ArrayList<PlansAndTopUps> getTopUpsfromDb(String planID)
    {
        // The plan ID is bound as a selection argument rather than spliced into the clause.
        String mSelectionClause = "plan_id = ?";
        String [] mSelectionArgs = {""};
        mSelectionArgs[0] = planID;
        // The projection and URI come from DataXLocalDBContract; no sort order is passed, so rows
        // arrive in whatever order the provider returns them.
        Cursor cursor = mContext.getContentResolver().query(DataXLocalDBContract.CONTENT_URI_TOPUPS_TABLE, DataXLocalDBContract.TOPUPS_PROJECTION, mSelectionClause, mSelectionArgs,null);
        ArrayList<PlansAndTopUps> topUpList = new ArrayList<>();
        try {
            if(cursor!=null && cursor.getCount()>0)
            {
                // moveToFirst guards the do-while, so the first row is read before moveToNext
                // advances.
                if(cursor.moveToFirst()) {
                    do {
                        PlansAndTopUps topUps = new PlansAndTopUps();
                        topUps.setId(cursor.getString(cursor.getColumnIndexOrThrow("top_up_id")));
                        topUps.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                        topUps.setPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("price")));
                        topUps.setVolume(cursor.getInt(cursor.getColumnIndexOrThrow("volume")));
                        topUps.setValidityTerm(cursor.getInt(cursor.getColumnIndexOrThrow("validity_term")));
                        topUps.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                        topUps.setPurchaseEndDate(cursor.getString(cursor.getColumnIndexOrThrow("purchase_end_date")));
                        topUps.setPurchaseStartDate(cursor.getString(cursor.getColumnIndexOrThrow("purchase_start_date")));
                        topUps.setActivationStartDate(cursor.getString(cursor.getColumnIndexOrThrow("activation_start_date")));
                        topUps.setActivationEndDate(cursor.getString(cursor.getColumnIndexOrThrow("activation_end_date")));
                        topUps.setCurrency(cursor.getString(cursor.getColumnIndexOrThrow("currency")));
                        topUps.setProviderTitle(cursor.getString(cursor.getColumnIndexOrThrow("data_x_provider_user_name")));
                        // Integer flags differ: inactive is true only for a stored 1, while
                        // subcribed counts as true for any value above 0, so a stored 2 means
                        // subscribed but not inactive.
                        topUps.setInactive(cursor.getInt(cursor.getColumnIndexOrThrow("inactive")) == 1);
                        topUps.setProviderImageHash(cursor.getString(cursor.getColumnIndexOrThrow("data_x_provider_image_hash")));
                        topUps.setProviderDecsription(cursor.getString(cursor.getColumnIndexOrThrow("data_x_provider_description")));
                        topUps.setSubscribed(cursor.getInt(cursor.getColumnIndexOrThrow("subcribed")) > 0);
                        topUps.setPopularityRating(cursor.getString(cursor.getColumnIndexOrThrow("popularity_rating")));
                        topUps.setUserCurrency(cursor.getString(cursor.getColumnIndexOrThrow("user_currency")));
                        topUps.setUserPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("user_price")));
                        topUps.setUserVat(cursor.getDouble(cursor.getColumnIndexOrThrow("user_vat")));
                        topUps.setVat(cursor.getDouble(cursor.getColumnIndexOrThrow("vat")));
                        topUps.setMerchantAccount(cursor.getString(cursor.getColumnIndexOrThrow("merchant_account")));
                        topUps.setPurchaseType(cursor.getString(cursor.getColumnIndexOrThrow("purchase_type")));
                        topUpList.add(topUps);
                    } while (cursor.moveToNext());
                }
            }
            if(cursor!=null)
            {
                cursor.close();
            }
        }
        catch (NullPointerException ex)
        {
            // A NullPointerException while reading is logged, and the rows added so far are still
            // returned.
            Log.e("ERROR", "Exception while fetching TOP-UPS from DB");
            ex.printStackTrace();
        }
        return topUpList;
    }

    /**
     * Deletes the cached top-ups for one plan, or the whole top-ups table when planID is null.
     */
    public void clearToUpDataFromDB(String planID)
    {
        if(planID != null)
        {
            String mSelectionClause = "plan_id = ?";
            String [] mSelectionArgs = {""};
            mSelectionArgs[0] = planID;
            mContext.getContentResolver().delete(DataXLocalDBContract.CONTENT_URI_TOPUPS_TABLE, mSelectionClause, mSelectionArgs);
        }
        else
        {
            // A null selection and null arguments match every row.
            mContext.getContentResolver().delete(DataXLocalDBContract.CONTENT_URI_TOPUPS_TABLE, null, null);
        }
    }
}
