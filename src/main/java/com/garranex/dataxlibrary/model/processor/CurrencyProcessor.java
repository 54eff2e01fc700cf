/*
 * Fetches currency data through RestMethodFactory and reports to processor callbacks.
 * Country-currency configurations are kept in the local currency-config table. getCurrencyConfig
 * and getCountryCurrencyConfig both tell the caller about success and then refill that table
 * through insertCurrencyConfigData. After each successful LoginProcessor.doAutoLogin, both retry
 * by writing the refreshed token from DataXSharedPreferences into the caller's map and recursing.
 * getSupportedCurrencies and updateUserCurrency only forward server values. The two config methods
 * detect session expiry differently: one compares the body text, the other checks for code 200 in
 * a non-success body.
 */
package com.garranex.dataxlibrary.model.processor;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.garranex.dataxlibrary.model.contentprovider.DataXLocalDBContract;
import com.garranex.dataxlibrary.model.rest.CountryCurrency;
import com.garranex.dataxlibrary.model.rest.CountryCurrencyResoource;
import com.garranex.dataxlibrary.model.rest.CurrenciesResource;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.RegistrationResource;
import com.garranex.dataxlibrary.model.rest.RestMethod;
import com.garranex.dataxlibrary.model.rest.RestMethodFactory;
import com.garranex.dataxlibrary.model.rest.RestMethodResult;
import com.garranex.dataxlibrary.model.rest.RestUtil;
import com.garranex.dataxlibrary.model.sharedpreferences.DataXSharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;

public class CurrencyProcessor {
    private static String TAG = "CurrencyProcessor";
    private Context mContext;


    public CurrencyProcessor(Context context) {
        mContext = context;
    }

    /**
     * Sends request 42 with no header and no parameters. On status 200 the callback gets type
     * "success", the resource's value as text, and the status as code. With a null callback the
     * request still runs, but its result is dropped.
     */
    public void getSupportedCurrencies(IProcessorCallBack iProcessorCallBack) {

        RestMethod<CurrenciesResource> getSupportedCurrenyMethod = RestMethodFactory.getInstance(mContext).getRestMethod(42, Method.GET, null, null, null);
        RestMethodResult<CurrenciesResource> result = getSupportedCurrenyMethod.execute();

        if (iProcessorCallBack != null) {
            if (result.getStatusCode() == 200) {

                if (iProcessorCallBack != null) {
                    iProcessorCallBack.send(result.getStatusCode(), "success", result.getResource().getValue(), result.getStatusCode());
                }
            } else {
                RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
            }
        }
    }

