/*
 * Records usage events into the app-usage table of a content provider and later reads them back as
 * a JSON batch for upload. Each record method passes through recordAppUsage, which inserts one row
 * on a new background thread. getAppUsageData refills the shared appUsageList from the table and
 * returns it as JSON. clearAppUsage then deletes the rows held in that list when given "success",
 * and empties the list either way. The two synchronized methods are used read then clear, so the
 * deleted ids are the ones that were sent.
 */
package com.garranex.dataxlibrary.appusage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.garranex.dataxlibrary.model.contentprovider.DataXLocalDBContract;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class AppUsageDBWrapper {

    private Context mContext;
    /**
     * One shared instance; the context from the first call is kept for every later call.
     */
    private static AppUsageDBWrapper instance;
    public static final String TAG = AppUsageDBWrapper.class.getSimpleName();
    /**
     * Rows from the last getAppUsageData call, kept so clearAppUsage knows which ids to delete.
     */
    private ArrayList<AppUsage> appUsageList = new ArrayList<AppUsage>();

    private static final String NO_SUBTYPE = "";
    private static final String NAVIGATION = "navigation";
    private static final String CLICK = "click";
    private static final String PURCHASE = "purchase";
    private static final String DATA_X_PLAN="data-x-plan";
    private static final String DATA_X_TOPUP="data-x-topup";

    public static final String CATEGORY1 = "CATEGORY1";
    public static final String CATEGORY2 = "CATEGORY2";
    public static final String CATEGORY3 = "CATEGORY3";
    public static final String CATEGORY4 = "CATEGORY4";



    private AppUsageDBWrapper(Context context){
        mContext = context;
    }

    public static  AppUsageDBWrapper getInstance(Context context){
        if(instance == null)
            instance = new AppUsageDBWrapper(context);

        return  instance;
    }

    /**
     * Navigation and click events store empty strings for sub-type, price and currency.
     */
    public void appUsageNavigationRecord(String category){
        recordAppUsage(category,NAVIGATION,NO_SUBTYPE,NO_SUBTYPE,NO_SUBTYPE);
    }

    public void appUsageClickRecord(String category){
        recordAppUsage(category,CLICK,NO_SUBTYPE,NO_SUBTYPE,NO_SUBTYPE);
    }

    /**
     * Purchase events differ only in sub-type: plan purchases here, top-ups in the method below.
     */
    public void appUsagePurchaseXPlanRecord(String category,String price,String currency){
        recordAppUsage(category,PURCHASE,DATA_X_PLAN,price,currency);
    }

    public void appUsagePurchaseXTopUpRecord(String category,String price,String currency){
        recordAppUsage(category,PURCHASE,DATA_X_TOPUP,price,currency);
    }

    /**
     * Returns before the row is written because the insert runs on its own thread; a failure there
     * is only printed, so the caller gets no sign of it.
     */
    private void recordAppUsage(final String category, final String type, final String subType, final String price, final String currency){
        Log.i(TAG, "recordAppUsage");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("category", category);
                    contentValues.put("type", type);
                    contentValues.put("subType", subType);

                    // The HH pattern is a 24-hour clock, so 01:00 and 13:00 stay distinct.
                    SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // The timestamp is taken on the worker thread when the row is built, not at
                    // the moment the record method was called.
                    contentValues.put("timestamp", timeStampFormat.format(new Date()));

                    contentValues.put("price", price);
                    contentValues.put("currency", currency);

                    mContext.getContentResolver().insert(DataXLocalDBContract.CONTENT_URI_APP_USAGE_TABLE, contentValues);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Refills appUsageList with every stored row and returns the whole list as JSON. Rows stay in
     * the list until clearAppUsage runs or the next call reads the table again.
     */
    public synchronized String getAppUsageData(){
        Log.i(TAG, "getAppUsageData");
        appUsageList.clear();

        Cursor cursor = mContext.getContentResolver().query(DataXLocalDBContract.CONTENT_URI_APP_USAGE_TABLE, null, null, null, null);

        try {

            // A null or empty cursor leaves the list empty, so the method returns the JSON of an
            // empty list, "[]".
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    AppUsage appUsage = new AppUsage(cursor.getInt(cursor.getColumnIndexOrThrow("_id")),
                            cursor.getString(cursor.getColumnIndexOrThrow("category")),
                            cursor.getString(cursor.getColumnIndexOrThrow("type")),
                            cursor.getString(cursor.getColumnIndexOrThrow("subType")),
                            cursor.getString(cursor.getColumnIndexOrThrow("timestamp")),
                            cursor.getString(cursor.getColumnIndexOrThrow("price")),
                            cursor.getString(cursor.getColumnIndexOrThrow("currency")));

                    appUsageList.add(appUsage);

                } while (cursor.moveToNext());
            }

            cursor.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return getAppUsageJsonDataString(appUsageList);
    }


    /**
     * Builds a where clause such as "_ID IN (4,7,9)" from the ids now held and deletes those rows.
     * Any other status leaves the rows in the table, so the next read picks them up again.
     */
    public synchronized void clearAppUsage(String resultStatus){
        Log.i(TAG, "clearAppUsage resultStatus:"+resultStatus);

        if(resultStatus.equals("success")){
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("_ID IN (");

            for(AppUsage appUsage : appUsageList){
                stringBuilder.append(Integer.toString(appUsage.getId()));
                // No comma is added after the element whose id equals the last element's id, so
                // ids 4 and 7 give "4,7".
                if(!appUsageList.get(appUsageList.size() - 1).equals(appUsage))
                    stringBuilder.append(",");
            }

            stringBuilder.append(")");

            String where = stringBuilder.toString();
            try{
                mContext.getContentResolver().delete(DataXLocalDBContract.CONTENT_URI_APP_USAGE_TABLE, where, null);

            } catch (Exception ex){
                ex.printStackTrace();
            }
        }
        // The list is emptied whatever the status, so clearing again without a new read has no ids
        // left to delete.
        appUsageList.clear();
    }

    /**
     * Only each event's map goes into the JSON, so every array element carries type, subType,
     * timestamp, price and currency; the row id and category are not included.
     */
    private String getAppUsageJsonDataString(ArrayList<AppUsage> appUsageList){

        List<Map<String,String>> appUsageMapList = new ArrayList<Map<String,String>>();

        for(AppUsage appUsage : appUsageList){
            appUsageMapList.add(appUsage.getAppUsageMap());
        }

        Gson gson = new Gson();
        String jsonArrayString = gson.toJson(appUsageMapList);

        Log.i(TAG, "getAppUsageJsonDataString  jsonArrayString:"+jsonArrayString);

        return jsonArrayString;
    }
}
