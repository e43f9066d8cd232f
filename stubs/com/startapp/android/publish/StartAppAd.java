// Stand-in for the StartApp ad service, which is not rebuilt here: it loads and shows no ad.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

public class StartAppAd {

	public static void init(Activity activity, String developerId, String appId) { }

	public StartAppAd(Context context) { }

	public void loadAd() { }

	public void showAd() { }
}
