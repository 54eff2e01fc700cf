/*
 * Reads the SIM's operator code and SIM slot capacity from the Android telephony services, and
 * checks that code against fixed five-digit constants. Each check gets a fresh TelephonyManager
 * and compares getSimOperator() by exact string equality, so nothing is cached between calls. The
 * class also hands out a fixed "+65" dialing prefix.
 */
package com.welvolin.goru.ui.figo.util;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

public class FigoMobileUtil {
    public static String WELVOLIN_MCC_MNC_1 = "52505";
    public static String WELVOLIN_MCC_MNC_2 = "52508";
    public static String SINGTEL_MCC_MNC_1 = "52501";
    public static String SINGTEL_MCC_MNC_2 = "52502";
    public static String M1_MCC_MNC = "52503";

    private static String SINGAPORE_DIALING_CODE = "+65";

    public static String getSingaporeDialingCode() {
        return SINGAPORE_DIALING_CODE;
    }
    /**
     * Returns the SIM's MCC+MNC digits unchanged. The platform gives an empty string when no SIM
     * code is available.
     */
    public static String getMCCMNCOfSimOperator(Context context) {
        TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String networkOperator = tel.getSimOperator();
        return networkOperator;
    }

    /**
     * True only for the two listed WelvoLin codes. An empty operator string, as with no SIM,
     * returns false.
     */
    public static boolean simOperatorIsWelvolin(Context context) {
        TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String networkOperator = tel.getSimOperator();
        if (networkOperator.equals(WELVOLIN_MCC_MNC_1) || networkOperator.equals(WELVOLIN_MCC_MNC_2))
            return true;
        else
            return false;
    }

    /**
     * Accepts more codes than simOperatorIsWelvolin: the same two plus the three other listed
     * constants. So a SIM reporting "52501" gives true here but false there.
     */
    public static boolean simOperatorIsSingaporeTelcos(Context context) {
        TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String networkOperator = tel.getSimOperator();
        if (networkOperator.equals(WELVOLIN_MCC_MNC_1) || networkOperator.equals(WELVOLIN_MCC_MNC_2) ||
                networkOperator.equals(SINGTEL_MCC_MNC_1) || networkOperator.equals(SINGTEL_MCC_MNC_2) ||
                networkOperator.equals(M1_MCC_MNC))
            return true;
        else
            return false;
    }

    /**
     * Reports whether the device has more than one SIM slot, not whether more than one SIM is
     * inserted, because getActiveSubscriptionInfoCountMax is the slot maximum. SubscriptionManager
     * exists only from API 22 (LOLLIPOP_MR1), so older devices always get false.
     */
    public static boolean checkMultiSimDevice(Context context) {
        boolean isMultiSimDevice = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
            if (subscriptionManager.getActiveSubscriptionInfoCountMax() > 1) {
                isMultiSimDevice = true;
            }
        }
        return isMultiSimDevice;
    }

}
