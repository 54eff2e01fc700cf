/*
 * Fetches country data through the REST layer and mirrors it into local content-provider tables.
 * getCountries requests the country list with the session header and refills the country-list
 * table through insertCountryDetails, which also empties the plans table. It reports through one
 * of two callback types, and on the session-expired message it runs LoginProcessor.doAutoLogin and
 * calls itself again. getCountriesforRegistration fetches a separate list without the header and
 * refills the registration table through insertCountriesForRegistration. sendInvitationListRequest
 * only forwards the invitation response fields. Every request is complete before its method
 * continues, and all steps share the context given to the constructor.
 */
package com.garranex.dataxlibrary.model.processor;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.garranex.dataxlibrary.controller.Despatcher;
import com.garranex.dataxlibrary.model.contentprovider.DataXLocalDBContract;
import com.garranex.dataxlibrary.model.processor.imageProcessor.ImageLoader;
import com.garranex.dataxlibrary.model.rest.Country;
import com.garranex.dataxlibrary.model.rest.CountryDetails;
import com.garranex.dataxlibrary.model.rest.CountryResource;
import com.garranex.dataxlibrary.model.rest.CountryResourceForRegistration;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.PlansAndTopUps;
import com.garranex.dataxlibrary.model.rest.RestMethod;
import com.garranex.dataxlibrary.model.rest.RestMethodFactory;
import com.garranex.dataxlibrary.model.rest.RestMethodResult;
import com.garranex.dataxlibrary.model.rest.RestUtil;
import com.garranex.dataxlibrary.model.rest.SendInvitationRequestResource;
import com.garranex.dataxlibrary.model.sharedpreferences.DataXSharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Its only state is the context; each method builds a fresh RestMethod for every call.
 */
public class CountryProcessor {

    private Context mContext;

    public CountryProcessor(Context context) {
        mContext = context;
    }

    /**
     * This loads the country details
     */
    public void getCountries(IProcessorCallBack iProcessorCallBack, String paramJsonString) {
        // The caller's string is encoded with the String overload of getPostDataURLEndodedString,
        // while the registration methods use the map overload.
        String params = RestUtil.getPostDataURLEndodedString(paramJsonString);

        RestMethod<CountryResource> getCountryMethod = RestMethodFactory.getInstance(mContext).getRestMethod(5, Method.GET, RestUtil.getHeader(), null, params);
        RestMethodResult<CountryResource> result = getCountryMethod.execute();

        if (result.getStatusCode() == 200) {
            CountryResource countryResource = result.getResource();
            // A null body on status 200 is handled like success, except that no table is touched.
            // A non-null body passes this test only when its type is exactly "success" (the
            // comparison is case-sensitive).
            if (countryResource == null || countryResource.getType().equals("success")) {
                if (countryResource == null) {
                    iProcessorCallBack.send(result.getStatusCode(), result.getStatusMsg());
                } else if (insertCountryDetails(countryResource)) {
                    // The image cache is cleared only after a successful insert, so a failed
                    // refresh keeps the cached images.
                    ImageLoader imageLoader = new ImageLoader(mContext);
                    imageLoader.clearCache();

                    iProcessorCallBack.send(result.getStatusCode(), result.getStatusMsg());
                } else {
                    // When the local insert fails, the shared error handler reports it.
                    RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
                }
            } else if ("The session expired, please log on again".equals(countryResource.getText())) {
                // Session expiry is recognised only by this exact text in the body. If doAutoLogin
                // reports success, the whole request is repeated with the same paramJsonString,
                // unchanged. Each further session-expired reply that is followed by another
                // successful auto-login recurses once more.
                LoginProcessor lp = new LoginProcessor(mContext);
                boolean status = lp.doAutoLogin();
                if (status) {
                    getCountries(iProcessorCallBack, paramJsonString);
                } else {
                    // When auto-login fails, the caller gets the body's type, not the expiry
                    // message.
                    iProcessorCallBack.send(result.getStatusCode(), countryResource.getType());
                }
            } else {
                // Any other non-success type is passed through as it is, with the 200 status.
                iProcessorCallBack.send(result.getStatusCode(), countryResource.getType());
            }

        } else {
            RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
        }
    }


