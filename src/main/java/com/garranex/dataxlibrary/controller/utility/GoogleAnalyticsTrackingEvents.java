package com.garranex.dataxlibrary.controller.utility;

import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

public class GoogleAnalyticsTrackingEvents {
	
	private static EasyTracker easyTracker = null;
	/**
	 * get easy tracker object for tracking Google analytics 
	 * @param Screen - screen name sent with the app view hit
	 */
	public static EasyTracker getDefaultTracker(Context mContext, String Screen) {
		// Every call sends an app-view hit with the screen name in "&cd", so calling this just to
		// get the tracker still records a screen view.
		easyTracker = EasyTracker.getInstance(mContext);
		easyTracker.send(MapBuilder.createAppView().set("&cd", Screen).build());
		return easyTracker;
	}
}
