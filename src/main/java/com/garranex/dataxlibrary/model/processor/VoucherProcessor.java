/*
 * Validates promo codes and redeems registration, plan and DataX vouchers through GET rest methods
 * 38, 39, 40 and 45. Each method URL-encodes its parameters, executes the request and passes the
 * reply to the client callback. A 200 reply whose type is not "success" but whose resource code is
 * 200 triggers an auto login through LoginProcessor. The method then calls itself again:
 * validation retries once, guarded by mPromoRetried, and the redeem methods retry with the token
 * re-read from shared preferences. Each method returns true whenever a 200 reply with a resource
 * reached a non-null callback, whatever the outcome sent.
 */
package com.garranex.dataxlibrary.model.processor;

import android.content.Context;
import android.util.Log;

import com.garranex.dataxlibrary.controller.Despatcher;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.RegistrationResource;
import com.garranex.dataxlibrary.model.rest.RestMethod;
import com.garranex.dataxlibrary.model.rest.RestMethodFactory;
import com.garranex.dataxlibrary.model.rest.RestMethodResult;
import com.garranex.dataxlibrary.model.rest.RestUtil;
import com.garranex.dataxlibrary.model.sharedpreferences.DataXSharedPreferences;

import java.util.HashMap;

public class VoucherProcessor {

	private static String TAG = "VoucherProcessor"; 
    private Context mContext;
    /**
     * Set to true only while validatePromoCodeVoucher runs its one nested retry, so the nested
     * call reports failure instead of logging in again.
     */
    private boolean mPromoRetried;

    public VoucherProcessor(Context context) {

        mContext = context;
    }

	/**
	 * 
	 * validatePromoCodeVoucher() 
	 * 
	 * This is to validate the promo code , user entered in the app.
	 * */
	
	public boolean validatePromoCodeVoucher(ProcessorCallBackInterface validateCodeCallBack,String code){
		// Builds its own parameter map from the code and the retailer identifier instead of taking
		// one from the caller.
		HashMap<String, String> hmap = new HashMap<String, String>();
		boolean isSuccess = false;

        Log.d(TAG, "validatePromoCodeVoucher Called");
        hmap.put("code", code);
        hmap.put("retailerIdentifier",Despatcher.getmDespatcher(mContext).getRetailerIdentifier());
        String paramString = RestUtil.getPostDataURLEndodedString(hmap);

        // No header map is passed here, while the redeem methods pass RestUtil.getHeader().
        final RestMethod<RegistrationResource> validatePromoCodeRestMethod = RestMethodFactory.getInstance(mContext).getRestMethod(38, Method.GET , null, null, paramString);
        final RestMethodResult<RegistrationResource> result = validatePromoCodeRestMethod.execute();
        
        // If any of the three conditions fails, including a null callback or a 200 reply with no
        // resource, control goes to handleErrorResponse and false is returned.
        if (result.getStatusCode() == 200 && result.getResource() != null && validateCodeCallBack != null) {
            // Ok. So status code is 200. 
        	Log.d(TAG, "status code = "+result.getStatusCode()+" Status Message = " +result.getStatusMsg() + " Text Message = "+ result.getResource().getText());
            if(result.getResource().getType().equals("success")){
            	validateCodeCallBack.send(result.getStatusCode(), result.getResource().getType(),result.getResource().getText(),result.getResource().getCode());
            }
            else {
            	// Code is 200. So try doing auto login and move forward. 
            	if (result.getResource().getCode() == 200 && !mPromoRetried) {
            		// Code is 200. So try doing auto login and move forward. 
            		LoginProcessor lp = new LoginProcessor(mContext);
            		// A failed auto login sends the original reply to the client unchanged.
            		boolean status = lp.doAutoLogin();
            		if(status) {
            			// Auto Login Success. Now retry the validation once.
            			mPromoRetried = true;
            			// The finally block clears the flag even if the nested call throws. The
            			// next top-level call on this instance may then retry again.
            			try {
            				// The nested call sends its own callback, and its return value is
            				// ignored. The outer call sends nothing further and returns true.
            				validatePromoCodeVoucher(validateCodeCallBack, code);
            			} finally {
            				mPromoRetried = false;
            			}
            		}
            		else {
            			// Auto Login failed. Send callback to client
            			validateCodeCallBack.send(result.getStatusCode(), result.getResource().getType(),result.getResource().getText(), result.getResource().getCode());
            		}
            	}
            	else {
            		// Some failure /Errors happened.
                	validateCodeCallBack.send(result.getStatusCode(), result.getResource().getType(),result.getResource().getText(),result.getResource().getCode());
            	}
            }

                // True here covers success, a failure message and a retry alike, meaning only that
                // the client received a server reply.
                isSuccess = true;
            }
        else {
            RestUtil.handleErrorResponse(validateCodeCallBack, result.getStatusCode(), mContext);
        }

        return isSuccess;
    
	}

