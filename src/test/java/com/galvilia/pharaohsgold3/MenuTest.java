/*
 * Drives the Menu and Info screens through button clicks, Back and lifecycle changes. Each test
 * seeds the total_scores preferences before building a Menu, then checks the screen that was
 * started, the stored values and the state of the music player. The create listener keeps the
 * newest MediaPlayer, so later checks see the player that the latest screen made.
 */
package com.galvilia.pharaohsgold3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Replaced each time a MediaPlayer is created, so it always holds the newest one.
	 */
	private MediaPlayer music;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		Launch.registerMusic();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> music = player);
		// The same preferences file that the tests expect Menu to read and write.
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("total_scores", Context.MODE_PRIVATE);
	}

	private Menu openMenu(int credit) {
		// Written before the build, so Menu sees the values when it is created. commit returns
		// only after writing. The visit count is not zero, so a reset to zero can be seen.
		prefs.edit().putInt("credit", credit).putInt("visit", 5).commit();
		return Robolectric.buildActivity(Menu.class).setup().get();
	}

	private void assertStarted(Activity from, Class<?> screen) {
		// Takes the next intent off the started queue; with none it is null and the call throws.
		assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	private static void pressBack(Activity screen) {
		// Only the key-down event is sent.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void opensWithMusicFireAndButtons() {
		Menu menu = openMenu(0);
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());
		assertTrue(menu.fireAnimation.isRunning());
		assertTrue(menu.playButton.isShown());
		assertTrue(menu.exitButton.isShown());
	}

	@Test
	public void infoButtonHiddenOnlyAtZeroAndFullCredit() {
		// Each pair holds a credit and the expected visibility; 0 and 3000 hide the info button,
		// while 1500 and 4000 show it.
		int[][] cases = {{0, View.INVISIBLE}, {3000, View.INVISIBLE}, {1500, View.VISIBLE}, {4000, View.VISIBLE}};
		for (int[] c : cases) {
			assertEquals("credit " + c[0], c[1], openMenu(c[0]).infoButton.getVisibility());
		}
	}

	@Test
	public void playStartsGameStoresCreditAndStopsMusic() {
		Menu menu = openMenu(1500);
		menu.playButton.performClick();
		assertStarted(menu, Game.class);
		// The test expects the stored credit to go from 1500 to 3000 after Play.
		assertEquals(3000, prefs.getInt("credit", 0));
		assertFalse(music.isPlaying());
	}

	@Test
	public void infoStartsInfoAndStopsMusic() {
		Menu menu = openMenu(1500);
		menu.infoButton.performClick();
		assertStarted(menu, Info.class);
		assertFalse(music.isPlaying());
	}

	@Test
	public void stopReleasesMusicAndStartPlaysAgain() {
		// Built without openMenu, so the preferences keep what earlier writes left.
		ActivityController<Menu> menu = Robolectric.buildActivity(Menu.class).setup();
		MediaPlayer first = music;
		// Restarting makes a new player, which replaces music, while first keeps the old one,
		// expected to be released to its END state.
		menu.stop().restart().start();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(music.isPlaying());
	}

	@Test
	public void exitResetsVisitsStopsMusicAndFinishes() {
		Menu menu = openMenu(0);
		menu.exitButton.performClick();
		assertEquals(0, prefs.getInt("visit", -1));
		assertFalse(music.isPlaying());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void backResetsVisitsAndFinishes() {
		Menu menu = openMenu(0);
		pressBack(menu);
		assertEquals(0, prefs.getInt("visit", -1));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void infoScreenOpensAndBackFinishesIt() {
		Info info = Robolectric.buildActivity(Info.class).setup().get();
		assertFalse(info.isFinishing());
		pressBack(info);
		assertTrue(info.isFinishing());
	}
}
