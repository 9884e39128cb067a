/*
 * Shows and dismisses a loading dialog, copies files, and reads the device's OpenGL ES version.
 * The loading dialog is not returned to the caller; it is kept in the PubShareService singleton. A
 * dismiss therefore acts on whatever dialog an earlier show stored, then clears it.
 */
package com.g6677.android.an;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Helpers for DDJni: the loading dialog, saving a picture to the album, and the GL version.
 */
public class SHUtil {
	/**
	 * Ends with a separator, so a bare file name can be appended straight to it.
	 */
	public static final String ALBUM_PATH = Environment.getExternalStoragePublicDirectory(
			Environment.DIRECTORY_PICTURES).getPath() + File.separator;

	public static void showLoadingIndicatorInView(Activity activity, String title, String message) {
		// ProgressDialog.show returns a dialog that is already showing, so only storing it is left
		// to do here.
		PubShareService.getInstance().setPubLoadingView(ProgressDialog.show(activity, title, message));
	}

	public static void dismissLoadingIndicatorFromView(Activity activity) {
		PubShareService pubService = PubShareService.getInstance();
		pubService.getPubLoadingView().dismiss();
		pubService.setPubLoadingView(null);
	}

	/** Copies the file, making the target's folder when it is missing; false when that fails. */
	public static boolean copyFile(String from, String to) {
		File target = new File(to);
		// The result of mkdirs is ignored; if the folder still cannot be made, Files.copy throws
		// and the method returns false.
		target.getParentFile().mkdirs();
		try {
			// REPLACE_EXISTING overwrites a target of the same name instead of failing.
			Files.copy(new File(from).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static String getCurrentTimeStamp() {
		// Digits and underscores down to the millisecond, so two calls within one millisecond give
		// the same stamp.
		return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date());
	}

	public static int getGLVersion() {
		// Needs the Nail activity to be registered in PubShareService, so Nail must already have
		// been created.
		Nail nailAct = PubShareService.getInstance().getNailActivity();
		ActivityManager am = (ActivityManager) nailAct.getSystemService(Context.ACTIVITY_SERVICE);
		// The major version is in the upper 16 bits and the minor in the lower 16, so 0x20000
		// means 2.0.
		return am.getDeviceConfigurationInfo().reqGlEsVersion;
	}
}
