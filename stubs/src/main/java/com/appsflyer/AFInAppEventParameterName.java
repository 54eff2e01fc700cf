// Stand-in for the AppsFlyer SDK (not served): the event value keys the app uses.
package com.appsflyer;

public final class AFInAppEventParameterName {
    public static final String REVENUE = "af_revenue";
    public static final String CURRENCY = "af_currency";

    private AFInAppEventParameterName() {
    }
}
