package com.garranex.dataxlibrary.model.processor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.garranex.dataxlibrary.controller.Despatcher;
import com.garranex.dataxlibrary.controller.utility.Utils;
import com.garranex.dataxlibrary.model.contentprovider.DataXLocalDBContract;
import com.garranex.dataxlibrary.model.rest.CheckUserResource;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.RegistrationResource;
import com.garranex.dataxlibrary.model.rest.RestMethod;
import com.garranex.dataxlibrary.model.rest.RestMethodFactory;
import com.garranex.dataxlibrary.model.rest.RestMethodResult;
import com.garranex.dataxlibrary.model.rest.RestUtil;
import com.garranex.dataxlibrary.model.sharedpreferences.DataXSharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Processor class to make calls for account creation, profile and address updates, user checks and
 * password changes to the web server. The processor class takes the UI required parameters and prepares
 * the RESTful request to execute. Once the response is received from the server it writes back the values
 * to the application using a Callback.
 *
 */
public class RegistrationProcessor {

    /**
     * Every public method here runs the request through execute() and gets back the finished
     * result, so it blocks the calling thread for the whole exchange, including any auto-login and
     * retry.
     */
    private Context mContext;

    /**
     * Creates a processor that works with the given context.
     *
     * @param context
     */
    public RegistrationProcessor(Context context) {
        // The context serves the preferences, the content resolver and the rest method factory on
        // every call.
        this.mContext = context;
    }

    /**
     * This Method handles the communication between UI and Rest controller classes
     *
     * @param iProcessorCallBack - The callback interface used to return the response to UI
     * @param queryMap           - It holds the UI required information like firstName, lastName, DOB and more
     */
    public void createAccount(IProcessorCallBack iProcessorCallBack, HashMap<String, String> queryMap, String tag) {

        // The query is sent as the caller built it; nothing such as a token or retailer identifier
        // is added here.
        String result = RestUtil.getPostDataURLEndodedString(queryMap);

        RestMethod<RegistrationResource> createAccountRestMethod = RestMethodFactory.getInstance(mContext).
                getRestMethod(6, Method.GET, RestUtil.getHeader(), null, result);
        RestMethodResult<RegistrationResource> restMethodResult = createAccountRestMethod.execute();

        RegistrationResource authenticateResource = restMethodResult.getResource();
        if (restMethodResult.getStatusCode() == 200) {
            // On success the UI gets a fixed confirmation message instead of the server text. Any
            // other type passes the server text through.
            if (authenticateResource.getType().equals("success")) {
                Log.e("Registration Response", authenticateResource.getType());
                iProcessorCallBack.send(restMethodResult.getStatusCode(), "Your account has been created.");
            } else {
                iProcessorCallBack.send(restMethodResult.getStatusCode(), authenticateResource.getText());
            }
        } else {
            // Every status other than 200 is turned into a callback by handleErrorResponse.
            RestUtil.handleErrorResponse(iProcessorCallBack, restMethodResult.getStatusCode(), mContext);
        }

    }

    /**
     * This Method handles the communication between UI and Rest controller classes
     *
     * @param registrationProcessorCallBack - The callback interface used to return the response to UI
     * @param queryMap                      - It holds the UI required information like firstName, lastName, DOB and more
     */
    public void createAccount(ProcessorCallBackInterface registrationProcessorCallBack, HashMap<String, String> queryMap) {

        // This variant uses the four-value callback: status, then type, text and code from the
        // response body. Like the other createAccount, it sends queryMap exactly as given.
        String result = RestUtil.getPostDataURLEndodedString(queryMap);

        RestMethod<RegistrationResource> createAccountRestMethod = RestMethodFactory.getInstance(mContext).
                getRestMethod(6, Method.GET, RestUtil.getHeader(), null, result);
        RestMethodResult<RegistrationResource> restMethodResult = createAccountRestMethod.execute();

        if (restMethodResult.getStatusCode() == 200) {
            RegistrationResource authenticateResource = restMethodResult.getResource();
            Log.e("Registration Response", authenticateResource.getType());
            // A null text from the server becomes an empty string, so this callback never receives
            // null text.
            registrationProcessorCallBack.send(restMethodResult.getStatusCode(), authenticateResource.getType(), authenticateResource.getText() != null ? authenticateResource.getText() : "", authenticateResource.getCode());

        } else if (restMethodResult.getStatusCode() == -1) {
            registrationProcessorCallBack.send(restMethodResult.getStatusCode(), "", "", -1);

        } else {
            RestUtil.handleErrorResponse(registrationProcessorCallBack, restMethodResult.getStatusCode(), mContext);
        }

    }

