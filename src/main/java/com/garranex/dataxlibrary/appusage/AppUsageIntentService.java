/*
 * Uploads stored usage events each time an intent is handled. onHandleIntent reads the pending
 * rows as JSON through the shared AppUsageDBWrapper and hands them, with the saved token, to the
 * upload helper. The helper reports back through responseRecieved, which clears the wrapper's held
 * list on a new thread. The uploaded rows are deleted only on HTTP 200 with a "success" status.
 */
package com.garranex.dataxlibrary.appusage;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.garranex.dataxlibrary.controller.HandleResponseRecieved;
import com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper;
import com.garranex.dataxlibrary.model.sharedpreferences.DataXSharedPreferences;

public class AppUsageIntentService extends IntentService implements HandleResponseRecieved {

    public static final String TAG = AppUsageIntentService.class.getSimpleName();
    private AppUsageDBWrapper mAppUsageDBWrapper;


    // Constructor
    public AppUsageIntentService(){
        super("AppUsageIntentService");
    }

    // Will be called asynchronously by Android
    @Override
    protected void onHandleIntent(Intent intent) {
      Log.i(TAG ,"onHandleIntent");

        // The callback uses the field set here, so it relies on this method having run first.
        mAppUsageDBWrapper= AppUsageDBWrapper.getInstance(getApplicationContext());
        String dataJsonArray= mAppUsageDBWrapper.getAppUsageData();

        GTServiceHelper mServiceHelper = new GTServiceHelper(getApplicationContext(), this);
        String token = DataXSharedPreferences.getDataXSharedPreferences(getApplicationContext()).readStringPreference("token");
        mServiceHelper.uploadAppUsage(token , dataJsonArray);
    }


    @Override
    public synchronized void responseRecieved(int resultCode, Bundle responseBundle) {
        Log.i(TAG, "responseRecieved  responseCode: "+resultCode);

        final String resultStatus = responseBundle.getString("result_status");

        // Any other outcome passes "error", which drops the held list but keeps the rows for the
        // next upload.
        if(resultCode == 200 && resultStatus.equals("success")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mAppUsageDBWrapper.clearAppUsage("success");
                }
            }).start();

        }else{
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mAppUsageDBWrapper.clearAppUsage("error");
                }
            }).start();
        }
    }
}