    /**
     * Loads the country currency configuration and stores it locally
     */
    public void getCurrencyConfig(final IProcessorCallBack iProcessorCallBack, final HashMap<String, String> params) {
        // The map overload encodes params; the map itself is changed on retry.
        String jsonParamString = RestUtil.getPostDataURLEndodedString(params);

        // This uses request 58, while getCountryCurrencyConfig uses request 44 for the same
        // resource type.
        RestMethod<CountryCurrencyResoource> getCountryCurrencyConfigRestMethod = RestMethodFactory.getInstance(mContext).getRestMethod(58, Method.GET, RestUtil.getHeader(), null, jsonParamString);
        RestMethodResult<CountryCurrencyResoource> result = getCountryCurrencyConfigRestMethod.execute();

        if (result.getStatusCode() == 200) {
            if (result.getResource() != null) {
                if (result.getResource().getType().equals("success")) {
                    // The callback fires before the table is refilled. A caller that reads the
                    // table from inside the callback will still see the old rows.
                    if (iProcessorCallBack != null) {
                        iProcessorCallBack.send(result.getStatusCode(), result.getResource().getType(), result.getResource().getText(), result.getResource().getCode());
                    }
                    insertCurrencyConfigData(result.getResource());
                } else {

                    // Session expiry is detected by comparing the body text with this fixed
                    // message.
                    if (result.getResource().getText().equals("The session expired, please log on again")) {
                        LoginProcessor lp = new LoginProcessor(mContext);
                        boolean status = lp.doAutoLogin();
                        if (status) {
                            // The retry adds the refreshed token to the caller's map. A
                            // StackOverflowError from repeated retries ends them with the failure.
                            try {
                                params.put("token", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"));
                                getCurrencyConfig(iProcessorCallBack, params);
                            } catch (StackOverflowError soe) {
                                if (iProcessorCallBack != null) {
                                    iProcessorCallBack.send(result.getStatusCode(), result.getStatusMsg());
                                }
                            }
                        } else if (iProcessorCallBack != null) {
                            // When auto-login fails, the status message is sent along with the 200
                            // status.
                            iProcessorCallBack.send(result.getStatusCode(), result.getStatusMsg());
                        }
                    } else {
                        // Other errors go to the error handler.
                        RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
                    }
                }
            } else {
                RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
            }
        } else {
            RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
        }

    }

    /**
     * Update the user currency
     */
    public void updateUserCurrency(final ProcessorCallBackInterface iProcessorCallBack, HashMap<String, String> params) {

        Log.d(TAG, "updateUserCurrency Called");

        String jsonParamString = RestUtil.getPostDataURLEndodedString(params);

        // Request 43 returns a RegistrationResource. The same type, text and code fields are
        // forwarded whether or not the status is 200, so only the status argument tells callers
        // which case they got.
        RestMethod<RegistrationResource> updateUserCurrencyRestMethod = RestMethodFactory.getInstance(mContext).getRestMethod(43, Method.GET, RestUtil.getHeader(), null, jsonParamString);
        RestMethodResult<RegistrationResource> result = updateUserCurrencyRestMethod.execute();

        // With a null callback the request still runs, but its result is dropped.
        if (iProcessorCallBack != null) {
            if (result.getStatusCode() == 200 && result.getResource() != null) {
                if (iProcessorCallBack != null) {
                    iProcessorCallBack.send(result.getStatusCode(), result.getResource().getType(), result.getResource().getText() != null ? result.getResource().getText() : "", result.getResource().getCode());
                }
            } else if (result.getResource() != null) {
                // On a non-200 status the resource is read when a body was parsed.
                iProcessorCallBack.send(result.getStatusCode(), result.getResource().getType(), result.getResource().getText() != null ? result.getResource().getText() : "", result.getResource().getCode());
            } else {
                // When no body was parsed, the caller gets an empty type and text and code -1.
                iProcessorCallBack.send(result.getStatusCode(), "", "", -1);
            }
        }
    }

    /**
     * Loads the country currency configuration and stores it locally
     */

    public void getCountryCurrencyConfig(final ProcessorCallBackInterface iProcessorCallBack, final HashMap<String, String> params) {
        Log.d(TAG, "getCountryCurrencyConfig Called");
        String jsonParamString = RestUtil.getPostDataURLEndodedString(params);

        // This uses request 44 with the session header.
        RestMethod<CountryCurrencyResoource> getCountryCurrencyConfigRestMethod = RestMethodFactory.getInstance(mContext).getRestMethod(44, Method.GET, RestUtil.getHeader(), null, jsonParamString);
        RestMethodResult<CountryCurrencyResoource> result = getCountryCurrencyConfigRestMethod.execute();

        // A non-200 status and a null body on 200 both end in the final branch. That branch sends
        // empty strings and code -1 and does not call handleErrorResponse.
        if (result.getStatusCode() == 200 && result.getResource() != null) {
            if (result.getResource().getType().equals("success")) {
                if (iProcessorCallBack != null) {
                    iProcessorCallBack.send(result.getStatusCode(), result.getResource().getType(), result.getResource().getText() != null ? result.getResource().getText() : "", result.getResource().getCode());
                }
                insertCurrencyConfigData(result.getResource());
            } else {
                // In a non-success body, a code of 200 is what triggers auto-login and the retry.
                // Any other code is forwarded as it is.
                if (result.getResource().getCode() == 200) {

                    LoginProcessor lp = new LoginProcessor(mContext);
                    boolean status = lp.doAutoLogin();
                    if (status) {
                        try {
                            // The "token" entry in the caller's map is overwritten with the value
                            // just saved in preferences, and then the request recurses.
                            params.put("token", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"));
                            getCountryCurrencyConfig(iProcessorCallBack, params);
                        } catch (StackOverflowError soe) {
                            // Repeated retries end with the failure they keep getting.
                            if (iProcessorCallBack != null) {
                                iProcessorCallBack.send(result.getStatusCode(), result.getResource().getType(), result.getResource().getText() != null ? result.getResource().getText() : "", result.getResource().getCode());
                            }
                        }
                    } else if (iProcessorCallBack != null) {
                        // When auto-login fails, the non-success body is forwarded unchanged.
                        iProcessorCallBack.send(result.getStatusCode(), result.getResource().getType(), result.getResource().getText() != null ? result.getResource().getText() : "", result.getResource().getCode());
                    }

                } else if (iProcessorCallBack != null) {
                    iProcessorCallBack.send(result.getStatusCode(), result.getResource().getType(), result.getResource().getText() != null ? result.getResource().getText() : "", result.getResource().getCode());
                }
            }
        } else if (iProcessorCallBack != null) {
            iProcessorCallBack.send(result.getStatusCode(), "", "", -1);
        }
    }

    /**
     * Empties the currency-config table with a null selection, then bulk-inserts one row per
     * CountryCurrency in list order.
     */
    private int insertCurrencyConfigData(CountryCurrencyResoource countryCurrencyResoource) {

        Log.d(TAG, "insertCurrencyConfigData Called");

        int count = 0;
        // Rows are deleted before the list is checked, so a null or empty collection leaves the
        // table empty.
        mContext.getContentResolver().delete(DataXLocalDBContract.CONTENT_URI_CURRENCY_CONFIG_TABLE, null, null);
        // Nothing here catches exceptions. A failure propagates to the caller, after its callback
        // has already been told about success.
        ArrayList<CountryCurrency> currencyConfig = countryCurrencyResoource.getCountriesCurrency().getCollection();
        if (currencyConfig != null && !currencyConfig.isEmpty()) {
            ContentValues[] currencyConfigs = new ContentValues[currencyConfig.size()];
            for (int i = 0; i < currencyConfig.size(); i++) {
                currencyConfigs[i] = new ContentValues();
                currencyConfigs[i].put("countryTitle", currencyConfig.get(i).getCountryTitle());
                currencyConfigs[i].put("countryIsoCode", currencyConfig.get(i).getCountryIsoCode());
                currencyConfigs[i].put("currencyIsoCode", currencyConfig.get(i).getCurrencyIsoCode());
                currencyConfigs[i].put("currencyDescription", currencyConfig.get(i).getCurrencyDescription());
                currencyConfigs[i].put("currencySymbol", currencyConfig.get(i).getCurrencySymbol());
                currencyConfigs[i].put("countryId", currencyConfig.get(i).getCountryId());

            }
            // All rows go in with one bulkInsert call, in the same order as the collection.
            mContext.getContentResolver().bulkInsert(DataXLocalDBContract.CONTENT_URI_CURRENCY_CONFIG_TABLE, currencyConfigs);

        }

        return count;
    }

}
