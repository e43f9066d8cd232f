/*
 * Shows a banner view as the whole screen and hands it to an AdRefreshHandler, which starts
 * refreshing when the screen starts and cancels when it stops.
 */
package com.galvilia.pharaohsgold3;

import android.app.Activity;
import android.os.Bundle;

import com.millennialmedia.android.MMAdView;

public class Game extends Activity {

	/**
	 * Package-private so that tests can check its queued messages.
	 */
	AdRefreshHandler adRefreshHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MMAdView adView = new MMAdView(this);
		setContentView(adView);
		adRefreshHandler = new AdRefreshHandler(adView);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Paired with the cancel in onStop, so no refresh stays queued while the screen is not
		// started.
		adRefreshHandler.scheduleRefresh();
	}

	@Override
	public void onStop() {
		super.onStop();
		adRefreshHandler.cancelRefresh();
	}
}
