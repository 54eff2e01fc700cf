/*
 * Runs MSISDN and OTP verification requests and passes each server reply to a client callback.
 * Every public method URL-encodes its params and builds a GET rest method from RestMethodFactory:
 * id 2 for MSISDN, id 4 for OTP. It then calls execute() and branches on the status code of the
 * returned result. When an OTP is confirmed, the msisdn is marked verified in the verification
 * table of the content provider and saved to shared preferences. doVerify reads that table through
 * isOTPVerified and skips the request for a number that is already marked.
 */
package com.garranex.dataxlibrary.model.processor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.garranex.dataxlibrary.model.contentprovider.DataXLocalDBContract;
import com.garranex.dataxlibrary.model.rest.MSISDNResource;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.OTPResource;
import com.garranex.dataxlibrary.model.rest.RestMethod;
import com.garranex.dataxlibrary.model.rest.RestMethodFactory;
import com.garranex.dataxlibrary.model.rest.RestMethodResult;
import com.garranex.dataxlibrary.model.rest.RestUtil;
import com.garranex.dataxlibrary.model.sharedpreferences.DataXSharedPreferences;

import java.util.HashMap;

public class VerificationProcessor {

    /**
     * Context that supplies the content resolver, the rest method factory, the error handler and
     * shared preferences for every method here.
     */
    private Context mContext;

    public VerificationProcessor(Context context) {
        mContext = context;
    }

    /**
     * Returns without a request or a callback when the msisdn in params is already marked verified
     * locally. Otherwise it sends the request, and a 200 reply reports the type "success" or else
     * the server's text. Any other status goes to RestUtil.handleErrorResponse.
     */
    public void doVerify(IProcessorCallBack verifyProcessorCallBack, HashMap<String, String> params) {

        // A missing "msisdn" entry yields null, which isOTPVerified treats as not verified, so the
        // request is still sent.
        if (!isOTPVerified(params.get("msisdn"))) {
            // call the desired method and based on the return, send the callback instances to the client
            String encodedParams = RestUtil.getPostDataURLEndodedString(params);

            RestMethod<MSISDNResource> VerifyRestMethod = RestMethodFactory.getInstance(mContext).getRestMethod(2, Method.GET, RestUtil.getHeader(), null, encodedParams);
            RestMethodResult<MSISDNResource> result = VerifyRestMethod.execute();

            if (result.getStatusCode() == 200) {
                MSISDNResource msisdnResource = result.getResource();
                if (msisdnResource.getType().equals("success")) {
                    verifyProcessorCallBack.send(result.getStatusCode(), msisdnResource.getType());
                } else {
                    verifyProcessorCallBack.send(result.getStatusCode(), msisdnResource.getText());
                }
            } else {
                RestUtil.handleErrorResponse(verifyProcessorCallBack, result.getStatusCode(), mContext);
            }
        }
    }


    /**
     * Sends the same MSISDN request as doVerify, with no local check, to a four-argument callback.
     * A 200 reply forwards type, text and code whatever the type is, so the client decides success
     * from those values.
     */
    public void verifyMsisdn(ProcessorCallBackInterface verifyProcessorCallBack, HashMap<String, String> params) {
        // call the desired method and based on the return, send the callback instances to the client
        String encodedParams = RestUtil.getPostDataURLEndodedString(params);
        RestMethod<MSISDNResource> VerifyRestMethod = RestMethodFactory.getInstance(mContext).getRestMethod(2, Method.GET
                                                                                ,RestUtil.getHeader(),null,encodedParams);
        final RestMethodResult<MSISDNResource> result = VerifyRestMethod.execute();
        if (result.getStatusCode() == 200) {
            MSISDNResource msisdnResource = result.getResource();
            // A null text is sent as "" so the callback never receives null for that argument.
            verifyProcessorCallBack.send(result.getStatusCode(), msisdnResource.getType(),(msisdnResource.getText() != null) ?msisdnResource.getText() : "", msisdnResource.getCode());
        } else if(result.getStatusCode() == -1) {
            verifyProcessorCallBack.send(result.getStatusCode(), "", "",-1);
        } else{
            RestUtil.handleErrorResponse(verifyProcessorCallBack, result.getStatusCode(), mContext);
        }
    }

    /**
     * Looks up the row for this msisdn in the verification table and reads its otp_status column.
     */
    private boolean isOTPVerified(String msisdn) {
        boolean isOTPVerified = false;
        // a null msisdn matches no row
        if (msisdn == null) {
            return false;
        }
        // select the row of this msisdn
        String selectionClause = "msisdn = ?";
        String[] selectionArgs = {msisdn};
        Cursor cursor = mContext.getContentResolver().query(DataXLocalDBContract.CONTENT_URI_VERIFICATION_TABLE, null, selectionClause, selectionArgs, null);
        // A null cursor or zero matching rows leaves the result false, so an unknown number counts
        // as unverified.
        if(cursor != null && cursor.getCount()>0){
            if(cursor.moveToFirst()){
                // Only a stored value of 1 means verified; 0 or any other value gives false.
                isOTPVerified = cursor.getInt(cursor.getColumnIndex("otp_status"))==1; //OTHERWISE 0 (FOR FALSE)
            }
        }
        // The cursor is closed on every path after the query, whether or not a row matched.
        if(cursor != null)
            cursor.close();
        return  isOTPVerified;
    }

