/*
 * Callback that gives UI code a service outcome: result code, type, text, count and a list of
 * JsonResponse subtypes.
 */
package com.garranex.dataxlibrary.controller.UIInterface1;

import com.garranex.dataxlibrary.model.rest.JsonResponse;

import java.util.ArrayList;

public interface UICallbackInterface<T extends JsonResponse>
{
	public void responseRecieved(int resultCode, String result_type, String result_text, int resultCount, ArrayList<T> result);
}
