/*
 * Finds the launcher activity through the package manager, starts it through its full lifecycle,
 * and prints the view tree under its content frame.
 */
package com.galvilia.pharaohsgold3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts the app in Robolectric, its host here, and prints what the launcher screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/** The host's part: Robolectric's MediaPlayer plays the menu music only once it knows its length. */
	static void registerMusic() {
		// The key is the resource URI made from the package name and the raw id, so it matches
		// only a player given that same URI.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.galvilia.pharaohsgold3/"
				+ R.raw.bonus_music), new ShadowMediaPlayer.MediaInfo());
	}

	@Test
	public void start() throws Exception {
		registerMusic();
		Context context = RuntimeEnvironment.getApplication();
		// Gives null if the manifest declares no launcher activity, and then getComponent throws.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass fails if the launcher class is not an Activity, and setup takes it through
		// create, start and resume.
		Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
		print(screen.findViewById(android.R.id.content), "");
	}

	/**
	 * Walks depth-first, adding two spaces of indent per level, and prints a line such as:
	 * TextView "Play" visible. isShown is true only if the view and all its parents are visible.
	 */
	private static void print(View view, String indent) {
		System.out.println(indent + view.getClass().getSimpleName()
				+ (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
				+ (view.isShown() ? " visible" : " hidden"));
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
