package com.g6677.game.spread;

import android.app.Activity;

/** Stand-in for the cross-promotion SDK's "more apps" screen: an empty activity. */
public class TestMoreActivity extends Activity {
}
