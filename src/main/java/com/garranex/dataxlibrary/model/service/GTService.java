/*
 * Dispatches queued request Intents to processor objects on the worker thread of an IntentService.
 * Each Intent carries a method string, an integer resource type and a ResultReceiver.
 * onHandleIntent switches on the resource type, builds the matching processor with the application
 * context, copies the needed extras into arguments or a parameter map, and starts the call with a
 * callback adapter. The two adapter factories and the Bundle builders turn each result into a
 * Bundle for the caller's ResultReceiver, and every such Bundle carries the request Intent.
 * Unknown resource types, and in all but one case a method other than GET, are answered at once
 * with code -1 and status "invalid_request". The receiver and the request Intent live in fields
 * that each new request overwrites, and the adapters read them when they send.
 */
package com.garranex.dataxlibrary.model.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.garranex.dataxlibrary.controller.Despatcher;
import com.garranex.dataxlibrary.model.processor.AppUsageProcessor;
import com.garranex.dataxlibrary.model.processor.CountryProcessor;
import com.garranex.dataxlibrary.model.processor.CurrencyProcessor;
import com.garranex.dataxlibrary.model.processor.IProcessorCallBack;
import com.garranex.dataxlibrary.model.processor.LoginProcessor;
import com.garranex.dataxlibrary.model.processor.NetworkProcessor;
import com.garranex.dataxlibrary.model.processor.NotificationProcessor;
import com.garranex.dataxlibrary.model.processor.PaymentProcessor;
import com.garranex.dataxlibrary.model.processor.PlanProcessor;
import com.garranex.dataxlibrary.model.processor.ProcessorCallBackInterface;
import com.garranex.dataxlibrary.model.processor.PurchaseProcessor;
import com.garranex.dataxlibrary.model.processor.RegistrationProcessor;
import com.garranex.dataxlibrary.model.processor.TicketProcessor;
import com.garranex.dataxlibrary.model.processor.TopUpProcessor;
import com.garranex.dataxlibrary.model.processor.TransactionProcessor;
import com.garranex.dataxlibrary.model.processor.VerificationProcessor;
import com.garranex.dataxlibrary.model.processor.VoucherProcessor;

import java.util.HashMap;

/**
 * As an IntentService, it queues incoming Intents and hands them to onHandleIntent one at a time
 * on a single worker thread. So the per-request fields below always hold the values of the Intent
 * that was handled most recently.
 */
public class GTService extends IntentService{

    /**
     * Requests are matched against this value with equalsIgnoreCase, so "get" or "Get" from a
     * caller are accepted too.
     */
    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";
    /**
     * Has two roles. It is the default for a missing resource type extra, and it is the result
     * code for every rejected request. For example, an Intent without RESOURCE_TYPE_EXTRA reads
     * back as -1; no case has that value, so the default branch replies with code -1 and
     * "invalid_request".
     */
    private static final int REQUEST_INVALID = -1;


    /**
     * The value must be a String. For every resource type that has a case, the method is
     * dereferenced with no null check, so an Intent without this extra throws a
     * NullPointerException there. Only the default branch never reads it.
     */
    public static final String METHOD_EXTRA = "com.garranex.dataxlibrary.model.service.METHOD_EXTRA";
    /**
     * The value must be put as an int, because it is read with getIntExtra. If the extra is
     * absent, the read yields REQUEST_INVALID.
     */
    public static final String RESOURCE_TYPE_EXTRA = "com.garranex.dataxlibrary.model.service.RESOURCE_TYPE_EXTRA";

    // parcelable to be received as the callback
    public static final String SERVICE_CALLBACK = "com.garranex.dataxlibrary.model.service.SERVICE_CALLBACK";

    // put the original request intent as an extra of the result bundle
    public static final String ORIGINAL_INTENT_EXTRA = "com.garranex.dataxlibrary.model.service.extra.ORIGINAL_INTENT_EXTRA";