    //Same as above but reports through ProcessorCallBackInterface
    public void getCountries(ProcessorCallBackInterface iProcessorCallBack, String paramJsonString) {
        String params = RestUtil.getPostDataURLEndodedString(paramJsonString);

        RestMethod<CountryResource> getCountryMethod = RestMethodFactory.getInstance(mContext).getRestMethod(5, Method.GET, RestUtil.getHeader(), null, params);
        RestMethodResult<CountryResource> result = getCountryMethod.execute();

        // Before the status is checked, the registration list is refreshed as well, with an empty
        // msisdn and iso. That call reports nothing, and it runs again on every auto-login retry,
        // because the retry re-enters this method.
        getCountriesforRegistration("", "");

        if (result.getStatusCode() == 200) { //status code 200
            CountryResource countryResource = result.getResource();
            // A null body on status 200 goes to the shared error handler.
            if (countryResource == null) {
                RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
            } else if (countryResource.getType().equals("success")) {
                if (insertCountryDetails(countryResource)) {
                    // The text is never passed as null: a missing text becomes an empty string.
                    // The body's own code goes in the last argument.
                    iProcessorCallBack.send(result.getStatusCode(), countryResource.getType(), countryResource.getText() != null ? countryResource.getText() : "", countryResource.getCode());
                } else {
                    RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
                }

            } else if ("The session expired, please log on again".equals(countryResource.getText())) {
                LoginProcessor lp = new LoginProcessor(mContext);
                boolean status = lp.doAutoLogin();
                if (status) {
                    getCountries(iProcessorCallBack, paramJsonString);
                } else {
                    // After a failed auto-login, the fixed expiry text is reported; it is the same
                    // text that matched the body.
                    iProcessorCallBack.send(result.getStatusCode(), countryResource.getType(), "The session expired, please log on again", countryResource.getCode());
                }
            } else {
                iProcessorCallBack.send(result.getStatusCode(), countryResource.getType(), countryResource.getText() != null ? countryResource.getText() : "", countryResource.getCode());
            }
        } else if (result.getStatusCode() == -1) {
            // Status -1 goes straight to the caller with an empty type and text and code -1,
            // without handleErrorResponse. Every other non-200 status goes to the handler below.
            iProcessorCallBack.send(result.getStatusCode(), "", "", -1);
        } else {
            RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
        }
    }


    /**
     * Sends request 32 with msisdn, isoCode and the retailer identifier as parameters. On a
     * "success" body the registration table is refilled and the caller gets the type. Any other
     * body sends its text instead.
     */
    public void getCountriesforRegistration(IProcessorCallBack iProcessorCallBack, String msisdn, String iso) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("msisdn", msisdn);
        param.put("isoCode", iso);
        // The retailer identifier comes from the Despatcher for this context; the callback-free
        // overload sends no such key.
        param.put("retailerIdentifier", Despatcher.getmDespatcher(mContext).getRetailerIdentifier());

