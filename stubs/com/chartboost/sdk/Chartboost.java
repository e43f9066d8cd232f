// Stand-in for the Chartboost ad service, which is not rebuilt here: it shows no interstitial.
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {

	private static final Chartboost shared = new Chartboost();

	public static Chartboost sharedChartboost() {
		return shared;
	}

	public void onCreate(Activity activity, String appId, String appSignature, Object delegate) { }

	public void onStart(Activity activity) { }

	public void showInterstitial() { }

	public void onStop(Activity activity) { }

	public void onDestroy(Activity activity) { }

	// Nothing is shown, so Back has nothing to close.
	public boolean onBackPressed() {
		return false;
	}
}
