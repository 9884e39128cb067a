/*
 * Static helpers that reach the running Nail activity through the PubShareService singleton and
 * act on it: showing or hiding the ad container, opening TestMoreActivity, copying a file into the
 * album folder, offering a file through an email chooser, and loading a ChartBoost interstitial.
 * Most UI work is wrapped in a Runnable posted to the activity's mHandler, so the calling thread
 * only queues it. Each method except canShare assumes Nail.onCreate has already registered the
 * activity; before that, getNailActivity returns null.
 */
package com.g6677.android.an;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import com.chartboost.sdk.ChartBoost;
import com.g6677.game.spread.TestMoreActivity;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxActivity;

public class DDJni {
	public static void loadAD() {
		PubShareService pubService = PubShareService.getInstance(); 
		// Declared final so the anonymous Runnable can capture it.
		final Nail nailAct = pubService.getNailActivity();
		Runnable r = new Runnable() {
			public void run() {
				RelativeLayout adParentLayout = (RelativeLayout) nailAct.findViewById(R.id.adParentLayout);
				adParentLayout.setVisibility(View.VISIBLE);
			}
		};

		// The visibility change is only queued for the handler's thread, and this method returns
		// before it runs.
		nailAct.mHandler.post(r); 
	}

	public static void removeAD() {
		PubShareService pubService = PubShareService.getInstance(); 
		final Nail nailAct = pubService.getNailActivity();
		
		Runnable r = new Runnable() {
			public void run() {
				RelativeLayout adParentLayout = (RelativeLayout) nailAct.findViewById(R.id.adParentLayout);
				// INVISIBLE rather than GONE keeps the container's layout space reserved while
				// hidden.
				adParentLayout.setVisibility(View.INVISIBLE);
			}
		};

		nailAct.mHandler.post(r); 
	}

	public static void showMoreApp() {
		PubShareService pubService = PubShareService.getInstance(); 
		final Nail nailAct = pubService.getNailActivity();
		Runnable r = new Runnable() {
			public void run() {
				// start more app activity 
				Intent i = new Intent(nailAct, TestMoreActivity.class);
				nailAct.startActivity(i);
			}
		};
		nailAct.mHandler.post(r); 
	}
	
	public static void saveToAlbumWithFile(final String filepath) {
		PubShareService pubService = PubShareService.getInstance(); 
		final Nail nailAct = pubService.getNailActivity();
		Runnable r = new Runnable() {
			public void run() {
				SHUtil.showLoadingIndicatorInView(nailAct, "", nailAct.getString(R.string.tip_waiting));
			}
		};
		nailAct.mHandler.post(r); 

		// The copy runs on the calling thread between the two posts, so the indicator is queued to
		// show before the copy and to hide after it. The target name is the album path plus the
		// current timestamp plus ".png".
		boolean did_save = SHUtil.copyFile(filepath, SHUtil.ALBUM_PATH + SHUtil.getCurrentTimeStamp() + ".png");

		r = new Runnable() {
			public void run() {
				SHUtil.dismissLoadingIndicatorFromView(nailAct);
			}
		};
		nailAct.mHandler.post(r); 

		// did_save picks the text: true gives tip_saved and false gives tip_savefailed.
		Cocos2dxActivity.showMessageBox("", did_save ? nailAct.getString(R.string.tip_saved) : nailAct.getString(R.string.tip_savefailed));
	}

	public static void shareByEmailWithFile(String filepath) {
		PubShareService pubService = PubShareService.getInstance(); 
		final Nail nailAct = pubService.getNailActivity();		

		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		File captureFile = new File(filepath);
		Uri png = Uri.fromFile(captureFile);
		emailIntent.setType("plain/text");
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, nailAct.getString(R.string.app_name));
		emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, png);
		// Unlike the other helpers, this starts the chooser directly on the calling thread rather
		// than through mHandler.
		nailAct.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
	}
	
	public static boolean canShare(){
		// True when SHUtil.getGLVersion() returns 0x20000 or more.
		return SHUtil.getGLVersion() >= 0x20000;
	}

	public static void loadChartBoost() {
		PubShareService pubService = PubShareService.getInstance(); 
		final Nail nailAct = pubService.getNailActivity();	

		Runnable r1 = new Runnable() {
			public void run() {
				// This is the shared instance that Nail.onCreate configures with its context and
				// ids.
				ChartBoost _cb = ChartBoost.getSharedChartBoost();
				_cb.loadInterstitial();
			}
		};

		nailAct.mHandler.post(r1); 
	}
}
