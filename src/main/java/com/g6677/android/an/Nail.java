/*
 * Main game activity: it loads the native libraries, registers itself with PubShareService so
 * DDJni can reach it, and sets up a full-screen, keep-awake window holding the cocos2d-x GL view.
 * It builds an AdWhirl banner inside the ad container, and DDJni hides that container right away
 * at startup. It also configures ChartBoost and runs the SpreadApi alerts. It times each pause so
 * that a resume after 30 seconds or more repeats an alert, and it opens and closes a Flurry
 * session in onStart and onStop.
 */
package com.g6677.android.an;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlManager;
import com.adwhirl.AdWhirlTargeting;
import com.chartboost.sdk.ChartBoost;
import com.flurry.android.FlurryAgent;
import com.g6677.spread.SpreadApi;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Nail extends Cocos2dxActivity implements AdWhirlLayout.AdWhirlInterface{
	/**
	 * Created while the activity is constructed, so it posts to the main thread; DDJni queues its
	 * UI runnables here.
	 */
	public Handler mHandler = new Handler();
	private Cocos2dxGLSurfaceView mGLView;
	/**
	 * Set when the activity is constructed and on every onPause; onResume measures the elapsed
	 * time from it.
	 */
	long prevTime = System.currentTimeMillis();
	
	static {
    	// Loaded once when the class is initialized, before any of the game's native code can run.
    	System.loadLibrary("cocos2d");
        System.loadLibrary("cocosdenshion");
        System.loadLibrary("game_logic");
        System.loadLibrary("game");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        PubShareService pubService = PubShareService.getInstance(); 
		// Registered right after super.onCreate so DDJni's static helpers, which look the activity
		// up here, can find it.
		pubService.setNailActivity(this);
		
        //spread begin
		SpreadApi.startSpread(this);
		/* show update alert */
    	SpreadApi.showUpdateAlert();
		//show normal alert
    	SpreadApi.showNormalAlert();
		//spread end
		
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		//注：防止屏幕熄灭（锁屏）
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				
        String packageName = getApplication().getPackageName();
        super.setPackageName(packageName);

        // setContentView must follow requestWindowFeature, which Android rejects once content is
        // set. It must also precede every findViewById, which returns null until the layout is
        // inflated.
        setContentView(R.layout.game_demo);

        mGLView = (Cocos2dxGLSurfaceView) findViewById(R.id.game_gl_surfaceview);
        //cocos2dx text input field
        mGLView.setTextField((EditText) findViewById(R.id.textField));
        
        /* 加载广告*/
		loadAD();
		// Builds the banner, then immediately queues hiding its container, so ads stay invisible
		// until DDJni.loadAD shows them.
		DDJni.removeAD();
		
		// The shared instance gets its context, ids and install here; DDJni.loadChartBoost later
		// reuses it.
		ChartBoost _cb = ChartBoost.getSharedChartBoost();
		_cb.setContext(this);
		_cb.setAppId("YOUR_CHARTBOOST_APP_ID");
		_cb.setAppSignature("YOUR_CHARTBOOST_APP_SIGNATURE");
		_cb.install();
    }

	private void loadAD() {
		LinearLayout adsLayout = (LinearLayout) findViewById(R.id.adContentLayout);
		RelativeLayout adsParentLayout = (RelativeLayout) findViewById(R.id.adParentLayout);
		// Raises the ad container above its sibling views, such as the GL surface, in drawing
		// order.
		adsParentLayout.bringToFront();
		
		// Banner size in dp; it is scaled to pixels below.
		int diWidth = 320;
		int diHeight = 52;
		
		if (adsLayout != null) {
			// The value is five minutes in milliseconds: 1000 * 60 * 5 = 300000.
			AdWhirlManager.setConfigExpireTimeout(1000 * 60 * 5);
			AdWhirlTargeting.setTestMode(false);
			AdWhirlTargeting.setAge(23);
			AdWhirlTargeting.setGender(AdWhirlTargeting.Gender.MALE);
			AdWhirlTargeting.setKeywords("online games gaming");
			AdWhirlTargeting.setPostalCode("94123");

			// density is pixels per dp, so at 240 dpi the width cap is 320 * 1.5 = 480 pixels.
			float density = getResources().getDisplayMetrics().density;
			AdWhirlLayout adWhirlLayout = new AdWhirlLayout(this, "YOUR_ADWHIRL_KEY");
			
			LinearLayout.LayoutParams params = 
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			
			adWhirlLayout.setMaxWidth((int) (diWidth * density));
			// With density 1.5 the height cap is 52 * 1.5 = 78 pixels; the int cast drops any
			// fraction.
			adWhirlLayout.setMaxHeight((int) (diHeight * density));
			
			adsLayout.addView(adWhirlLayout, params);
			// Registers this activity for AdWhirl's generic callback, which adWhirlGeneric leaves
			// empty.
			adWhirlLayout.setAdWhirlInterface(this);
			adsLayout.invalidate();
		}
	}

	@Override
	public void adWhirlGeneric() {
	}
	

    @Override
    protected void onPause() {
        super.onPause();
        prevTime = System.currentTimeMillis();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        				
		//show again after 30 sec.
		long estimateTime = System.currentTimeMillis() - prevTime;
		// Example: after a 45000 ms pause, 45000 >= 30000, so the alert shows again; a 10 second
		// pause shows nothing. On the first resume prevTime still holds the construction time, so
		// the gap is usually too short.
		if(estimateTime >= 1000*30){	 		
			SpreadApi.showNormalAlertAgain(this);
					
		}
    }

	/* (non-Javadoc)
	 * @see android.app.Activity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.setCatalogIntentName("com.g6677.android.an.Flurry");
		FlurryAgent.enableAppCircle(); 
		// Each onStart opens a Flurry session, which onStop then closes.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onStop()
	 */
	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
}