    /**
     * This Method handles the communication between UI and Rest controller classes
     *
     * @param iProcessorCallBack - The callback interface used to return the response to UI
     * @param firstName          - User first Name as String
     * @param lastName           - Used last Name as String
     * @param DOB                - User D.O.B as String
     */
    public void updateUserData(IProcessorCallBack iProcessorCallBack, String firstName, String lastName, String DOB) {
        HashMap<String, String> queryMap = new HashMap<String, String>();
        // The token and contactMsisdn come from preferences, not from the caller. Only the names
        // and birth date are parameters.
        queryMap.put("token", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"));
        queryMap.put("firstName", firstName);
        queryMap.put("lastName", lastName);
        queryMap.put("birthDate", DOB);
        queryMap.put("contactMsisdn", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("msisdn"));

        String result = RestUtil.getPostDataURLEndodedString(queryMap);

        RestMethod<RegistrationResource> updateUserDataRestMethod = RestMethodFactory.getInstance(mContext).
                getRestMethod(11, Method.GET, RestUtil.getHeader(), null, result);
        RestMethodResult<RegistrationResource> restMethodResult = updateUserDataRestMethod.execute();

        if (restMethodResult.getStatusCode() == 200) {
            RegistrationResource authenticateResource = restMethodResult.getResource();
            if (authenticateResource.getType().equals("success")) {
                Log.e("Registration Response", authenticateResource.getType());
                // The local profile is written only after the server accepted the change and
                // before the callback. A UI that refreshes on the callback therefore reads the new
                // values.
                updateUserProfileData(firstName, lastName, DOB);
                iProcessorCallBack.send(restMethodResult.getStatusCode(), authenticateResource.getType());
            } else if (authenticateResource.getCode() == 200) {

                // session expired: log in again and retry
                LoginProcessor lp = new LoginProcessor(mContext);
                // The server signals an expired session inside an HTTP 200 body: the type is not
                // "success" and the code is 200. After a successful auto-login the whole call
                // repeats. That retry reads the token from preferences again at its first step, so
                // it carries the new token.
                boolean status = lp.doAutoLogin();
                if (status) {
                    // Each retry is a full call, so another session-expired answer starts another
                    // auto-login and another attempt. The chain ends only on a different answer or
                    // on a failed login.
                    updateUserData(iProcessorCallBack, firstName, lastName, DOB);
                } else {
                    iProcessorCallBack.send(restMethodResult.getStatusCode(), "The session expired, please log on again");
                }
            } else {
                // Other failures report only the response type here, not the server text.
                iProcessorCallBack.send(restMethodResult.getStatusCode(), authenticateResource.getType());
            }
        } else {
            RestUtil.handleErrorResponse(iProcessorCallBack, restMethodResult.getStatusCode(), mContext);
        }
    }


    /**
     * This Method handles the communication between UI and Rest controller classes
     *
     * @param registrationProcessorCallBack - The callback interface used to return the response to UI
     * @param firstName                     - User first Name as String
     * @param lastName                      - Used last Name as String
     * @param DOB                           - User D.O.B as String
     */
    public void updateUserData(ProcessorCallBackInterface registrationProcessorCallBack, String firstName, String lastName, String DOB) {
        HashMap<String, String> queryMap = new HashMap<String, String>();
        // The token and contactMsisdn come from preferences, not from the caller. Only the names
        // and birth date are parameters.
        queryMap.put("token", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"));
        queryMap.put("firstName", firstName);
        queryMap.put("lastName", lastName);
        queryMap.put("birthDate", DOB);
        queryMap.put("contactMsisdn", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("msisdn"));
        // Only the four-value callback variants add the retailer identifier to the query.
        queryMap.put("retailerIdentifier", Despatcher.getmDespatcher(mContext).getRetailerIdentifier());

        String result = RestUtil.getPostDataURLEndodedString(queryMap);

        RestMethod<RegistrationResource> updateUserDataRestMethod = RestMethodFactory.getInstance(mContext).
                getRestMethod(11, Method.GET, RestUtil.getHeader(), null, result);
        RestMethodResult<RegistrationResource> restMethodResult = updateUserDataRestMethod.execute();

        if (restMethodResult.getStatusCode() == 200) {
            RegistrationResource authenticateResource = restMethodResult.getResource();
            if (authenticateResource.getType().equals("success")) {
                Log.e("Registration Response", authenticateResource.getType());
                // The local profile is written only after the server accepted the change and
                // before the callback. A UI that refreshes on the callback therefore reads the new
                // values.
                updateUserProfileData(firstName, lastName, DOB);
                registrationProcessorCallBack.send(restMethodResult.getStatusCode(), authenticateResource.getType(), authenticateResource.getText() != null ? authenticateResource.getText() : "", authenticateResource.getCode());
            } else if (authenticateResource.getCode() == 200) {
                // session expired: log in again and retry
                LoginProcessor lp = new LoginProcessor(mContext);
                boolean status = lp.doAutoLogin();
                if (status) {
                    updateUserData(registrationProcessorCallBack, firstName, lastName, DOB);
                } else {
                    // When auto-login fails, a fixed session message replaces the server text,
                    // while the type and code are kept.
                    registrationProcessorCallBack.send(restMethodResult.getStatusCode(), authenticateResource.getType(), "The session expired, please log on again", authenticateResource.getCode());
                }
            } else {
                registrationProcessorCallBack.send(restMethodResult.getStatusCode(), authenticateResource.getType(), authenticateResource.getText() != null ? authenticateResource.getText() : "", authenticateResource.getCode());
            }

        } else if (restMethodResult.getStatusCode() == -1) {
            registrationProcessorCallBack.send(restMethodResult.getStatusCode(), "", "", -1);

        } else {
            RestUtil.handleErrorResponse(registrationProcessorCallBack, restMethodResult.getStatusCode(), mContext);
        }
    }

    /**
     * This Method handles the communication between UI and Rest controller classes
     *
     * @param iProcessorCallBack - The callback interface used to return the response to UI
     * @param token              - Token as String that will be send back for every request to server
     * @param address            - Address of the user as String
     * @param street             - Street No as String
     * @param city               - City name as String
     * @param state              - State name as String
     * @param country            - Country name as String
     * @param zipCode            - ZipCode as String
     */
    public void updateUserAddress(IProcessorCallBack iProcessorCallBack, String token, String address, String street, String city, String state, String country, String zipCode) {
        HashMap<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("token", token);
        queryMap.put("address", address);
        queryMap.put("streetNo", street);
        queryMap.put("city", city);
        queryMap.put("state", state);
        queryMap.put("country", country);
        queryMap.put("zipCode", zipCode);

        String result = RestUtil.getPostDataURLEndodedString(queryMap);

        RestMethod<RegistrationResource> userAddressRestMethod = RestMethodFactory.getInstance(mContext).
                getRestMethod(13, Method.GET, RestUtil.getHeader(), null, result);
        RestMethodResult<RegistrationResource> restMethodResult = userAddressRestMethod.execute();

        RegistrationResource authenticateResource = restMethodResult.getResource();
        if (restMethodResult.getStatusCode() == 200) {
            if (authenticateResource.getType().equals("success")) {
                // is_registered is set only when an address update succeeds. The profile data
                // update never sets it.
                DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference("is_registered", true);
                // The token and street number are passed along, but updateUserProfileAddress
                // writes neither of them.
                updateUserProfileAddress(token, address,
                        street, city, state, country, zipCode);
                iProcessorCallBack.send(restMethodResult.getStatusCode(), authenticateResource.getType());
            } else if (authenticateResource.getCode() == 200) {

                // session expired: log in again and retry
                LoginProcessor lp = new LoginProcessor(mContext);
                boolean status = lp.doAutoLogin();
                if (status) {
                    // The token argument still holds the expired value, so the retry re-reads the
                    // token from preferences after the login instead of reusing the argument.
                    updateUserAddress(iProcessorCallBack, DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"), address, street, city, state, country, zipCode);
                } else {
                    iProcessorCallBack.send(restMethodResult.getStatusCode(), "The session expired, please log on again");
                }
            } else {
                iProcessorCallBack.send(restMethodResult.getStatusCode(), authenticateResource.getType());
            }

        } else {
            RestUtil.handleErrorResponse(iProcessorCallBack, restMethodResult.getStatusCode(), mContext);
        }
    }


    /**
     * This Method handles the communication between UI and Rest controller classes
     *
     * @param registrationProcessorCallBack - The callback interface used to return the response to UI
     * @param token                         - Token as String that will be send back for every request to server
     * @param address                       - Address of the user as String
     * @param street                        - Street No as String
     * @param city                          - City name as String
     * @param state                         - State name as String
     * @param country                       - Country name as String
     * @param zipCode                       - ZipCode as String
     */
    public void updateUserAddress(ProcessorCallBackInterface registrationProcessorCallBack, String token, String address, String street, String city, String state, String country, String zipCode) {
        HashMap<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("token", token);
        queryMap.put("address", address);
        queryMap.put("streetNo", street);
        queryMap.put("city", city);
        queryMap.put("state", state);
        queryMap.put("country", country);
        queryMap.put("zipCode", zipCode);
        queryMap.put("retailerIdentifier", Despatcher.getmDespatcher(mContext).getRetailerIdentifier());

        String result = RestUtil.getPostDataURLEndodedString(queryMap);

        RestMethod<RegistrationResource> userAddressRestMethod = RestMethodFactory.getInstance(mContext).
                getRestMethod(13, Method.GET, RestUtil.getHeader(), null, result);
        RestMethodResult<RegistrationResource> restMethodResult = userAddressRestMethod.execute();

        if (restMethodResult.getStatusCode() == 200) {
            RegistrationResource authenticateResource = restMethodResult.getResource();
            if (authenticateResource.getType().equals("success")) {
                // is_registered is set only when an address update succeeds. The profile data
                // update never sets it.
                DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference("is_registered", true);
                updateUserProfileAddress(token, address,
                        street, city, state, country, zipCode);

                registrationProcessorCallBack.send(restMethodResult.getStatusCode(), authenticateResource.getType(), authenticateResource.getText() != null ? authenticateResource.getText() : "", authenticateResource.getCode());
            } else if (authenticateResource.getCode() == 200) {
                // session expired: log in again and retry
                LoginProcessor lp = new LoginProcessor(mContext);
                boolean status = lp.doAutoLogin();
                if (status) {

                    updateUserAddress(registrationProcessorCallBack, DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"), address, street, city, state, country, zipCode);
                } else {
                    registrationProcessorCallBack.send(restMethodResult.getStatusCode(), authenticateResource.getType(), "The session expired, please log on again", authenticateResource.getCode());
                }
            } else {
                registrationProcessorCallBack.send(restMethodResult.getStatusCode(), authenticateResource.getType(), authenticateResource.getText() != null ? authenticateResource.getText() : "", authenticateResource.getCode());
            }
        } else if (restMethodResult.getStatusCode() == -1) {
            registrationProcessorCallBack.send(restMethodResult.getStatusCode(), "", "", -1);

        } else {
            RestUtil.handleErrorResponse(registrationProcessorCallBack, restMethodResult.getStatusCode(), mContext);
        }
    }


    /**
     * Asks the server whether a user exists. queryMap is an already built parameter string, not a
     * map. On success the callback gets isUserExists as "true" or "false".
     */
    public void checkUser(IProcessorCallBack iProcessorCallBack, String queryMap) {

        String result = RestUtil.getPostDataURLEndodedString(queryMap);

        // This request, unlike the others in this class, is built without the common header from
        // RestUtil.getHeader().
        RestMethod<CheckUserResource> checkUserRestMethod = RestMethodFactory.getInstance(mContext).
                getRestMethod(10, Method.GET, null, null, result);
        RestMethodResult<CheckUserResource> restMethodResult = checkUserRestMethod.execute();
        CheckUserResource checkUser = restMethodResult.getResource();
        if (restMethodResult.getStatusCode() == 200) {


            if (checkUser.getType().equals("success")) {
                iProcessorCallBack.send(restMethodResult.getStatusCode(), checkUser.isUserExists() + "");
            } else if (checkUser.getCode() == 200) {

                // session expired: log in again and retry with the new token
                LoginProcessor lp = new LoginProcessor(mContext);
                boolean status = lp.doAutoLogin();
                if (status) {
                    // The query arrives as one encoded string. It is split into a map so its
                    // "token" entry can be replaced with the one now in preferences, then joined
                    // again for the retry.
                    HashMap<String, String> hmap = Utils.getMapFromString(queryMap);
                    hmap.put("token", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"));
                    checkUser(iProcessorCallBack, Utils.getParamsStringFromMap(hmap));
                } else {
                    // When auto-login fails, only the type is reported, with no session message.
                    iProcessorCallBack.send(restMethodResult.getStatusCode(), checkUser.getType());
                }
            } else {
                iProcessorCallBack.send(restMethodResult.getStatusCode(), checkUser.getType());
            }

        } else {
            RestUtil.handleErrorResponse(iProcessorCallBack, restMethodResult.getStatusCode(), mContext);
        }
    }

    /**
     * Same flow as the two-value variant. The exists flag travels in the text slot as "true" or
     * "false".
     */
    public void checkUser(ProcessorCallBackInterface checkUserExistsCallback, String queryMap) {

        String result = RestUtil.getPostDataURLEndodedString(queryMap);

        RestMethod<CheckUserResource> checkUserRestMethod = RestMethodFactory.getInstance(mContext).
                getRestMethod(10, Method.GET, null, null, result);
        RestMethodResult<CheckUserResource> restMethodResult = checkUserRestMethod.execute();
        CheckUserResource checkUser = restMethodResult.getResource();
        if (restMethodResult.getStatusCode() == 200) {


            if (checkUser.getType().equals("success")) {
                checkUserExistsCallback.send(restMethodResult.getStatusCode(), checkUser.getType(), checkUser.isUserExists() + "", checkUser.getCode());
            } else if (checkUser.getCode() == 200) {
                // session expired: log in again and retry with the new token
                LoginProcessor lp = new LoginProcessor(mContext);
                boolean status = lp.doAutoLogin();
                if (status) {
                    HashMap<String, String> hmap = Utils.getMapFromString(queryMap);
                    hmap.put("token", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"));
                    checkUser(checkUserExistsCallback, Utils.getParamsStringFromMap(hmap));
                } else {
                    checkUserExistsCallback.send(restMethodResult.getStatusCode(), checkUser.getType(), checkUser.getText() != null ? checkUser.getText() : "", checkUser.getCode());

                }
            } else {
                checkUserExistsCallback.send(restMethodResult.getStatusCode(), checkUser.getType(), checkUser.getText() != null ? checkUser.getText() : "", checkUser.getCode());
            }

        } else {
            RestUtil.handleErrorResponse(checkUserExistsCallback, restMethodResult.getStatusCode(), mContext);
        }
    }

    /**
     * Returns the first profile row as first name, last name, birth date and mailing address, in
     * that order. The list is empty when the table has no rows. As a side effect, the first name
     * is also cached in preferences.
     */
    public ArrayList<String> getUserDetails() {
        ArrayList<String> UserDetails = new ArrayList<String>();


        Cursor profileCursor = mContext.getContentResolver().query(DataXLocalDBContract.CONTENT_URI_PROFILE_TABLE,
                DataXLocalDBContract.PROFILE_PROJECTION, null, null, null);

        if (profileCursor.moveToFirst()) {
            // getColumnIndexOrThrow throws IllegalArgumentException if PROFILE_PROJECTION lacks
            // any of these columns.
            DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference("firstName", profileCursor.getString(profileCursor.getColumnIndexOrThrow("firstname")));
            UserDetails.add(profileCursor.getString(profileCursor.getColumnIndexOrThrow("firstname")));
            UserDetails.add(profileCursor.getString(profileCursor.getColumnIndexOrThrow("lastname")));
            UserDetails.add(profileCursor.getString(profileCursor.getColumnIndexOrThrow("dob")));
            UserDetails.add(profileCursor.getString(profileCursor.getColumnIndexOrThrow("mailing_address")));


        }
        if (profileCursor != null) {
            profileCursor.close();
        }
        return UserDetails;
    }


    /**
     * Updates the stored profile values through the profile content provider uri
     *
     * @param firstName - User first Name as String
     * @param lastName  - Used last Name as String
     * @param DOB       - User D.O.B as String
     */
    private void updateUserProfileData(String firstName, String lastName, String DOB) {
        // The update passes no selection, so it is not limited to one row. The returned count is
        // only logged.
        ContentValues updatedValues = new ContentValues();
        updatedValues.put("firstname", firstName);
        updatedValues.put("lastname", lastName);
        updatedValues.put("dob", DOB);
        int iRowsUpdated = mContext.getContentResolver().update(DataXLocalDBContract.CONTENT_URI_PROFILE_TABLE, updatedValues, null, null);
        Log.i("Row Updated", iRowsUpdated + "");

    }


    /**
     * This Method handles the communication between UI and Rest controller classes
     *
     * @param iProcessorCallBack  - The callback interface used to return the response to UI
     * @param token               - Token as String that will be send back for every request to server
     * @param currentPassword     - Current password as String
     * @param newPassword         - New password as String
     * @param repeatedNewPassword - New password repeated as String
     */
    public void changePassword(IProcessorCallBack iProcessorCallBack, String token, String currentPassword, String newPassword, String repeatedNewPassword) {
        HashMap<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("token", token);
        queryMap.put("currentPassword", currentPassword);
        queryMap.put("repeatedNewPassword", repeatedNewPassword);
        queryMap.put("newPassword", newPassword);


        String result = RestUtil.getPostDataURLEndodedString(queryMap);

        RestMethod<RegistrationResource> changePasswordRestMethod = RestMethodFactory.getInstance(mContext).
                getRestMethod(19, Method.GET, RestUtil.getHeader(), null, result);
        RestMethodResult<RegistrationResource> restMethodResult = changePasswordRestMethod.execute();

        RegistrationResource authenticateResource = restMethodResult.getResource();
        if (restMethodResult.getStatusCode() == 200) {


            if (authenticateResource.getType().equals("success")) {
                iProcessorCallBack.send(restMethodResult.getStatusCode(), authenticateResource.getType());
            } else if (authenticateResource.getCode() == 200) {
                // session expired: log in again and retry with the new token
                LoginProcessor lp = new LoginProcessor(mContext);
                boolean status = lp.doAutoLogin();
                if (status) {
                    // The token argument is the expired one, so the retry re-reads the token from
                    // preferences after the login.
                    changePassword(iProcessorCallBack, DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"), currentPassword, newPassword, repeatedNewPassword);
                } else {
                    iProcessorCallBack.send(restMethodResult.getStatusCode(), "The session expired, please log on again");
                }
            } else {
                // Failures other than session expiry pass the server text, not the type.
                iProcessorCallBack.send(restMethodResult.getStatusCode(), authenticateResource.getText());
            }

        } else {
            RestUtil.handleErrorResponse(iProcessorCallBack, restMethodResult.getStatusCode(), mContext);
        }
    }


    /**
     * This Method handles the communication between UI and Rest controller classes
     *
     * @param iProcessorCallBack  - The callback interface used to return the response to UI
     * @param token               - Token as String that will be send back for every request to server
     * @param currentPassword     - Current password as String
     * @param newPassword         - New password as String
     * @param repeatedNewPassword - New password repeated as String
     */
    public void changePassword(ProcessorCallBackInterface iProcessorCallBack, String token, String currentPassword, String newPassword, String repeatedNewPassword) {
        HashMap<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("token", token);
        queryMap.put("currentPassword", currentPassword);
        queryMap.put("repeatedNewPassword", repeatedNewPassword);
        queryMap.put("newPassword", newPassword);
        queryMap.put("retailerIdentifier", Despatcher.getmDespatcher(mContext).getRetailerIdentifier());


        String result = RestUtil.getPostDataURLEndodedString(queryMap);

        RestMethod<RegistrationResource> changePasswordRestMethod = RestMethodFactory.getInstance(mContext).
                getRestMethod(19, Method.GET, RestUtil.getHeader(), null, result);
        RestMethodResult<RegistrationResource> restMethodResult = changePasswordRestMethod.execute();

        if (restMethodResult.getStatusCode() == 200) {

            RegistrationResource authenticateResource = restMethodResult.getResource();
            if (authenticateResource.getType().equals("success")) {
                // the automatic re-login sends the stored password, hashed as the login hashes it
                DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference("password", Utils.getEncryptPassword(newPassword));
                iProcessorCallBack.send(restMethodResult.getStatusCode(), authenticateResource.getType(), authenticateResource.getText() != null ? authenticateResource.getText() : "", authenticateResource.getCode());
            } else if (authenticateResource.getCode() == 200) {
                // session expired: log in again and retry with the new token
                LoginProcessor lp = new LoginProcessor(mContext);
                boolean status = lp.doAutoLogin();
                if (status) {
                    // The token argument is the expired one, so the retry re-reads the token from
                    // preferences after the login.
                    changePassword(iProcessorCallBack, DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"), currentPassword, newPassword, repeatedNewPassword);
                } else {
                    iProcessorCallBack.send(restMethodResult.getStatusCode(), authenticateResource.getType(), "The session expired, please log on again", authenticateResource.getCode());
                }
            } else {
                iProcessorCallBack.send(restMethodResult.getStatusCode(), authenticateResource.getType(), authenticateResource.getText() != null ? authenticateResource.getText() : "", authenticateResource.getCode());
            }

        } else if (restMethodResult.getStatusCode() == -1) {
            iProcessorCallBack.send(restMethodResult.getStatusCode(), "", "", -1);

        } else {
            RestUtil.handleErrorResponse(iProcessorCallBack, restMethodResult.getStatusCode(), mContext);
        }
    }

    /**
     * Asks the server to change the account e-mail; it then sends a verification code to the new
     * address.
     *
     * @param iProcessorCallBack - The callback interface used to return the response to UI
     * @param token              - Token as String that will be send back for every request to server
     * @param email              - New e-mail as String
     * @param repeatedEmail      - New e-mail repeated as String
     */
    public void changeEmail(ProcessorCallBackInterface iProcessorCallBack, String token, String email, String repeatedEmail) {
        HashMap<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("token", token);
        queryMap.put("email", email);
        queryMap.put("repeatedEmail", repeatedEmail);
        queryMap.put("retailerIdentifier", Despatcher.getmDespatcher(mContext).getRetailerIdentifier());

        String result = RestUtil.getPostDataURLEndodedString(queryMap);

        RestMethod<RegistrationResource> changeEmailRestMethod = RestMethodFactory.getInstance(mContext).
                getRestMethod(26, Method.GET, RestUtil.getHeader(), null, result);
        RestMethodResult<RegistrationResource> restMethodResult = changeEmailRestMethod.execute();

        // A 200 status with no parsed resource does not reach the -1 branch. It falls to
        // handleErrorResponse with status 200.
        if (restMethodResult.getStatusCode() == 200 && restMethodResult.getResource() != null) {

            RegistrationResource changeEmailResource = restMethodResult.getResource();
            // Session expiry is tested first as one combined condition. Every other body, whether
            // success or failure, falls through to the single callback below.
            if (!changeEmailResource.getType().equals("success") && changeEmailResource.getCode() == 200) {
                // session expired: log in again and retry with the new token
                LoginProcessor lp = new LoginProcessor(mContext);
                if (lp.doAutoLogin()) {
                    // The retry re-reads the token from preferences after the login rather than
                    // reusing the argument.
                    changeEmail(iProcessorCallBack, DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"), email, repeatedEmail);
                } else {
                    iProcessorCallBack.send(restMethodResult.getStatusCode(), changeEmailResource.getType(), "The session expired, please log on again", changeEmailResource.getCode());
                }
            } else {
                if (changeEmailResource.getType().equals("success")) {
                    // kept until verifyChangeEmail's code is accepted
                    DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference("new_email", email);
                }
                iProcessorCallBack.send(restMethodResult.getStatusCode(), changeEmailResource.getType(), changeEmailResource.getText() != null ? changeEmailResource.getText() : "", changeEmailResource.getCode());
            }

        } else if (restMethodResult.getStatusCode() == -1) {
            iProcessorCallBack.send(restMethodResult.getStatusCode(), "", "", -1);

        } else {
            RestUtil.handleErrorResponse(iProcessorCallBack, restMethodResult.getStatusCode(), mContext);
        }
    }

    /**
     * Sends the code that the server mailed to the new address; the server then changes the e-mail.
     *
     * @param iProcessorCallBack - The callback interface used to return the response to UI
     * @param token              - Token as String that will be send back for every request to server
     * @param code               - Verification code as String
     */
    public void verifyChangeEmail(ProcessorCallBackInterface iProcessorCallBack, String token, String code) {
        HashMap<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("token", token);
        queryMap.put("code", code);
        queryMap.put("retailerIdentifier", Despatcher.getmDespatcher(mContext).getRetailerIdentifier());

        String result = RestUtil.getPostDataURLEndodedString(queryMap);

        RestMethod<RegistrationResource> verifyChangeEmailRestMethod = RestMethodFactory.getInstance(mContext).
                getRestMethod(27, Method.GET, RestUtil.getHeader(), null, result);
        RestMethodResult<RegistrationResource> restMethodResult = verifyChangeEmailRestMethod.execute();

        if (restMethodResult.getStatusCode() == 200 && restMethodResult.getResource() != null) {

            RegistrationResource verifyResource = restMethodResult.getResource();
            if (!verifyResource.getType().equals("success") && verifyResource.getCode() == 200) {
                // session expired: log in again and retry with the new token
                LoginProcessor lp = new LoginProcessor(mContext);
                if (lp.doAutoLogin()) {
                    // The retry re-reads the token from preferences after the login rather than
                    // reusing the argument.
                    verifyChangeEmail(iProcessorCallBack, DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"), code);
                } else {
                    iProcessorCallBack.send(restMethodResult.getStatusCode(), verifyResource.getType(), "The session expired, please log on again", verifyResource.getCode());
                }
            } else {
                if (verifyResource.getType().equals("success")) {
                    // the profile and the automatic re-login take the new e-mail
                    String email = DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("new_email");
                    DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference("email", email);
                    ContentValues updatedValues = new ContentValues();
                    updatedValues.put("email", email);
                    // Like the other profile writes, this update passes no selection, so it is not
                    // limited to a single row.
                    mContext.getContentResolver().update(DataXLocalDBContract.CONTENT_URI_PROFILE_TABLE, updatedValues, null, null);
                }
                iProcessorCallBack.send(restMethodResult.getStatusCode(), verifyResource.getType(), verifyResource.getText() != null ? verifyResource.getText() : "", verifyResource.getCode());
            }

        } else if (restMethodResult.getStatusCode() == -1) {
            iProcessorCallBack.send(restMethodResult.getStatusCode(), "", "", -1);

        } else {
            RestUtil.handleErrorResponse(iProcessorCallBack, restMethodResult.getStatusCode(), mContext);
        }
    }


    /**
     * Updates the stored profile address through the profile content provider uri
     *
     * @param token    - Token as String (not stored)
     * @param address  - Address of the user as String
     * @param streetNo - Street No as String (not stored)
     * @param city     - City name as String
     * @param state    - State name as String
     * @param country  - Country name as String
     * @param zipCode  - ZipCode as String
     */
    private void updateUserProfileAddress(String token, String address,
                                          String streetNo, String city, String state, String country, String zipCode) {
        ContentValues updatedValues = new ContentValues();
        // mailing_address is the column getUserDetails reads back as the fourth list entry.
        updatedValues.put("mailing_address", address);
        updatedValues.put("state", state);
        updatedValues.put("city", city);
        updatedValues.put("zip", zipCode);
        updatedValues.put("country", country);
        int iRowsUpdated = mContext.getContentResolver().update(DataXLocalDBContract.CONTENT_URI_PROFILE_TABLE, updatedValues, null, null);
        Log.i("Row Updated", iRowsUpdated + "");

    }


}
