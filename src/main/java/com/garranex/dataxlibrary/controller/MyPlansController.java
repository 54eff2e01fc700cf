/*
 * Gives the app one shared object for plan data: it sends network requests for plans, extra plans,
 * expired plans and plan usage, and it reads and writes the locally stored plans and purchases
 * through the ContentResolver. Each request method fills a parameter map, hands it to a new
 * GTServiceHelper along with a response handler, and returns that helper's long result. The
 * UICallbackInterface variants wrap the caller's callback. On response code 200 they read the
 * matching rows back from the local database and pass them on with result_type, result_text and
 * result_code; on any other code the list is null. The database readers turn cursor rows into
 * PlansAndTopUps and UserPurchaseItems objects. setUserPurchaseItems runs further nested queries
 * so that each purchased plan carries its top-ups and surfing countries.
 */
package com.garranex.dataxlibrary.controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.garranex.dataxlibrary.controller.UIInterface1.UICallbackInterface;
import com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper;
import com.garranex.dataxlibrary.controller.utility.Utils;
import com.garranex.dataxlibrary.model.RestAPI.Constants;
import com.garranex.dataxlibrary.model.contentprovider.DataXLocalDBContract;
import com.garranex.dataxlibrary.model.rest.Country;
import com.garranex.dataxlibrary.model.rest.DataXProvider;
import com.garranex.dataxlibrary.model.rest.PlansAndTopUps;
import com.garranex.dataxlibrary.model.rest.UserPurchaseItems;
import com.garranex.dataxlibrary.model.sharedpreferences.DataXSharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every ContentResolver query, every GTServiceHelper and every preference read in this class uses
 * the one Context held in mContext, so all calls work on the same provider and preferences.
 */
public class MyPlansController {
    private String sortBy;
    /**
     * Context taken from the first getMyPlansController call; the instance keeps it for as long as
     * the shared instance exists.
     */
    private Context mContext;
    /**
     * Single shared instance, created lazily by getMyPlansController and reused by every later
     * call.
     */
    private static MyPlansController myPlansController;

    /**
     * Private, so instances come only from getMyPlansController.
     */
    private MyPlansController(Context context) {
        mContext = context;
    }

    /**
     * Returns the shared instance and creates it on the first call only; a context passed on any
     * later call is ignored, because the existing instance keeps the context it was built with.
     */
    public static MyPlansController getMyPlansController(Context context) {
        if (myPlansController == null) {
            myPlansController = new MyPlansController(context);
        }
        return myPlansController;
    }


    /**
     * Fetch plans based on country
     * <p/>
     * It calls the given response handler after fetching data from server
     *
     * @param mHandleResponse    response handler
     * @param iso                country iso code
     * @param countryName        country name
     * @param purchaseAllowed    purchaseAllowed filter
     * @param activationAllowed  activationAllowed filter
     * @param dataXPlanId        planId
     * @param dataXProviderId    dataXProviderId
     * @param token              token
     * @param surfingISO         surfingIsoCode
     * @param currency           currency selected
     */
    public long getPlans(HandleResponseRecieved mHandleResponse, String iso, String countryName, String purchaseAllowed,
                         String activationAllowed, String dataXPlanId, String dataXProviderId, String token,
                         String surfingISO,
                         String currency) {

        // The caller's handler gets the raw response code and result Bundle; unlike the callback
        // overload, this overload does no database read after the response.
        GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext, mHandleResponse);

        // Keys are the request parameter names. A HashMap accepts null values, so a null argument
        // is put as it is, and its handling is left to Utils.getParamsStringFromMap.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("surfingIsoCode", surfingISO);
        params.put("purchaseAllowed", purchaseAllowed);
        params.put("activationAllowed", activationAllowed);
        params.put("dataXPlanId", dataXPlanId);

        // The SIM's MCC/MNC is read from the device at call time through Utils.getSimMccMnc rather
        // than passed in by the caller.
        params.put("networkMccMnc", Utils.getSimMccMnc(mContext));
        params.put("dataXProviderId", dataXProviderId);

        // The msisdn is read from shared preferences under the key msisdn, so it is whatever value
        // was stored there before this call.
        params.put("msisdn", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("msisdn"));
        params.put("currency", currency);

        params.put("isoCode", iso);

