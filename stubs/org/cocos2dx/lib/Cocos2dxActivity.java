package org.cocos2dx.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the cocos2d-x engine's activity (its Java side is not part of this project):
 * keeps the current activity, takes the package name and shows message boxes over it.
 */
public class Cocos2dxActivity extends Activity {
	private static Activity current;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		current = this;
	}

	public void setPackageName(String packageName) {
		Log.i("Cocos2dxActivity", "setPackageName " + packageName);
	}

	/** Shows the message in a dialog over the current activity, on the main thread. */
	public static void showMessageBox(final String title, final String message) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				new AlertDialog.Builder(current).setTitle(title).setMessage(message)
						.setPositiveButton(android.R.string.ok, null).show();
			}
		});
	}
}
