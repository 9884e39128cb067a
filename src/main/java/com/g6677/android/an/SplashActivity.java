/*
 * Shows the splash layout, then a background thread waits about two seconds, finishes the splash
 * and starts Nail.
 */
package com.g6677.android.an;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SplashActivity extends Activity {
	private Thread mSplashThread;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.splash);

		final SplashActivity activity = this;

		// Let's show the splash screen
		mSplashThread = new Thread() {
			@Override
			public void run() {
				try {
					synchronized(this) {
						// Waits up to 2000 ms on the thread's own monitor; an interrupt is
						// swallowed and startup goes on.
						wait(2000);
					}
				} catch(InterruptedException ex) {
				}
				
				// Finishing the splash keeps Back from Nail from returning to it.
				finish();
				//start nail activity
				Intent intent = new Intent();
				intent.setClass(activity, Nail.class);
				startActivity(intent);
			}
		};

		mSplashThread.start();
	}
}