    /**
     * Redeems a registration promo voucher with the caller's params and follows the same reply
     * handling as validatePromoCodeVoucher. The retry differs: it stores the token saved by the
     * auto login into params and sends the request again.
     */
    public boolean redeemRegistrationPromoVoucher(ProcessorCallBackInterface redeemRegCodeCallback,HashMap<String , String> params){

        String jsonParamString = RestUtil.getPostDataURLEndodedString(params);
        boolean isSuccess = false;

        Log.d(TAG, "redeemRegistrationPromoVoucher Called");

        final RestMethod<RegistrationResource> redeemRegistrationPormoVoucherRestMethod = RestMethodFactory.getInstance(mContext)
                .getRestMethod(39, Method.GET,
                        RestUtil.getHeader(), null, jsonParamString);
        final RestMethodResult<RegistrationResource> result = redeemRegistrationPormoVoucherRestMethod.execute();
        Log.d(TAG, "redeemRegistrationPromoVoucher -- result" + result.getResource());

        if (result.getStatusCode() == 200 && result.getResource() != null && redeemRegCodeCallback != null) {
            // Ok. So status code is 200
            if (result.getResource().getType().equals("success")) {
                redeemRegCodeCallback.send(result.getStatusCode(), result.getResource().getType(),result.getResource().getText(), result.getResource().getCode());
            } else {
                // Code is 200. So try doing auto login and move forward.
                if (result.getResource().getCode() == 200) {
                    // Code is 200. So try doing auto login and move forward.
                    LoginProcessor lp = new LoginProcessor(mContext);
                    boolean status = lp.doAutoLogin();
                    if (status) {
                        // Auto Login Success. Now retry the redemption with the new token.
                        params.put("token", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"));
                        // The "token" entry is written into the caller's own map, so the caller
                        // sees it after return. No flag limits this path: each nested call that
                        // again gets a non-success reply with code 200 and a successful auto login
                        // recurses once more.
                        redeemRegistrationPromoVoucher(redeemRegCodeCallback,params);
                    } else {
                        // Auto Login failed. Send callback to client
                        redeemRegCodeCallback.send(result.getStatusCode(), result.getResource().getType(),result.getResource().getText(), result.getResource().getCode());
                    }
                } else {
                    // Some failure /Errors happened.
                    redeemRegCodeCallback.send(result.getStatusCode(), result.getResource().getType(),result.getResource().getText(),  result.getResource().getCode());
                }
            }

            // Set after any callback path inside the 200 branch; the nested call's return value
            // does not affect it.
            isSuccess = true;
        } else {
            RestUtil.handleErrorResponse(redeemRegCodeCallback, result.getStatusCode(), mContext);
        }

        return isSuccess;

    }

    /**
     * Same flow as redeemRegistrationPromoVoucher, but sends rest method 40 for a plan voucher.
     */
    public boolean redeemPlanVoucherCode(ProcessorCallBackInterface redeemPlanCodeCallBack,HashMap<String, String> params){

        String jsonParamString = RestUtil.getPostDataURLEndodedString(params);
        boolean isSuccess = false;

        Log.d(TAG, "redeemPlanVoucherCode Called");

        final RestMethod<RegistrationResource> redeemVoucherRestMethod = RestMethodFactory.getInstance(mContext)
                .getRestMethod(40, Method.GET,
                        RestUtil.getHeader(), null, jsonParamString);
        final RestMethodResult<RegistrationResource> result = redeemVoucherRestMethod.execute();

        if (result.getStatusCode() == 200 && result.getResource() != null && redeemPlanCodeCallBack != null) {
            // Ok. So status code is 200
            if (result.getResource().getType().equals("success")) {
                redeemPlanCodeCallBack.send(result.getStatusCode(), result.getResource().getType(),result.getResource().getText(), result.getResource().getCode());
            } else {
                // Code is 200. So try doing auto login and move forward.
                if (result.getResource().getCode() == 200) {
                    // Code is 200. So try doing auto login and move forward.
                    LoginProcessor lp = new LoginProcessor(mContext);
                    boolean status = lp.doAutoLogin();
                    if (status) {
                        // Auto Login Success. Now retry the redemption with the new token.
                        params.put("token", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"));
                        // Retries with the refreshed token in the caller's map; as in the
                        // registration case, there is no bound other than the server reply or a
                        // failed auto login.
                        redeemPlanVoucherCode(redeemPlanCodeCallBack,params);
                    } else {
                        // Auto Login failed. Send callback to client
                        redeemPlanCodeCallBack.send(result.getStatusCode(), result.getResource().getType(),result.getResource().getText(), result.getResource().getCode());
                    }
                } else {
                    // Some failure /Errors happened.
                    redeemPlanCodeCallBack.send(result.getStatusCode(), result.getResource().getType(),result.getResource().getText(),  result.getResource().getCode());
                }
            }

            isSuccess = true;
        } else {
            RestUtil.handleErrorResponse(redeemPlanCodeCallBack, result.getStatusCode(), mContext);
        }

        return isSuccess;

    }

    /**
     * Same flow again with rest method 45. Despite its name, the callback parameter receives this
     * redemption's outcome.
     */
    public boolean redeemDataXVoucherCode(ProcessorCallBackInterface redeemPlanCodeCallBack,HashMap<String, String> params){

        String jsonParamString = RestUtil.getPostDataURLEndodedString(params);
        boolean isSuccess = false;

        Log.d(TAG, "redeemDataXVoucherCode Called");

        final RestMethod<RegistrationResource> redeemVoucherRestMethod = RestMethodFactory.getInstance(mContext)
                .getRestMethod(45, Method.GET,
                        RestUtil.getHeader(), null, jsonParamString);
        final RestMethodResult<RegistrationResource> result = redeemVoucherRestMethod.execute();

        if (result.getStatusCode() == 200 && result.getResource() != null && redeemPlanCodeCallBack != null) {
            // Ok. So status code is 200
            if (result.getResource().getType().equals("success")) {
                redeemPlanCodeCallBack.send(result.getStatusCode(), result.getResource().getType(),result.getResource().getText(), result.getResource().getCode());
            } else {
                // Code is 200. So try doing auto login and move forward.
                if (result.getResource().getCode() == 200) {
                    // Code is 200. So try doing auto login and move forward.
                    LoginProcessor lp = new LoginProcessor(mContext);
                    boolean status = lp.doAutoLogin();
                    if (status) {
                        // Auto Login Success. Now retry the redemption with the new token.
                        params.put("token", DataXSharedPreferences.getDataXSharedPreferences(mContext).readStringPreference("token"));
                        // Recursive retry with the token taken from preferences after the auto
                        // login.
                        redeemDataXVoucherCode(redeemPlanCodeCallBack,params);
                    } else {
                        // Auto Login failed. Send callback to client
                        redeemPlanCodeCallBack.send(result.getStatusCode(), result.getResource().getType(),result.getResource().getText(), result.getResource().getCode());
                    }
                } else {
                    // Some failure /Errors happened.
                    redeemPlanCodeCallBack.send(result.getStatusCode(), result.getResource().getType(),result.getResource().getText(),  result.getResource().getCode());
                }
            }

            isSuccess = true;
        } else {
            RestUtil.handleErrorResponse(redeemPlanCodeCallBack, result.getStatusCode(), mContext);
        }

        // True only when a 200 reply with a resource reached a non-null callback; otherwise the
        // error handler ran and false is returned.
        return isSuccess;

    }
}
