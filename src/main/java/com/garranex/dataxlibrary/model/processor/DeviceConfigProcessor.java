package com.garranex.dataxlibrary.model.processor;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.garranex.dataxlibrary.model.rest.ErrorResource;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.RestMethod;
import com.garranex.dataxlibrary.model.rest.RestMethodFactory;
import com.garranex.dataxlibrary.model.rest.RestMethodResult;
import com.garranex.dataxlibrary.model.rest.RestUtil;

import java.util.HashMap;

/**
 * Built only inside this package; the login flows create one after a successful login and pass it
 * the new token.
 */
public class DeviceConfigProcessor {
	private Context mContext;
	DeviceConfigProcessor(Context context){
		mContext = context;
	}
	
	
	/**
	 * Runs the request synchronously on the caller's thread. The outcome is only logged, so a
	 * failure here never reaches the login callback.
	 */
	public void sendDeviceDetails(String token){
		RestMethodResult<ErrorResource> methodResult;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("token", token);
		params.put("imei", getIMEI());
		params.put("deviceToken", "");
		params.put("device", "android");
		String paramString = RestUtil.getPostDataURLEndodedString(params);
		RestMethodFactory methodFactory = RestMethodFactory.getInstance(mContext);
		RestMethod<ErrorResource> deviceInfoRestMethod = methodFactory.getRestMethod(7,
		Method.GET, null, null,paramString);
		methodResult = deviceInfoRestMethod.execute();
		ErrorResource errorResource = (ErrorResource) methodResult.getResource();
		Log.e("Send Device Details", ""+methodResult.getStatusCode() );
	}
	
	private String getIMEI() {
		// Sends the SIM country ISO code in the "imei" field
	    TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
	    // getSimCountryIso gives a lowercase two-letter code such as "us".
	    return tm.getSimCountryIso();
	}
	
}