        // countryName is not a request parameter; it goes to GTServiceHelper.getPlans as a
        // separate argument. This overload adds no retailerIdentifier, which the callback overload
        // does send.
        return gtServiceHelper.getPlans(Utils.getParamsStringFromMap(params), countryName);
    }

    /**
     * Fetch plans based on country
     * <p/>
     * It calls the callback interface(UIInterface1) after fetching data from server
     *
     * @param getPlansUICallback callback interface
     * @param iso                country iso code
     * @param countryName        country name
     * @param purchaseAllowed    purchaseAllowed filter
     * @param activationAllowed  activationAllowed filter
     * @param dataXPlanId        planId
     * @param dataXProviderId    dataXProviderId
     * @param token              token
     * @param surfingISO         surfingIsoCode
     * @param currency           currency selected
     */
    public long getPlans(final UICallbackInterface<PlansAndTopUps> getPlansUICallback, String iso, String countryName, String purchaseAllowed,
                         String activationAllowed, String dataXPlanId, String dataXProviderId, String token,
                         final String surfingISO,
                         String currency) {
        // Adapter from the Bundle-based handler to the typed UI callback: on 200 it reloads plans
        // from the database, and on any other code it forwards a null list.
        HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
            @Override
            public void responseRecieved(int responseCode, Bundle resultData) {
                ArrayList<PlansAndTopUps> planList = null;
                if (responseCode == 200) {
                    // Reads rows whose iso column equals the upper-cased surfingISO, not the iso
                    // argument, and whose purchase_type is data_x_plan. surfingISO must be
                    // non-null whenever the code is 200, because toUpperCase is called on it; for
                    // example, surfingISO "fr" queries iso = "FR".
                    planList = getPlansfromDb(surfingISO.toUpperCase(), true);
                }

                // The three status values come from the response Bundle. Bundle.getString returns
                // null for a missing key and Bundle.getInt returns 0, so a Bundle without them
                // still reaches the callback.
                getPlansUICallback.responseRecieved(responseCode, resultData
                        .getString("result_type"), resultData
                        .getString("result_text"), resultData
                        .getInt("result_code"), planList);
            }
        };
        // The wrapped handler is what GTServiceHelper calls back, so the database read above runs
        // only after the response arrives.
        GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext, mHandleResponse);

        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("surfingIsoCode", surfingISO);
        params.put("purchaseAllowed", purchaseAllowed);
        params.put("activationAllowed", activationAllowed);
        params.put("dataXPlanId", dataXPlanId);

        params.put("dataXProviderId", dataXProviderId);

        params.put("msisdn", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("msisdn"));
        params.put("isoCode", iso);
        params.put("networkMccMnc", Utils.getSimMccMnc(mContext));
        params.put("currency", currency);

        // Adds the retailer identifier held by the Despatcher instance. This key is the only one
        // this overload sends beyond those of the handler overload.
        params.put("retailerIdentifier", Despatcher.getmDespatcher(mContext).getRetailerIdentifier());
        return gtServiceHelper.getPlans(Utils.getParamsStringFromMap(params), countryName);
    }

    /**
     * Follows the same flow as the callback overload of getPlans, with three differences: it sends
     * dataXExtraPlanId instead of dataXPlanId, it calls GTServiceHelper.fetchDataXExtraPlans, and
     * on 200 it reads back rows whose purchase_type is data_x_extra_plan.
     */
    public long fetchDataXExtraPlans(final UICallbackInterface<PlansAndTopUps> fetchDataXExtraPlansUICallback, String iso, String countryName, String purchaseAllowed,
                                     String activationAllowed, String dataXExtraPlanId, String dataXProviderId, String token,
                                     final String surfingISO,
                                     String currency) {
        HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
            @Override
            public void responseRecieved(int responseCode, Bundle resultData) {
                ArrayList<PlansAndTopUps> planList = null;
                if (responseCode == 200) {
                    // Passing false selects purchase_type data_x_extra_plan in getPlansfromDb.
                    // surfingISO must be non-null here for the same reason as in getPlans.
                    planList = getPlansfromDb(surfingISO.toUpperCase(), false);
                }

                fetchDataXExtraPlansUICallback.responseRecieved(responseCode, resultData
                        .getString("result_type"), resultData
                        .getString("result_text"), resultData
                        .getInt("result_code"), planList);
            }
        };
        GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext, mHandleResponse);

        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("surfingIsoCode", surfingISO);
        params.put("purchaseAllowed", purchaseAllowed);
        params.put("activationAllowed", activationAllowed);
        // The extra-plan id goes under its own key, dataXExtraPlanId; no dataXPlanId key is sent
        // by this method.
        params.put("dataXExtraPlanId", dataXExtraPlanId);
        params.put("networkMccMnc", Utils.getSimMccMnc(mContext));

        params.put("dataXProviderId", dataXProviderId);

        params.put("msisdn", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("msisdn"));
        params.put("currency", currency);
        params.put("isoCode", iso);

        params.put("retailerIdentifier", Despatcher.getmDespatcher(mContext).getRetailerIdentifier());
        return gtServiceHelper.fetchDataXExtraPlans(Utils.getParamsStringFromMap(params), countryName);
    }

    /*
    gets expired plans from server
     */
    public long getExpiredPlans(final com.garranex.dataxlibrary.controller.UIInterface2.UICallbackInterface getExpiredPlansUICallback, String token) {
        // Only the status fields are forwarded: no database read follows, so the UIInterface2
        // callback gets no list, on 200 or otherwise.
        HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
            @Override
            public void responseRecieved(int responseCode, Bundle resultData) {

                getExpiredPlansUICallback.responseRecieved(responseCode, resultData
                        .getString("result_type"), resultData
                        .getString("result_text"), resultData
                        .getInt("result_code"));
            }
        };

        // A fresh helper is created for each request, bound to this request's handler, so
        // concurrent requests do not share a handler.
        GTServiceHelper gtServiceHelper = new GTServiceHelper(mContext, mHandleResponse);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        // The request carries only the token and the retailer identifier; no country, currency or
        // device values are sent.
        params.put("retailerIdentifier", Despatcher.getmDespatcher(mContext).getRetailerIdentifier());
        return gtServiceHelper.getExpiredPlans(Utils.getParamsStringFromMap(params));
    }

    /**
     * Passes the caller's handler straight through, so the raw Bundle reaches the caller without
     * any database read; token, type and id go to GTServiceHelper.myPlanUsage as separate
     * arguments, not as a parameter map.
     */
    public long myPlanUsageDetails(String token, String userPurchaseType, String userPurchaseId, HandleResponseRecieved mHandleResponseRecieved) {
        GTServiceHelper serviceHelper = new GTServiceHelper(mContext, mHandleResponseRecieved);
        return serviceHelper.myPlanUsage(token, userPurchaseType, userPurchaseId);
    }

    /**
     * Get usage details and then read the purchased plans from db
     *
     * @param token                user token
     * @param userPurchaseType     plan or topup
     * @param userPurchaseId       purchase id
     * @param getMyPlansUICallback callback interface
     * @return request id
     */
    public long myPlanUsageDetails(String token, String userPurchaseType, String userPurchaseId, final UICallbackInterface<UserPurchaseItems> getMyPlansUICallback) {
        // On 200 the purchased plans are rebuilt from the local plan-purchase table; on any other
        // code the callback gets a null list.
        HandleResponseRecieved mHandleResponse = new HandleResponseRecieved() {
            @Override
            public void responseRecieved(int responseCode, Bundle resultData) {
                ArrayList<UserPurchaseItems> myPlanList = null;
                if (responseCode == 200) {
                    // Loads every row of the plan-purchase table, not only the row matching
                    // userPurchaseId, together with each plan's nested top-ups and surfing
                    // countries.
                    myPlanList = getMyPlanPurchasefromDb();
                }

                getMyPlansUICallback.responseRecieved(responseCode, resultData
                        .getString("result_type"), resultData
                        .getString("result_text"), resultData
                        .getInt("result_code"), myPlanList);
            }
        };
        GTServiceHelper serviceHelper = new GTServiceHelper(mContext, mHandleResponse);
        return serviceHelper.myPlanUsage(token, userPurchaseType, userPurchaseId);
    }


    /**
     * Delete plans data of a country from db
     *
     * @param countryISO country iso code
     * @return number of rows deleted
     */
    public int removePlansFromDb(String countryISO) {

        // Defines selection criteria for the rows you want to delete
        String mSelectionClause = "iso = ?";
        // Arguments for the selection criteria
        String[] mSelectionArgs = {""};
        // countryISO is bound as a selection argument, so the ContentProvider receives it as a
        // parameter value rather than as part of the clause text; the return value is the row
        // count reported by ContentResolver.delete.
        mSelectionArgs[0] = countryISO;
        return mContext.getContentResolver().delete(
                DataXLocalDBContract.CONTENT_URI_PLANS_TABLE,
                mSelectionClause, mSelectionArgs);
    }

    /**
     * Fetch plans details  from db by country
     *
     * @param countryISO arbitrary iso code
     * @return plans from db
     */
    public ArrayList<PlansAndTopUps> getPlansfromDb(String countryISO, boolean isPlan) {
        // Filled row by row and returned; it stays empty when the cursor is null, has no rows or
        // cannot move to its first row.
        ArrayList<PlansAndTopUps> planList = new ArrayList<>();
        // Both placeholders are always bound: the first to countryISO as given, and the second to
        // a purchase type fixed by isPlan.
        String mSelectionClause = "iso = ? AND purchase_type = ? ";
        String[] mSelectionArgs = {"", ""};
        mSelectionArgs[0] = countryISO;
        // true selects data_x_plan rows and false selects data_x_extra_plan rows. The getPlans and
        // fetchDataXExtraPlans callbacks depend on this split to get back only their own kind.
        if (isPlan)
            mSelectionArgs[1] = "data_x_plan";
        else
            mSelectionArgs[1] = "data_x_extra_plan";
        // A null sort order leaves row order to the ContentProvider. PLANS_PROJECTION must include
        // every column read below, because getColumnIndexOrThrow throws IllegalArgumentException
        // for a missing one, and the catch below does not handle that exception.
        Cursor cursor = mContext.getContentResolver().query(DataXLocalDBContract.CONTENT_URI_PLANS_TABLE, DataXLocalDBContract.PLANS_PROJECTION, mSelectionClause, mSelectionArgs, null
        );
        ArrayList<PlansAndTopUps> topUps = new ArrayList<>();
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            PlansAndTopUps plan = new PlansAndTopUps();
                            plan.setId(cursor.getString(cursor.getColumnIndexOrThrow("plan_id")));
                            plan.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                            plan.setPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("price")));
                            plan.setVolume(cursor.getInt(cursor.getColumnIndexOrThrow("volume")));
                            plan.setThrottlingVolume(cursor.getInt(cursor.getColumnIndexOrThrow("throttling_volume")));
                            plan.setThrottlingVolumeUnit(cursor.getString(cursor.getColumnIndexOrThrow("throttling_volume_unit")));
                            plan.setThrottlingDataSpeed(cursor.getString(cursor.getColumnIndexOrThrow("throttling_data_speed")));
                            plan.setThrottlingDataSpeedType(cursor.getString(cursor.getColumnIndexOrThrow("throttling_data_speed_type")));
                            plan.setVolumeUnit(cursor.getString(cursor.getColumnIndexOrThrow("volume_unit")));
                            plan.setValidityTerm(cursor.getInt(cursor.getColumnIndexOrThrow("validity_term")));
                            plan.setValidityTermUnit(cursor.getString(cursor.getColumnIndexOrThrow("validity_term_unit")));
                            plan.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                            plan.setPurchaseEndDate(cursor.getString(cursor.getColumnIndexOrThrow("purchase_end_date")));
                            plan.setNetworkType(cursor.getString(cursor.getColumnIndexOrThrow("network_type")));
                            plan.setCurrency(cursor.getString(cursor.getColumnIndexOrThrow("currency")));
                            plan.setProviderTitle(cursor.getString(cursor.getColumnIndexOrThrow("provider_title")));
                            // enabled is stored as an integer, and only the value 1 maps to true;
                            // any other value, including 2, gives false. The same rule applies to
                            // mid_night_expiration and skip_cent_conversion below.
                            plan.setProviderEnabled(cursor.getInt(cursor.getColumnIndexOrThrow("enabled")) == 1);
                            plan.setProviderImageHash(cursor.getString(cursor.getColumnIndexOrThrow("provider_image_hash")));
                            plan.setImageHash(cursor.getString(cursor.getColumnIndexOrThrow("list_image_hash")));
                            plan.setCountryName(cursor.getString(cursor.getColumnIndexOrThrow("country_name")));
                            plan.setPopularityRating(cursor.getString(cursor.getColumnIndexOrThrow("popularity_rating")));
                            plan.setUserCurrency(cursor.getString(cursor.getColumnIndexOrThrow("user_currency")));
                            plan.setUserPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("user_price")));
                            plan.setUserVat(cursor.getDouble(cursor.getColumnIndexOrThrow("user_vat")));
                            plan.setVat(cursor.getDouble(cursor.getColumnIndexOrThrow("vat")));
                            plan.setMerchantAccount(cursor.getString(cursor.getColumnIndexOrThrow("merchant_account")));
                            // A null plan_type makes the equals call on the next line throw
                            // NullPointerException. The catch then logs it, and the method returns
                            // the plans added before that row.
                            String planType = cursor.getString(cursor.getColumnIndexOrThrow("plan_type"));
                            // The unlimited flag is true only when plan_type equals the
                            // UNLIMITED_PLAN constant's name exactly. The raw plan_type string is
                            // also kept on the next line.
                            plan.setUnlimited(planType.equals(Constants.Plan_Type.UNLIMITED_PLAN.name()));
                            plan.setPlanType(cursor.getString(cursor.getColumnIndexOrThrow("plan_type")));
                            plan.setActivationValidityTerm(cursor.getString(cursor.getColumnIndexOrThrow("activation_validity_term")));
                            plan.setActivationValidityTermUnit(cursor.getString(cursor.getColumnIndexOrThrow("activation_validity_term_unit")));
                            plan.setPurchaseType(cursor.getString(cursor.getColumnIndexOrThrow("purchase_type")));
                            plan.setResetValidityTerm(cursor.getString(cursor.getColumnIndexOrThrow("reset_validity_term")));
                            plan.setMidnightExpiration(cursor.getInt(cursor.getColumnIndexOrThrow("mid_night_expiration")) == 1);
                            plan.setSkipCentConvertion(cursor.getInt(cursor.getColumnIndexOrThrow("skip_cent_conversion")) == 1);
                            plan.setResetValidityTermUnit(cursor.getString(cursor.getColumnIndexOrThrow("reset_validity_term_unit")));


                            planList.add(plan); //add plan Item to planList
                        } while (cursor.moveToNext());
                    }

                }
                if (cursor != null) {
                    cursor.close();
                }
            }

        } catch (NullPointerException ex) {
            Log.e("ERROR", "Exception while fetching PLans from DB");
            ex.printStackTrace();
        }
        return planList;
    }

    /**
     * Fetch plan details from db by plan id
     *
     * @param planID
     * @return plans from db
     */
    public PlansAndTopUps getPlansForIDfromDb(String planID) {
        // Matches on plan_id alone, so plans of every country and purchase type are candidates.
        String mSelectionClause = "plan_id = ?";
        String[] mSelectionArgs = {""};
        mSelectionArgs[0] = planID;
        Cursor cursor = mContext.getContentResolver().query(DataXLocalDBContract.CONTENT_URI_PLANS_TABLE, DataXLocalDBContract.PLANS_PROJECTION, mSelectionClause, mSelectionArgs, null

        );

        // Created before the query, so a blank PlansAndTopUps, never null, is returned when no row
        // matches or the cursor is null. Callers cannot detect a miss with a null check;
        // getPlansById returns null in that case instead.
        PlansAndTopUps plan = new PlansAndTopUps();
        try {
            if (cursor != null && cursor.getCount() > 0) {
                // Only the first matching row is read; any further rows with the same plan_id are
                // ignored.
                if (cursor.moveToFirst()) {
                    plan.setId(cursor.getString(cursor.getColumnIndexOrThrow("plan_id")));
                    plan.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                    plan.setPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("price")));
                    plan.setVolume(cursor.getInt(cursor.getColumnIndexOrThrow("volume")));
                    plan.setThrottlingVolume(cursor.getInt(cursor.getColumnIndexOrThrow("throttling_volume")));
                    plan.setThrottlingVolumeUnit(cursor.getString(cursor.getColumnIndexOrThrow("throttling_volume_unit")));
                    plan.setThrottlingDataSpeed(cursor.getString(cursor.getColumnIndexOrThrow("throttling_data_speed")));
                    plan.setThrottlingDataSpeedType(cursor.getString(cursor.getColumnIndexOrThrow("throttling_data_speed_type")));
                    plan.setVolumeUnit(cursor.getString(cursor.getColumnIndexOrThrow("volume_unit")));
                    plan.setValidityTerm(cursor.getInt(cursor.getColumnIndexOrThrow("validity_term")));
                    plan.setValidityTermUnit(cursor.getString(cursor.getColumnIndexOrThrow("validity_term_unit")));
                    plan.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                    plan.setPurchaseEndDate(cursor.getString(cursor.getColumnIndexOrThrow("purchase_end_date")));
                    plan.setNetworkType(cursor.getString(cursor.getColumnIndexOrThrow("network_type")));
                    plan.setCurrency(cursor.getString(cursor.getColumnIndexOrThrow("currency")));
                    plan.setProviderTitle(cursor.getString(cursor.getColumnIndexOrThrow("provider_title")));
                    plan.setProviderEnabled(cursor.getInt(cursor.getColumnIndexOrThrow("enabled")) == 1);
                    plan.setProviderImageHash(cursor.getString(cursor.getColumnIndexOrThrow("provider_image_hash")));
                    plan.setImageHash(cursor.getString(cursor.getColumnIndexOrThrow("list_image_hash")));
                    plan.setCountryName(cursor.getString(cursor.getColumnIndexOrThrow("country_name")));
                    plan.setPopularityRating(cursor.getString(cursor.getColumnIndexOrThrow("popularity_rating")));
                    plan.setUserCurrency(cursor.getString(cursor.getColumnIndexOrThrow("user_currency")));
                    plan.setUserPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("user_price")));
                    plan.setUserVat(cursor.getDouble(cursor.getColumnIndexOrThrow("user_vat")));
                    plan.setVat(cursor.getDouble(cursor.getColumnIndexOrThrow("vat")));
                    plan.setMerchantAccount(cursor.getString(cursor.getColumnIndexOrThrow("merchant_account")));
                    String planType = cursor.getString(cursor.getColumnIndexOrThrow("plan_type"));
                    // A null plan_type throws here and is caught below, which leaves the returned
                    // plan filled only with the fields set before this line.
                    plan.setUnlimited(planType.equals(Constants.Plan_Type.UNLIMITED_PLAN.name()));
                    plan.setPlanType(cursor.getString(cursor.getColumnIndexOrThrow("plan_type")));
                    plan.setActivationValidityTerm(cursor.getString(cursor.getColumnIndexOrThrow("activation_validity_term")));
                    plan.setActivationValidityTermUnit(cursor.getString(cursor.getColumnIndexOrThrow("activation_validity_term_unit")));
                    plan.setPurchaseType(cursor.getString(cursor.getColumnIndexOrThrow("purchase_type")));
                    plan.setResetValidityTerm(cursor.getString(cursor.getColumnIndexOrThrow("reset_validity_term")));
                    plan.setResetValidityTermUnit(cursor.getString(cursor.getColumnIndexOrThrow("reset_validity_term_unit")));
                    plan.setMidnightExpiration(cursor.getInt(cursor.getColumnIndexOrThrow("mid_night_expiration")) == 1);
                    plan.setSkipCentConvertion(cursor.getInt(cursor.getColumnIndexOrThrow("skip_cent_conversion")) == 1);
                }
            }

            if (cursor != null) {
                cursor.close();
            }

        } catch (NullPointerException ex) {
            Log.e("ERROR", "Exception while fetching PLans from DB");
            ex.printStackTrace();
        }
        return plan;
    }

    /**
     * clear plans table data
     *
     * @return number of rows deleted
     */
    public int clearPlansFromDB() {
        // A null selection deletes every row of the plans table, across all countries and both
        // purchase types; the return value is that row count.
        return mContext.getContentResolver().delete(
                DataXLocalDBContract.CONTENT_URI_PLANS_TABLE, null, null);
    }

    /**
     * clear plans ,topups and countries data
     *
     * @return number of plan purchase rows deleted
     */
    public int clearMyPlansFromDB() {
        // Only this count is returned; the counts of the three deletes that follow are discarded.
        int count = mContext.getContentResolver().delete(
                DataXLocalDBContract.CONTENT_URI_MY_PLAN_PURCHASE_TABLE, null, null);
        // The remaining deletes clear the child tables that setTopUpItem and setUserPurchaseItems
        // query, each with a null selection, so every row goes.
        mContext.getContentResolver().delete(
                DataXLocalDBContract.CONTENT_URI_MY_TOPUP_PURCHASE_TABLE, null, null);
        mContext.getContentResolver().delete(
                DataXLocalDBContract.CONTENT_URI_SURFING_COUNTRIES_TOPUPS_TABLE, null, null);
        mContext.getContentResolver().delete(
                DataXLocalDBContract.CONTENT_URI_SURFING_COUNTRIES_TABLE, null, null);
        return count;
    }

    /**
     * fetch user plans from db
     *
     * @return purchased plans
     */
    public ArrayList<UserPurchaseItems> getMyPlanPurchasefromDb() {
        // A null projection returns every column, which setUserPurchaseItems needs because it
        // reads many columns with getColumnIndexOrThrow. A null selection returns all stored
        // purchases.
        Cursor cursor = mContext.getContentResolver().query(DataXLocalDBContract.CONTENT_URI_MY_PLAN_PURCHASE_TABLE, null, null, null, null
        );
        ArrayList<UserPurchaseItems> myPlanList = new ArrayList<>();
        // The finally block closes the cursor even when setUserPurchaseItems throws, for example
        // on a plan_type name unknown to Plan_Type; the exception still reaches the caller.
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // Each row costs extra queries: one for its top-ups, one per top-up for
                        // that top-up's countries, and one for the plan's countries. For example,
                        // a plan with 2 top-ups needs 1 + 2 + 1 = 4 queries beyond this one.
                        UserPurchaseItems userPurchaseItems = setUserPurchaseItems(cursor);
                        myPlanList.add(userPurchaseItems);
                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return myPlanList;
    }

    /**
     * Maps the row at the cursor's current position into a UserPurchaseItems with a nested
     * PlansAndTopUps, its provider, its purchased top-ups and its surfing countries. The cursor is
     * neither moved nor closed here; the caller positions it and owns it. Any column missing from
     * the cursor's projection makes getColumnIndexOrThrow throw IllegalArgumentException.
     */
    public UserPurchaseItems setUserPurchaseItems(Cursor cursor) {
        // This clause is used further down, for the surfing-countries query.
        String mSelectionClause = "plan_id = ?";
        PlansAndTopUps plan = new PlansAndTopUps();
        UserPurchaseItems userPurchaseItems = new UserPurchaseItems();
        // The purchase id string is taken from my_plan_purchase_id; the same column is read again
        // as an int further down to bind the countries query.
        userPurchaseItems.setId(cursor.getString(cursor.getColumnIndexOrThrow("my_plan_purchase_id")));
        userPurchaseItems.setTypeEntryId(cursor.getString(cursor.getColumnIndexOrThrow("type_entry_id")));
        userPurchaseItems.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
        userPurchaseItems.setTypeEntryName(cursor.getString(cursor.getColumnIndexOrThrow("type_entry_name")));
        userPurchaseItems.setExpirationDate(cursor.getString(cursor.getColumnIndexOrThrow("expiration_date")));
        userPurchaseItems.setRecurring(cursor.getString(cursor.getColumnIndexOrThrow("recurring")));
        userPurchaseItems.setPaymentRefuseDate(cursor.getString(cursor.getColumnIndexOrThrow("payment_refuse_date")));
        userPurchaseItems.setPaymentRetryCount(cursor.getString(cursor.getColumnIndexOrThrow("payment_retry_count")));
        userPurchaseItems.setVolume(cursor.getString(cursor.getColumnIndexOrThrow("volume")));
        userPurchaseItems.setStartVolume(cursor.getString(cursor.getColumnIndexOrThrow("start_volume")));
        userPurchaseItems.setThrottlingVolume(cursor.getString(cursor.getColumnIndexOrThrow("throttlingvolume")));
        userPurchaseItems.setThrottlingStartVolume(cursor.getString(cursor.getColumnIndexOrThrow("throttlingstartvolume")));
        // activated, enabled and expired count as true only when the stored integer is exactly 1.
        userPurchaseItems.setCheckActivated(cursor.getInt(cursor.getColumnIndexOrThrow("activated")) == 1);
        userPurchaseItems.setActivationDate(cursor.getString(cursor.getColumnIndexOrThrow("activated_date")));
        userPurchaseItems.setCheckEnabled(cursor.getInt(cursor.getColumnIndexOrThrow("enabled")) == 1);
        userPurchaseItems.setExpired(cursor.getInt(cursor.getColumnIndexOrThrow("expired")) == 1);
        userPurchaseItems.setPurchaseDate(cursor.getString(cursor.getColumnIndexOrThrow("purchased_date")));

        // Enum.valueOf throws IllegalArgumentException for a name that is not in Plan_Type and
        // NullPointerException for a null column value; neither is caught in this method.
        Constants.Plan_Type plan_type = Constants.Plan_Type.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("plan_type")));
        if (plan_type == Constants.Plan_Type.FREE_PLAN) {
        }
        userPurchaseItems.setPlanType(plan_type);


        // my_plan_id links this purchase to its rows in the top-up table through setTopUpItem, and
        // my_plan_purchase_id binds the surfing-countries query.
        int planId = cursor.getInt(cursor.getColumnIndexOrThrow("my_plan_id"));
        int planPurchaseId = cursor.getInt(cursor.getColumnIndexOrThrow("my_plan_purchase_id"));

        // Makes sure a plan object exists before the chained getDataXPlan() setters below
        // dereference it.
        if (userPurchaseItems.getDataXPlan() == null) {
            userPurchaseItems.setDataXPlan(new PlansAndTopUps());
        }

        // The plan id is the integer my_plan_id turned into a string; for example, 17 becomes
        // "17".
        userPurchaseItems.getDataXPlan().setId(String.valueOf(planId));
        userPurchaseItems.getDataXPlan().setPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("data_x_price")));
        userPurchaseItems.getDataXPlan().setCurrency(cursor.getString(cursor.getColumnIndexOrThrow("data_x_currency")));
        userPurchaseItems.getDataXPlan().setTitle(cursor.getString(cursor.getColumnIndexOrThrow("data_x_title")));
        userPurchaseItems.getDataXPlan().setDescription(cursor.getString(cursor.getColumnIndexOrThrow("data_x_description")));
        userPurchaseItems.getDataXPlan().setPurchaseStartDate(cursor.getString(cursor.getColumnIndexOrThrow("data_x_purchase_start_date")));
        userPurchaseItems.getDataXPlan().setVolume(cursor.getLong(cursor.getColumnIndexOrThrow("data_x_volume")));
        userPurchaseItems.getDataXPlan().setPurchaseEndDate(cursor.getString(cursor.getColumnIndexOrThrow("data_x_purchase_end_date")));
        // inactive and subscribed treat any positive integer as true, unlike the == 1 tests used
        // for activated and enabled above. For example, a stored 2 gives true here but false for
        // enabled.
        userPurchaseItems.getDataXPlan().setInactive(cursor.getInt(cursor.getColumnIndexOrThrow("data_x_inactive")) > 0);
        userPurchaseItems.getDataXPlan().setSubscribed(cursor.getInt(cursor.getColumnIndexOrThrow("data_x_subcribed")) > 0);
        userPurchaseItems.getDataXPlan().setValidityTerm(cursor.getInt(cursor.getColumnIndexOrThrow("data_x_validity_term")));
        userPurchaseItems.getDataXPlan().setNetworkType(cursor.getString(cursor.getColumnIndexOrThrow("data_x_network_type")));
        userPurchaseItems.getDataXPlan().setProviderTitle(cursor.getString(cursor.getColumnIndexOrThrow("data_x_provider_title")));
        userPurchaseItems.getDataXPlan().setPopularityRating(cursor.getString(cursor.getColumnIndexOrThrow("data_x_popularity_rating")));
        userPurchaseItems.getDataXPlan().setActivationStartDate(cursor.getString(cursor.getColumnIndexOrThrow("data_x_activation_start_date")));
        // The background image hash is set on the purchase item itself, not on its nested plan.
        userPurchaseItems.setBackgroundImageHash(cursor.getString(cursor.getColumnIndexOrThrow("data_x_background_hash_img")));

        userPurchaseItems.getDataXPlan().setActivationEndDate(cursor.getString(cursor.getColumnIndexOrThrow("data_x_activation_end_date")));
        userPurchaseItems.getDataXPlan().setCountryName(cursor.getString(cursor.getColumnIndexOrThrow("country")));
        userPurchaseItems.getDataXPlan().setCountryIsoCode(cursor.getString(cursor.getColumnIndexOrThrow("iso_code")));
        // mid_night_expiration uses the > 0 test here, whereas getPlansfromDb and getPlansById map
        // only 1 to true.
        userPurchaseItems.getDataXPlan().setMidnightExpiration(cursor.getInt(cursor.getColumnIndexOrThrow("mid_night_expiration")) > 0);
        userPurchaseItems.getDataXPlan().setUserCurrency(cursor.getString(cursor.getColumnIndexOrThrow("user_currency")));
        userPurchaseItems.getDataXPlan().setUserPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("user_price")));
        userPurchaseItems.getDataXPlan().setValidityTermUnit(cursor.getString(cursor.getColumnIndexOrThrow("data_x_validity_term_unit")));
        // The activation and reset terms are read as integers and stored as strings; for example,
        // a stored 30 becomes "30".
        userPurchaseItems.getDataXPlan().setActivationValidityTerm(String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("data_x_activationvalidityterm"))));
        userPurchaseItems.getDataXPlan().setActivationValidityTermUnit(cursor.getString(cursor.getColumnIndexOrThrow("data_x_activationvaliditytermunit")));
        userPurchaseItems.getDataXPlan().setResetValidityTerm(String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("data_x_resetvalidityterm"))));
        userPurchaseItems.getDataXPlan().setResetValidityTermUnit(cursor.getString(cursor.getColumnIndexOrThrow("data_x_resetvaliditytermunit")));
        userPurchaseItems.getDataXPlan().setThrottlingDataSpeed(cursor.getString(cursor.getColumnIndexOrThrow("data_x_throttling_data_speed")));
        userPurchaseItems.getDataXPlan().setThrottlingDataSpeedType(cursor.getString(cursor.getColumnIndexOrThrow("data_x_throttling_data_speed_type")));
        // cap and volume are read with getLong, whereas the plans-table readers use getInt for
        // volume.
        userPurchaseItems.getDataXPlan().setCap(cursor.getLong(cursor.getColumnIndexOrThrow("data_x_cap")));

        // The provider holds only an image hash and a title; the title column goes into the
        // provider's description.
        DataXProvider dataXProvider = new DataXProvider();
        dataXProvider.setImageHash(cursor.getString(cursor.getColumnIndexOrThrow("data_x_provider_hash_img")));
        dataXProvider.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("data_x_provider_title")));
        userPurchaseItems.getDataXPlan().setDataXProvider(dataXProvider);

        // Top-ups are stored under their plan's id, which setTopUpItem filters on.
        ArrayList<PlansAndTopUps> topUpList = setTopUpItem(planId);
        userPurchaseItems.getDataXPlan().setPurchasedTopUps(topUpList);


        // Binds the purchase id, read as an int from my_plan_purchase_id, to the plan_id
        // placeholder of the surfing-countries clause; for example, purchase id 42 binds "42".
        String[] mSelectionArgs = {"" + planPurchaseId};


        ArrayList<Country> surfingCountryList = new ArrayList<>();
        Cursor cursorSurfingCountries = mContext.getContentResolver().query(DataXLocalDBContract.CONTENT_URI_SURFING_COUNTRIES_TABLE, DataXLocalDBContract.SURFING_COUNTRIES_PROJECTION, mSelectionClause, mSelectionArgs, null

        );
        try {
            // Countries are read only when the outer purchase cursor is non-null and has rows.
            // This check is on the purchase cursor; cursorSurfingCountries is null-checked on the
            // line after.
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursorSurfingCountries != null && cursorSurfingCountries.moveToFirst()) {
                        do {
                            Country surfingCountries = new Country();
                            surfingCountries.setIsocode(cursorSurfingCountries.getString(cursorSurfingCountries.getColumnIndexOrThrow("iso_code")));
                            surfingCountries.setProviderTitle(cursorSurfingCountries.getString(cursorSurfingCountries.getColumnIndexOrThrow("provider_title")));
                            surfingCountries.setMccmnc(cursorSurfingCountries.getString(cursorSurfingCountries.getColumnIndexOrThrow("mcc_mnc")));
                            surfingCountries.setName(cursorSurfingCountries.getString(cursorSurfingCountries.getColumnIndexOrThrow("name")));
                            // The country's image hash comes from the provider_image_url column.
                            surfingCountries.setImageHash(cursorSurfingCountries.getString(cursorSurfingCountries.getColumnIndexOrThrow("provider_image_url")));
                            surfingCountries.setEnabled(cursorSurfingCountries.getInt(cursorSurfingCountries.getColumnIndexOrThrow("enabled")) == 1);
                            surfingCountryList.add(surfingCountries);
                        } while (cursorSurfingCountries.moveToNext());
                    }
                    cursorSurfingCountries.close();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The plan receives a list here even when no country was read, so it gets an empty list
        // rather than null.
        userPurchaseItems.getDataXPlan().setSurfingCountries(surfingCountryList);

        return userPurchaseItems;
    }

    /**
     * Builds the purchased top-ups of one plan, each with its own surfing countries. The plan's id
     * is matched against data_x_plan_id. Returns an empty list when nothing matches or
     * the cursor is null.
     */
    public ArrayList<PlansAndTopUps> setTopUpItem(int planId) {

        // Top-ups are filtered by data_x_plan_id equal to the caller's planId as a string; for
        // example, planId 17 binds "17".
        String mSelectionClause = "data_x_plan_id = ?";
        String[] mSelectionArgs = {"" + planId};
        Cursor cursor = mContext.getContentResolver().query(DataXLocalDBContract.CONTENT_URI_MY_TOPUP_PURCHASE_TABLE, DataXLocalDBContract.MY_TOPUP_PURCHASE_TOPUPS_PROJECTION, mSelectionClause, mSelectionArgs, null
        );
        // Returned empty when the cursor is null or has no rows.
        ArrayList<PlansAndTopUps> mTopUpList = new ArrayList<>();
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        PlansAndTopUps topUps = new PlansAndTopUps();
                        topUps.setTopUpPurchaseID(cursor.getString(cursor.getColumnIndexOrThrow("my_topup_purchase_id")));
                        topUps.setTopUpExpirationDate(cursor.getString(cursor.getColumnIndexOrThrow("expiration_date")));
                        topUps.setTopUpRecurring(cursor.getString(cursor.getColumnIndexOrThrow("recurring")));
                        topUps.setTopUpVolume(cursor.getString(cursor.getColumnIndexOrThrow("volume")));
                        topUps.setTopUpStartVolume(cursor.getString(cursor.getColumnIndexOrThrow("start_volume")));
                        // activated and enabled are true only when the stored integer is exactly
                        // 1, while inactive and subscribed below accept any positive value.
                        topUps.setTopUpActivated(cursor.getInt(cursor.getColumnIndexOrThrow("activated")) == 1);
                        topUps.setTopUpEnabled(cursor.getInt(cursor.getColumnIndexOrThrow("enabled")) == 1);
                        int topUpId = cursor.getInt(cursor.getColumnIndexOrThrow("my_topup_id"));
                        int ispurchased = cursor.getInt(cursor.getColumnIndexOrThrow("my_topup_purchase_id"));
                        // The top-up id is the integer my_topup_id turned into a string. The same
                        // integer keys the surfing-countries query for this top-up.
                        topUps.setId(String.valueOf(topUpId));
                        topUps.setPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("data_x_price")));
                        topUps.setCurrency(cursor.getString(cursor.getColumnIndexOrThrow("data_x_currency")));
                        topUps.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("data_x_title")));
                        topUps.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("data_x_description")));
                        topUps.setPurchaseStartDate(cursor.getString(cursor.getColumnIndexOrThrow("data_x_purchase_start_date")));
                        topUps.setVolume(cursor.getLong(cursor.getColumnIndexOrThrow("data_x_volume")));
                        topUps.setPurchaseEndDate(cursor.getString(cursor.getColumnIndexOrThrow("data_x_purchase_end_date")));
                        topUps.setInactive(cursor.getInt(cursor.getColumnIndexOrThrow("data_x_inactive")) > 0);
                        topUps.setSubscribed(cursor.getInt(cursor.getColumnIndexOrThrow("data_x_subcribed")) > 0);
                        topUps.setValidityTerm(cursor.getInt(cursor.getColumnIndexOrThrow("data_x_validity_term")));
                        topUps.setPurchaseDate(cursor.getString(cursor.getColumnIndexOrThrow("purchase_date")));
                        topUps.setPurchaseType(cursor.getString(cursor.getColumnIndexOrThrow("purchase_type")));
                        topUps.setPopularityRating(cursor.getString(cursor.getColumnIndexOrThrow("data_x_popularity_rating")));
                        topUps.setActivationStartDate(cursor.getString(cursor.getColumnIndexOrThrow("data_x_activation_start_date")));
                        topUps.setActivationEndDate(cursor.getString(cursor.getColumnIndexOrThrow("data_x_activation_end_date")));

                        DataXProvider dataXProvider = new DataXProvider();
                        dataXProvider.setImageHash(cursor.getString(cursor.getColumnIndexOrThrow("data_x_provider_hash_img")));
                        dataXProvider.setUserName(cursor.getString(cursor.getColumnIndexOrThrow("data_x_provider_user_name")));
                        // Here the provider's description comes from its own column, whereas
                        // setUserPurchaseItems puts the provider title there.
                        dataXProvider.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("data_x_provider_description")));
                        topUps.setDataXProvider(dataXProvider);
                        // The outer top-up query has already run, so reusing these variables for
                        // the per-top-up query does not change which top-ups the loop visits.
                        mSelectionClause = "topup_id = ?";
                        mSelectionArgs = new String[]{"" + topUpId};

                        ArrayList<Country> surfingCountryList = new ArrayList<>();
                        // One extra query runs per top-up row; for example, three top-ups mean
                        // three surfing-country queries on top of the top-up query.
                        Cursor cursorSurfingCountries = mContext.getContentResolver().query(DataXLocalDBContract.CONTENT_URI_SURFING_COUNTRIES_TOPUPS_TABLE, DataXLocalDBContract.SURFING_COUNTRIES_TOPUPS_PROJECTION, mSelectionClause, mSelectionArgs, null

                        );
                        try {
                            // This guard tests the outer top-up cursor, which is already known to
                            // have rows at this point, not the countries cursor.
                            if (cursor != null) {
                                if (cursor.getCount() > 0) {
                                    if (cursorSurfingCountries.moveToFirst()) {
                                        do {
                                            Country surfingCountries = new Country();
                                            surfingCountries.setIsocode(cursorSurfingCountries.getString(cursorSurfingCountries.getColumnIndexOrThrow("iso_code")));
                                            surfingCountries.setProviderTitle(cursorSurfingCountries.getString(cursorSurfingCountries.getColumnIndexOrThrow("provider_title")));
                                            surfingCountries.setMccmnc(cursorSurfingCountries.getString(cursorSurfingCountries.getColumnIndexOrThrow("mcc_mnc")));
                                            surfingCountries.setName(cursorSurfingCountries.getString(cursorSurfingCountries.getColumnIndexOrThrow("name")));
                                            surfingCountries.setImageHash(cursorSurfingCountries.getString(cursorSurfingCountries.getColumnIndexOrThrow("provider_image_url")));
                                            surfingCountries.setEnabled(cursorSurfingCountries.getInt(cursorSurfingCountries.getColumnIndexOrThrow("enabled")) == 1);
                                            surfingCountryList.add(surfingCountries);
                                        } while (cursorSurfingCountries.moveToNext());
                                    }
                                    cursorSurfingCountries.close();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        topUps.setSurfingCountries(surfingCountryList);
                        mTopUpList.add(topUps);

                    } while (cursor.moveToNext());
                }
            }
        }
        // The outer cursor is closed after the loop, including when it had no rows.
        if (cursor != null) {
            cursor.close();
        }
        return mTopUpList;
    }


    /**
     * Returns the purchase whose my_plan_purchase_id equals purchaseID, or null when mapping
     * fails. With no matching row, the cursor stays off any row, reading from it throws, and the
     * catch returns null.
     */
    public UserPurchaseItems getMyPlanByPurchaseIDfromDB(String purchaseID) {
        String mSelectionClause = "my_plan_purchase_id = ?";
        String[] mSelectionArgs = {""};
        mSelectionArgs[0] = purchaseID;
        // MY_PLAN_PURCHASE_PLANS_PROJECTION must include every column that setUserPurchaseItems
        // reads.
        Cursor cursor = mContext.getContentResolver().query(
                DataXLocalDBContract.CONTENT_URI_MY_PLAN_PURCHASE_TABLE,
                DataXLocalDBContract.MY_PLAN_PURCHASE_PLANS_PROJECTION,
                mSelectionClause,
                mSelectionArgs,
                null
        );
        UserPurchaseItems userPurchaseItems = null;
        cursor.moveToFirst();
        try {
            userPurchaseItems = setUserPurchaseItems(cursor);
            cursor.close();
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
        }
        return userPurchaseItems;
    }

    /**
     * Returns every purchase whose country column equals countryName as given, with no case
     * change, each mapped by setUserPurchaseItems. The list is empty when nothing matches or the
     * cursor is null.
     */
    public ArrayList<UserPurchaseItems> getMyPlanByCountryPurchasedfromDB(String countryName) {
        String mSelectionClause = "country = ?";
        String[] mSelectionArgs = {""};
        mSelectionArgs[0] = countryName;
        Cursor cursor = mContext.getContentResolver().query(DataXLocalDBContract.CONTENT_URI_MY_PLAN_PURCHASE_TABLE, DataXLocalDBContract.MY_PLAN_PURCHASE_PLANS_PROJECTION, mSelectionClause, mSelectionArgs, null
        );
        ArrayList<UserPurchaseItems> myPlanList = new ArrayList<>();
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        UserPurchaseItems userPurchaseItems = setUserPurchaseItems(cursor);
                        myPlanList.add(userPurchaseItems);
                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return myPlanList;
    }

    /**
     * @param columnname columnname that need to be sorted
     * @param sortOrder  ascending 0 or descending otherwise
     */
    public ArrayList<PlansAndTopUps> getSortedPlansfromDB(String columnname, int sortOrder, String countryName) {
        // Unlike getPlansfromDb, this filters on country_name, and countryName is upper-cased
        // before binding. A null countryName throws NullPointerException on the next line.
        String mSelectionClause = "country_name = ?";
        String[] mSelectionArgs = {countryName.toUpperCase()};
        String sortBy;
        // A sortOrder of 0 gives ascending order, and any other value gives descending; for
        // example, columnname "price" with sortOrder 1 yields the sort order "price DESC".
        if (sortOrder == 0) {
            sortBy = " ASC";
        } else {
            sortBy = " DESC";
        }
        // columnname is concatenated into the sort order, so it must name a column the
        // ContentProvider accepts for ordering.
        Cursor cursor = mContext.getContentResolver().query(DataXLocalDBContract.CONTENT_URI_PLANS_TABLE,
                DataXLocalDBContract.PLANS_PROJECTION, mSelectionClause, mSelectionArgs,
                columnname + sortBy
        );
        ArrayList<PlansAndTopUps> planList = new ArrayList<>();

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        // Maps only part of the plan fields: no throttling units or speeds, plan
                        // type, purchase type or flags. The image hash comes from image_hash here,
                        // whereas getPlansfromDb reads list_image_hash.
                        PlansAndTopUps plan = new PlansAndTopUps();
                        plan.setId(cursor.getString(cursor.getColumnIndexOrThrow("plan_id")));
                        plan.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                        plan.setPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("price")));
                        plan.setVolume(cursor.getInt(cursor.getColumnIndexOrThrow("volume")));
                        plan.setThrottlingVolume(cursor.getInt(cursor.getColumnIndexOrThrow("throttling_volume")));
                        plan.setValidityTerm(cursor.getInt(cursor.getColumnIndexOrThrow("validity_term")));
                        plan.setValidityTermUnit(cursor.getString(cursor.getColumnIndexOrThrow("validity_term_unit")));
                        plan.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                        plan.setNetworkType(cursor.getString(cursor.getColumnIndexOrThrow("network_type")));
                        plan.setProviderTitle(cursor.getString(cursor.getColumnIndexOrThrow("provider_title")));
                        plan.setPurchaseEndDate(cursor.getString(cursor.getColumnIndexOrThrow("purchase_end_date")));
                        plan.setProviderImageHash(cursor.getString(cursor.getColumnIndexOrThrow("provider_image_hash")));
                        plan.setCurrency(cursor.getString(cursor.getColumnIndexOrThrow("currency")));
                        plan.setPopularityRating(cursor.getString(cursor.getColumnIndexOrThrow("popularity_rating")));
                        plan.setImageHash(cursor.getString(cursor.getColumnIndexOrThrow("image_hash")));
                        plan.setUserCurrency(cursor.getString(cursor.getColumnIndexOrThrow("user_currency")));
                        plan.setUserPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("user_price")));
                        plan.setUserVat(cursor.getDouble(cursor.getColumnIndexOrThrow("user_vat")));
                        plan.setVat(cursor.getDouble(cursor.getColumnIndexOrThrow("vat")));
                        plan.setMerchantAccount(cursor.getString(cursor.getColumnIndexOrThrow("merchant_account")));
                        planList.add(plan);
                    } while (cursor.moveToNext());
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return planList;
    }

    /**
     * Runs the same query as getSortedPlansfromDB on the plans table, filtered by the upper-cased
     * country_name and sorted by the same rule. Its mapping differs only in leaving out
     * validity_term_unit.
     */
    public ArrayList<PlansAndTopUps> getPurchasedPlansfromDB(String columnname, int sortOrder, String countryName) {
        String mSelectionClause = "country_name = ?";
        String[] mSelectionArgs = {countryName.toUpperCase()};
        String sortBy;
        // Same sort rule as getSortedPlansfromDB: 0 is ascending and any other value descending.
        if (sortOrder == 0) {
            sortBy = " ASC";
        } else {
            sortBy = " DESC";
        }
        Cursor cursor = mContext.getContentResolver().query(DataXLocalDBContract.CONTENT_URI_PLANS_TABLE,
                DataXLocalDBContract.PLANS_PROJECTION, mSelectionClause, mSelectionArgs,
                columnname + sortBy
        );
        ArrayList<PlansAndTopUps> planList = new ArrayList<>();

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        PlansAndTopUps plan = new PlansAndTopUps();
                        plan.setId(cursor.getString(cursor.getColumnIndexOrThrow("plan_id")));
                        plan.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                        plan.setPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("price")));
                        plan.setVolume(cursor.getInt(cursor.getColumnIndexOrThrow("volume")));
                        plan.setThrottlingVolume(cursor.getInt(cursor.getColumnIndexOrThrow("throttling_volume")));
                        plan.setValidityTerm(cursor.getInt(cursor.getColumnIndexOrThrow("validity_term")));
                        plan.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                        plan.setNetworkType(cursor.getString(cursor.getColumnIndexOrThrow("network_type")));
                        plan.setProviderTitle(cursor.getString(cursor.getColumnIndexOrThrow("provider_title")));
                        plan.setPurchaseEndDate(cursor.getString(cursor.getColumnIndexOrThrow("purchase_end_date")));
                        plan.setProviderImageHash(cursor.getString(cursor.getColumnIndexOrThrow("provider_image_hash")));
                        plan.setCurrency(cursor.getString(cursor.getColumnIndexOrThrow("currency")));
                        plan.setPopularityRating(cursor.getString(cursor.getColumnIndexOrThrow("popularity_rating")));
                        plan.setImageHash(cursor.getString(cursor.getColumnIndexOrThrow("image_hash")));
                        plan.setUserCurrency(cursor.getString(cursor.getColumnIndexOrThrow("user_currency")));
                        plan.setUserPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("user_price")));
                        plan.setUserVat(cursor.getDouble(cursor.getColumnIndexOrThrow("user_vat")));
                        plan.setVat(cursor.getDouble(cursor.getColumnIndexOrThrow("vat")));
                        plan.setMerchantAccount(cursor.getString(cursor.getColumnIndexOrThrow("merchant_account")));
                        planList.add(plan);
                    } while (cursor.moveToNext());
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return planList;
    }

    /**
     * fetch only plan from   db
     *
     * @param id
     * @return first matching plan
     */

    public PlansAndTopUps getPlansById(String id) {
        // Collects every row with this plan_id and returns only the first. plan_type,
        // purchase_type, image hash and the throttling and validity units are not read here, so
        // this method leaves them unset on the returned plan.
        String mSelectionClause = "plan_id = ?";
        String[] mSelectionArgs = {""};
        mSelectionArgs[0] = id;
        Cursor cursor = mContext.getContentResolver().query(DataXLocalDBContract.CONTENT_URI_PLANS_TABLE, DataXLocalDBContract.PLANS_PROJECTION, mSelectionClause, mSelectionArgs, null

        );
        // A list is built even though only its first element is returned; an empty list makes the
        // method return null.
        ArrayList<PlansAndTopUps> planList = new ArrayList<>();
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            PlansAndTopUps plan = new PlansAndTopUps();
                            plan.setId(cursor.getString(cursor.getColumnIndexOrThrow("plan_id")));
                            plan.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                            plan.setPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("price")));
                            plan.setVolume(cursor.getInt(cursor.getColumnIndexOrThrow("volume")));
                            plan.setThrottlingVolume(cursor.getInt(cursor.getColumnIndexOrThrow("throttling_volume")));
                            plan.setValidityTerm(cursor.getInt(cursor.getColumnIndexOrThrow("validity_term")));
                            plan.setValidityTermUnit(cursor.getString(cursor.getColumnIndexOrThrow("validity_term_unit")));
                            plan.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                            plan.setPurchaseEndDate(cursor.getString(cursor.getColumnIndexOrThrow("purchase_end_date")));
                            plan.setNetworkType(cursor.getString(cursor.getColumnIndexOrThrow("network_type")));
                            plan.setCurrency(cursor.getString(cursor.getColumnIndexOrThrow("currency")));
                            plan.setProviderTitle(cursor.getString(cursor.getColumnIndexOrThrow("provider_title")));
                            plan.setProviderEnabled(cursor.getInt(cursor.getColumnIndexOrThrow("enabled")) == 1);
                            plan.setProviderImageHash(cursor.getString(cursor.getColumnIndexOrThrow("provider_image_hash")));
                            plan.setCountryName(cursor.getString(cursor.getColumnIndexOrThrow("country_name")));
                            plan.setPopularityRating(cursor.getString(cursor.getColumnIndexOrThrow("popularity_rating")));
                            plan.setUserCurrency(cursor.getString(cursor.getColumnIndexOrThrow("user_currency")));
                            plan.setUserPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("user_price")));
                            plan.setUserVat(cursor.getDouble(cursor.getColumnIndexOrThrow("user_vat")));
                            plan.setVat(cursor.getDouble(cursor.getColumnIndexOrThrow("vat")));
                            plan.setMerchantAccount(cursor.getString(cursor.getColumnIndexOrThrow("merchant_account")));
                            plan.setMidnightExpiration(cursor.getInt(cursor.getColumnIndexOrThrow("mid_night_expiration")) == 1);
                            plan.setSkipCentConvertion(cursor.getInt(cursor.getColumnIndexOrThrow("skip_cent_conversion")) == 1);
                            planList.add(plan); //add plan Item to planList
                        } while (cursor.moveToNext());
                    }

                }
                if (cursor != null) {
                    cursor.close();
                }
            }

        } catch (NullPointerException ex) {
            Log.e("ERROR", "Exception while fetching PLans from DB");
            ex.printStackTrace();
        }
        // Returns the first row in query order, or null if no row matches plan_id.
        return planList.isEmpty() ? null : planList.get(0);
    }

    public void updateDisabledPlanStatus(String purchaseId) {
        /*
         * Update planPurchase enabled status false based on DataXPlanPurchase Id
         */
        String mSelectionClause = "my_plan_purchase_id = ?";
        // The single placeholder is bound to purchaseId, so the update touches only rows whose
        // my_plan_purchase_id matches exactly.
        String[] mSelectionArgs = {""};
        mSelectionArgs[0] = purchaseId;
        ContentValues values = new ContentValues();
        // 0 is the value that setUserPurchaseItems maps back to a false enabled flag, since only 1
        // counts as true there.
        values.put("enabled", Integer.valueOf(0));
        int iRowsUpdated = mContext.getContentResolver().
                update(DataXLocalDBContract.CONTENT_URI_MY_PLAN_PURCHASE_TABLE, values, mSelectionClause,
                        mSelectionArgs);
        // The number of updated rows is only logged: zero means no stored purchase had that id,
        // and the caller is not told, because the method returns nothing.
        Log.e("update iRowsUpdated:", "" + iRowsUpdated);


    }

}
