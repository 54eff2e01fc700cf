package com.garranex.dataxlibrary.model.processor;

import android.content.Context;

import com.garranex.dataxlibrary.model.rest.ErrorResource;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.RestMethod;
import com.garranex.dataxlibrary.model.rest.RestMethodFactory;
import com.garranex.dataxlibrary.model.rest.RestMethodResult;
import com.garranex.dataxlibrary.model.rest.RestUtil;

import org.apache.http.HttpStatus;

/**
 * Only a 200 status is decoded, and the callback then gets the status and the response type. Every
 * other status, including -1, goes to RestUtil.handleErrorResponse.
 */
public class ForgotPasswordProcessor {
	private Context mContext;
	
	public ForgotPasswordProcessor(Context context) {
		mContext = context;
	}

	public void getPassword(IProcessorCallBack iProcessorCallBack,String personalId) {
		RestMethodResult<ErrorResource> restMethodResult;
		ErrorResource errorResource;
		String paramString = RestUtil.getPostDataURLEndodedString(personalId);
		RestMethodFactory methodFactory = RestMethodFactory.getInstance(mContext);
		// Unlike the login request, this one sends the RestUtil.getHeader() headers.
		RestMethod<ErrorResource> getForgotpasswordRestMethod = methodFactory.getRestMethod(8, Method.GET, RestUtil.getHeader(), null, paramString);
		restMethodResult = getForgotpasswordRestMethod.execute();
		if(restMethodResult.getStatusCode() == HttpStatus.SC_OK){
			errorResource = (ErrorResource) restMethodResult.getResource();
			iProcessorCallBack.send(restMethodResult.getStatusCode(), errorResource.getType());
		}
		else
		{
			RestUtil.handleErrorResponse(iProcessorCallBack, restMethodResult.getStatusCode(), mContext);
		}
	} 

}