    /**
     * Data X related constants
     */
    public static final int RESOURCE_TYPE_VERIFY_MSISDN = 1;
    /**
     * These numbers form the contract with the callers that build request intents, and the
     * sequence has gaps (17, 19, 27 to 29, 57 to 59). Do not renumber them. A new type needs a
     * value that is not already used, or two cases would share one number and the switch would
     * fail to compile.
     */
    public static final int RESOURCE_TYPE_LOGIN = 2;
    public static final int RESOURCE_TYPE_GETPLANS = 3;
    public static final int RESOURCE_TYPE_VERIFY_OTP = 4;
    public static final int RESOURCE_TYPE_GETCOUNTRIES = 5;
    public static final int RESOURCE_TYPE_CREATE_ACCOUNT = 6;
    public static final int RESOURCE_TYPE_FORGOT_PASSWORD = 7;
    public static final int RESOURCE_TYPE_LOGOUT = 8;
    public static final int RESOURCE_TYPE_CHECKUSER = 9;
    public static final int RESOURCE_TYPE_UPDATE_USER_DATA = 10;
    public static final int RESOURCE_TYPE_USER_NOTIFICATION = 11;
    public static final int RESOURCE_TYPE_UPDATE_USER_ADDRESS = 12;
    public static final int RESOURCE_TYPE_PING = 13;
    public static final int RESOURCE_TYPE_CHANGE_EMAIL = 14;
    public static final int RESOURCE_TYPE_CHANGE_PASSWORD = 15;
    /**
     * Declared out of numeric order next to CHANGE_EMAIL. Declaration order and case order have no
     * effect, because the switch matches by value alone.
     */
    public static final int RESOURCE_TYPE_VERIFY_CHANGE_EMAIL = 26;
    public static final int RESOURCE_TYPE_ACTIVATE_NETWORK = 16;
    public static final int RESOURCE_TYPE_GET_IMAGE = 18;
    public static final int RESOURCE_TYPE_BUY_PLAN = 20;
    public static final int RESOURCE_TYPE_BUY_TOPUP = 21;
    public static final int RESOURCE_TYPE_BUY_PLAN_ONE_CLICK = 22;
    public static final int RESOURCE_TYPE_BUY_TOPUP_ONE_CLICK = 23;
    public static final int RESOURCE_TYPE_GET_TOP_UPS_FOR_PLAN = 24;
    public static final int RESOURCE_TYPE_GET_COUNTRIES_FOR_REGISTRATION = 25;
    public static final int RESOURCE_TYPE_MY_PLAN_USAGE = 30;
    public static final int RESOURCE_TYPE_ENABLE_USERPURCHASE = 31;
    public static final int RESOURCE_TYPE_DISABLE_USERPURCHASE = 32;
    public static final int RESOURCE_TYPE_TICKET = 33;
    public static final int RESOURCE_TYPE_PAY_AGREEMENT = 34;
    public static final int RESOURCE_TYPE_GET_USER_TRANSACTIONS = 35;
    public static final int RESOURCE_TYPE_APP_USAGE = 36;
    public static final int RESOURCE_TYPE_GET_ITEMISED_BILL = 37;
    public static final int RESOURCE_TYPE_GET_EMAIL_RECIEPT = 38;
    public static final int RESOURCE_TYPE_DISABLE_USERPURCHASE_PENDING = 39;
    public static final int RESOURCE_TYPE_REDEEM_REGISTRATION_PROMO_VOUCHER = 40;
    public static final int RESOURCE_TYPE_REDEEM_PLAN_VOUCHER = 41;
    public static final int RESOURCE_TYPE_VALIDATE_PROMO_CODE_VOUCHER = 42;
    public static final int RESOURCE_TYPE_BUY_PLAN_WITH_VOUCHER_CODE = 43;
    public static final int RESOURCE_TYPE_GET_COUNTRY_CURRENCY_CONFIG = 44;
    public static final int RESOURCE_TYPE_SET_USER_CURRENCY = 45;
    public static final int RESOURCE_TYPE_REDEEM_DATAX_VOUCHER = 46;
    public static final int RESOURCE_TYPE_GET_EXPIRED_PLANS = 47;
    public static final int RESOURCE_TYPE_FETCH_DATAX_EXTRA_PLANS = 48;
    public static final int RESOURCE_TYPE_BUY_DATAX_EXTRA_PLAN = 49;
    public static final int RESOURCE_TYPE_BUY_DATAX_EXTRA_PLAN_ONE_CLICK = 50;
    public static final int RESOURCE_TYPE_REDEEM_DATAX_EXTRA_PLAN_VOUCHER_CODE = 51;
    public static final int RESOURCE_TYPE_INITIATE_GATEWAY_PURCHASE = 52;
    public static final int RESOURCE_TYPE_CONFIRM_GATEWAY_PURCHASE = 53;
    public static final int RESOURCE_TYPE_FETCH_USER_PENDING_PURCHASES = 54;
    public static final int RESOURCE_TYPE_GET_SUPPORTED_CURRENCIES = 55;
    public static final int RESOURCE_TYPE_GET_CURRENCY_CONFIG = 56;
    /**
     * Highest value in use. Any new type must pick a number not taken above, including any of the
     * unused gaps, so that it does not collide with an existing case.
     */
    public static final int RESOURCE_TYPE_SEND_INVITATION_LIST_REQUEST = 60;
    /**
     * Replaced at the start of each onHandleIntent. The rejection branches call send on it
     * directly, so any request that can be rejected must carry SERVICE_CALLBACK. The callback
     * adapters, by contrast, check it for null.
     */
    private ResultReceiver mCallback;
    /**
     * Attached to every result Bundle under ORIGINAL_INTENT_EXTRA. The receiver can therefore read
     * the request's own extras, such as its resource type, to tell which request a result answers.
     */
    private Intent mOriginalRequestIntent;

    public GTService() {
        // IntentService uses this name for its worker thread, so the thread appears under the
        // class's simple name.
        super(GTService.class.getSimpleName());
    }

