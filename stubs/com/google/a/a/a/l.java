// Stand-in for the analytics tracker, kept under the name the app calls: it reports nothing.
package com.google.a.a.a;

import android.app.Activity;
import android.content.Context;

public class l {

	private static final l tracker = new l();

	public static l a(Context context) {
		return tracker;
	}

	// Reports a screen's start or stop.
	public void a(Activity activity) { }
}
