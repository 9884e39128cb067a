package com.adwhirl;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

/**
 * Stand-in for the AdWhirl ad banner SDK: an empty view where the banner would be; no ad
 * network is called.
 */
public class AdWhirlLayout extends RelativeLayout {
	public interface AdWhirlInterface {
		void adWhirlGeneric();
	}

	private int maxWidth;
	private int maxHeight;
	private AdWhirlInterface adWhirlInterface;

	public AdWhirlLayout(Activity activity, String key) {
		super(activity);
		Log.i("AdWhirlLayout", "banner with key " + key);
	}

	/** The banner is never wider or taller than the caps that the app sets. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(cap(widthMeasureSpec, maxWidth), cap(heightMeasureSpec, maxHeight));
	}

	private static int cap(int measureSpec, int max) {
		return MeasureSpec.getSize(measureSpec) > max
				? MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(measureSpec)) : measureSpec;
	}

	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}

	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}

	public void setAdWhirlInterface(AdWhirlInterface adWhirlInterface) {
		this.adWhirlInterface = adWhirlInterface;
	}
}
