/*
 * Starts background requests by packing each call's arguments into an Intent addressed to
 * GTService and handing over a ResultReceiver that passes the service's result code and Bundle on
 * to a HandleResponseRecieved handler. Each public method tags its Intent with method "GET" and a
 * resource-type number that no other method here uses. It then calls startService and returns a
 * long request id at once, while the answer arrives later through the receiver. Many methods first
 * look in pendingRequests under a per-method key: if an entry exists they return the stored id and
 * send nothing; otherwise they store a fresh id, and their receiver deletes the entry when the
 * result comes back. The remaining methods skip the map and send on every call. All of them share
 * the Context and handler given to the constructor.
 */
package com.garranex.dataxlibrary.controller.servicehelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.garranex.dataxlibrary.controller.HandleResponseRecieved;
import com.garranex.dataxlibrary.controller.utility.Utils;
import com.garranex.dataxlibrary.model.service.GTService;
import com.garranex.dataxlibrary.model.sharedpreferences.DataXSharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Each instance keeps its own pendingRequests map, so the one-at-a-time behaviour of the keyed
 * methods holds only among calls made through the same GTServiceHelper. Two helpers built on the
 * same Context can each send the same kind of request at the same moment.
 */
public class GTServiceHelper {

    /**
     * These string values are used only as keys into pendingRequests and are never put on an
     * Intent. Each keyed method reads, writes and removes its own constant, with one exception:
     * disableUserPurchase and disableUserPurchasePending both use GET_DISABLE_USERPURCHASE, so an
     * entry left by either one blocks the other.
     */
    private static final String GET_COUNTRY_HASH_KEY = "getcountries";
    private static final String CREATE_ACCOUNT_HASH_KEY = "create_account";
    private static final String MSIDN_HASH_KEY = "msidn";
    private static final String VERIFY_OTP_HASH_KEY = "verifyotp";
    private static final String LOGIN_HASH_KEY = "login";
    private static final String PING_HASH_KEY = "ping";
    private static final String LOGOUT_HASH_KEY = "logout";
    private static final String GET_PLANS_HASH_KEY = "getplans";
    private static final String GET_EXPIRED_PLANS_HASH_KEY = "getexpiredplans";
    private static final String FORGOT_PASSWORD_HASH_KEY = "forgot_password";
    private static final String CHECK_USER_HASH_KEY = "checkuser";
    private static final String UPDATE_USER_DATA_HASH_KEY = "update_user_data";
    private static final String USER_NOTIFICATION = "user_notification";
    private static final String BUY_PLAN = "buy_plan";
    private static final String BUY_TOPUP = "buy_topup";
    private static final String BUY_PLAN_WITH_VOUCHER_CODE = "buy_plan_with_voucher_code";

    private static final String BUY_PLAN_ONE_CLICK = "buy_plan_one_click";
    private static final String BUY_TOPUP_ONE_CLICK = "buy_topup_one_click";
    private static final String GET_TOPUPS_FOR_PLAN_HASH_KEY = "get_top_ups_for_plan";
    private static final String GET_COUNTRIES_FOR_REGISTRATION_HASH_KEY = "get_countries_for_registration";
    private static final String UPDATE_USER_ADDRESS_HASH_KEY = "update_user_address";
    private static final String CHANGE_EMAIL_HASH_KEY = "change_email";
    private static final String VERIFY_CHANGE_EMAIL_HASH_KEY = "verify_change_email";
    private static final String CHANGE_PASSWORD_HASH_KEY = "change_password";
    private static final String GET_IMAGE_HASH_KEY = "get_image";
    private static final String GET_ACTIVATE_NETWORK = "activate_network";
    private static final String GET_ENABLE_USERPURCHASE = "enable_userpurchase";
    private static final String GET_DISABLE_USERPURCHASE = "disable_userpurchase";
    private static final String MY_PLAN_USAGE = "my_plan_usage";
    private final static String RAISE_TICKET_KEY = "raise_ticket_key";

    private static final String PAY_AGREEMENT = "payagreement";

    private static final String GET_TRANSACTIONS_HASH_KEY = "get_transaction_hash_key";

    private static final String REQUEST_UPLOAD_APP_USAGE = "request_upload_app_usage";

    private static final String REQUEST_ITEMISED_BILL = "request_itemised_bill";

    private static final String REQUEST_EMAIL_RECIEPT = "request_email_reciept";

    private Context context;
    /**
     * Maps a request key to the id of the request of that kind now in flight. A keyed method adds
     * the entry just before startService, and that request's receiver removes it when GTService
     * reports back. While the key is present, a second identical request is not sent.
     */
    private Map<String, Long> pendingRequests = new HashMap<String, Long>();
    /**
     * Public, so callers may replace it after construction. The anonymous receivers read this
     * field when a result arrives, not when the request is sent, so swapping it redirects the
     * answers to requests already in flight to the new handler.
     */
    public HandleResponseRecieved mHandleResponseRecieved;

    /**
     * Intent extra name under which a request id travels with the request. Only some methods add
     * it; the others still return an id, but their Intent carries nothing that matches it.
     */
    private static final String REQUEST_ID = "REQUEST_ID";

    /**
     * Casts the Context itself to the handler, so the Context must implement
     * HandleResponseRecieved; one that does not makes this constructor throw ClassCastException.
     * The same object then both starts GTService and receives every result.
     */
    public GTServiceHelper(Context context) {
        this.context = context;
        this.mHandleResponseRecieved = (HandleResponseRecieved) this.context;
    }

    /**
     * Keeps the Context only for building Intents and starting GTService, and routes results to a
     * separate handler. A null handler is accepted here. The receivers in the later unkeyed
     * methods check for null before forwarding, while the keyed methods, getImage and
     * validatePromoCodeVoucher call it without a check.
     */
    public GTServiceHelper(Context context, HandleResponseRecieved mHandleResponseRecieved) {
        this.context = context;
        this.mHandleResponseRecieved = mHandleResponseRecieved;
    }

