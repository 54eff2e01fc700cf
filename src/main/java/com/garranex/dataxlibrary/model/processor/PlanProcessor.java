/*
 * Fetches plan catalogues, extra plans, expired plans and the user's purchases from a REST
 * backend, caches them in content provider tables, and reports each outcome to a caller-supplied
 * callback. Each fetch encodes its parameters, runs a method from RestMethodFactory and, on HTTP
 * 200 with type "success", writes the data and then calls back. A 200 whose type is not success
 * but whose body code is 200 triggers LoginProcessor auto-login and a full retry with the token
 * from shared preferences; other failures go to RestUtil.handleErrorResponse. Catalogue rows are
 * replaced per country and purchase type through insertPlans, while purchases are either rebuilt
 * wholesale by insertMyPlan or patched one row at a time by updateMyPlan. The context given to the
 * constructor is the only state, and every method reaches the resolver, preferences and REST layer
 * through it.
 */
package com.garranex.dataxlibrary.model.processor;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.garranex.dataxlibrary.controller.Despatcher;
import com.garranex.dataxlibrary.controller.utility.Utils;
import com.garranex.dataxlibrary.model.RestAPI.Constants;
import com.garranex.dataxlibrary.model.contentprovider.DataXLocalDBContract;
import com.garranex.dataxlibrary.model.rest.Country;
import com.garranex.dataxlibrary.model.rest.ExtraPlanResource;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.MyPlanUsageResource;
import com.garranex.dataxlibrary.model.rest.NetworkGroupMappings;
import com.garranex.dataxlibrary.model.rest.PlanResource;
import com.garranex.dataxlibrary.model.rest.PlansAndTopUps;
import com.garranex.dataxlibrary.model.rest.RestMethod;
import com.garranex.dataxlibrary.model.rest.RestMethodFactory;
import com.garranex.dataxlibrary.model.rest.RestMethodResult;
import com.garranex.dataxlibrary.model.rest.RestUtil;
import com.garranex.dataxlibrary.model.rest.UserPurchaseItems;
import com.garranex.dataxlibrary.model.sharedpreferences.DataXSharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * PlanProcessor calls the restMethod through This class and process the response
 * received from the RestMethod.
 */
public class PlanProcessor {


    /**
     * The single field; every database write, preference read, REST method lookup, LoginProcessor
     * and Despatcher call in this class goes through it, so it must stay valid for as long as the
     * processor is used.
     */
    private Context mContext;
    
    public PlanProcessor(Context mContext) {
        // Only stores the context; nothing is fetched or cached until one of the public methods is
        // called.
        this.mContext = mContext;
    }

    /**
     * used to get plan detail from server.
     *
     * @param iProcessorCallBack  call back to activity
     * @param paramString         request parameters
     * @param countryName         country name
     */
    public synchronized void getPlans(final IProcessorCallBack iProcessorCallBack,String paramString,String countryName) {
        // The raw paramString is kept unchanged because the retry path parses it into a map again;
        // only this encoded copy goes to the REST method.
        String params = RestUtil
                .getPostDataURLEndodedString(paramString);

        // Builds a GET method whose result type is PlanResource, using the shared header from
        // RestUtil and the encoded parameters.
        RestMethod<PlanResource> getPlanMethod = RestMethodFactory.getInstance(mContext).getRestMethod(
                3, Method.GET, RestUtil.getHeader(), null, params);
        // The result is returned directly rather than through a callback, so the calling thread
        // waits here until the request is done and everything after this line runs on that same
        // thread.
        RestMethodResult<PlanResource> result = getPlanMethod.execute();
        PlanResource planResource =result.getResource();
        // In this overload a missing resource is checked before the status, so a null resource
        // goes to handleErrorResponse even when the status is 200.
        if ((planResource != null)) {
            if (result.getStatusCode() == 200) {
                // Only type "success" writes to the cache: insertPlans with isPlan true replaces
                // this country's data_x_plan rows, and only after that is the callback told the
                // status and type.
                if (planResource.getType().equals("success")) {
                    insertPlans(planResource.getDataXplan().getCollection(),countryName,true);
                    iProcessorCallBack.send(result.getStatusCode(),planResource.getType());
                } else if (planResource.getCode() == 200) {
                    LoginProcessor lp = new LoginProcessor(mContext);
                    boolean status = lp.doAutoLogin();
                    if (status) {
                        // The retry rebuilds the parameters from the original string so that only
                        // the token entry changes; every other key keeps its value, for example a
                        // map with token and country keys comes back with the new token and the
                        // same country.
                        HashMap<String,String> hmap = Utils.getMapFromString(paramString);
                        // The token is read from shared preferences under the key "token" after
                        // auto-login returned true, and it overwrites the old token in the rebuilt
                        // map.
                        hmap.put("token", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"));
                        // The recursive call re-enters this synchronized method on the same
                        // thread, which Java monitors allow, so the lock stays held for the whole
                        // retry and the retry's own outcome is what reaches the callback.
                        getPlans(iProcessorCallBack, Utils.getParamsStringFromMap(hmap),countryName);
                    } else {
                        // A failed auto-login sends this fixed message instead of the server's
                        // text, together with the HTTP status of the first response.
                        iProcessorCallBack.send(result.getStatusCode(), "The session expired, please log on again");
                    }
                } else {
                    // Any other non-success reply forwards the server's text, which may be null in
                    // this overload.
                    iProcessorCallBack.send(result.getStatusCode(),planResource.getText());
                }

            }
            else {
                // Every status other than 200 is passed to handleErrorResponse together with the
                // context.
                RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(),mContext);
            }
        }
        else {
            RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
        }

    }

