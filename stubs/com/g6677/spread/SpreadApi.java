package com.g6677.spread;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the cross-promotion SDK: logs the alerts it is asked for; no server is called. */
public class SpreadApi {
	public static void startSpread(Activity activity) {
		Log.i("SpreadApi", "startSpread in " + activity);
	}

	public static void showUpdateAlert() {
		Log.i("SpreadApi", "showUpdateAlert");
	}

	public static void showNormalAlert() {
		Log.i("SpreadApi", "showNormalAlert");
	}

	public static void showNormalAlertAgain(Activity activity) {
		Log.i("SpreadApi", "showNormalAlertAgain in " + activity);
	}
}