    /**
     * Runs on the worker thread, so blocking work done by a processor here delays the next queued
     * Intent. The method reads the shared extras first, then picks a case, and each case either
     * starts one processor call or sends a rejection.
     */
    @Override
    protected void onHandleIntent(Intent requestIntent) {
        // Stored before anything else. This way both a rejection sent during this call and any
        // later result built by the Bundle helpers attach this request rather than the previous
        // one.
        mOriginalRequestIntent = requestIntent;
        String method = requestIntent.getStringExtra(METHOD_EXTRA);
        int resourceType = requestIntent.getIntExtra(RESOURCE_TYPE_EXTRA, REQUEST_INVALID);
        // May be null when the caller put no receiver. The adapters then drop results, but a
        // rejection branch would dereference it.
        mCallback = requestIntent.getParcelableExtra(SERVICE_CALLBACK);
        // Obtained again for each request from the application context. In this method it is used
        // only to read the retailer identifier that many cases add to their parameter map.
        Despatcher despatcher = Despatcher.getmDespatcher(getApplicationContext());
        // Every case follows one pattern: accept only GET, create a new processor, read extras,
        // call the processor with an adapter, and otherwise reject. getStringExtra returns null
        // for an absent extra, and HashMap accepts null values. So a missing extra becomes a key
        // mapped to null, not a missing key.
        switch (resourceType) {
            case RESOURCE_TYPE_VERIFY_MSISDN:
                if (method.equalsIgnoreCase(METHOD_GET)) {
                    VerificationProcessor msisdnProcessor = new VerificationProcessor(getApplicationContext());
                    HashMap<String, String> params = new HashMap<String, String>();
                    // The msisdn comes from the caller, while retailerIdentifier comes from the
                    // Despatcher and not from the Intent.
                    params.put("msisdn", requestIntent.getStringExtra("msisdn"));
                    params.put("retailerIdentifier", despatcher.getRetailerIdentifier());
                    msisdnProcessor.verifyMsisdn(getProcessorCallBack(), params);
                } else {
                    // The rejection Bundle carries only result_status and the original Intent,
                    // with no result_type, result_text or result_code keys. A receiver must read
                    // result_status on this path.
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_LOGIN:
                if (method.equalsIgnoreCase(METHOD_GET)) {
                    LoginProcessor loginProcessor = new LoginProcessor(getApplicationContext());
                    // The raw "params" String extra is passed through unchanged, so its format is
                    // settled between the caller and the processor. Several other cases below do
                    // the same.
                    loginProcessor.doLogin(getProcessorCallBack(), requestIntent.getStringExtra("params"));
                } else {
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_GETPLANS:
                if (method.equalsIgnoreCase(METHOD_GET)) {
                    PlanProcessor planProcessor = new PlanProcessor(getApplicationContext());
                    // Besides the raw params, the plan lookup also gets the "country_name" extra
                    // as a separate argument.
                    planProcessor.getPlans(getProcessorCallBack(), requestIntent.getStringExtra("params"),requestIntent.getStringExtra("country_name"));
                } else {
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_VERIFY_OTP:
                if (method.equalsIgnoreCase(METHOD_GET)) {

                    VerificationProcessor oTPProcessor = new VerificationProcessor(getApplicationContext());
                    // Read once into a local because the same msisdn goes both into the map and,
                    // as a third argument, directly to verifyOTP.
                    String msisdn = requestIntent.getStringExtra("msisdn");
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("msisdn", msisdn);
                    params.put("code", requestIntent.getStringExtra("code"));
                    params.put("retailerIdentifier", despatcher.getRetailerIdentifier());
                    oTPProcessor.verifyOTP(getProcessorCallBack(), params, msisdn);
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_GETCOUNTRIES:
                if (method.equalsIgnoreCase(METHOD_GET)) {
                    CountryProcessor countryProcessor = new CountryProcessor(getApplicationContext());
                    countryProcessor.getCountries(getProcessorCallBack(), requestIntent.getStringExtra("params"));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_CREATE_ACCOUNT:
                if (method.equalsIgnoreCase(METHOD_GET)) {
                    // Builds a map of 18 keys, all read as String extras. Flags such as
                    // agreeTermsAndConditions and marketingEmail must therefore be put as Strings;
                    // a boolean extra would read back as null.
                    RegistrationProcessor registrationProcessor = new RegistrationProcessor(getApplicationContext());
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("email", requestIntent.getStringExtra("email"));
                    params.put("password", requestIntent.getStringExtra("password"));
                    params.put("msisdn", requestIntent.getStringExtra("msisdn"));
                    params.put("firstName", requestIntent.getStringExtra("firstName"));
                    params.put("lastName", requestIntent.getStringExtra("lastName"));
                    params.put("device", requestIntent.getStringExtra("device"));
                    params.put("imei", requestIntent.getStringExtra("imei"));
                    params.put("imsi", requestIntent.getStringExtra("imsi"));
                    params.put("deviceToken", requestIntent.getStringExtra("deviceToken"));
                    params.put("contactMsisdn", requestIntent.getStringExtra("contactMsisdn"));
                    params.put("birthDate", requestIntent.getStringExtra("birthDate"));
                    params.put("country", requestIntent.getStringExtra("country"));
                    params.put("agreeTermsAndConditions", requestIntent.getStringExtra("agreeTermsAndConditions"));
                    params.put("marketingEmail", requestIntent.getStringExtra("marketingEmail"));
                    params.put("timeZoneDiff", requestIntent.getStringExtra("timeZoneDiff"));
                    params.put("currency", requestIntent.getStringExtra("currency"));
                    // Unlike every other case that sends a retailerIdentifier, registration takes
                    // it from the Intent and not from the Despatcher. A caller that omits it sends
                    // null under that key.
                    params.put("retailerIdentifier", requestIntent.getStringExtra("retailerIdentifier"));
                    params.put("mccMnc", requestIntent.getStringExtra("mccMnc"));
                    registrationProcessor.createAccount(getProcessorCallBack(), params);
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_FORGOT_PASSWORD:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    LoginProcessor loginProcessor = new LoginProcessor(getApplicationContext());
                    loginProcessor.getPassword(getProcessorCallBack(), requestIntent.getStringExtra("params"));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_LOGOUT:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    LoginProcessor loginProcessor = new LoginProcessor(getApplicationContext());
                    // Logout reads no extras beyond the method and resource type. The processor
                    // receives only the callback.
                    loginProcessor.doLogout(getProcessorCallBack());
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_CHECKUSER:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    RegistrationProcessor registerationProcessor = new RegistrationProcessor(getApplicationContext());
                    registerationProcessor.checkUser(getProcessorCallBack(), requestIntent.getStringExtra("params"));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_UPDATE_USER_DATA:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    RegistrationProcessor registerationProcessor = new RegistrationProcessor(getApplicationContext());
                    registerationProcessor.updateUserData(getProcessorCallBack(),
                                                          requestIntent.getStringExtra("firstName"),
                                                          requestIntent.getStringExtra("lastName"),
                                                          requestIntent.getStringExtra("birthDate"));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_USER_NOTIFICATION:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    NotificationProcessor notificationProcessor = new NotificationProcessor(getApplicationContext());
                    // Both flags default to false when the caller leaves them out. Only the token
                    // is read as a String.
                    notificationProcessor.updateUserNotification(getProcessorCallBack(), requestIntent.getStringExtra("token"),
                                                                 requestIntent.getBooleanExtra("lowData",false),
                                                                 requestIntent.getBooleanExtra("noData",false));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_UPDATE_USER_ADDRESS:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    RegistrationProcessor registerationProcessor = new RegistrationProcessor(getApplicationContext());
                    // The arguments are positional and all are Strings, so the order token,
                    // address, streetNo, city, state, country, zipCode must match the processor's
                    // parameter order. A swap would compile and send fields under the wrong
                    // meaning.
                    registerationProcessor.updateUserAddress(getProcessorCallBack(),
                            requestIntent.getStringExtra("token"),
                            requestIntent.getStringExtra("address"),
                            requestIntent.getStringExtra("streetNo"),
                            requestIntent.getStringExtra("city"),
                            requestIntent.getStringExtra("state"),
                            requestIntent.getStringExtra("country"),
                            requestIntent.getStringExtra("zipCode"));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_PING:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    NetworkProcessor networkProcessor = new NetworkProcessor(getApplicationContext());
                    // The single boolean defaults to false when absent, so a bare ping Intent
                    // still reaches the processor.
                    networkProcessor.ping(getProcessorCallBack(), requestIntent.getBooleanExtra("dataXNetwork",false));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_CHANGE_EMAIL:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    RegistrationProcessor registerationProcessor = new RegistrationProcessor(getApplicationContext());
                    // Both the email and its repeated copy are passed as given. This method does
                    // not compare them.
                    registerationProcessor.changeEmail(getProcessorCallBack(), requestIntent.getStringExtra("token"), requestIntent.getStringExtra("email"), requestIntent.getStringExtra("repeated_email"));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_VERIFY_CHANGE_EMAIL:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    RegistrationProcessor registerationProcessor = new RegistrationProcessor(getApplicationContext());
                    registerationProcessor.verifyChangeEmail(getProcessorCallBack(), requestIntent.getStringExtra("token"), requestIntent.getStringExtra("code"));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_CHANGE_PASSWORD:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    RegistrationProcessor registerationProcessor = new RegistrationProcessor(getApplicationContext());
                    // The four positional Strings must stay in the order token, current password,
                    // new password, repeated new password.
                    registerationProcessor.changePassword(getProcessorCallBack(),
                            requestIntent.getStringExtra("token"),
                            requestIntent.getStringExtra("currentPassword"),
                            requestIntent.getStringExtra("newPassword"),
                            requestIntent.getStringExtra("repeatedNewPassword"));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_ACTIVATE_NETWORK:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    NetworkProcessor networkProcessor = new NetworkProcessor(getApplicationContext());
                    HashMap<String ,String> params = new HashMap<String, String>();
                    params.put("token", requestIntent.getStringExtra("token"));
                    params.put("mccMnc", requestIntent.getStringExtra("mccMnc"));
                    params.put("retailerIdentifier", despatcher.getRetailerIdentifier());
                    params.put("userPurchaseId",requestIntent.getStringExtra("userPurchaseId"));
                    // Added only when the caller put the extra, so the key is absent rather than
                    // mapped to null otherwise. hasExtra is still true for an extra explicitly set
                    // to null, and then the key maps to null.
                    if(requestIntent.hasExtra("selectedNetworkGroupId")){
                        params.put("selectedNetworkGroupId",requestIntent.getStringExtra("selectedNetworkGroupId"));
                    }
                    // userPurchaseId is read a second time so that it reaches the processor both
                    // inside the map and as its own argument.
                    networkProcessor.activateNetwork(getProcessorCallBack(), params, requestIntent.getStringExtra("userPurchaseId"));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_BUY_PLAN:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    PaymentProcessor buyPlanProcessor = new PaymentProcessor(getApplicationContext());
                    // removePayAgreement and saveCard are read as booleans defaulting to false,
                    // and card as a String. BUY_TOPUP reads the same extras with the same types.
                    buyPlanProcessor.buyDataxPlan(getProcessorCallBack(),
                            requestIntent.getStringExtra("token"),
                            requestIntent.getStringExtra("id"),
                            requestIntent.getBooleanExtra("removePayAgreement",false),
                            requestIntent.getStringExtra("card"),
                            requestIntent.getBooleanExtra("saveCard",false));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            // Placed by topic beside BUY_PLAN although its value is 43. It sends only the token,
            // the plan id and the voucher code.
            case RESOURCE_TYPE_BUY_PLAN_WITH_VOUCHER_CODE:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    PaymentProcessor buyPlanProcessor = new PaymentProcessor(getApplicationContext());
                    buyPlanProcessor.buyDataxPlanWithVoucherCode(getProcessorCallBack(),
                            requestIntent.getStringExtra("token"),
                            requestIntent.getStringExtra("id"),
                            requestIntent.getStringExtra("code"));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_BUY_TOPUP:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    PaymentProcessor buyTopupProcessor =  new PaymentProcessor(getApplicationContext());
                    buyTopupProcessor.buyDataxTopup(getProcessorCallBack(),
                            requestIntent.getStringExtra("token"),
                            requestIntent.getStringExtra("id"),
                            requestIntent.getBooleanExtra("removePayAgreement",false),
                            requestIntent.getStringExtra("card"),
                            requestIntent.getBooleanExtra("saveCard",false));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_BUY_PLAN_ONE_CLICK:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    PaymentProcessor buyPlanOneClickProcessor = new PaymentProcessor(getApplicationContext());
                    // The one-click variant takes a password in place of card and agreement
                    // extras. BUY_TOPUP_ONE_CLICK below reads the same three extras.
                    buyPlanOneClickProcessor.buyDataxPlanOneClick(getProcessorCallBack(),
                            requestIntent.getStringExtra("token"),
                            requestIntent.getStringExtra("id"),
                            requestIntent.getStringExtra("password"));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_BUY_TOPUP_ONE_CLICK:
                if (method.equalsIgnoreCase(METHOD_GET)) {
                    PaymentProcessor buyTopupOneClickProcessor = new PaymentProcessor(getApplicationContext());
                    buyTopupOneClickProcessor.buyDataxTopupOneClick(getProcessorCallBack(),
                            requestIntent.getStringExtra("token"),
                            requestIntent.getStringExtra("id"),
                            requestIntent.getStringExtra("password"));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_GET_TOP_UPS_FOR_PLAN:
                if(method.equalsIgnoreCase(METHOD_GET)){
                   // Builds a fresh TopUpProcessor for this request and passes the raw params
                   // String through.
                   TopUpProcessor mTopUpProcessor = new TopUpProcessor(getApplicationContext());
                   mTopUpProcessor.getTopups(getProcessorCallBack(), requestIntent.getStringExtra("params"));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_GET_COUNTRIES_FOR_REGISTRATION:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    CountryProcessor mCountryProcessor = new CountryProcessor(getApplicationContext());
                    // This is the first case handed the IProcessorCallBack adapter instead of
                    // ProcessorCallBackInterface. The adapter used in each case is whichever type
                    // the called processor method accepts, so switching one means changing the
                    // processor signature too.
                    mCountryProcessor.getCountriesforRegistration(makeProcessorCallBack(), requestIntent.getStringExtra("msisdn"), requestIntent.getStringExtra("isoCode"));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_MY_PLAN_USAGE:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    PlanProcessor myPlanProcessor = new PlanProcessor(getApplicationContext());
                    // The call gets token, purchaseType and userPurchaseId as three separate
                    // Strings, not as a map.
                    myPlanProcessor.getMyPlans(getProcessorCallBack(),
                            requestIntent.getStringExtra("token"),
                            requestIntent.getStringExtra("purchaseType"),
                            requestIntent.getStringExtra("userPurchaseId"));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_ENABLE_USERPURCHASE:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    // Enable, disable and the pending disable below build the same three-key map.
                    // Enable and disable also pass userPurchaseId as an extra argument.
                    PurchaseProcessor purchaseProcessor = new PurchaseProcessor(getApplicationContext());
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("token", requestIntent.getStringExtra("token"));
                    params.put("userPurchaseId", requestIntent.getStringExtra("userPurchaseId"));
                    params.put("retailerIdentifier", despatcher.getRetailerIdentifier());
                    purchaseProcessor.enableUserPurchase(getProcessorCallBack(), params, requestIntent.getStringExtra("userPurchaseId"));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_DISABLE_USERPURCHASE:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    PurchaseProcessor purchaseProcessor = new PurchaseProcessor(getApplicationContext());
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("token", requestIntent.getStringExtra("token"));
                    params.put("userPurchaseId", requestIntent.getStringExtra("userPurchaseId"));
                    params.put("retailerIdentifier", despatcher.getRetailerIdentifier());
                    purchaseProcessor.disableUserPurchase(getProcessorCallBack(), params, requestIntent.getStringExtra("userPurchaseId"));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            // In this case no result ever reaches mCallback from here. The processor overload
            // takes only the map, and a non-GET method falls straight to break with no reply.
            case RESOURCE_TYPE_DISABLE_USERPURCHASE_PENDING:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    PurchaseProcessor purchaseProcessor = new PurchaseProcessor(getApplicationContext());
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("token", requestIntent.getStringExtra("token"));
                    params.put("userPurchaseId", requestIntent.getStringExtra("userPurchaseId"));
                    params.put("retailerIdentifier", despatcher.getRetailerIdentifier());
                    purchaseProcessor.disableUserPurchase(params);
                }
                break;

            case RESOURCE_TYPE_TICKET:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    TicketProcessor ticketProcessor = new TicketProcessor(getApplicationContext());
                    // Uses the IProcessorCallBack adapter with the raw params String.
                    ticketProcessor.raiseTicket(makeProcessorCallBack(), requestIntent.getStringExtra("params"));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_PAY_AGREEMENT:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    PaymentProcessor paymentProcessor = new PaymentProcessor(getApplicationContext());
                    // Needs only the token.
                    paymentProcessor.getPayAgreement(getProcessorCallBack(), requestIntent.getStringExtra("token"));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_GET_USER_TRANSACTIONS:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    TransactionProcessor transactionProcessor = new TransactionProcessor(getApplicationContext());
                    // Passes the raw params String through to the transaction lookup.
                    transactionProcessor.getTransactions(getProcessorCallBack(), requestIntent.getStringExtra("params"));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_APP_USAGE:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    AppUsageProcessor appUsageProcessor = new AppUsageProcessor(getApplicationContext());
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("token", requestIntent.getStringExtra("token"));
                    // The caller's "extra_app_usage" extra is stored under the map key "data". The
                    // key names differ between the Intent and the map.
                    params.put("data", requestIntent.getStringExtra("extra_app_usage"));
                    params.put("retailerIdentifier", despatcher.getRetailerIdentifier());
                    appUsageProcessor.uploadAppUsage(makeProcessorCallBack(), params);
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_GET_ITEMISED_BILL:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    TransactionProcessor transactionProcessor = new TransactionProcessor(getApplicationContext());
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("token", requestIntent.getStringExtra("token"));
                    params.put("userPurchaseId", requestIntent.getStringExtra("userPurchaseId"));
                    params.put("outputType", requestIntent.getStringExtra("outputType"));
                    // For the itemised bill, period is always set to an empty string, whereas the
                    // email receipt case reads period from the Intent. Both cases share the other
                    // keys.
                    params.put("period", "");
                    params.put("transactionId",requestIntent.getStringExtra("transactionId"));
                    params.put("retailerIdentifier", despatcher.getRetailerIdentifier());
                    transactionProcessor.getItemisedBill(getProcessorCallBack(), params);
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_GET_EMAIL_RECIEPT:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    TransactionProcessor transactionProcessor = new TransactionProcessor(getApplicationContext());
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("token", requestIntent.getStringExtra("token"));
                    // Here period comes from the caller, so an absent extra maps to null.
                    params.put("period", requestIntent.getStringExtra("period"));
                    params.put("outputType", requestIntent.getStringExtra("outputType"));
                    params.put("transactionId",requestIntent.getStringExtra("transactionId"));
                    params.put("retailerIdentifier", despatcher.getRetailerIdentifier());
                    transactionProcessor.getEmailReciept(getProcessorCallBack(), params);
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;
            case RESOURCE_TYPE_REDEEM_REGISTRATION_PROMO_VOUCHER:
                if(method.equalsIgnoreCase(METHOD_GET)){
                   VoucherProcessor voucherProcessor = new VoucherProcessor(getApplicationContext());
                    // The same token, code and retailer map shape as the plan voucher case, minus
                    // protectedPurchase.
                    HashMap<String, String> param = new HashMap<>();
                    param.put("token",requestIntent.getStringExtra("token"));
                    param.put("code",requestIntent.getStringExtra("code"));
                    param.put("retailerIdentifier",despatcher.getRetailerIdentifier());
                    voucherProcessor.redeemRegistrationPromoVoucher(getProcessorCallBack(),param);
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;
            case RESOURCE_TYPE_REDEEM_PLAN_VOUCHER:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    VoucherProcessor voucherProcessor = new VoucherProcessor(getApplicationContext());
                    HashMap<String, String> param = new HashMap<>();
                    param.put("token",requestIntent.getStringExtra("token"));
                    param.put("code",requestIntent.getStringExtra("code"));
                    param.put("retailerIdentifier",despatcher.getRetailerIdentifier());
                    // protectedPurchase is read as a String here and in REDEEM_DATAX_VOUCHER, but
                    // as a boolean in REDEEM_DATAX_EXTRA_PLAN_VOUCHER_CODE. A value put with the
                    // other type reads back as null from getStringExtra, or as the default from
                    // getBooleanExtra.
                    param.put("protectedPurchase",requestIntent.getStringExtra("protectedPurchase"));
                    voucherProcessor.redeemPlanVoucherCode(getProcessorCallBack(),param);
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;
            case RESOURCE_TYPE_VALIDATE_PROMO_CODE_VOUCHER:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    VoucherProcessor voucherProcessor = new VoucherProcessor(getApplicationContext());
                    // Validation sends only the code, with no token or retailer identifier.
                    voucherProcessor.validatePromoCodeVoucher(getProcessorCallBack(),requestIntent.getStringExtra("code"));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;
            case RESOURCE_TYPE_GET_COUNTRY_CURRENCY_CONFIG:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    CurrencyProcessor currencyProcessor = new CurrencyProcessor(getApplicationContext());
                    HashMap<String, String> params = new HashMap<>();
                    params.put("token", requestIntent.getStringExtra("token"));
                    params.put("retailerIdentifier", despatcher.getRetailerIdentifier());
                    // The map holds just the token and the retailer identifier.
                    // GET_CURRENCY_CONFIG builds the same map but calls a different processor
                    // method with the other adapter type.
                    currencyProcessor.getCountryCurrencyConfig(getProcessorCallBack(), params);
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;
            case RESOURCE_TYPE_SET_USER_CURRENCY:
                if(method.equalsIgnoreCase(METHOD_GET))
                {
                    CurrencyProcessor currencyProcessor = new CurrencyProcessor(getApplicationContext());
                    HashMap<String, String> params = new HashMap<>();
                    params.put("token", requestIntent.getStringExtra("token"));
                    // The chosen currency is sent as a String alongside the token.
                    params.put("currency", requestIntent.getStringExtra("currency"));
                    params.put("retailerIdentifier", despatcher.getRetailerIdentifier());
                    currencyProcessor.updateUserCurrency(getProcessorCallBack(), params);
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;
            case RESOURCE_TYPE_REDEEM_DATAX_VOUCHER:
                if(method.equalsIgnoreCase(METHOD_GET))
                {
                    VoucherProcessor voucherProcessor = new VoucherProcessor(getApplicationContext());
                    HashMap<String, String> params = new HashMap<>();
                    params.put("token", requestIntent.getStringExtra("token"));
                    // Besides token and code, this voucher redemption also carries mccMnc and a
                    // String protectedPurchase.
                    params.put("mccMnc", requestIntent.getStringExtra("mccMnc"));
                    params.put("code", requestIntent.getStringExtra("code"));
                    params.put("protectedPurchase", requestIntent.getStringExtra("protectedPurchase"));
                    params.put("retailerIdentifier", despatcher.getRetailerIdentifier());
                    voucherProcessor.redeemDataXVoucherCode(getProcessorCallBack(), params);
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;
            case RESOURCE_TYPE_GET_EXPIRED_PLANS:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    PlanProcessor planProcessor = new PlanProcessor(getApplicationContext());
                    // Passes the raw params String through.
                    planProcessor.getExpiredPlans(getProcessorCallBack(), requestIntent.getStringExtra("params"));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;
            case RESOURCE_TYPE_FETCH_DATAX_EXTRA_PLANS:
                if(method.equalsIgnoreCase(METHOD_GET)){
                    PlanProcessor planProcessor = new PlanProcessor(getApplicationContext());
                    // Takes the same two extras as GETPLANS but is given the IProcessorCallBack
                    // adapter.
                    planProcessor.fetchDataXExtraPlans(makeProcessorCallBack(), requestIntent.getStringExtra("params"), requestIntent.getStringExtra("country_name") );
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;
            case RESOURCE_TYPE_BUY_DATAX_EXTRA_PLAN:
                if (method.equalsIgnoreCase(METHOD_GET)) {
                    PaymentProcessor paymentProcessor = new PaymentProcessor(getApplicationContext());
                    HashMap<String, String> params = new HashMap<>();
                    params.put("token", requestIntent.getStringExtra("token"));
                    params.put("id", requestIntent.getStringExtra("id"));
                    // removePayAgreement and saveCard are read as Strings here, while BUY_PLAN and
                    // BUY_TOPUP read them as booleans. A caller must put these extras as Strings
                    // for this type, or they reach the map as null.
                    params.put("removePayAgreement", requestIntent.getStringExtra("removePayAgreement"));
                    params.put("card",requestIntent.getStringExtra("card"));
                    params.put("saveCard",requestIntent.getStringExtra("saveCard"));
                    params.put("retailerIdentifier", despatcher.getRetailerIdentifier());
                    paymentProcessor.buyDataXExtraPlan(makeProcessorCallBack(), params);
                } else {
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;
            case RESOURCE_TYPE_BUY_DATAX_EXTRA_PLAN_ONE_CLICK:
                if (method.equalsIgnoreCase(METHOD_GET)) {
                    PaymentProcessor paymentProcessor = new PaymentProcessor(getApplicationContext());
                    HashMap<String, String> params = new HashMap<>();
                    params.put("token", requestIntent.getStringExtra("token"));
                    params.put("id", requestIntent.getStringExtra("id"));
                    // The one-click extra plan map swaps card details for a password and keeps the
                    // retailer identifier.
                    params.put("password", requestIntent.getStringExtra("password"));
                    params.put("retailerIdentifier", despatcher.getRetailerIdentifier());
                    paymentProcessor.buyDataXExtraPlanOneClick(makeProcessorCallBack(), params);
                } else {
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;
            case RESOURCE_TYPE_REDEEM_DATAX_EXTRA_PLAN_VOUCHER_CODE:
                if(method.equalsIgnoreCase(METHOD_GET))
                {
                    PaymentProcessor buyPlanProcessor = new PaymentProcessor(getApplicationContext());
                    // Positional arguments are token, id, code and a boolean protectedPurchase
                    // that defaults to false when absent.
                    buyPlanProcessor.redeemDataXExtraPlanVoucherCode(makeProcessorCallBack(),
                                                          requestIntent.getStringExtra("token"),
                                                          requestIntent.getStringExtra("id"),
                                                          requestIntent.getStringExtra("code"),
                                                          requestIntent.getBooleanExtra("protectedPurchase", false));
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_INITIATE_GATEWAY_PURCHASE:
                if(method.equalsIgnoreCase(METHOD_GET))
                {
                    PaymentProcessor paymentProcessor = new PaymentProcessor(getApplicationContext());
                    HashMap<String, String> params = new HashMap<>();
                    // Starting a gateway purchase sends five caller values plus the retailer
                    // identifier. The reference is one of them, and the confirm and
                    // pending-purchase cases also send it.
                    params.put("token", requestIntent.getStringExtra("token"));
                    params.put("purchaseId", requestIntent.getStringExtra("purchaseId"));
                    params.put("purchaseType", requestIntent.getStringExtra("purchaseType"));
                    params.put("paymentMethodType", requestIntent.getStringExtra("paymentMethodType"));
                    params.put("reference", requestIntent.getStringExtra("reference"));
                    params.put("retailerIdentifier", despatcher.getRetailerIdentifier());
                    paymentProcessor.initiatePaymentGatewayPurchase(makeProcessorCallBack(), params);
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;
            case RESOURCE_TYPE_CONFIRM_GATEWAY_PURCHASE:
                if(method.equalsIgnoreCase(METHOD_GET))
                {
                    PaymentProcessor paymentProcessor = new PaymentProcessor(getApplicationContext());
                    HashMap<String, String> params = new HashMap<>();
                    // Confirmation needs only the token and the reference, plus the retailer
                    // identifier.
                    params.put("token", requestIntent.getStringExtra("token"));
                    params.put("reference", requestIntent.getStringExtra("reference"));
                    params.put("retailerIdentifier", despatcher.getRetailerIdentifier());
                    paymentProcessor.confirmPaymentGatewayPurchase(makeProcessorCallBack(), params);
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;
            case RESOURCE_TYPE_FETCH_USER_PENDING_PURCHASES:
                if(method.equalsIgnoreCase(METHOD_GET))
                {
                    PaymentProcessor paymentProcessor = new PaymentProcessor(getApplicationContext());
                    HashMap<String, String> params = new HashMap<>();
                    // Builds the same three-key map as the confirm case but calls
                    // fetchUserPendingPurchases.
                    params.put("token", requestIntent.getStringExtra("token"));
                    params.put("reference", requestIntent.getStringExtra("reference"));
                    params.put("retailerIdentifier", despatcher.getRetailerIdentifier());
                    paymentProcessor.fetchUserPendingPurchases(makeProcessorCallBack(), params);
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;
            case RESOURCE_TYPE_GET_SUPPORTED_CURRENCIES:
                if(method.equalsIgnoreCase(METHOD_GET))
                {
                    CurrencyProcessor currencyProcessor = new CurrencyProcessor(getApplicationContext());
                    // Takes no extras and no token; only the adapter is passed.
                    currencyProcessor.getSupportedCurrencies(makeProcessorCallBack());
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            case RESOURCE_TYPE_GET_CURRENCY_CONFIG:
                if(method.equalsIgnoreCase(METHOD_GET))
                {
                    CurrencyProcessor currencyProcessor = new CurrencyProcessor(getApplicationContext());
                    HashMap<String, String> params = new HashMap<>();
                    params.put("token", requestIntent.getStringExtra("token"));
                    params.put("retailerIdentifier", despatcher.getRetailerIdentifier());
                    currencyProcessor.getCurrencyConfig(makeProcessorCallBack(), params);
                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;
            case RESOURCE_TYPE_SEND_INVITATION_LIST_REQUEST:
                if( method.equalsIgnoreCase(METHOD_GET) )
                {
                    // The invitation list request is handled by a CountryProcessor, passing
                    // through the raw params String.
                    CountryProcessor invitationProcessor = new CountryProcessor(getApplicationContext());
                    invitationProcessor.sendInvitationListRequest(makeProcessorCallBack(), requestIntent.getStringExtra("params"));

                }
                else{
                    mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                }
                break;

            default:
                // Reached for any value without a case, including -1 from a missing extra and the
                // unused gap numbers. The method string is not read here, so a null method does
                // not matter on this path.
                mCallback.send(REQUEST_INVALID, getOriginalIntentBundle("invalid_request"));
                break;
        }
    }

    /**
     * Returns an adapter with three send overloads that produce two Bundle shapes. The
     * two-argument send produces the result_status shape used by rejections. The three- and
     * four-argument sends produce result_type, result_text and result_code. For example, send(1,
     * "done") delivers code 1 with result_status "done" and the original Intent.
     */
    private IProcessorCallBack makeProcessorCallBack()
    {
        return new IProcessorCallBack() {
            @Override
            public void send(int resultcode, String resultStatus) {
                // Results are dropped without error when the request carried no receiver. The
                // field is read at send time, not when the adapter was made.
                if (mCallback != null) {
                    mCallback.send(resultcode, getOriginalIntentBundle(resultStatus));
                }
            }

            @Override
            public void send(int resultCode, String resultStatus, int code) {
                if (mCallback != null) {
                    // Here the status string lands under result_type, not result_status, and
                    // result_text is an empty string. The int code goes under result_code.
                    mCallback.send(resultCode, getIntentBundle(resultStatus, "", code));
                }
            }

            @Override
            public void send(int resultCode, String resultStatus, String resultText, int code) {
                if (mCallback != null) {
                    mCallback.send(resultCode, getIntentBundle(resultStatus, resultText, code));
                }
            }
        };
    }

    /**
     * Its single send takes two ints. The first becomes the ResultReceiver result code; the last
     * is stored in the Bundle as result_code. They are independent values.
     */
    private ProcessorCallBackInterface getProcessorCallBack()
    {
        return new ProcessorCallBackInterface() {
            @Override
            public void send(int resultCode, String resulType, String resulText, int resulCode) {
                if(mCallback != null)
                {
                    // Reads mCallback and mOriginalRequestIntent at the moment of sending, like
                    // the other adapter.
                    mCallback.send(resultCode, getIntentBundle(resulType, resulText, resulCode));
                }
            }
        };
    }

    /**
     * Produces the Bundle used for rejections and for the two-argument IProcessorCallBack send: a
     * result_status string plus the original Intent.
     */
    private Bundle getOriginalIntentBundle(String resultStatus){
        Bundle originalRequest = new Bundle();
        originalRequest.putString("result_status", resultStatus);
        originalRequest.putParcelable(ORIGINAL_INTENT_EXTRA, mOriginalRequestIntent);

        return originalRequest;
    }

    /**
     * Same as the one-argument form, but also stores code as a String under the key "code".
     */
    private Bundle getOriginalIntentBundle(String resultStatus, String code){
        Bundle originalRequest = new Bundle();
        originalRequest.putString("result_status", resultStatus);
        originalRequest.putString("code", code);
        originalRequest.putParcelable(ORIGINAL_INTENT_EXTRA, mOriginalRequestIntent);

        return originalRequest;
    }

    /**
     * All three result keys are always written, even when resultText is empty or null. The current
     * request Intent is attached alongside them.
     */
    private Bundle getIntentBundle(String resultType, String resultText, int resultCode){
        Bundle originalRequest = new Bundle();
        originalRequest.putString("result_type", resultType);
        originalRequest.putString("result_text", resultText);
        originalRequest.putInt("result_code", resultCode);
        originalRequest.putParcelable(ORIGINAL_INTENT_EXTRA, mOriginalRequestIntent);

        return originalRequest;
    }
}
