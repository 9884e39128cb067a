/*
 * Under Robolectric, a fresh Nail is built for each test and a three-byte picture is written to
 * its cache folder. Many DDJni calls post their work to the main looper. The tests therefore check
 * the state both before and after idling that looper. Album checks count the files in the shared
 * public pictures folder relative to the count taken first, because files from earlier runs may
 * already be there.
 */
package com.g6677.android.an;

import static com.g6677.android.an.StartTest.logged;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.g6677.game.spread.TestMoreActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The calls that the game's native code makes into Java once Nail is up. */
@RunWith(RobolectricTestRunner.class)
public class DDJniTest {
	private Nail nail;
	private File picture;

	@Before
	public void startNail() throws Exception {
		// setup() drives create, start and resume, so Nail is registered before any DDJni call.
		nail = Robolectric.buildActivity(Nail.class).setup().get();
		picture = new File(nail.getCacheDir(), "shot.png");
		// The content only matters for the byte-for-byte comparison with the copy.
		Files.write(picture.toPath(), new byte[] {1, 2, 3});
	}

	private static void runMainLooper() {
		// Runs every task queued on the main looper; without this, posted work stays pending and
		// its effects are not visible.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private List<String> album() {
		String[] names = new File(SHUtil.ALBUM_PATH).list();
		// list() gives null when the folder does not exist yet, which counts as an empty album.
		// Timestamp names sort by time, so the last entry is the newest.
		List<String> sorted = new ArrayList<>(names == null ? List.of() : Arrays.asList(names));
		Collections.sort(sorted);
		return sorted;
	}

	private String messageBox() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void loadAndRemoveADShowAndHideTheBannerOnTheMainThread() {
		View adParent = nail.findViewById(R.id.adParentLayout);
		DDJni.loadAD();
		// Still invisible because loadAD only posted the change.
		assertEquals(View.INVISIBLE, adParent.getVisibility());
		runMainLooper();
		assertEquals(View.VISIBLE, adParent.getVisibility());
		DDJni.removeAD();
		assertEquals(View.VISIBLE, adParent.getVisibility());
		runMainLooper();
		assertEquals(View.INVISIBLE, adParent.getVisibility());
	}

	@Test
	public void showMoreAppOpensTestMoreActivity() {
		DDJni.showMoreApp();
		runMainLooper();
		Intent intent = shadowOf(nail).getNextStartedActivity();
		assertEquals(TestMoreActivity.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void saveToAlbumCopiesThePictureUnderATimestampAndSaysHowItWent() throws Exception {
		int before = album().size();
		DDJni.saveToAlbumWithFile(picture.getPath());
		runMainLooper();
		// The first dialog shown is the loading dialog; after idling, it must be closed and the
		// result box must be showing.
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
		assertEquals(nail.getString(R.string.tip_waiting), shadowOf(loading).getMessage());
		assertFalse(loading.isShowing());
		assertEquals(nail.getString(R.string.tip_saved), messageBox());
		List<String> saved = album();
		assertEquals(before + 1, saved.size());
		File copy = new File(SHUtil.ALBUM_PATH, saved.get(saved.size() - 1));
		// The copy is named from the timestamp (digits and underscores) plus .png.
		assertTrue(copy.getName().matches("[0-9_]+\\.png"));
		assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(copy.toPath()));

		// Waits so the second timestamp differs from the first; a name made in the same
		// millisecond would overwrite the first copy and leave the count at before + 1.
		Thread.sleep(5);
		DDJni.saveToAlbumWithFile(picture.getPath());
		runMainLooper();
		assertEquals(before + 2, album().size());

		// The source file does not exist, so the copy fails: the failure tip is shown and no file
		// is added.
		DDJni.saveToAlbumWithFile(new File(nail.getCacheDir(), "missing.png").getPath());
		runMainLooper();
		assertEquals(nail.getString(R.string.tip_savefailed), messageBox());
		assertEquals(before + 2, album().size());
	}

	@Test
	public void shareByEmailOffersTheFileWithTheAppNameAsSubject() {
		DDJni.shareByEmailWithFile(picture.getPath());
		// No looper idle here, so the chooser must be started synchronously.
		Intent chooser = shadowOf(nail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(nail.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void canShareFromOpenGLES2() {
		ConfigurationInfo config = new ConfigurationInfo();
		shadowOf((ActivityManager) nail.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(config);
		// 0x20000 is GL ES 2.0, which allows sharing; 0x10001 is 1.1, which does not.
		config.reqGlEsVersion = 0x20000;
		assertTrue(DDJni.canShare());
		config.reqGlEsVersion = 0x10001;
		assertFalse(DDJni.canShare());
	}

	@Test
	public void loadChartBoostLoadsAnInterstitialOnTheMainThread() {
		DDJni.loadChartBoost();
		// Nothing is logged until the posted task runs.
		assertEquals(0, logged("ChartBoost", "loadInterstitial"));
		runMainLooper();
		// The ChartBoost stub logs the app id that Nail configured.
		assertEquals(1, logged("ChartBoost", "loadInterstitial YOUR_CHARTBOOST_APP_ID"));
	}
}
