/*
 * Stand-in for the old Google Analytics SDK's tracker, which no registry serves: an analytics
 * service is not rebuilt here. There is one tracker, and starting it sends nothing.
 */
package com.google.android.apps.analytics;

import android.content.Context;

public class GoogleAnalyticsTracker {
	private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

	public static GoogleAnalyticsTracker getInstance() {
		return INSTANCE;
	}

	public void start(String accountId, Context context) {
	}
}
