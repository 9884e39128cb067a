/*
 * Only logs calls, whereas the real SDK contacts ChartBoost servers.
 */
package com.chartboost.sdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for the ChartBoost interstitial SDK: logs what it is asked; no server is called. */
public class ChartBoost {
	private static final ChartBoost shared = new ChartBoost();
	private Context context;
	private String appId;
	private String appSignature;

	public static ChartBoost getSharedChartBoost() {
		return shared;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppSignature(String appSignature) {
		this.appSignature = appSignature;
	}

	public void install() {
		Log.i("ChartBoost", "install " + appId + " " + appSignature + " in " + context);
	}

	public void loadInterstitial() {
		Log.i("ChartBoost", "loadInterstitial " + appId);
	}
}
