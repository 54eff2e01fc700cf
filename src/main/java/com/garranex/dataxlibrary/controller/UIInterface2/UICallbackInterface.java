/*
 * Callback that gives UI code a service outcome as code, type, text and count, with no result
 * list.
 */
package com.garranex.dataxlibrary.controller.UIInterface2;

public interface UICallbackInterface
{
	public void responseRecieved(int resultCode, String result_type, String result_text, int resultCount);
}