    /**
     * Sends paramsString with resource type 2 unless a login is already in flight. Example: the
     * first call stores a new id A under LOGIN_HASH_KEY and starts the service. A second call
     * before the result comes back returns A again and sends nothing, even if its paramsString
     * differs. After the receiver fires the key is gone, and the next call sends a fresh request
     * with a new id B.
     */
    public long doLogin(String paramsString) {
        long requestID;

        // An entry here means an earlier login has not been answered yet. Its id is handed back so
        // the caller can still match the coming response, and the new arguments are dropped.
        if (pendingRequests.containsKey(LOGIN_HASH_KEY)) {
            requestID = pendingRequests.get(LOGIN_HASH_KEY);
        } else {
            requestID = generateRequestID();

            // The entry is written before startService, so any call made while this request is
            // being queued already sees it as pending.
            pendingRequests.put(LOGIN_HASH_KEY, requestID);
            // With a null Handler, onReceiveResult runs on whichever thread delivers the result
            // instead of being posted to a Looper, so the handler must not assume it is on the
            // main thread.
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    // The key is cleared before the handler runs. A handler that reacts to a
                    // failed login by calling doLogin again therefore starts a new request instead
                    // of getting back the id that just completed.
                    pendingRequests.remove(LOGIN_HASH_KEY);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            // Every method builds its Intent this way with METHOD_EXTRA set to "GET". The
            // resource-type number is the one extra that differs between every pair of methods in
            // this class.
            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 2);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            // paramsString is passed through as one opaque string. This class neither parses nor
            // checks it, so an empty or null value is sent as it is.
            mIntent.putExtra("params", paramsString);
            // The id returned to the caller also travels with the request under REQUEST_ID.
            mIntent.putExtra(REQUEST_ID, requestID);
            // startService queues the Intent and returns at once; the result reaches the handler
            // later through mResultReceiver.
            context.startService(mIntent);
        }

