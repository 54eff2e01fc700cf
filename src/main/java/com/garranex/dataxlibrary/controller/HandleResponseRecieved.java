/*
 * Callback that the controllers hand to GTServiceHelper to receive a request's result code and its
 * data bundle.
 */
package com.garranex.dataxlibrary.controller;

import android.os.Bundle;

public interface HandleResponseRecieved {
	
	public void responseRecieved(int responseCode, Bundle resultData);
	
}
