/*
 * Checks the AdRefreshHandler timing on Robolectric's main looper, both on its own with a counting
 * banner and through the Game screen's start and stop.
 */
package com.galvilia.pharaohsgold3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.millennialmedia.android.MMAdView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdRefreshTest {

	/**
	 * Must equal the message code the handler queues, or hasMessages checks the wrong message.
	 */
	private static final int REFRESH_AD_MSG = 4;
	/**
	 * Queued tasks run only when this looper is idled, so each test sets the clock itself.
	 */
	private final ShadowLooper main = shadowOf(Looper.getMainLooper());
	/**
	 * Counts getAd calls made by the subclassed banner.
	 */
	private int requests;

	@Test
	public void refreshesAtOnceThenEveryThirtySecondsUntilCancelled() {
		AdRefreshHandler handler = new AdRefreshHandler(new MMAdView(RuntimeEnvironment.getApplication()) {
			@Override
			public void getAd() {
				requests++;
			}
		});
		handler.scheduleRefresh();
		// The first refresh is posted without delay, so idling without moving the clock already
		// gives one request.
		main.idle();
		assertEquals(1, requests);
		main.idleFor(30, TimeUnit.SECONDS);
		assertEquals(2, requests);
		handler.cancelRefresh();
		// Ninety seconds would allow three more refreshes if cancelling failed.
		main.idleFor(90, TimeUnit.SECONDS);
		assertEquals(2, requests);
	}

	@Test
	public void loopEndsWithoutLiveView() {
		// With no view the handler must stop and not queue another refresh.
		AdRefreshHandler handler = new AdRefreshHandler(null);
		handler.scheduleRefresh();
		main.idle();
		assertFalse(handler.hasMessages(REFRESH_AD_MSG));
	}

	@Test
	public void gameRefreshesItsBannerWhileStarted() {
		ActivityController<Game> game = Robolectric.buildActivity(Game.class).setup();
		assertTrue(game.get().adRefreshHandler.hasMessages(REFRESH_AD_MSG));
		// Setup has run the first refresh, so the next queued task should be about thirty seconds
		// ahead; the window allows up to a second for time that setup moved the clock.
		long ahead = main.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
		assertTrue(ahead > 29000 && ahead <= 30000);
		game.stop();
		assertFalse(game.get().adRefreshHandler.hasMessages(REFRESH_AD_MSG));
	}
}
