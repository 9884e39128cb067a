package com.flurry.android;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Flurry analytics SDK: logs the sessions; no server is called. */
public class FlurryAgent {
	private static String catalogIntentName;
	private static boolean appCircle;

	public static void setCatalogIntentName(String name) {
		catalogIntentName = name;
	}

	public static void enableAppCircle() {
		appCircle = true;
	}

	public static void onStartSession(Context context, String apiKey) {
		Log.i("FlurryAgent", "onStartSession " + apiKey + " in " + context);
	}

	public static void onEndSession(Context context) {
		Log.i("FlurryAgent", "onEndSession in " + context);
	}
}