        String params = RestUtil.getPostDataURLEndodedString(param);
        // Unlike getCountries, the header argument is null here.
        RestMethod<CountryResourceForRegistration> countriesForRegistrationRestMethod = RestMethodFactory.getInstance(mContext).getRestMethod(32, Method.GET, null, null, params);
        RestMethodResult<CountryResourceForRegistration> result = countriesForRegistrationRestMethod.execute();
        CountryResourceForRegistration countryResourceForRegistration = result.getResource();
        if (result.getStatusCode() == 200) {
            // The resource is read before the status check; a null resource goes to the shared
            // error handler.
            if (countryResourceForRegistration == null) {
                RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
            } else if (countryResourceForRegistration.getType().equals("success")) {
                insertCountriesForRegistration(countryResourceForRegistration);
                iProcessorCallBack.send(result.getStatusCode(), countryResourceForRegistration.getType());
            } else {
                // For a non-success body, the callback gets the body's text in the same slot where
                // success sends the type.
                iProcessorCallBack.send(result.getStatusCode(), countryResourceForRegistration.getText());
            }
        } else {
            RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
        }
    }


    //Same as above but without a callback and without the retailer identifier
    public void getCountriesforRegistration(String msisdn, String iso) {
        // Called by the ProcessorCallBackInterface variant of getCountries with empty strings.
        // Every outcome is silent: nothing is reported, and failures and non-success bodies are
        // simply dropped.
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("msisdn", msisdn);
        param.put("isoCode", iso);


        String params = RestUtil.getPostDataURLEndodedString(param);
        RestMethod<CountryResourceForRegistration> countriesForRegistrationRestMethod = RestMethodFactory.getInstance(mContext).getRestMethod(32, Method.GET, null, null, params);
        RestMethodResult<CountryResourceForRegistration> result = countriesForRegistrationRestMethod.execute();
        CountryResourceForRegistration countryResourceForRegistration = result.getResource();
        // Only a 200 status with a "success" body reaches the insert, so every other outcome
        // leaves the registration rows as they were.
        if (result.getStatusCode() == 200) {
            if (countryResourceForRegistration != null) {
                if (countryResourceForRegistration.getType().equals("success")) {
                    insertCountriesForRegistration(countryResourceForRegistration);
                }
            }
        }
    }

    /**
     * insert into local database the country details
     */
    private boolean insertCountryDetails(CountryResource countryResource) {
        // The sync time is saved before anything is deleted, so it is updated even when this
        // method goes on to return false.
        DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference("country_sync_time", System.currentTimeMillis());

        try {
            // The selection "1" matches every row, so both tables are emptied. Only the country
            // list is refilled below; the plans table stays empty.
            mContext.getContentResolver().delete(DataXLocalDBContract.CONTENT_URI_COUNTRY_LIST_TABLE, "1", null);
            mContext.getContentResolver().delete(DataXLocalDBContract.CONTENT_URI_PLANS_TABLE, "1", null);

            // The count is only logged; the array below is sized from the collection itself.
            int countNew = countryResource.getSummaries().getCount();
            Log.e("count of countries", "" + countNew);
            ArrayList<CountryDetails> countryLists = countryResource.getSummaries().getCollection();
            // A null or empty collection returns false after both tables have already been
            // cleared, so the caller sees a failure with empty tables.
            if (countryLists != null && !countryLists.isEmpty()) {
                Iterator<CountryDetails> itr = countryLists.iterator();
                // There is one ContentValues per detail. Index i advances in step with the
                // iterator, so each row sits at the same position as its detail in the list.
                ContentValues[] currencyConfigs = new ContentValues[countryLists.size()];
                int i = 0;
                while (itr.hasNext()) {
                    currencyConfigs[i] = new ContentValues();
                    CountryDetails countryDetail = itr.next();
                    Country country = countryDetail.getCountry();

                    // The regular plan takes priority over the extra plan. If neither exists, the
                    // price columns below get 0 and the currency columns get empty strings.
                    PlansAndTopUps plan = null;
                    if (countryDetail.getPlan() != null) {
                        plan = countryDetail.getPlan();
                    } else if (countryDetail.getExtraPlan() != null) {
                        plan = countryDetail.getExtraPlan();
                    }

                    currencyConfigs[i].put("name", country.getName());
                    currencyConfigs[i].put("iso_code", country.getIsocode());
                    currencyConfigs[i].put("mcc_mnc", country.getMccmnc());
                    currencyConfigs[i].put("pmn", country.getPmn());
                    currencyConfigs[i].put("provider_title", country.getProviderTitle());
                    currencyConfigs[i].put("provider_image_url", country.getImageHash());
                    // Booleans are stored as 1 or 0, just like the enabled column below.
                    currencyConfigs[i].put("is_data_x_plan", (countryDetail.isDataXPlanData()) ? 1 : 0);
                    currencyConfigs[i].put("is_data_x_extraplan", (countryDetail.isDataXExtraPlanData()) ? 1 : 0);


                    if (plan != null) {
                        currencyConfigs[i].put("price", plan.getPrice());
                        currencyConfigs[i].put("validity_term", plan.getValidityTerm());
                        currencyConfigs[i].put("currency", plan.getCurrency());
                        currencyConfigs[i].put("user_price", plan.getUserPrice());
                        currencyConfigs[i].put("user_currency", plan.getUserCurrency());
                    } else {
                        currencyConfigs[i].put("price", 0);
                        currencyConfigs[i].put("validity_term", 0);
                        currencyConfigs[i].put("currency", "");
                        currencyConfigs[i].put("user_price", 0);
                        currencyConfigs[i].put("user_currency", "");
                    }

                    if (country.isEnabled()) {
                        currencyConfigs[i].put("enabled", 1);
                    } else {
                        currencyConfigs[i].put("enabled", 0);
                    }

                    i++;

                }
                // All rows are written in one bulkInsert call. From here on, only an exception
                // makes this method return false.
                mContext.getContentResolver().bulkInsert(DataXLocalDBContract.CONTENT_URI_COUNTRY_LIST_TABLE, currencyConfigs);
            } else {
                return false;
            }
        } catch (Exception ee) {
            // This catches any exception, including a NullPointerException from a missing
            // summaries object or country. Catching it turns the problem into a false result.
            ee.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Replaces the rows of the registration table, inserting them one by one.
     */
    private boolean insertCountriesForRegistration(CountryResourceForRegistration countryResourceForRegistration) {
        try {
            int count = 0;
            // A null selection deletes every row of the registration table before the refill.
            mContext.getContentResolver().delete(DataXLocalDBContract.CONTENT_URI_COUNTRIES_FOR_REGISTRATION_TABLE, null, null);

            int countNew = countryResourceForRegistration.getCountries().getCount();
            Log.e("DEBUG", "count of countries for refistration" + countNew);
            ArrayList<CountryDetails> countryLists = countryResourceForRegistration.getCountries().getCollection();
            if (countryLists != null && !countryLists.isEmpty()) {
                Iterator<CountryDetails> itr = countryLists.iterator();
                while (itr.hasNext()) {

                    count++;
                    CountryDetails countryDetail = itr.next();
                    Country country = countryDetail.getCountry();

                    // Rows are inserted one at a time, not in bulk, so an exception midway leaves
                    // the rows inserted so far in the table.
                    ContentValues CountryContent = new ContentValues();
                    CountryContent.put("country_id", countryDetail.getId());
                    CountryContent.put("currency", countryDetail.getCurrency());
                    CountryContent.put("extendedCreditCardData", countryDetail.isExtendedCreditCardData() ? 1 : 0);
                    CountryContent.put("externalVatCode", countryDetail.isExternalVatCode() ? 1 : 0);
                    CountryContent.put("multiStepVerification", countryDetail.isMultiStepVerification() ? 1 : 0);
                    CountryContent.put("sendVerificationEmail", countryDetail.isSendVerificationEmail() ? 1 : 0);
                    CountryContent.put("skipMinAgeRestriction", countryDetail.isSkipMinAgeRestriction() ? 1 : 0);
                    CountryContent.put("merchantAccount", countryDetail.getMerchantAccount());
                    CountryContent.put("verificationLogic", countryDetail.isVerificationLogic() ? 1 : 0);
                    CountryContent.put("name", country.getName());
                    CountryContent.put("isocode", country.getIsocode());
                    CountryContent.put("mccmnc", country.getMccmnc());
                    CountryContent.put("pmn", country.getPmn());
                    CountryContent.put("providerTitle", country.getProviderTitle());
                    CountryContent.put("imageHash", country.getImageHash());
                    // A missing list image hash is stored as an empty string; the other string
                    // columns are stored exactly as returned.
                    CountryContent.put("listImageHash", country.getListImageHash() != null ? country.getListImageHash() : "");
                    CountryContent.put("enabled", country.isEnabled() ? 1 : 0);


                    mContext.getContentResolver().insert(DataXLocalDBContract.CONTENT_URI_COUNTRIES_FOR_REGISTRATION_TABLE, CountryContent);

                }
            } else {
                // An empty or null list returns false after the table has already been emptied.
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Sends request 67 with the session header and forwards the body's type, its text (empty if
     * null) and its code to the callback. Unlike getCountries, it stores nothing and has no
     * auto-login retry.
     */
    public void sendInvitationListRequest(IProcessorCallBack iProcessorCallBack, String paramJsonString) {
        String params = RestUtil.getPostDataURLEndodedString(paramJsonString);

        RestMethod<SendInvitationRequestResource> getInvitationRequestMethod = RestMethodFactory.getInstance(mContext).getRestMethod(67, Method.GET, RestUtil.getHeader(), null, params);
        RestMethodResult<SendInvitationRequestResource> result = getInvitationRequestMethod.execute();

        if (result.getStatusCode() == 200) { //status code 200
            SendInvitationRequestResource invitationResource = result.getResource();
            if (invitationResource != null) {
                iProcessorCallBack.send(result.getStatusCode(), invitationResource.getType(), invitationResource.getText() != null ? invitationResource.getText() : "", invitationResource.getCode());
            } else {
                RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
            }
        } else {
            RestUtil.handleErrorResponse(iProcessorCallBack, result.getStatusCode(), mContext);
        }
    }
}
