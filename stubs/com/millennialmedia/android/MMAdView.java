// Stand-in for the Millennial Media banner, which is not rebuilt here: a plain grey strip that
// fetches no ad.
package com.millennialmedia.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class MMAdView extends View {

	public MMAdView(Context context) {
		super(context);
		setBackgroundColor(Color.GRAY);
	}

	public void getAd() { }
}