        // Either the id stored by this call or, when a login was already pending, the id of that
        // earlier request.
        return requestID;
    }

    /**
     * Follows the same one-in-flight rule under LOGOUT_HASH_KEY but sends no arguments at all, not
     * even the REQUEST_ID extra, so the returned id exists only on the caller's side.
     */
    public long doLogout() {
        long requestID;
        if (pendingRequests.containsKey(LOGOUT_HASH_KEY)) {
            requestID = pendingRequests.get(LOGOUT_HASH_KEY);
        } else {
            requestID = generateRequestID();

            pendingRequests.put(LOGOUT_HASH_KEY, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(LOGOUT_HASH_KEY);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 8);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * Unlike its neighbours, this method never checks pendingRequests. Every call generates a new
     * id and starts the service, so two quick calls send two verifications.
     */
    public long verifyMSISDN(String phoneNumber) {
        long requestID = generateRequestID();

        // put replaces any id stored by an earlier call, and the first receiver to fire removes
        // the key, whichever call it belongs to.
        pendingRequests.put(MSIDN_HASH_KEY, requestID);
        ResultReceiver mResultReceiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                pendingRequests.remove(MSIDN_HASH_KEY);
                mHandleResponseRecieved.responseRecieved(resultCode, resultData);
            }
        };

        Intent mIntent = new Intent(context, GTService.class);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 1);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
        // The number goes out unchanged under "msisdn", the same extra name that verifyOTP and
        // getCountriesforRegistration use.
        mIntent.putExtra("msisdn", phoneNumber);
        mIntent.putExtra(REQUEST_ID, requestID);
        context.startService(mIntent);

        return requestID;
    }


    /**
     * Same one-in-flight rule under its own key with resource type 24. While a topup lookup is
     * pending, a call with different params returns the earlier id, and the new params are never
     * sent.
     */
    public long getTopupsForPlan(String paramsString) {
        long requestID;
        if (pendingRequests.containsKey(GET_TOPUPS_FOR_PLAN_HASH_KEY)) {
            requestID = pendingRequests.get(GET_TOPUPS_FOR_PLAN_HASH_KEY);
        } else {
            requestID = generateRequestID();

            pendingRequests.put(GET_TOPUPS_FOR_PLAN_HASH_KEY, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(GET_TOPUPS_FOR_PLAN_HASH_KEY);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 24);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("params", paramsString);
            mIntent.putExtra(REQUEST_ID, requestID);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * Sends both paramsString and countryName. The pending check looks only at the key, so a call
     * for another country while one is pending returns the first id, and that country is not
     * requested. fetchDataXExtraPlans sends the same two extras without this check.
     */
    public long getPlans(String paramsString, String countryName) {
        long requestID;
        if (pendingRequests.containsKey(GET_PLANS_HASH_KEY)) {
            requestID = pendingRequests.get(GET_PLANS_HASH_KEY);
        } else {
            requestID = generateRequestID();

            pendingRequests.put(GET_PLANS_HASH_KEY, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(GET_PLANS_HASH_KEY);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 3);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("params", paramsString);
            // countryName is a separate extra beside paramsString; neither is merged into the
            // other here.
            mIntent.putExtra("country_name", countryName);
            mIntent.putExtra(REQUEST_ID, requestID);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * This uses its own pending key, separate from getPlans. While an expired plans request is in
     * flight, this returns that request's id and sends nothing.
     */
    public long getExpiredPlans(String paramsString) {
        long requestID;
        if (pendingRequests.containsKey(GET_EXPIRED_PLANS_HASH_KEY)) {
            requestID = pendingRequests.get(GET_EXPIRED_PLANS_HASH_KEY);
        } else {
            requestID = generateRequestID();

            // This key is not shared with getPlans, so each method requests its own resource type.
            pendingRequests.put(GET_EXPIRED_PLANS_HASH_KEY, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(GET_EXPIRED_PLANS_HASH_KEY);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 47);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("params", paramsString);
            mIntent.putExtra(REQUEST_ID, requestID);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * The code comes first and the number second, and they go out as the "code" and "msisdn"
     * extras. It is guarded by VERIFY_OTP_HASH_KEY, which is separate from the key verifyMSISDN
     * writes.
     */
    public long verifyOTP(String OTP, String msisdn) {
        long requestID;
        if (pendingRequests.containsKey(VERIFY_OTP_HASH_KEY)) {
            requestID = pendingRequests.get(VERIFY_OTP_HASH_KEY);
        } else {
            requestID = generateRequestID();

            pendingRequests.put(VERIFY_OTP_HASH_KEY, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(VERIFY_OTP_HASH_KEY);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 4);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("msisdn", msisdn);
            mIntent.putExtra("code", OTP);
            mIntent.putExtra(REQUEST_ID, requestID);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * Same pattern with resource type 5. Only paramsString varies, so repeated calls while one is
     * pending collapse into a single request.
     */
    public long getCountries(String paramsString) {
        long requestID;
        if (pendingRequests.containsKey(GET_COUNTRY_HASH_KEY)) {
            requestID = pendingRequests.get(GET_COUNTRY_HASH_KEY);
        } else {
            requestID = generateRequestID();

            pendingRequests.put(GET_COUNTRY_HASH_KEY, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(GET_COUNTRY_HASH_KEY);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 5);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("params", paramsString);
            mIntent.putExtra(REQUEST_ID, requestID);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * Sends the number and the ISO code under "msisdn" and "isoCode". Its key differs from
     * getCountries, so both country requests can be in flight together.
     */
    public long getCountriesforRegistration(String msisdn, String iso) {
        long requestID;
        if (pendingRequests.containsKey(GET_COUNTRIES_FOR_REGISTRATION_HASH_KEY)) {
            requestID = pendingRequests.get(GET_COUNTRIES_FOR_REGISTRATION_HASH_KEY);
        } else {
            requestID = generateRequestID();

            pendingRequests.put(GET_COUNTRIES_FOR_REGISTRATION_HASH_KEY, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(GET_COUNTRIES_FOR_REGISTRATION_HASH_KEY);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 25);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("msisdn", msisdn);
            mIntent.putExtra("isoCode", iso);
            mIntent.putExtra(REQUEST_ID, requestID);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * Takes the low 64 bits of a random type-4 UUID. Those bits begin with the fixed variant bits
     * 1 then 0, so the sign bit is always set. Every id therefore lies between -2^63 and -2^62 -
     * 1, is never zero or positive, and carries 62 random bits. Two calls return the same id only
     * by chance.
     */
    private long generateRequestID() {
        return UUID.randomUUID().getLeastSignificantBits();
    }

    /**
     * Copies the listed fields out of params one by one into extras of the same names, so keys in
     * params that are not named here are ignored. A null params throws NullPointerException at the
     * first get, but only on the branch that sends.
     */
    public long createAccount(HashMap<String, String> params) {
        long requestID;
        if (pendingRequests.containsKey(CREATE_ACCOUNT_HASH_KEY)) {
            requestID = pendingRequests.get(CREATE_ACCOUNT_HASH_KEY);
        } else {
            requestID = generateRequestID();

            pendingRequests.put(CREATE_ACCOUNT_HASH_KEY, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(CREATE_ACCOUNT_HASH_KEY);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 6);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            // A field absent from params yields null from get, and that null is stored as the
            // extra instead of being skipped.
            mIntent.putExtra("email", params.get("email"));
            // Only the password is passed through Utils.getEncryptPassword before it leaves this
            // class; every other field goes out unchanged. This runs only on the sending branch,
            // so a call that finds a create already pending never touches its password.
            mIntent.putExtra("password", Utils.getEncryptPassword(params.get("password")));
            mIntent.putExtra("msisdn", params.get("msisdn"));
            mIntent.putExtra("firstName", params.get("firstName"));
            mIntent.putExtra("lastName", params.get("lastName"));
            mIntent.putExtra("device", params.get("device"));
            mIntent.putExtra("imei", params.get("imei"));
            mIntent.putExtra("imsi", params.get("imsi"));
            mIntent.putExtra("deviceToken", params.get("deviceToken"));
            mIntent.putExtra("contactMsisdn", params.get("contactMsisdn"));
            mIntent.putExtra("birthDate", params.get("birthDate"));
            mIntent.putExtra("country", params.get("country"));
            mIntent.putExtra("agreeTermsAndConditions", params.get("agreeTermsAndConditions"));
            mIntent.putExtra("marketingEmail", params.get("marketingEmail"));
            mIntent.putExtra("timeZoneDiff", params.get("timeZoneDiff"));
            mIntent.putExtra("currency", params.get("currency"));
            mIntent.putExtra("retailerIdentifier", params.get("retailerIdentifier"));
            mIntent.putExtra("mccMnc", params.get("mccMnc"));
            // The request id is put last, after all account fields, so the response can be paired
            // with this call's id.
            mIntent.putExtra(REQUEST_ID, requestID);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * Keyed by FORGOT_PASSWORD_HASH_KEY and sends only paramsString with resource type 7. Despite
     * the get prefix, the value returned is the request id; whatever the service answers reaches
     * the handler instead.
     */
    public long getPassword(String paramsString) {
        long requestID;
        if (pendingRequests.containsKey(FORGOT_PASSWORD_HASH_KEY)) {
            requestID = pendingRequests.get(FORGOT_PASSWORD_HASH_KEY);
        } else {
            requestID = generateRequestID();

            pendingRequests.put(FORGOT_PASSWORD_HASH_KEY, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(FORGOT_PASSWORD_HASH_KEY);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 7);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("params", paramsString);
            mIntent.putExtra(REQUEST_ID, requestID);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * Same pattern with resource type 9 under CHECK_USER_HASH_KEY. The answer reaches the handler
     * as a result code and Bundle, and the long returned here is only the request id.
     */
    public long checkUserExist(String paramsString) {
        long requestID;
        if (pendingRequests.containsKey(CHECK_USER_HASH_KEY)) {
            requestID = pendingRequests.get(CHECK_USER_HASH_KEY);
        } else {
            requestID = generateRequestID();

            pendingRequests.put(CHECK_USER_HASH_KEY, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(CHECK_USER_HASH_KEY);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 9);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("params", paramsString);
            mIntent.putExtra(REQUEST_ID, requestID);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * The two flags differ in type: lowData is a primitive boolean and goes into the Intent as a
     * boolean extra, while noData is a Boolean object.
     */
    public long updateUserNotification(String token, boolean lowData, Boolean noData) {
        long requestID;
        if (pendingRequests.containsKey(USER_NOTIFICATION)) {
            requestID = pendingRequests.get(USER_NOTIFICATION);
        } else {
            requestID = generateRequestID();

            pendingRequests.put(USER_NOTIFICATION, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(USER_NOTIFICATION);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 11);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("token", token);
            mIntent.putExtra("lowData", lowData);
            // Because noData is a Boolean, and Boolean is Serializable, Java picks the
            // putExtra(String, Serializable) overload without unboxing. A null noData is therefore
            // stored as null instead of throwing.
            mIntent.putExtra("noData", noData);
            mIntent.putExtra(REQUEST_ID, requestID);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * Guarded by BUY_PLAN with resource type 20. A second purchase attempt while the first is
     * unanswered returns the first id and sends nothing, so repeated taps produce a single
     * request.
     */
    public long buyPlan(String token, String id, boolean payAgreement, String card, boolean saveCard) {
        long requestID;
        if (pendingRequests.containsKey(BUY_PLAN)) {
            requestID = pendingRequests.get(BUY_PLAN);
        } else {
            requestID = generateRequestID();

            pendingRequests.put(BUY_PLAN, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(BUY_PLAN);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 20);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("token", token);
            mIntent.putExtra("id", id);
            // The payAgreement argument travels unchanged under the extra name removePayAgreement;
            // buyTopup uses the same name.
            mIntent.putExtra("removePayAgreement", payAgreement);
            mIntent.putExtra("card", card);
            mIntent.putExtra("saveCard", saveCard);
            mIntent.putExtra(REQUEST_ID, requestID);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * DOB is sent under the extra name birthDate, the same name createAccount uses for that field.
     */
    public long updateUserData(String firstName, String lastName, String DOB) {
        long requestID;
        if (pendingRequests.containsKey(UPDATE_USER_DATA_HASH_KEY)) {
            requestID = pendingRequests.get(UPDATE_USER_DATA_HASH_KEY);
        } else {
            requestID = generateRequestID();

            pendingRequests.put(UPDATE_USER_DATA_HASH_KEY, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(UPDATE_USER_DATA_HASH_KEY);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 10);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("firstName", firstName);
            mIntent.putExtra("lastName", lastName);
            mIntent.putExtra("birthDate", DOB);
            mIntent.putExtra(REQUEST_ID, requestID);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * Sends the same five extras as buyPlan, but with resource type 21 and its own BUY_TOPUP key,
     * so a plan purchase and a topup purchase can be in flight at once.
     */
    public long buyTopup(String token, String id, boolean payAgreement, String card, boolean saveCard) {
        long requestID;
        if (pendingRequests.containsKey(BUY_TOPUP)) {
            requestID = pendingRequests.get(BUY_TOPUP);
        } else {
            requestID = generateRequestID();

            pendingRequests.put(BUY_TOPUP, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(BUY_TOPUP);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 21);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("removePayAgreement", payAgreement);
            mIntent.putExtra("token", token);
            mIntent.putExtra("id", id);
            mIntent.putExtra("card", card);
            mIntent.putExtra("saveCard", saveCard);
            mIntent.putExtra(REQUEST_ID, requestID);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * Sends the password as given, without the Utils.getEncryptPassword step that createAccount
     * applies. Its key BUY_PLAN_ONE_CLICK is separate from BUY_PLAN, so the card purchase and this
     * purchase do not block each other.
     */
    public long buyPlanOneClick(String token, String id, String password) {
        long requestID;
        if (pendingRequests.containsKey(BUY_PLAN_ONE_CLICK)) {
            requestID = pendingRequests.get(BUY_PLAN_ONE_CLICK);
        } else {
            requestID = generateRequestID();

            pendingRequests.put(BUY_PLAN_ONE_CLICK, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(BUY_PLAN_ONE_CLICK);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 22);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("token", token);
            mIntent.putExtra("id", id);
            mIntent.putExtra("password", password);
            mIntent.putExtra(REQUEST_ID, requestID);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * Mirrors buyPlanOneClick with resource type 23 and its own key BUY_TOPUP_ONE_CLICK, so it
     * runs independently of both buyTopup and buyPlanOneClick.
     */
    public long buyTopupOneClick(String token, String id, String password) {
        long requestID;
        if (pendingRequests.containsKey(BUY_TOPUP_ONE_CLICK)) {
            requestID = pendingRequests.get(BUY_TOPUP_ONE_CLICK);
        } else {
            requestID = generateRequestID();

            pendingRequests.put(BUY_TOPUP_ONE_CLICK, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(BUY_TOPUP_ONE_CLICK);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 23);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("token", token);
            mIntent.putExtra("id", id);
            mIntent.putExtra("password", password);
            mIntent.putExtra(REQUEST_ID, requestID);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * userPurchaseType goes out as "purchaseType", while userPurchaseId keeps its name. Only one
     * usage request is sent at a time, whichever purchase is asked for, so a call for a second
     * purchase while the first is pending returns the first id.
     */
    public long myPlanUsage(String token, String userPurchaseType, String userPurchaseId) {
        long requestID;
        if (pendingRequests.containsKey(MY_PLAN_USAGE)) {
            requestID = pendingRequests.get(MY_PLAN_USAGE);
        } else {
            requestID = generateRequestID();
            pendingRequests.put(MY_PLAN_USAGE, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(MY_PLAN_USAGE);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 30);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("token", token);
            mIntent.putExtra("purchaseType", userPurchaseType);
            mIntent.putExtra("userPurchaseId", userPurchaseId);
            mIntent.putExtra(REQUEST_ID, requestID);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * The capitalised parameters map to lower-case extras, and Street is sent as "streetNo". All
     * seven values are sent as given, including nulls.
     */
    public long updateUserAddress(String token, String Address, String Street, String City, String State, String Country, String zipCode) {
        long requestID;
        if (pendingRequests.containsKey(UPDATE_USER_ADDRESS_HASH_KEY)) {
            requestID = pendingRequests.get(UPDATE_USER_ADDRESS_HASH_KEY);
        } else {
            requestID = generateRequestID();
            pendingRequests.put(UPDATE_USER_ADDRESS_HASH_KEY, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(UPDATE_USER_ADDRESS_HASH_KEY);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 12);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("token", token);
            mIntent.putExtra("address", Address);
            mIntent.putExtra("streetNo", Street);
            mIntent.putExtra("city", City);
            mIntent.putExtra("state", State);
            mIntent.putExtra("country", Country);
            mIntent.putExtra("zipCode", zipCode);
            mIntent.putExtra(REQUEST_ID, requestID);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * dataXNetwork is a Boolean, so, as in updateUserNotification, the Serializable overload of
     * putExtra is used and a null is stored as it is. Only one ping is outstanding at a time;
     * calls made while one is pending return its id.
     */
    public long ping(Boolean dataXNetwork) {
        long requestID;
        if (pendingRequests.containsKey(PING_HASH_KEY)) {
            requestID = pendingRequests.get(PING_HASH_KEY);
        } else {
            requestID = generateRequestID();
            pendingRequests.put(PING_HASH_KEY, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(PING_HASH_KEY);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 13);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("dataXNetwork", dataXNetwork);
            mIntent.putExtra(REQUEST_ID, requestID);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * Both email values are sent unchanged. repeatedEmail uses the snake-case extra name
     * "repeated_email", unlike the camel-case names used elsewhere in this class.
     */
    public long changeEmail(String token, String email, String repeatedEmail) {
        long requestID;
        if (pendingRequests.containsKey(CHANGE_EMAIL_HASH_KEY)) {
            requestID = pendingRequests.get(CHANGE_EMAIL_HASH_KEY);
        } else {
            requestID = generateRequestID();
            pendingRequests.put(CHANGE_EMAIL_HASH_KEY, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(CHANGE_EMAIL_HASH_KEY);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 14);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("token", token);
            mIntent.putExtra("email", email);
            mIntent.putExtra("repeated_email", repeatedEmail);
            mIntent.putExtra(REQUEST_ID, requestID);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * Uses a key separate from changeEmail, so a verification can be sent while a change request
     * is still pending.
     */
    public long verifyChangeEmail(String token, String code) {
        long requestID;
        if (pendingRequests.containsKey(VERIFY_CHANGE_EMAIL_HASH_KEY)) {
            requestID = pendingRequests.get(VERIFY_CHANGE_EMAIL_HASH_KEY);
        } else {
            requestID = generateRequestID();
            pendingRequests.put(VERIFY_CHANGE_EMAIL_HASH_KEY, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(VERIFY_CHANGE_EMAIL_HASH_KEY);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 26);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("token", token);
            mIntent.putExtra("code", code);
            mIntent.putExtra(REQUEST_ID, requestID);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * All three password strings are sent as given, with no Utils.getEncryptPassword step, under
     * resource type 15 and the CHANGE_PASSWORD_HASH_KEY guard.
     */
    public long changePassword(String token, String currentPassword, String newPassword, String repeatedNewPassword) {
        long requestID;
        if (pendingRequests.containsKey(CHANGE_PASSWORD_HASH_KEY)) {
            requestID = pendingRequests.get(CHANGE_PASSWORD_HASH_KEY);
        } else {
            requestID = generateRequestID();
            pendingRequests.put(CHANGE_PASSWORD_HASH_KEY, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(CHANGE_PASSWORD_HASH_KEY);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 15);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("token", token);
            mIntent.putExtra("currentPassword", currentPassword);
            mIntent.putExtra("newPassword", newPassword);
            mIntent.putExtra("repeatedNewPassword", repeatedNewPassword);
            mIntent.putExtra(REQUEST_ID, requestID);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * Never touches pendingRequests, so every call sends a request and its receiver has nothing to
     * remove. The returned id is generated only for the caller and is not added to the Intent. The
     * hash and count go out unchanged.
     */
    public long getImage(String hash, int count) {
        long requestID;
        requestID = generateRequestID();
        ResultReceiver mResultReceiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                mHandleResponseRecieved.responseRecieved(resultCode, resultData);
            }
        };

        Intent mIntent = new Intent(context, GTService.class);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 18);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
        mIntent.putExtra("hash", hash);
        mIntent.putExtra("count", count);
        context.startService(mIntent);

        return requestID;
    }

    /**
     * The id is generated before the pending check. When a request is already in flight, that
     * fresh id is discarded and the stored one is returned. The Intent carries no REQUEST_ID
     * extra.
     */
    public long activateNetwork(String token, String mccMnc, String purchaseId, String networkGroupId) {
        long requestID = generateRequestID();
        if (pendingRequests.containsKey(GET_ACTIVATE_NETWORK)) {
            requestID = pendingRequests.get(GET_ACTIVATE_NETWORK);
        } else {
            pendingRequests.put(GET_ACTIVATE_NETWORK, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(GET_ACTIVATE_NETWORK);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 16);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("token", token);
            mIntent.putExtra("mccMnc", mccMnc);
            // When networkGroupId is null the extra is left out entirely, so the Intent has no
            // selectedNetworkGroupId key at all rather than one mapped to null. Every other
            // argument is put even when null.
            if (networkGroupId != null) {
                mIntent.putExtra("selectedNetworkGroupId", networkGroupId);
            }
            mIntent.putExtra("userPurchaseId", purchaseId);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * Keyed by GET_ENABLE_USERPURCHASE with resource type 31. An enable and a disable can be in
     * flight together because their keys differ.
     */
    public long enableUserPurchase(String token, String userPurchaseId) {
        long requestID = generateRequestID();
        if (pendingRequests.containsKey(GET_ENABLE_USERPURCHASE)) {
            requestID = pendingRequests.get(GET_ENABLE_USERPURCHASE);
        } else {
            pendingRequests.put(GET_ENABLE_USERPURCHASE, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(GET_ENABLE_USERPURCHASE);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 31);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("token", token);
            mIntent.putExtra("userPurchaseId", userPurchaseId);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * Shares GET_DISABLE_USERPURCHASE with disableUserPurchasePending. While either one has an
     * entry, calling the other returns the stored id without sending anything.
     */
    public long disableUserPurchase(String token, String userPurchaseId) {
        long requestID = generateRequestID();
        if (pendingRequests.containsKey(GET_DISABLE_USERPURCHASE)) {
            requestID = pendingRequests.get(GET_DISABLE_USERPURCHASE);
        } else {
            pendingRequests.put(GET_DISABLE_USERPURCHASE, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(GET_DISABLE_USERPURCHASE);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 32);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("token", token);
            mIntent.putExtra("userPurchaseId", userPurchaseId);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * Sends resource type 39, not disableUserPurchase's 32, yet claims the same pending key, so
     * the two disable methods exclude each other. No SERVICE_CALLBACK extra is put, so
     * mHandleResponseRecieved is never called for this request.
     */
    public long disableUserPurchasePending(String token, String userPurchaseId) {
        long requestID = generateRequestID();
        if (pendingRequests.containsKey(GET_DISABLE_USERPURCHASE)) {
            requestID = pendingRequests.get(GET_DISABLE_USERPURCHASE);
        } else {
            pendingRequests.put(GET_DISABLE_USERPURCHASE, requestID);
            // Do not register result receiver for pending disable request

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 39);
            mIntent.putExtra("token", token);
            mIntent.putExtra("userPurchaseId", userPurchaseId);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * Same one-in-flight pattern with resource type 33, sending only paramsString and the request
     * id.
     */
    public long raiseTicket(String paramsString) {
        long requestID;
        if (pendingRequests.containsKey(RAISE_TICKET_KEY)) {
            requestID = pendingRequests.get(RAISE_TICKET_KEY);
        } else {
            requestID = generateRequestID();

            pendingRequests.put(RAISE_TICKET_KEY, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(RAISE_TICKET_KEY);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 33);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("params", paramsString);
            mIntent.putExtra(REQUEST_ID, requestID);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * Sends only the token with resource type 34. Calls made while a lookup is pending return the
     * pending id.
     */
    public long getPayAgreement(String token) {
        long requestID;
        if (pendingRequests.containsKey(PAY_AGREEMENT)) {
            requestID = pendingRequests.get(PAY_AGREEMENT);
        } else {
            requestID = generateRequestID();

            pendingRequests.put(PAY_AGREEMENT, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(PAY_AGREEMENT);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 34);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("token", token);
            mIntent.putExtra(REQUEST_ID, requestID);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * Keyed by GET_TRANSACTIONS_HASH_KEY. A second call with other params while one is pending
     * returns the first id, and those params are dropped.
     */
    public long getTransactionForPlan(String paramsString) {

        long requestID;
        if (pendingRequests.containsKey(GET_TRANSACTIONS_HASH_KEY)) {
            requestID = pendingRequests.get(GET_TRANSACTIONS_HASH_KEY);

        } else {
            requestID = generateRequestID();

            pendingRequests.put(GET_TRANSACTIONS_HASH_KEY, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(GET_TRANSACTIONS_HASH_KEY);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 35);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("params", paramsString);
            mIntent.putExtra(REQUEST_ID, requestID);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * appUsageJArray is passed as a single string under "extra_app_usage", whatever its contents.
     * Only one upload can be pending, so usage handed in during that time is not sent by this
     * call.
     */
    public long uploadAppUsage(String token, String appUsageJArray) {
        long requestID;
        if (pendingRequests.containsKey(REQUEST_UPLOAD_APP_USAGE)) {
            requestID = pendingRequests.get(REQUEST_UPLOAD_APP_USAGE);
        } else {
            requestID = generateRequestID();
            pendingRequests.put(REQUEST_UPLOAD_APP_USAGE, requestID);

            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(REQUEST_UPLOAD_APP_USAGE);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 36);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("token", token);
            mIntent.putExtra("extra_app_usage", appUsageJArray);
            // No REQUEST_ID extra is added, so only the caller holds the returned id.
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * Sends four strings with resource type 37. Like uploadAppUsage and getEmailReciept, it omits
     * the REQUEST_ID extra.
     */
    public long getItemisedBill(String token, String userPurchaseID, String outputType, String transactionId) {
        long requestID;
        if (pendingRequests.containsKey(REQUEST_ITEMISED_BILL)) {
            requestID = pendingRequests.get(REQUEST_ITEMISED_BILL);
        } else {
            requestID = generateRequestID();
            pendingRequests.put(REQUEST_ITEMISED_BILL, requestID);

            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(REQUEST_ITEMISED_BILL);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 37);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("token", token);
            mIntent.putExtra("userPurchaseId", userPurchaseID);
            mIntent.putExtra("outputType", outputType);
            mIntent.putExtra("transactionId", transactionId);
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * transactionId is a long here but goes out as a string, while getItemisedBill already takes
     * it as a String.
     */
    public long getEmailReciept(String token, String outputType, String period, long transactionId) {
        long requestID;
        if (pendingRequests.containsKey(REQUEST_EMAIL_RECIEPT)) {
            requestID = pendingRequests.get(REQUEST_EMAIL_RECIEPT);
        } else {
            requestID = generateRequestID();
            pendingRequests.put(REQUEST_EMAIL_RECIEPT, requestID);

            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(REQUEST_EMAIL_RECIEPT);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 38);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("token", token);
            mIntent.putExtra("outputType", outputType);
            mIntent.putExtra("period", period);
            // String.valueOf keeps the sign and adds no padding: 42 becomes "42" and -7 becomes
            // "-7".
            mIntent.putExtra("transactionId", String.valueOf(transactionId));
            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * Unkeyed, so every call sends. Its receiver forwards without the null check used by the
     * methods after it.
     */
    public long validatePromoCodeVoucher(String voucherCode) {
        long requestID = generateRequestID();
        ResultReceiver mResultReceiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                mHandleResponseRecieved.responseRecieved(resultCode, resultData);
            }
        };

        Intent mIntent = new Intent(context, GTService.class);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 42);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
        mIntent.putExtra("code", voucherCode);
        context.startService(mIntent);

        return requestID;
    }

    /**
     * From here on most methods skip pendingRequests and guard the handler against null, so
     * results are dropped quietly when no handler is set.
     */
    public long redeemRegistrationPromoVoucher(String voucherCode, String token) {
        long requestID = generateRequestID();
        ResultReceiver mResultReceiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (mHandleResponseRecieved != null) {
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            }
        };

        Intent mIntent = new Intent(context, GTService.class);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 40);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
        mIntent.putExtra("token", token);
        mIntent.putExtra("code", voucherCode);
        context.startService(mIntent);

        return requestID;
    }

    /**
     * protectedPurchase is sent as the string "True" or "False" with a capital first letter, not
     * as a boolean extra.
     */
    public long redeemPlanVoucherCode(String voucherCode, boolean isProtectedPurchase, String token) {
        long requestID = generateRequestID();
        ResultReceiver mResultReceiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (mHandleResponseRecieved != null) {
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            }
        };

        Intent mIntent = new Intent(context, GTService.class);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 41);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
        mIntent.putExtra("token", token);
        mIntent.putExtra("code", voucherCode);
        // For example, true gives "True". redeemDataXExtraPlanVoucherCode sends the raw boolean
        // instead, and buyDataXExtraPlan uses Boolean.toString, which gives "true".
        mIntent.putExtra("protectedPurchase", isProtectedPurchase ? "True" : "False");
        context.startService(mIntent);

        return requestID;
    }

    /**
     * Same as redeemPlanVoucherCode plus an mccMnc extra, with resource type 46. The parameter is
     * spelled mccmnc, but the extra is named "mccMnc".
     */
    public long redeemDataXVoucherCode(String voucherCode, boolean isProtectedPurchase, String token, String mccmnc) {
        long requestID = generateRequestID();
        ResultReceiver mResultReceiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (mHandleResponseRecieved != null) {
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            }
        };

        Intent mIntent = new Intent(context, GTService.class);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 46);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
        mIntent.putExtra("token", token);
        mIntent.putExtra("mccMnc", mccmnc);
        mIntent.putExtra("code", voucherCode);
        mIntent.putExtra("protectedPurchase", isProtectedPurchase ? "True" : "False");
        context.startService(mIntent);

        return requestID;
    }

    /**
     * The only voucher method that uses the pending map. It also puts REQUEST_ID on the Intent, so
     * both its guard and its id handling match buyPlan.
     */
    public long buyDataxPlanWithVoucherCode(String token, String id, String voucherCode) {
        long requestID;
        if (pendingRequests.containsKey(BUY_PLAN_WITH_VOUCHER_CODE)) {
            requestID = pendingRequests.get(BUY_PLAN_WITH_VOUCHER_CODE);
        } else {
            requestID = generateRequestID();

            pendingRequests.put(BUY_PLAN_WITH_VOUCHER_CODE, requestID);
            ResultReceiver mResultReceiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    pendingRequests.remove(BUY_PLAN_WITH_VOUCHER_CODE);
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            };

            Intent mIntent = new Intent(context, GTService.class);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 43);
            mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
            mIntent.putExtra("token", token);
            mIntent.putExtra("id", id);
            mIntent.putExtra("code", voucherCode);
            mIntent.putExtra(REQUEST_ID, requestID);

            context.startService(mIntent);
        }

        return requestID;
    }

    /**
     * Takes currency before token. There is no pending check, so each call sends.
     */
    public long updateUserCurrency(String currency, String token) {
        long requestID = generateRequestID();

        ResultReceiver mResultReceiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (mHandleResponseRecieved != null) {
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            }
        };

        Intent mIntent = new Intent(context, GTService.class);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 45);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
        mIntent.putExtra("token", token);
        mIntent.putExtra("currency", currency);

        context.startService(mIntent);

        return requestID;
    }


    /**
     * Sends only the token with resource type 44. Compare getCurrencyConfig, which uses resource
     * type 56 and reads its token from preferences.
     */
    public long getCountryCurrencyConfig(String token) {
        long requestID = generateRequestID();

        ResultReceiver mResultReceiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (mHandleResponseRecieved != null) {
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            }
        };

        Intent mIntent = new Intent(context, GTService.class);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 44);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
        mIntent.putExtra("token", token);

        context.startService(mIntent);

        return requestID;
    }

    /**
     * Sends the same params, country_name and REQUEST_ID extras as getPlans, but with resource
     * type 48 and no pending check, so repeated calls each go out.
     */
    public long fetchDataXExtraPlans(String paramsString, String countryName) {
        long requestID = generateRequestID();

        ResultReceiver mResultReceiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (mHandleResponseRecieved != null) {
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            }
        };

        Intent mIntent = new Intent(context, GTService.class);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 48);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
        mIntent.putExtra("params", paramsString);
        mIntent.putExtra("country_name", countryName);
        mIntent.putExtra(REQUEST_ID, requestID);

        context.startService(mIntent);

        return requestID;
    }

    /**
     * Takes id before token, the reverse of buyPlan, and its payagreement and saveCard are Boolean
     * objects.
     */
    public long buyDataXExtraPlan(String id, String token, Boolean payagreement, String card, Boolean saveCard) {
        long requestID = generateRequestID();

        ResultReceiver mResultReceiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (mHandleResponseRecieved != null) {
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            }
        };

        Intent mIntent = new Intent(context, GTService.class);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 49);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
        mIntent.putExtra("token", token);
        mIntent.putExtra("id", id);
        // toString on the Boolean objects yields "true" or "false", so these extras are strings,
        // unlike buyPlan's boolean extras. A null payagreement or saveCard throws
        // NullPointerException here, before anything is sent.
        mIntent.putExtra("removePayAgreement", payagreement.toString());
        mIntent.putExtra("card", card);
        mIntent.putExtra("saveCard", saveCard.toString());

        context.startService(mIntent);

        return requestID;
    }

    /**
     * Takes id before token, like buyDataXExtraPlan. The password goes out unchanged, as in
     * buyPlanOneClick.
     */
    public long buyDataXExtraPlanOneClick(String id, String token, String password) {
        long requestID = generateRequestID();

        ResultReceiver mResultReceiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (mHandleResponseRecieved != null) {
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            }
        };

        Intent mIntent = new Intent(context, GTService.class);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 50);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
        mIntent.putExtra("token", token);
        mIntent.putExtra("id", id);
        mIntent.putExtra("password", password);

        context.startService(mIntent);

        return requestID;
    }

    /**
     * Arguments come as token, id, code and flag, an order unlike the other redeem methods.
     * protectedPurchase is put as a primitive boolean here, while redeemPlanVoucherCode and
     * redeemDataXVoucherCode send the strings "True" or "False".
     */
    public long redeemDataXExtraPlanVoucherCode(String token, String id, String voucherCode, boolean isProtectedPurchase) {
        long requestID = generateRequestID();
        ResultReceiver mResultReceiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (mHandleResponseRecieved != null) {
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            }
        };

        Intent mIntent = new Intent(context, GTService.class);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 51);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
        mIntent.putExtra("token", token);
        mIntent.putExtra("id", id);
        mIntent.putExtra("code", voucherCode);
        mIntent.putExtra("protectedPurchase", isProtectedPurchase);

        context.startService(mIntent);

        return requestID;
    }

    /**
     * Sends five strings with resource type 52 and no pending check. confirmPaymentGatewayPurchase
     * sends its reference under the same extra name.
     */
    public long initiatePaymentGatewayPurchase(String token, String purchaseId, String purchaseType, String paymentMethodType, String reference) {
        long requestID = generateRequestID();
        ResultReceiver mResultReceiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (mHandleResponseRecieved != null) {
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            }
        };


        Intent mIntent = new Intent(context, GTService.class);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 52);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
        mIntent.putExtra("token", token);
        mIntent.putExtra("purchaseId", purchaseId);
        mIntent.putExtra("purchaseType", purchaseType);
        mIntent.putExtra("paymentMethodType", paymentMethodType);
        mIntent.putExtra("reference", reference);

        context.startService(mIntent);

        return requestID;
    }

    /**
     * Sends only token and reference with resource type 53. Each call goes out, so calling it
     * twice sends two confirmations.
     */
    public long confirmPaymentGatewayPurchase(String token, String reference) {
        long requestID = generateRequestID();
        ResultReceiver mResultReceiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (mHandleResponseRecieved != null) {
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            }
        };

        Intent mIntent = new Intent(context, GTService.class);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 53);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
        mIntent.putExtra("token", token);
        mIntent.putExtra("reference", reference);

        context.startService(mIntent);

        return requestID;
    }

    /**
     * Only the token is sent. With no pending check, overlapping calls each reach GTService, and
     * each result is forwarded.
     */
    public long fetchUserPendingPurchases(String token) {
        long requestID = generateRequestID();
        ResultReceiver mResultReceiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (mHandleResponseRecieved != null) {
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            }
        };

        Intent mIntent = new Intent(context, GTService.class);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 54);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
        mIntent.putExtra("token", token);

        context.startService(mIntent);

        return requestID;
    }

    /**
     * Like doLogout, it sends nothing beyond the three extras every request carries, but it has no
     * pending check.
     */
    public long getSupportedCurrencies() {
        long requestID = generateRequestID();
        ResultReceiver mResultReceiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (mHandleResponseRecieved != null) {
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            }
        };

        Intent mIntent = new Intent(context, GTService.class);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 55);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
        context.startService(mIntent);

        return requestID;
    }

    /**
     * Unkeyed with resource type 56; results reach the handler only when one is set.
     */
    public long getCurrencyConfig(String token) {
        long requestID = generateRequestID();
        ResultReceiver mResultReceiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (mHandleResponseRecieved != null) {
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            }
        };


        Intent mIntent = new Intent(context, GTService.class);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 56);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);

        // The stored token is sent, not the one passed in
        DataXSharedPreferences mDataXSharedPreferences = DataXSharedPreferences.getDataXSharedPreferences(context);
        // The preference is read each time this runs, so a token stored after the helper was built
        // is picked up.
        String token_new = mDataXSharedPreferences.readStringPreference("token");
        mIntent.putExtra("token", token_new);
        context.startService(mIntent);

        return requestID;
    }

    /**
     * Uses the highest resource type here, 60. It sends paramsString only, with no REQUEST_ID, and
     * each call goes out.
     */
    public long sendInvitationListRequest(String paramsString) {

        long requestID = generateRequestID();
        ResultReceiver mResultReceiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (mHandleResponseRecieved != null) {
                    mHandleResponseRecieved.responseRecieved(resultCode, resultData);
                }
            }
        };

        Intent mIntent = new Intent(context, GTService.class);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.METHOD_EXTRA", "GET");
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA", 60);
        mIntent.putExtra("com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK", mResultReceiver);
        mIntent.putExtra("params", paramsString);

        context.startService(mIntent);

        return requestID;

    }
}