    /**
     * OTP check for the two-argument callback. A 200 reply of type "success" reports the type,
     * marks the msisdn verified and saves it to preferences. Another type reports the server text.
     */
    public void verifyOTP(IProcessorCallBack otpverifyProcessorCallBack, HashMap<String, String> params,String msisdn) {
        // call the desired method and based on the return, send the callback instances to the client
        String encodedParams = RestUtil.getPostDataURLEndodedString(params);
        RestMethod<OTPResource> verifyOTPRestMethod = RestMethodFactory.getInstance(mContext).getRestMethod(4, Method.GET
                                                                                ,RestUtil.getHeader(),null,encodedParams);
        RestMethodResult<OTPResource> result = verifyOTPRestMethod.execute();
        OTPResource otpResource = result.getResource();
        Log.e("OTP verify Response", result.getStatusMsg());

        // Unlike the other overload, a non-200 status is not passed to handleErrorResponse; the
        // client gets the status code with the fixed text "Server Error".
        if(result.getStatusCode()==200) {
            if(otpResource.getType().equals("success")) {
                // The callback fires before the local update is even started, and that update runs
                // on its own thread. A client that calls doVerify right after this callback may
                // still find the number unmarked.
                otpverifyProcessorCallBack.send(result.getStatusCode(), otpResource.getType());
                updateOTPVerificationStatus(msisdn);
                //Save to shared preferences
                DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference("msisdn",msisdn);
                
            } else {
                otpverifyProcessorCallBack.send(result.getStatusCode(), otpResource.getText());
            }
        }else {
            otpverifyProcessorCallBack.send(result.getStatusCode(), "Server Error");
        }
    }

	
    /**
     * OTP check for the four-argument callback. On a 200 "success" reply it also reads
     * getData().isVerified() and sends "verified" or "not_verified" as the text. Only "verified"
     * records the msisdn locally and in preferences.
     */
    public void verifyOTP(ProcessorCallBackInterface otpverifyProcessorCallBack, HashMap<String, String> params,String msisdn){
        // call the desired method and based on the return, send the callback instances to the client
        String encodedParams = RestUtil.getPostDataURLEndodedString(params);
        RestMethod<OTPResource> verifyOTPRestMethod = RestMethodFactory.getInstance(mContext).getRestMethod(4, Method.GET
                ,RestUtil.getHeader(),null,encodedParams);
        final RestMethodResult<OTPResource> result = verifyOTPRestMethod.execute();
        Log.e("OTP verify Response", result.getStatusMsg());
        if(result.getStatusCode()==200){

            OTPResource otpResource = result.getResource();
            if(otpResource.getType().equals("success")) {

                if(otpResource.getData().isVerified()){
                    otpverifyProcessorCallBack.send(result.getStatusCode(), otpResource.getType(),"verified",otpResource.getCode());
                    updateOTPVerificationStatus(msisdn);
                    //Save to shared preferences
                    DataXSharedPreferences.getDataXSharedPreferences(mContext).savePreference("msisdn",msisdn);
                }else{
                    otpverifyProcessorCallBack.send(result.getStatusCode(), otpResource.getType(),"not_verified",otpResource.getCode());
                }
            } else {
                // A non-success type forwards the server text, or "" when it is null, with the
                // server code.
                otpverifyProcessorCallBack.send(result.getStatusCode(), otpResource.getType(),((otpResource.getText() != null) ?otpResource.getText() : ""),otpResource.getCode());
            }
        } else if(result.getStatusCode() == -1) {
            // As in verifyMsisdn, status -1 is reported directly as empty strings and code -1.
            otpverifyProcessorCallBack.send(result.getStatusCode(), "", "",-1);
        }else {
            RestUtil.handleErrorResponse(otpverifyProcessorCallBack, result.getStatusCode(), mContext);
        }
    }

    /**
     * Replaces the row for msisdn: it deletes every existing match, then inserts one row with
     * otp_status 1. Repeated calls therefore do not pile up rows. The work runs on a new thread
     * and signals no completion, so callers return before the table changes.
     */
    private void updateOTPVerificationStatus(final String msisdn) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                String whereClause = "msisdn = ? " ;
                String[] args = {msisdn};
                mContext.getContentResolver().delete(DataXLocalDBContract.CONTENT_URI_VERIFICATION_TABLE, whereClause, args);

                ContentValues values = new ContentValues();
                values.put("msisdn",msisdn);
                values.put("otp_status",1);
                mContext.getContentResolver().insert(DataXLocalDBContract.CONTENT_URI_VERIFICATION_TABLE, values);
            }
        }).start();
    }
}
