/*
 * Reports whether an active network is connected, treating any missing piece as offline.
 */
package com.welvolin.goru.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DeviceUtils {

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service the answer is false rather than an exception.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network comes back as null and counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    private DeviceUtils() {
    }
}