    /**
     * used to get plan detail from server.
     *
     * @param iProcessorCallBack  call back to activity
     * @param paramString         request parameters
     * @param countryName         country name
     */
    public synchronized void getPlans(final ProcessorCallBackInterface iProcessorCallBack,String paramString,String countryName) {

        // This overload reports through ProcessorCallBackInterface, which also carries the type
        // and body code, and it adds a separate branch for the -1 status.
        String params = RestUtil
                .getPostDataURLEndodedString(paramString);

        // Same request as the other overload: a GET typed to PlanResource with the shared header
        // and the encoded parameters.
        RestMethod<PlanResource> getPlanMethod = RestMethodFactory.getInstance(mContext).getRestMethod(
                3, Method.GET, RestUtil.getHeader(), null, params);
        RestMethodResult<PlanResource> result = getPlanMethod.execute();
        // Here the status is checked first, and inside the 200 branch the resource is used without
        // a null check, so a 200 result is expected to carry a resource.
        if (result.getStatusCode() == 200) {
            PlanResource planResource = result.getResource();
            if (planResource.getType().equals("success")) {
                // An empty success leaves the cached plans and the sync time untouched and sends
                // "no_plans" as the text, so the caller can tell "no plans for this country" apart
                // from a normal success.
                if (planResource.getDataXplan().getCount() == 0) {
                    iProcessorCallBack.send(result.getStatusCode(), planResource.getType(), "no_plans", planResource.getCode());
                }
                else {
                    // A non-empty success replaces this country's data_x_plan rows before the
                    // callback fires, so a caller that reads the table in the callback sees the
                    // new rows.
                    insertPlans(planResource.getDataXplan().getCollection(), countryName, true);
                    // A null text is sent as an empty string, so this success callback never
                    // receives null text.
                    iProcessorCallBack.send(result.getStatusCode(), planResource.getType(), planResource.getText()!=null?planResource.getText():"", planResource.getCode());
                }
            } else if (planResource.getCode() == 200) {
                LoginProcessor lp = new LoginProcessor(mContext);
                boolean status = lp.doAutoLogin();
                if (status) {
                    HashMap<String,String> hmap = Utils.getMapFromString(paramString);
                    hmap.put("token", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"));
                    // Retries through this same overload with the refreshed token, so the retry's
                    // result arrives through the same callback.
                    getPlans(iProcessorCallBack, Utils.getParamsStringFromMap(hmap), countryName);
                }else {
                    // Unlike the IProcessorCallBack overload, a failed auto-login forwards the
                    // server's own type, text and code instead of a fixed message.
                    iProcessorCallBack.send(result.getStatusCode(),planResource.getType(),planResource.getText()!=null?planResource.getText():"",planResource.getCode());
                }
            } else {
                iProcessorCallBack.send(result.getStatusCode(),planResource.getType(),planResource.getText()!=null?planResource.getText():"",planResource.getCode());
            }

        }else if(result.getStatusCode()==-1){
            // A -1 status is sent to the callback directly, with empty type and text and code -1,
            // and does not go through handleErrorResponse.
            iProcessorCallBack.send(result.getStatusCode(), "", "",-1);
        }
        else {
            // Every other status is passed to handleErrorResponse.
            RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
        }


    }


    /**
     * used to get expired plan detail from server.
     *
     * @param iProcessorCallBack  call back to activity
     * @param paramString         request parameters
     */
    public synchronized void getExpiredPlans(final ProcessorCallBackInterface iProcessorCallBack,String paramString) {

        new ArrayList<>();
        String params = RestUtil
                .getPostDataURLEndodedString(paramString);

        // Builds a GET typed to MyPlanUsageResource; the purchases it returns are stored through
        // the same path as getMyPlans.
        RestMethod<MyPlanUsageResource> expiredPlansRestMethod = RestMethodFactory.getInstance(mContext).getRestMethod(
                46, Method.GET, RestUtil.getHeader(), null, params);
        RestMethodResult<MyPlanUsageResource> result = expiredPlansRestMethod.execute();
        // The resource is read before the status check, so the 200 branch guards against both a
        // null resource and a null type before comparing strings.
        MyPlanUsageResource myPlanUsageResource = result.getResource();
        if (result.getStatusCode() == 200) {
            if((myPlanUsageResource!= null)&&(myPlanUsageResource.getType()!= null)){
                if(myPlanUsageResource.getType().equals("success")){
                    // Success calls insertMyPlan with refresh true, which clears all four
                    // purchase-related tables and refills them only from this response.
                    insertMyPlan(myPlanUsageResource, true);
                    iProcessorCallBack.send(result.getStatusCode(), myPlanUsageResource.getType(), myPlanUsageResource.getText() != null ? myPlanUsageResource.getText() : "", myPlanUsageResource.getCode());
                } else if (myPlanUsageResource.getCode() == 200) {
                    // Auto-login is attempted only while the isLoggedIn preference is true.
                    if (DataXSharedPreferences.getDataXSharedPreferences(mContext).getBooleanPreference("isLoggedIn")) {
                        LoginProcessor lp = new LoginProcessor(mContext);
                        boolean status = lp.doAutoLogin();
                        if (status) {
                            // As in getPlans, only the token entry of the original parameters is
                            // replaced before the retry.
                            HashMap<String,String> hmap = Utils.getMapFromString(paramString);
                            hmap.put("token", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"));
                            // The retry re-enters this synchronized method on the same thread and
                            // sends its own callback.
                            getExpiredPlans(iProcessorCallBack,  Utils.getParamsStringFromMap(hmap));
                        } else {
                            // When auto-login fails, the server's type, text and code are
                            // forwarded, with null text sent as an empty string.
                            iProcessorCallBack.send(result.getStatusCode(), myPlanUsageResource.getType(), myPlanUsageResource.getText() != null ? myPlanUsageResource.getText() : "", myPlanUsageResource.getCode());
                        }
                    }
                }
            }
        } else if(result.getStatusCode()==-1){
            // A -1 status is sent to the callback as is, with empty type and text and code -1.
            iProcessorCallBack.send(result.getStatusCode(), "", "",-1);
        } else {
            // Every other status is handed to handleErrorResponse.
            RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
        }
    }


    /**
     * used to fetch extra plans detail from server.
     *
     * @param iProcessorCallBack  call back to activity
     * @param paramString         request parameters
     * @param countryName         name of the country
     */
    public synchronized void fetchDataXExtraPlans(final IProcessorCallBack iProcessorCallBack,String paramString,String countryName) {

        new ArrayList<>();
        String params = RestUtil
                .getPostDataURLEndodedString(paramString);

        // Builds a GET typed to ExtraPlanResource from the encoded parameters and the shared
        // header.
        RestMethod<ExtraPlanResource> extraPlansRestMethod = RestMethodFactory.getInstance(mContext).getRestMethod(
                54, Method.GET, RestUtil.getHeader(), null, params);
        RestMethodResult<ExtraPlanResource> result = extraPlansRestMethod.execute();
        ExtraPlanResource expiredPlanResource = result.getResource();
        // The resource is checked before the status, so a null resource goes to
        // handleErrorResponse whatever status came back.
        if (expiredPlanResource!= null) {
            if (result.getStatusCode() == 200) {
                if(expiredPlanResource.getType().equals("success")){
                    // insertPlans with isPlan false replaces only this country's data_x_extra_plan
                    // rows, so the cached regular plans for the same country stay in place.
                    insertPlans(expiredPlanResource.getDataXExtraPlans().getCollection(), countryName, false);
                    // The server's text is forwarded as is here and may be null, unlike the
                    // getPlans overload that sends an empty string instead.
                    iProcessorCallBack.send(result.getStatusCode(),expiredPlanResource.getType(),expiredPlanResource.getText(), expiredPlanResource.getCode());
                } else if (expiredPlanResource.getCode() == 200
                        && DataXSharedPreferences.getDataXSharedPreferences(mContext).getBooleanPreference("isLoggedIn")) {
                    // Auto-login needs both body code 200 and a true isLoggedIn preference; when
                    // the preference is false the reply falls to the final branch and its text is
                    // forwarded.
                    LoginProcessor lp = new LoginProcessor(mContext);
                    boolean status = lp.doAutoLogin();
                    if (status) {
                        HashMap<String,String> hmap = Utils.getMapFromString(paramString);
                        hmap.put("token", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"));
                        // The retry keeps the original parameters and country and replaces only
                        // the token.
                        fetchDataXExtraPlans(iProcessorCallBack,  Utils.getParamsStringFromMap(hmap), countryName);
                    } else {
                        // A failed auto-login forwards the server's type, text and code unchanged.
                        iProcessorCallBack.send(result.getStatusCode(),expiredPlanResource.getType(),expiredPlanResource.getText(), expiredPlanResource.getCode());
                    }
                }  else {
                    iProcessorCallBack.send(result.getStatusCode(),expiredPlanResource.getType(),expiredPlanResource.getText(), expiredPlanResource.getCode());
                }

            }
            else {
                // Every status other than 200 is passed to handleErrorResponse.
                RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
            }
        }
        else {
            RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
        }
    }

    /**
     * used to get user purchase item detail from server.
     *
     * @param iProcessorCallBack call back to activity
     * @param token              users token
     * @param userPurchaseType   type of the purchase(it can be plan or top up)
     * @param userPurchaseId     purchase ID. ID stored in the DB table.
     */
    public void getMyPlans(final IProcessorCallBack iProcessorCallBack, String token, String userPurchaseType, String userPurchaseId) {

        // Not synchronized, unlike getPlans; its writes go through insertMyPlan, which is
        // synchronized, or through updateMyPlan, which is not.
        HashMap<String,String> param = new HashMap<>();
        param.put("token", token);
        param.put("userPurchaseType", userPurchaseType);
        // With a String argument String.valueOf returns the same text, and for a null id it
        // returns the four letters "null", so the parameter is always present in the map.
        param.put("userPurchaseId", String.valueOf(userPurchaseId));
        String params = RestUtil
                .getPostDataURLEndodedString(param);

        // Builds a GET typed to MyPlanUsageResource from the map-encoded parameters and the shared
        // header.
        RestMethod<MyPlanUsageResource> myPlanUsageRestMethod = RestMethodFactory.getInstance(mContext).getRestMethod(
                31, Method.GET, RestUtil.getHeader(), null, params);
        RestMethodResult<MyPlanUsageResource> result = myPlanUsageRestMethod.execute();
        MyPlanUsageResource myPlanUsageResource = result.getResource();
        // Inside the 200 branch the resource is used without a null check, so a 200 result is
        // expected to carry one.
        if (result.getStatusCode() == 200) {
            if(myPlanUsageResource.getType().equals("success")){
                int count = 0;
                // Counts purchases whose plan entry has an id; getDataXPlan() is called on each
                // item, so every item is expected to carry a plan object. For example, three
                // purchases of which two have plan ids give a count of 2.
                for (int i = 0;i<myPlanUsageResource.getUserPurchases().getCollection().size();i++){
                    if (myPlanUsageResource.getUserPurchases().getCollection().get(i).getDataXPlan().getId()!= null){
                        count++;
                    }
                }
                try {
                    // Storage happens only when the server's count is non-zero and at least one
                    // item has a plan id. A count of 3 where no item has a plan id writes nothing
                    // and reports "no_plans".
                    if (myPlanUsageResource.getUserPurchases().getCount() != 0 && count!=0) {
                        // Exactly one purchase is patched into its existing row, so other cached
                        // purchases stay; more than one purchase clears the tables and rebuilds
                        // them from this response.
                        if (myPlanUsageResource.getUserPurchases().getCount() == 1) {
                            updateMyPlan(myPlanUsageResource);
                            iProcessorCallBack.send(result.getStatusCode(), myPlanUsageResource.getType());
                        } else {
                            // The boolean only says that the list was walked; single items that
                            // failed are logged inside insertMyPlan and do not change it.
                            boolean inserted = insertMyPlan(myPlanUsageResource, true);
                            Log.i("DEBUG", "inserting into my plan table" + inserted);
                            iProcessorCallBack.send(result.getStatusCode(), myPlanUsageResource.getType());
                        }
                    } else {
                        iProcessorCallBack.send(result.getStatusCode(), "no_plans");
                    }
                }
                catch (Exception ex){
                    // Exceptions from storing are printed and swallowed here, and this path sends
                    // no callback.
                    ex.printStackTrace();
                }
            }
            else if (myPlanUsageResource.getCode() == 200) {
                // Same expired-session rule: type not success, body code 200, then auto-login on
                // this thread.
                LoginProcessor lp = new LoginProcessor(mContext);
                boolean status = lp.doAutoLogin();
                if (status) {
                    // The retry passes the refreshed token as the argument, so the new request is
                    // rebuilt from scratch with the same purchase type and id.
                    getMyPlans(iProcessorCallBack, DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"), userPurchaseType, userPurchaseId);
                } else {
                    // A failed auto-login sends a fixed message with the first response's status.
                    iProcessorCallBack.send(result.getStatusCode(), "The session expired, please log on again");
                }
            } else {
                // Any other non-success reply forwards the server's text.
                iProcessorCallBack.send(result.getStatusCode(),myPlanUsageResource.getText());
            }
        }
        else {
            // Every status other than 200 is handed to handleErrorResponse.
            RestUtil.handleErrorResponse(iProcessorCallBack,result.getStatusCode(),mContext);
        }
    }

    /**
     * used to retrieve the current balance and data left from the user's purchased plans
     *
     * @param iProcessorCallBack call back to activity
     * @param token              users token
     * @param userPurchaseType   type of the purchase(it can be plan or top up)
     * @param userPurchaseId     purchase ID. ID stored in the DB table.
     */
    public void getMyPlans(final ProcessorCallBackInterface iProcessorCallBack, String token, String userPurchaseType, String userPurchaseId) {

        HashMap<String,String> param = new HashMap<>();
        param.put("token", token);
        param.put("userPurchaseType", userPurchaseType);
        param.put("userPurchaseId", String.valueOf(userPurchaseId));
        // Only this overload sends the retailer identifier taken from Despatcher along with the
        // token and purchase filters.
        param.put("retailerIdentifier", Despatcher.getmDespatcher(mContext).getRetailerIdentifier());
        String params = RestUtil
                .getPostDataURLEndodedString(param);

        RestMethod<MyPlanUsageResource> myPlanUsageRestMethod = RestMethodFactory.getInstance(mContext).getRestMethod(
                31, Method.GET, RestUtil.getHeader(), null, params);
        RestMethodResult<MyPlanUsageResource> result = myPlanUsageRestMethod.execute();
        if (result.getStatusCode() == 200) {
            // The resource is read only after a 200 and used without a null check, so a 200 result
            // is expected to carry one.
            MyPlanUsageResource myPlanUsageResource = result.getResource();
            if(myPlanUsageResource.getType().equals("success")){
                try {
                    // Unlike the other overload there is no per-item plan-id check; only the
                    // server's count decides between no_plans, a single update and a full rebuild.
                    if (myPlanUsageResource.getUserPurchases().getCount() == 0) {
                        iProcessorCallBack.send(result.getStatusCode(), myPlanUsageResource.getType(), "no_plans", myPlanUsageResource.getCode());
                    } else if (myPlanUsageResource.getUserPurchases().getCount() == 1) {
                        // A single purchase is patched into its row, and updateMyPlan inserts it
                        // when no row matched.
                        updateMyPlan(myPlanUsageResource);
                        iProcessorCallBack.send(result.getStatusCode(), myPlanUsageResource.getType(), myPlanUsageResource.getText()!=null?myPlanUsageResource.getText():"", myPlanUsageResource.getCode());
                    } else {
                        // More than one purchase clears the four purchase tables and rebuilds them
                        // from this response.
                        boolean inserted = insertMyPlan(myPlanUsageResource, true);
                        Log.i("DEBUG", "inserting into my plan table" + inserted);
                        iProcessorCallBack.send(result.getStatusCode(), myPlanUsageResource.getType(), myPlanUsageResource.getText()!=null?myPlanUsageResource.getText():"", myPlanUsageResource.getCode());
                    }

                }
                catch (Exception ex){
                    // A storing exception is printed and no callback is sent on this path.
                    ex.printStackTrace();
                }
            }
            else if (myPlanUsageResource.getCode() == 200) {
                LoginProcessor lp = new LoginProcessor(mContext);
                boolean status = lp.doAutoLogin();
                if (status) {
                    // The retry uses the token now in shared preferences and keeps the purchase
                    // type and id.
                    getMyPlans(iProcessorCallBack, DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"), userPurchaseType, userPurchaseId);
                }
                else {
                    // The server's type, text and code are forwarded when auto-login fails; the
                    // text is not replaced by an empty string here.
                    iProcessorCallBack.send(result.getStatusCode(), myPlanUsageResource.getType(), myPlanUsageResource.getText(), myPlanUsageResource.getCode());
                }
            } else {
                iProcessorCallBack.send(result.getStatusCode(), myPlanUsageResource.getType(), myPlanUsageResource.getText(), myPlanUsageResource.getCode());
            }
        }
        else if(result.getStatusCode()==-1){
            // A -1 status reaches the callback directly, with empty type and text and code -1.
            iProcessorCallBack.send(result.getStatusCode(), "", "",-1);
        } else {
            // Every other status is handed to handleErrorResponse.
            RestUtil.handleErrorResponse(iProcessorCallBack,result.getStatusCode(),mContext);
        }

    }

    /**
     * used to insert the user's purchased plans
     *
     * @param myPlanUsageResource  contain the user's plan purchase data
     * @param toRefreshTable       boolean to refresh table or not
     * @return true if the purchase list was processed
     */
    private synchronized boolean insertMyPlan(MyPlanUsageResource myPlanUsageResource, boolean toRefreshTable){

        // Stays false when the list is null or empty or when an exception escapes the per-item
        // handling; it becomes true once the loop has run.
        boolean z = false;
        int count = 0;
        try {
            if (toRefreshTable){
                // Refresh clears the plan purchase, surfing country, top-up purchase and top-up
                // surfing country tables first, so the cache ends up holding only this response;
                // updateMyPlan passes false to add a row without wiping.
                mContext.getContentResolver().delete(DataXLocalDBContract.CONTENT_URI_MY_PLAN_PURCHASE_TABLE, null, null);
                mContext.getContentResolver().delete(DataXLocalDBContract.CONTENT_URI_SURFING_COUNTRIES_TABLE, null, null);
                mContext.getContentResolver().delete(DataXLocalDBContract.CONTENT_URI_MY_TOPUP_PURCHASE_TABLE, null, null);
                mContext.getContentResolver().delete(DataXLocalDBContract.CONTENT_URI_SURFING_COUNTRIES_TOPUPS_TABLE, null, null);
            }
            ArrayList<UserPurchaseItems> myPlanList = myPlanUsageResource.getUserPurchases().getCollection();
            if (myPlanList != null) {
                // An empty list returns false, and with refresh on the tables have already been
                // cleared, so the cache is left empty.
                if (myPlanList.isEmpty()) {
                    return false;
                } else {
                    Iterator<UserPurchaseItems> itr = myPlanList.iterator();
                    UserPurchaseItems userPurchaseItems = null;
                    ContentValues content = null;
                    while (itr.hasNext()) {
                        count++;
                        // Each item has its own try, so a malformed item is logged and skipped
                        // while the items after it are still stored.
                        try {
                            userPurchaseItems = itr.next();
                            // Routing order: an item whose plan or extra plan has an id goes to
                            // the plan purchase table; otherwise an item whose top-up has an id
                            // goes to the top-up table; anything else is stored as a FREE_PLAN
                            // bonus pack in the plan purchase table.
                            if (((userPurchaseItems.getDataXPlan() != null) && (userPurchaseItems.getDataXPlan().getId() != null))||((userPurchaseItems.getDataXExtraPlan() != null) && (userPurchaseItems.getDataXExtraPlan().getId() != null))) {
                                // Whenever a plan object is present it decides the type, even if
                                // only the extra plan has an id; a service-data plan becomes
                                // SERVICE_PLAN before the unlimited check, and extra plans can
                                // only be UNLIMITED_PLAN or NORMAL.
                                if (userPurchaseItems.getDataXPlan() != null){
                                    if (userPurchaseItems.getDataXPlan().isServiceData())
                                        userPurchaseItems.setPlanType(Constants.Plan_Type.SERVICE_PLAN);
                                    else if (userPurchaseItems.getDataXPlan().isUnlimitedPlan())
                                        userPurchaseItems.setPlanType(Constants.Plan_Type.UNLIMITED_PLAN);
                                    else
                                        userPurchaseItems.setPlanType(Constants.Plan_Type.NORMAL);
                                }else{
                                    if (userPurchaseItems.getDataXExtraPlan().isUnlimitedPlan())
                                        userPurchaseItems.setPlanType(Constants.Plan_Type.UNLIMITED_PLAN);
                                    else
                                        userPurchaseItems.setPlanType(Constants.Plan_Type.NORMAL);
                                }
                                // The plan type must be set before this call because the builder
                                // writes getPlanType().name(); the builder also bulk-inserts the
                                // surfing country rows, so those are written before the purchase
                                // row itself.
                                content = valuesToInsertInMyPlansDB(userPurchaseItems);
                                mContext.getContentResolver().insert(DataXLocalDBContract.CONTENT_URI_MY_PLAN_PURCHASE_TABLE, content);
                            } else if ((userPurchaseItems.getDataXTopup() != null) && (userPurchaseItems.getDataXTopup().getId() != null)) {
                                // Top-ups are always typed NORMAL before their values are built.
                                userPurchaseItems.setPlanType(Constants.Plan_Type.NORMAL);
                                // Building top-up values inserts the top-up's surfing countries
                                // into their own table as a side effect, ahead of this insert.
                                content = valuesToInsertInMyTopUpsDB(userPurchaseItems);
                                mContext.getContentResolver().insert(DataXLocalDBContract.CONTENT_URI_MY_TOPUP_PURCHASE_TABLE, content);
                            } else {
                                // An item with none of the three ids is expected to carry a bonus
                                // pack; the builder reads getDataXBonusPack() without a null
                                // check, and a failure there is caught by the per-item handler.
                                userPurchaseItems.setPlanType(Constants.Plan_Type.FREE_PLAN);
                                content = insertBonusPackValuesToMyPlansDB(userPurchaseItems);
                                mContext.getContentResolver().insert(DataXLocalDBContract.CONTENT_URI_MY_PLAN_PURCHASE_TABLE, content);
                            }
                        }
                        catch (Exception ee){
                            Log.i("ERROR","Error while   inserting single record into My plan table or My Top Up table");
                            ee.printStackTrace();
                        }
                    }
                    // True even when some single items failed, since those failures are only
                    // logged inside the loop.
                    z = true;
                }
            }
        }
        catch (Exception e) {
            // Reached when reading the list or clearing the tables throws; the method then returns
            // false.
            Log.i("ERROR", "Error while inserting record into My plan table or surfing country table");
            e.printStackTrace();
        }
        return z;
    }

    /**
     * used to insert the user's TopUps data into DB
     *
     * @param userPurchaseItems contains the user's purchased Top Ups data
     * @return the values of the top up purchase row
     */
    public ContentValues valuesToInsertInMyTopUpsDB(UserPurchaseItems userPurchaseItems) {

        new ArrayList<>();
        ContentValues content = new ContentValues();
        // A non-numeric top-up id throws NumberFormatException here before any rows are written;
        // inside insertMyPlan that only skips this item.
        int topUpId = Integer.parseInt(userPurchaseItems.getDataXTopup().getId());
        Integer.parseInt(userPurchaseItems.getId());
        // The purchase id is stored as the server's string, while the top-up id below is stored as
        // the parsed int.
        content.put("my_topup_purchase_id", userPurchaseItems.getId());
        content.put("my_topup_id", topUpId);
        content.put("type_entry_id", userPurchaseItems.getTypeEntryId());
        content.put("type", userPurchaseItems.getType());
        content.put("type_entry_name", userPurchaseItems.getTypeEntryName());
        content.put("expiration_date", userPurchaseItems.getExpirationDate());
        content.put("recurring", userPurchaseItems.getRecurring());
        content.put("payment_refuse_date", userPurchaseItems.getPaymentRefuseDate());
        content.put("payment_retry_count", userPurchaseItems.getPaymentRetryCount());
        content.put("volume", userPurchaseItems.getVolume());
        content.put("start_volume", userPurchaseItems.getStartVolume());
        // Stores 1 only when the string is exactly "true"; null, "TRUE" or any other text gives 0.
        // The enabled flag below follows the same rule.
        content.put("activated", ((userPurchaseItems.getActivated() != null) && userPurchaseItems.getActivated().equals("true") ? 1 : 0));
        content.put("enabled", ((userPurchaseItems.getEnabled() != null) && userPurchaseItems.getEnabled().equals("true") ? 1 : 0));
        // The purchase date is parsed by Utils.getDate with the given pattern and stored as the
        // toString() of the result, not as the server's original string.
        content.put("purchase_date", Utils.getDate(userPurchaseItems.getPurchaseDate(),"yyyy-MM-dd hh:mm:ss").toString());
        content.put("purchase_type", userPurchaseItems.getDataXTopup().getPurchaseType());
        // Links this top-up to its primary plan purchase through the purchase id the server
        // reports.
        content.put("data_x_plan_purchase_id", userPurchaseItems.getPrimaryUserPurchaseId());
        content.put("data_x_plan_id", userPurchaseItems.getDataXTopup().getDataXPlanId());
        content.put("data_x_volume", userPurchaseItems.getDataXTopup().getVolume());
        content.put("data_x_price", userPurchaseItems.getDataXTopup().getPrice());
        content.put("data_x_currency", userPurchaseItems.getDataXTopup().getCurrency());
        content.put("data_x_title", userPurchaseItems.getDataXTopup().getTitle());
        content.put("data_x_description", userPurchaseItems.getDataXTopup().getDescription());
        content.put("data_x_purchase_start_date", userPurchaseItems.getDataXTopup().getPurchaseStartDate());
        content.put("data_x_purchase_end_date", userPurchaseItems.getDataXTopup().getPurchaseEndDate());
        content.put("data_x_inactive", (userPurchaseItems.getDataXTopup().isInactive() ? 1 : 0));
        content.put("data_x_subcribed", (userPurchaseItems.getDataXTopup().isSubscribed() ? 1 : 0));
        content.put("data_x_validity_term", userPurchaseItems.getDataXTopup().getValidityTerm());
        content.put("data_x_network_type", userPurchaseItems.getDataXTopup().getNetworkType());
        content.put("data_x_popularity_rating", userPurchaseItems.getDataXTopup().getPopularityRating());
        content.put("data_x_activation_start_date", userPurchaseItems.getDataXTopup().getActivationStartDate());
        content.put("data_x_activation_end_date", userPurchaseItems.getDataXTopup().getActivationEndDate());
        // The provider object is read without a null check, so every top-up is expected to carry
        // one.
        content.put("data_x_provider_hash_img", userPurchaseItems.getDataXTopup().getDataXProvider().getImageHash());
        content.put("data_x_provider_description", userPurchaseItems.getDataXTopup().getDataXProvider().getDescription());
        content.put("data_x_provider_user_name", userPurchaseItems.getDataXTopup().getDataXProvider().getUserName());

        // The surfing country list is expected to be non-null; an empty list simply writes no
        // country rows.
        ArrayList<Country> surfingCountries = userPurchaseItems.getDataXTopup().getSurfingCountries();
        if (!surfingCountries.isEmpty()) {
            ContentValues contentSurfingCountries =null;

            // One insert per country, run while the values are being built, so these rows exist
            // even when the caller's later insert or update fails.
            for (int i = 0; i < surfingCountries.size(); i++) {
                contentSurfingCountries = new ContentValues();
                // Null strings are stored as empty strings so the country columns never hold null.
                contentSurfingCountries.put("provider_title", surfingCountries.get(i).getProviderTitle() != null ? surfingCountries.get(i).getProviderTitle() : "");
                contentSurfingCountries.put("name", surfingCountries.get(i).getName() != null ? surfingCountries.get(i).getName() : "");
                contentSurfingCountries.put("mcc_mnc", surfingCountries.get(i).getMccmnc() != null ? surfingCountries.get(i).getMccmnc() : "");
                contentSurfingCountries.put("iso_code", surfingCountries.get(i).getIsocode() != null ? surfingCountries.get(i).getIsocode() : "");
                contentSurfingCountries.put("provider_image_url", surfingCountries.get(i).getImageHash() != null ? surfingCountries.get(i).getImageHash() : "");
                contentSurfingCountries.put("pmn", surfingCountries.get(i).getPmn() != null ? surfingCountries.get(i).getPmn() : "");
                contentSurfingCountries.put("enabled", (surfingCountries.get(i).isEnabled() ? 1 : 0));
                contentSurfingCountries.put("list_image_hash", surfingCountries.get(i).getListImageHash()!=null ? surfingCountries.get(i).getListImageHash() : "");
                // Top-up country rows are keyed by the top-up id, while plan country rows are
                // keyed by the purchase id.
                contentSurfingCountries.put("topup_id", topUpId);
                mContext.getContentResolver().insert(DataXLocalDBContract.CONTENT_URI_SURFING_COUNTRIES_TOPUPS_TABLE, contentSurfingCountries);
            }
        }

        return content;
    }

    /**
     * used to insert the user's plan purchase data into DB
     *
     * @param userPurchaseItems contains the user's purchased plan data
     * @return the values of the plan purchase row
     */
    public ContentValues valuesToInsertInMyPlansDB(UserPurchaseItems userPurchaseItems) {

        new ArrayList<>();
        ContentValues content = new ContentValues();
        int myPlanId =0;
        // Parsed early so a non-numeric purchase id throws before any country rows are written;
        // the int is later used as the key of the surfing country rows.
        int myPlanPurchaseId = Integer.parseInt(userPurchaseItems.getId());
        content.put("my_plan_purchase_id", userPurchaseItems.getId());
        content.put("type_entry_id", userPurchaseItems.getTypeEntryId());
        content.put("type", userPurchaseItems.getType());
        content.put("type_entry_name", userPurchaseItems.getTypeEntryName());
        content.put("expiration_date", userPurchaseItems.getExpirationDate());
        // Stored as 1 or 0 so the column can be compared as an integer.
        content.put("expired", (userPurchaseItems.isExpired() ? 1 : 0));
        content.put("recurring", userPurchaseItems.getRecurring());
        content.put("payment_refuse_date", userPurchaseItems.getPaymentRefuseDate());
        content.put("payment_retry_count", userPurchaseItems.getPaymentRetryCount());
        content.put("volume", userPurchaseItems.getVolume());
        content.put("start_volume", userPurchaseItems.getStartVolume());
        content.put("activated", ((userPurchaseItems.getActivated() != null) && userPurchaseItems.getActivated().equals("true") ? 1 : 0));
        // A missing activation date is stored as an empty string rather than null.
        content.put("activated_date", (userPurchaseItems.getActivationDate() != null ? userPurchaseItems.getActivationDate() : ""));
        content.put("enabled", ((userPurchaseItems.getEnabled() != null) && userPurchaseItems.getEnabled().equals("true") ? 1 : 0));
        // As for top-ups, the date goes through Utils.getDate and its toString() result is stored.
        content.put("purchased_date", Utils.getDate(userPurchaseItems.getPurchaseDate(),"yyyy-MM-dd hh:mm:ss").toString());
        content.put("throttlingvolume", userPurchaseItems.getThrottlingVolume());
        content.put("throttlingstartvolume", userPurchaseItems.getThrottlingStartVolume());
        ArrayList<Country> surfingCountries;
        // A plan object takes priority over an extra plan; the else branch expects the extra plan
        // to be present and throws otherwise.
        if ((userPurchaseItems.getDataXPlan() != null)) {
            myPlanId = Integer.parseInt(userPurchaseItems.getDataXPlan().getId());
            content.put("my_plan_id", myPlanId);
            content.put("data_x_volume", userPurchaseItems.getDataXPlan().getVolume());
            content.put("data_x_price", userPurchaseItems.getDataXPlan().getPrice());
            content.put("data_x_currency", userPurchaseItems.getDataXPlan().getCurrency());
            content.put("data_x_title", userPurchaseItems.getDataXPlan().getTitle());
            content.put("data_x_description", userPurchaseItems.getDataXPlan().getDescription());
            content.put("data_x_purchase_start_date", userPurchaseItems.getDataXPlan().getPurchaseStartDate());
            content.put("data_x_purchase_end_date", userPurchaseItems.getDataXPlan().getPurchaseEndDate());
            content.put("data_x_inactive", (userPurchaseItems.getDataXPlan().isInactive() ? 1 : 0));
            content.put("data_x_subcribed", (userPurchaseItems.getDataXPlan().isSubscribed() ? 1 : 0));
            content.put("data_x_validity_term", userPurchaseItems.getDataXPlan().getValidityTerm());
            content.put("data_x_network_type", userPurchaseItems.getDataXPlan().getNetworkType());
            content.put("data_x_popularity_rating", userPurchaseItems.getDataXPlan().getPopularityRating());
            content.put("data_x_activation_start_date", userPurchaseItems.getDataXPlan().getActivationStartDate());
            content.put("data_x_activation_end_date", userPurchaseItems.getDataXPlan().getActivationEndDate());
            content.put("data_x_provider_hash_img", userPurchaseItems.getDataXPlan().getDataXProvider().getImageHash());
            // The provider's description is stored in the data_x_provider_title column; the bonus
            // pack builder does the same.
            content.put("data_x_provider_title", userPurchaseItems.getDataXPlan().getDataXProvider().getDescription());
            // getPlanType() must already be set by the caller; a null type would throw when name()
            // is called.
            content.put("plan_type", userPurchaseItems.getPlanType().name());
            content.put("user_currency", userPurchaseItems.getDataXPlan().getUserCurrency());
            content.put("user_price", userPurchaseItems.getDataXPlan().getUserPrice());
            content.put("data_x_validity_term_unit", userPurchaseItems.getDataXPlan().getValidityTermUnit());
            content.put("data_x_activationvalidityterm", userPurchaseItems.getDataXPlan().getActivationValidityTerm());
            content.put("data_x_activationvaliditytermunit", userPurchaseItems.getDataXPlan().getActivationValidityTermUnit());
            content.put("data_x_resetvalidityterm", userPurchaseItems.getDataXPlan().getResetValidityTerm());
            content.put("data_x_resetvaliditytermunit", userPurchaseItems.getDataXPlan().getResetValidityTermUnit());
            content.put("data_x_throttling_data_speed", userPurchaseItems.getDataXPlan().getThrottlingDataSpeed());
            content.put("data_x_throttling_data_speed_type", userPurchaseItems.getDataXPlan().getThrottlingDataSpeedType());
            content.put("data_x_cap", userPurchaseItems.getDataXPlan().getCap());
            surfingCountries = userPurchaseItems.getDataXPlan().getSurfingCountries();
        }
        else {
            // Extra-plan rows share the plan columns, so the same table can show either kind of
            // purchase.
            myPlanId = Integer.parseInt(userPurchaseItems.getDataXExtraPlan().getId());
            content.put("my_plan_id",myPlanId );
            content.put("data_x_volume", userPurchaseItems.getDataXExtraPlan().getVolume());
            content.put("data_x_price", userPurchaseItems.getDataXExtraPlan().getPrice());
            content.put("data_x_currency", userPurchaseItems.getDataXExtraPlan().getCurrency());
            content.put("data_x_title", userPurchaseItems.getDataXExtraPlan().getTitle());
            content.put("data_x_description", userPurchaseItems.getDataXExtraPlan().getDescription());
            content.put("data_x_purchase_start_date", userPurchaseItems.getDataXExtraPlan().getPurchaseStartDate());
            content.put("data_x_purchase_end_date", userPurchaseItems.getDataXExtraPlan().getPurchaseEndDate());
            content.put("data_x_inactive", (userPurchaseItems.getDataXExtraPlan().isInactive() ? 1 : 0));
            content.put("data_x_subcribed", (userPurchaseItems.getDataXExtraPlan().isSubscribed() ? 1 : 0));
            content.put("data_x_validity_term", userPurchaseItems.getDataXExtraPlan().getValidityTerm());
            content.put("data_x_network_type", userPurchaseItems.getDataXExtraPlan().getNetworkType());
            content.put("data_x_popularity_rating", userPurchaseItems.getDataXExtraPlan().getPopularityRating());
            content.put("data_x_activation_start_date", userPurchaseItems.getDataXExtraPlan().getActivationStartDate());
            content.put("data_x_activation_end_date", userPurchaseItems.getDataXExtraPlan().getActivationEndDate());
            content.put("data_x_provider_hash_img", userPurchaseItems.getDataXExtraPlan().getDataXProvider().getImageHash());
            content.put("data_x_provider_title", userPurchaseItems.getDataXExtraPlan().getDataXProvider().getDescription());
            content.put("plan_type", userPurchaseItems.getPlanType().name());
            content.put("user_currency", userPurchaseItems.getDataXExtraPlan().getUserCurrency());
            content.put("user_price", userPurchaseItems.getDataXExtraPlan().getUserPrice());
            content.put("data_x_validity_term_unit", userPurchaseItems.getDataXExtraPlan().getValidityTermUnit());
            content.put("data_x_activationvalidityterm", userPurchaseItems.getDataXExtraPlan().getActivationValidityTerm());
            content.put("data_x_activationvaliditytermunit", userPurchaseItems.getDataXExtraPlan().getActivationValidityTermUnit());
            content.put("data_x_resetvalidityterm", userPurchaseItems.getDataXExtraPlan().getResetValidityTerm());
            content.put("data_x_resetvaliditytermunit", userPurchaseItems.getDataXExtraPlan().getResetValidityTermUnit());
            content.put("data_x_throttling_data_speed", userPurchaseItems.getDataXExtraPlan().getThrottlingDataSpeed());
            content.put("data_x_throttling_data_speed_type", userPurchaseItems.getDataXExtraPlan().getThrottlingDataSpeedType());
            content.put("data_x_cap", userPurchaseItems.getDataXExtraPlan().getCap());
            // Only extra-plan rows fill mid_night_expiration.
            content.put("mid_night_expiration", (userPurchaseItems.getDataXExtraPlan().isMidnightExpiration() ? 1 : 0));
            surfingCountries = userPurchaseItems.getDataXExtraPlan().getSurfingCountries();

        }
        // The row's country and ISO code come from the first surfing country, so at least one
        // entry is expected.
        content.put("country", surfingCountries.get(0).getName());
        content.put("iso_code", surfingCountries.get(0).getIsocode());

        if (!surfingCountries.isEmpty()) {
            // All country rows are built into one array so that a single bulkInsert writes them.
            ContentValues[] contentSurfingCountries =new ContentValues[surfingCountries.size()];

            for (int i = 0; i < surfingCountries.size(); i++) {
                contentSurfingCountries[i] = new ContentValues();
                // Only the first country supplies the background image stored on the purchase row.
                if(i==0)
                    content.put("data_x_background_hash_img", surfingCountries.get(i).getBackgroundImageHash()!=null?surfingCountries.get(i).getBackgroundImageHash():"");
                contentSurfingCountries[i].put("provider_title", surfingCountries.get(i).getProviderTitle() != null ? surfingCountries.get(i).getProviderTitle() : "");
                contentSurfingCountries[i].put("name", surfingCountries.get(i).getName() != null ? surfingCountries.get(i).getName() : "");
                contentSurfingCountries[i].put("mcc_mnc", surfingCountries.get(i).getMccmnc() != null ? surfingCountries.get(i).getMccmnc() : "");
                contentSurfingCountries[i].put("iso_code", surfingCountries.get(i).getIsocode() != null ? surfingCountries.get(i).getIsocode() : "");
                contentSurfingCountries[i].put("provider_image_url", surfingCountries.get(i).getImageHash() != null ? surfingCountries.get(i).getImageHash() : "");
                contentSurfingCountries[i].put("pmn", surfingCountries.get(i).getPmn() != null ? surfingCountries.get(i).getPmn() : "");
                contentSurfingCountries[i].put("enabled", (surfingCountries.get(i).isEnabled() ? 1 : 0));
                contentSurfingCountries[i].put("list_image_hash", surfingCountries.get(i).getListImageHash()!=null?surfingCountries.get(i).getListImageHash():"");
                // The plan_id column holds the purchase id, not the plan id; for purchase 812 of
                // plan 35 every country row gets plan_id 812.
                contentSurfingCountries[i].put("plan_id",myPlanPurchaseId);

            }
            // The country rows are written while the values are being built, before the caller
            // inserts or updates the purchase row.
            mContext.getContentResolver().bulkInsert(DataXLocalDBContract.CONTENT_URI_SURFING_COUNTRIES_TABLE, contentSurfingCountries);
        }

        return content;
    }

    /**
     * This method is used to insert user's purchased bonuspack to the DB.
     *
     * @param userPurchaseItems user purchased bonuspack
     * @return the values of the bonus pack row
     */
    private ContentValues insertBonusPackValuesToMyPlansDB(UserPurchaseItems userPurchaseItems) {

        ArrayList<ContentValues> arrayList = new ArrayList<ContentValues>();
        ContentValues content = new ContentValues();
        // Both ids are parsed to int, so non-numeric ids throw before any country rows are
        // written.
        int myPlanId = Integer.parseInt(userPurchaseItems.getDataXBonusPack().getId());
        int myPlanPurchaseId = Integer.parseInt(userPurchaseItems.getId());
        // The purchase id is stored as the server's string, while the country rows below use the
        // parsed int.
        content.put("my_plan_purchase_id", userPurchaseItems.getId());
        content.put("my_plan_id",myPlanId );
        content.put("data_x_volume", userPurchaseItems.getDataXBonusPack().getVolume());
        content.put("data_x_description", userPurchaseItems.getDataXBonusPack().getDescription());
        content.put("data_x_activation_start_date", userPurchaseItems.getDataXBonusPack().getActivationStartDate());
        content.put("data_x_activation_end_date", userPurchaseItems.getDataXBonusPack().getActivationEndDate());
        content.put("data_x_validity_term", userPurchaseItems.getDataXBonusPack().getValidityTerm());
        content.put("data_x_inactive", (userPurchaseItems.getDataXBonusPack().isInactive() ? 1 : 0));
        content.put("data_x_subcribed", (userPurchaseItems.getDataXBonusPack().isSubscribed() ? 1 : 0));
        content.put("data_x_popularity_rating", userPurchaseItems.getDataXBonusPack().getPopularityRating());
        content.put("data_x_provider_hash_img", userPurchaseItems.getDataXBonusPack().getDataXProvider().getImageHash());
        content.put("data_x_provider_title", userPurchaseItems.getDataXBonusPack().getDataXProvider().getDescription());
        content.put("data_x_network_type", userPurchaseItems.getDataXBonusPack().getNetworkType());
        content.put("volume", userPurchaseItems.getVolume());
        content.put("type_entry_id", userPurchaseItems.getTypeEntryId());
        content.put("data_x_title", userPurchaseItems.getDataXBonusPack().getTitle());
        content.put("type", userPurchaseItems.getType());
        content.put("type_entry_name", userPurchaseItems.getTypeEntryName());
        content.put("expiration_date", userPurchaseItems.getExpirationDate());
        content.put("expired", (userPurchaseItems.isExpired() ? 1 : 0));
        content.put("recurring", userPurchaseItems.getRecurring());
        content.put("payment_refuse_date", userPurchaseItems.getPaymentRefuseDate());
        content.put("payment_retry_count", userPurchaseItems.getPaymentRetryCount());
        content.put("start_volume", userPurchaseItems.getStartVolume());
        // Stores 1 only for the exact string "true"; enabled below follows the same rule.
        content.put("activated", ((userPurchaseItems.getActivated() != null) && userPurchaseItems.getActivated().equals("true") ? 1 : 0));
        content.put("activated_date", (userPurchaseItems.getActivationDate() != null ? userPurchaseItems.getActivationDate() : ""));
        content.put("enabled", ((userPurchaseItems.getEnabled() != null) && userPurchaseItems.getEnabled().equals("true") ? 1 : 0));
        // Unlike the plan and top-up builders, the purchase date is stored as the raw server
        // string without going through Utils.getDate.
        content.put("purchased_date", userPurchaseItems.getPurchaseDate());
        // Reads the type set by the caller, which is FREE_PLAN on both the insert and the update
        // paths.
        content.put("plan_type", userPurchaseItems.getPlanType().name());

        // Bonus pack countries are grouped by network group, and each group's countries are stored
        // with its group id.
        ArrayList<NetworkGroupMappings> networkGroupMappingses = userPurchaseItems.getDataXBonusPack().getNetworkGroupMappings();
        if (!networkGroupMappingses.isEmpty()) {
            int netWorkGroupId;

            for(int i=0;i<networkGroupMappingses.size();i++) {
                arrayList = new ArrayList<ContentValues>();
                netWorkGroupId = networkGroupMappingses.get(i).getNetworkGroupId();
                ArrayList<Country> surfingCountries = networkGroupMappingses.get(i).getSurfingCountries();
                // The array is sized to this group's countries so that one bulkInsert per group
                // writes them all.
                ContentValues[] contentSurfingCountries =new ContentValues[surfingCountries.size()];
                for (int j = 0; j < surfingCountries.size(); j++) {
                    contentSurfingCountries[j] = new ContentValues();
                    // The background image is taken from the first country of each group, so the
                    // last group with any country wins; with groups A (x, y) and B (z) it comes
                    // from z.
                    if(j==0)
                        content.put("data_x_background_hash_img", surfingCountries.get(j).getBackgroundImageHash()!=null?surfingCountries.get(j).getBackgroundImageHash():"");
                    contentSurfingCountries[j].put("provider_title", surfingCountries.get(j).getProviderTitle() != null ? surfingCountries.get(j).getProviderTitle() : "");
                    contentSurfingCountries[j].put("name", surfingCountries.get(j).getName() != null ? surfingCountries.get(j).getName() : "");
                    contentSurfingCountries[j].put("mcc_mnc", surfingCountries.get(j).getMccmnc() != null ? surfingCountries.get(j).getMccmnc() : "");
                    contentSurfingCountries[j].put("iso_code", surfingCountries.get(j).getIsocode() != null ? surfingCountries.get(j).getIsocode() : "");
                    contentSurfingCountries[j].put("provider_image_url", surfingCountries.get(j).getImageHash() != null ? surfingCountries.get(j).getImageHash() : "");
                    contentSurfingCountries[j].put("pmn", surfingCountries.get(j).getPmn() != null ? surfingCountries.get(j).getPmn() : "");
                    contentSurfingCountries[j].put("enabled", (surfingCountries.get(j).isEnabled() ? 1 : 0));
                    contentSurfingCountries[j].put("list_image_hash", surfingCountries.get(j).getListImageHash()!=null?surfingCountries.get(j).getListImageHash():"");
                    // As for plans, plan_id holds the purchase id, and networkgroupid records
                    // which group the country came from.
                    contentSurfingCountries[j].put("plan_id", myPlanPurchaseId);
                    contentSurfingCountries[j].put("networkgroupid", netWorkGroupId);

                }
                // One bulkInsert per network group, run while the values are being built.
                mContext.getContentResolver().bulkInsert(DataXLocalDBContract.CONTENT_URI_SURFING_COUNTRIES_TABLE, contentSurfingCountries);
            }
        }

        return content;
    }

    /**
     * This method is used to update user's purchased plan, top up or free bonuspack in the DB.
     * Falls back to inserting when no row was updated.
     *
     * @param myPlanUsageResource user purchased plans and free bonuspack
     * @return number of updated rows
     */
    private int updateMyPlan(MyPlanUsageResource myPlanUsageResource){
        // Only the first purchase is used; the callers reach this method only when the server's
        // count is 1.
        ArrayList<UserPurchaseItems> myPlanList = myPlanUsageResource.getUserPurchases().getCollection();
        UserPurchaseItems userPurchaseItems = myPlanList.get(0);
        ContentValues content= null;
        int count = 0;
        // Neither a plan nor an extra plan means either a top-up, when it has an id, or else a
        // bonus pack; any other item follows the plan path below.
        if((userPurchaseItems.getDataXPlan() == null )&&(userPurchaseItems.getDataXExtraPlan() == null)){
            if((userPurchaseItems.getDataXTopup()!= null)&&(userPurchaseItems.getDataXTopup().getId()!=null)){
                // The top-up row is matched by the purchase id.
                String mSelectionClause = "my_topup_purchase_id = ?";
                String[] mSelectionArgs = {""};
                mSelectionArgs[0] = userPurchaseItems.getId();
                try {
                    userPurchaseItems.setPlanType(Constants.Plan_Type.NORMAL);
                    // Building the values also inserts the top-up's surfing country rows, so these
                    // are written whether or not the update matches a row.
                    content = valuesToInsertInMyTopUpsDB(userPurchaseItems);
                    count = mContext.getContentResolver().update(DataXLocalDBContract.CONTENT_URI_MY_TOPUP_PURCHASE_TABLE, content, mSelectionClause, mSelectionArgs);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }else{
                // Bonus packs are matched by purchase id in the plan purchase table.
                String mSelectionClause = "my_plan_purchase_id = ?";
                String[] mSelectionArgs = {""};
                mSelectionArgs[0] = userPurchaseItems.getId();
                userPurchaseItems.setPlanType(Constants.Plan_Type.FREE_PLAN);
                // This path has no local try, so an exception here reaches the caller's catch
                // block in getMyPlans and no callback is sent.
                content = insertBonusPackValuesToMyPlansDB(userPurchaseItems);
                count = mContext.getContentResolver().update(DataXLocalDBContract.CONTENT_URI_MY_PLAN_PURCHASE_TABLE,content,mSelectionClause,mSelectionArgs);
            }

        }else {
            String mSelectionClause = "my_plan_purchase_id = ?";
            String[] mSelectionArgs = {""};
            // Plan and extra-plan rows are matched by purchase id in the plan purchase table.
            mSelectionArgs[0] = userPurchaseItems.getId();
            try {
                if (userPurchaseItems.getDataXPlan() != null) {
                    // Same typing as insertMyPlan: service data before unlimited for plans, and
                    // only unlimited or normal for extra plans.
                    if (userPurchaseItems.getDataXPlan().isServiceData())
                        userPurchaseItems.setPlanType(Constants.Plan_Type.SERVICE_PLAN);
                    else if (userPurchaseItems.getDataXPlan().isUnlimitedPlan())
                        userPurchaseItems.setPlanType(Constants.Plan_Type.UNLIMITED_PLAN);
                    else
                        userPurchaseItems.setPlanType(Constants.Plan_Type.NORMAL);
                }else{
                    if (userPurchaseItems.getDataXExtraPlan().isUnlimitedPlan())
                        userPurchaseItems.setPlanType(Constants.Plan_Type.UNLIMITED_PLAN);
                    else
                        userPurchaseItems.setPlanType(Constants.Plan_Type.NORMAL);
                }

                // Building the values also bulk-inserts the surfing country rows before the update
                // runs.
                content = valuesToInsertInMyPlansDB(userPurchaseItems);
                // The update returns how many rows matched the purchase id.
                count = mContext.getContentResolver().update(DataXLocalDBContract.CONTENT_URI_MY_PLAN_PURCHASE_TABLE, content, mSelectionClause, mSelectionArgs);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // No matching row means the purchase is not in the cache yet, so it is inserted through
        // insertMyPlan without clearing the tables; this also happens when the update threw, since
        // count stays 0.
        if(count == 0){
            insertMyPlan(myPlanUsageResource,false);
        }
        // Returns the rows changed by the update, so it is 0 even when the fallback insert ran.
        return count;
    }


    /**
     * This method is used to store the plans of a country in the DB.
     *
     * @param plansList plans of country.
     * @param countryName name of the country.
     * @param isPlan if TRUE : it is  plans
     *               if FALSE : it is cross border plans
     * @return true if the plans were inserted
     *
     */
    private boolean insertPlans( ArrayList<PlansAndTopUps> plansList,String countryName,boolean isPlan) {
        boolean z;
        int count=0;
        // The sync time is saved first, even when the list then turns out to be null or empty.
        updatePlanUpdateSyncTime(countryName);
        // Deletion is limited to one country and one purchase type, so refreshing extra plans does
        // not remove regular plans and the other way round.
        String mSelectionClause = "country_name = ? AND purchase_type = ? " ;
        String[] mSelectionArgs = {"", ""};
        // The country is upper-cased for the match; for example "Germany" is compared as
        // "GERMANY".
        mSelectionArgs[0]=countryName.toUpperCase();
        if(isPlan)
            mSelectionArgs[1]="data_x_plan";
        else
            mSelectionArgs[1]="data_x_extra_plan";

        // The delete runs before the null and empty checks, so a null or empty list clears that
        // country's cached rows of this type and returns false.
        mContext.getContentResolver().delete(DataXLocalDBContract.CONTENT_URI_PLANS_TABLE, mSelectionClause, mSelectionArgs);

        {
            if (plansList != null) {
                try {
                    if (plansList.isEmpty()) {
                        return false;
                    } else {
                        Iterator<PlansAndTopUps> itr = plansList.iterator();
                        PlansAndTopUps plan = null;
                        while (itr.hasNext()) {
                            count++;
                            // Each plan becomes one row in the plans table; nulls in the text
                            // columns are stored as empty strings.
                            plan = (PlansAndTopUps) itr.next();

                            ContentValues content = new ContentValues();
                            content.put("plan_id", plan.getId() != null ? plan.getId() : "");
                            content.put("volume", plan.getVolume());
                            content.put("throttling_volume", plan.getThrottlingVolume());
                            content.put("price", plan.getPrice());
                            content.put("currency", plan.getCurrency() != null ? plan.getCurrency() : "");
                            content.put("description", plan.getDescription() != null ? plan.getDescription() : "");
                            content.put("title", plan.getTitle() != null ? plan.getTitle() : "");
                            content.put("popularity_rating", plan.getPopularityRating() != null ? plan.getPopularityRating() : "");
                            content.put("network_type", plan.getNetworkType() != null ? plan.getNetworkType() : "");
                            // The provider object is read without a null check, so every plan is
                            // expected to carry one.
                            content.put("provider_image_hash", plan.getDataXProvider().getImageHash() != null ? plan.getDataXProvider().getImageHash() : "");
                            content.put("provider_title", plan.getDataXProvider().getDescription() != null ? plan.getDataXProvider().getDescription() : "");
                            content.put("image_hash", plan.getImageHash() != null ? plan.getImageHash() : "");
                            content.put("vat", plan.getVat());
                            content.put("user_vat", plan.getUserVat());
                            content.put("merchant_account", plan.getMerchantAccount());
                            // Catalogue rows are typed only as UNLIMITED_PLAN or NORMAL, never
                            // SERVICE_PLAN or FREE_PLAN.
                            content.put("plan_type", plan.isUnlimitedPlan() ? Constants.Plan_Type.UNLIMITED_PLAN.name() : Constants.Plan_Type.NORMAL.name());
                            content.put("activation_validity_term", plan.getActivationValidityTerm());
                            content.put("activation_validity_term_unit", plan.getActivationValidityTermUnit());
                            content.put("purchase_type", plan.getPurchaseType());
                            content.put("reset_validity_term", plan.getResetValidityTerm());
                            content.put("reset_validity_term_unit", plan.getResetValidityTermUnit());
                            content.put("throttling_volume_unit", plan.getThrottlingVolumeUnit());
                            content.put("throttling_data_speed", plan.getThrottlingDataSpeed());
                            content.put("throttling_data_speed_type", plan.getThrottlingDataSpeedType());
                            content.put("volume_unit", plan.getVolumeUnit());
                            // Boolean flags are stored as 1 or 0 for integer columns.
                            if (plan.isMidnightExpiration())
                                content.put("mid_night_expiration", 1);
                            else
                                content.put("mid_night_expiration", 0);
                            if (plan.isSkipCentConvertion())
                                content.put("skip_cent_conversion", 1);
                            else
                                content.put("skip_cent_conversion", 0);
                            if (plan.isPurchaseAllowed())
                                content.put("purchaseAllowed", 1);
                            else
                                content.put("purchaseAllowed", 0);
                            content.put("purchase_start_date", plan.getPurchaseStartDate() != null ? plan.getPurchaseStartDate() : "");
                            content.put("purchase_end_date", plan.getPurchaseEndDate() != null ? plan.getPurchaseEndDate() : "");
                            if (plan.isInactive())
                                content.put("inactive", 0);
                            else
                                content.put("inactive", 1);
                            if (plan.isSubscribed())
                                content.put("subcribed", 1);
                            else
                                content.put("subcribed", 0);
                            content.put("validity_term", plan.getValidityTerm());
                            content.put("validity_term_unit", plan.getValidityTermUnit());
                            content.put("user_currency", plan.getUserCurrency());
                            content.put("user_price", plan.getUserPrice());
                            content.put("user_vat", plan.getUserVat());
                            content.put("vat", plan.getVat());

                            // The first surfing country supplies the list image and ISO code for
                            // the row.
                            ArrayList<Country> purchaseCountryList = plan.getSurfingCountries();
                            if (purchaseCountryList != null && !purchaseCountryList.isEmpty()) {
                                content.put("list_image_hash", plan.getSurfingCountries().get(0).getListImageHash() != null ? plan.getSurfingCountries().get(0).getListImageHash() : "");
                                content.put("iso", plan.getSurfingCountries().get(0).getIsocode());
                                // country_name and enabled are set only from a country whose name
                                // matches the requested country ignoring case; with "france" and
                                // countries Spain and France the row gets "France" and France's
                                // enabled flag, and with no match both columns are left out.
                                for (int i = 0; i < purchaseCountryList.size(); i++) {
                                    if (purchaseCountryList.get(i).getName().toUpperCase().equals(countryName.toUpperCase())) {
                                        // store the country name as the server spells it
                                        content.put("country_name", purchaseCountryList.get(i).getName() != null ? purchaseCountryList.get(i).getName() : "");
                                        content.put("enabled", (purchaseCountryList.get(i).isEnabled() ? 1 : 0));

                                    }
                                }
                            } else {
                                // Plans without surfing countries get an empty country name and
                                // enabled 0.
                                content.put("country_name", "");
                                content.put("enabled", 0);
                            }
                            // Each plan is inserted on its own, so plans before a failing one are
                            // already stored.
                            Uri uri = mContext.getContentResolver().insert(DataXLocalDBContract.CONTENT_URI_PLANS_TABLE, content);
                            Log.e("DEBUG", "PlansAndTopUps table uri : " + uri);
                        }

                    }
                } catch (Exception e) {
                    // Any exception stops the loop and returns false; rows already inserted stay
                    // in the table.
                    Log.e("ERROR", "Error while insertin into PLans Table");
                    e.printStackTrace();
                    z = false;
                    return z;
                }
                Log.e("DEBUG", "rows inserted PlansAndTopUps table : " + count);
                // True once every plan in the list has been inserted.
                z = true;
                return z;
            } else
                return false;
        }
    }


    /**
     * Records when plans for a country were last fetched, under the key "plan_" plus the trimmed
     * lower-case name, so " Spain " becomes "plan_spain"; the value is the current time in
     * milliseconds.
     */
    private void updatePlanUpdateSyncTime(String countryName) {
        DataXSharedPreferences.getDataXSharedPreferences(mContext)
                .savePreference(
                        "plan_"
                                + countryName.toLowerCase().trim(),
                        System.currentTimeMillis());
    }


    /**
     * used to delete the user's purchased plan and top up data from DB
     *
     */
    public synchronized void deleteMyPlans(){
        // Clears the same four purchase-related tables that insertMyPlan clears on refresh,
        // without inserting anything afterwards.
        mContext.getContentResolver().delete(DataXLocalDBContract.CONTENT_URI_MY_PLAN_PURCHASE_TABLE, null, null);
        mContext.getContentResolver().delete(DataXLocalDBContract.CONTENT_URI_MY_TOPUP_PURCHASE_TABLE, null, null);
        mContext.getContentResolver().delete(DataXLocalDBContract.CONTENT_URI_SURFING_COUNTRIES_TOPUPS_TABLE, null, null);
        mContext.getContentResolver().delete(DataXLocalDBContract.CONTENT_URI_SURFING_COUNTRIES_TABLE, null, null);
    }
}
