/*
 * Walks through start-up as a user sees it. The splash waits, starts Nail and finishes, and Nail
 * is then built from that same intent. Its lifecycle is driven through an ActivityController. The
 * SDK stubs report their calls through android Log, which Robolectric's ShadowLog captures, and
 * logged() counts those entries.
 */
package com.g6677.android.an;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.adwhirl.AdWhirlLayout;

import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

/** The app as its user starts it: the splash, then the game screen Nail and its lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * Counts the messages under the tag that contain the text anywhere. A shorter text therefore
	 * also matches longer messages such as showNormalAlertAgain.
	 */
	static int logged(String tag, String text) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) count++;
		}
		return count;
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void splashOpensNailWhichShowsTheGameWithTheBannerHidden() throws Exception {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		ImageView image = (ImageView) splash.findViewById(R.id.SplashImageView);
		assertEquals(R.drawable.splash, shadowOf(image.getDrawable()).getCreatedFromResId());
		ShadowActivity shadowSplash = shadowOf(splash);
		// Nothing has been started right after setup, so the splash holds for a while first.
		assertNull(shadowSplash.peekNextStartedActivity());
		// Waits in real time, up to 100 × 50 ms = 5 s, for the splash to start its next activity.
		for (int i = 0; i < 100 && shadowSplash.peekNextStartedActivity() == null; i++) Thread.sleep(50);
		assertTrue(splash.isFinishing());
		Intent intent = shadowSplash.getNextStartedActivity();
		assertEquals(Nail.class.getName(), intent.getComponent().getClassName());

		Nail nail = Robolectric.buildActivity(Nail.class, intent).setup().get();
		// Nail registers itself here, and SHUtil.getGLVersion relies on this.
		assertSame(nail, PubShareService.getInstance().getNailActivity());
		int flags = nail.getWindow().getAttributes().flags;
		// Masking out one flag at a time checks each flag regardless of the others.
		assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		assertTrue(nail.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		Cocos2dxGLSurfaceView glView = (Cocos2dxGLSurfaceView) nail.findViewById(R.id.game_gl_surfaceview);
		assertSame(nail.findViewById(R.id.textField), glView.getTextField());
		View banner = ((ViewGroup) nail.findViewById(R.id.adContentLayout)).getChildAt(0);
		assertTrue(banner instanceof AdWhirlLayout);
		// Offers 1000 px exactly in both directions, more than the banner's caps, so the measured
		// size shows the caps applied in AdWhirlLayout.onMeasure.
		int huge = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
		banner.measure(huge, huge);
		// Under hdpi a dp is 1.5 px, so 480 by 78 px equals 320 by 52 dp.
		assertEquals(480, banner.getMeasuredWidth());
		assertEquals(78, banner.getMeasuredHeight());
		// The banner starts hidden until loadAD is called.
		assertEquals(View.INVISIBLE, nail.findViewById(R.id.adParentLayout).getVisibility());
		assertEquals(1, logged("Cocos2dxActivity", "setPackageName com.g6677.android.an"));
		assertEquals(1, logged("SpreadApi", "startSpread"));
		assertEquals(1, logged("SpreadApi", "showUpdateAlert"));
		assertEquals(1, logged("SpreadApi", "showNormalAlert"));
		// The id and signature are the placeholders Nail passes in.
		assertEquals(1, logged("ChartBoost", "install YOUR_CHARTBOOST_APP_ID YOUR_CHARTBOOST_APP_SIGNATURE"));
	}

	@Test
	public void flurrySessionRunsFromStartToStop() {
		ActivityController<Nail> controller = Robolectric.buildActivity(Nail.class).setup();
		assertEquals(1, logged("FlurryAgent", "onStartSession YOUR_FLURRY_API_KEY"));
		assertEquals(0, logged("FlurryAgent", "onEndSession"));
		// The session must end only once the activity is paused and stopped.
		controller.pause().stop();
		assertEquals(1, logged("FlurryAgent", "onEndSession"));
	}

	@Test
	public void normalAlertShowsAgainOnlyAfterThirtySecondsAway() {
		ActivityController<Nail> controller = Robolectric.buildActivity(Nail.class).setup();
		controller.pause();
		// advanceBy moves the clock that SystemClock reports without sleeping. Ten seconds is
		// under the 30 s threshold, so the alert is not repeated.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
		controller.resume();
		assertEquals(0, logged("SpreadApi", "showNormalAlertAgain"));
		controller.pause();
		// 31 s is past the threshold, so one repeat alert is logged.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
		controller.resume();
		assertEquals(1, logged("SpreadApi", "showNormalAlertAgain"));
	}
}
