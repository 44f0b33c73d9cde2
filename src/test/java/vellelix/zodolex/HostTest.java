/*
 * Tests where the game meets its Android host: a best saved in one run must show and unlock a
 * level in the next run, showAds must change the banner only on the main thread, and accepted taps
 * must buzz the vibrator. Each test builds its own Phone, which starts MainActivity on a 512x512
 * screen and runs the GL callbacks itself, so the coordinates in Game map one to one onto the
 * virtual area.
 */
package vellelix.zodolex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

import phone.Phone;
import vellelix.zodolex.Menu.StatisticScreen;

@RunWith(RobolectricTestRunner.class)
public class HostTest
{
	@Test
	public void aBestWonInOneRunIsThereInTheNext()
	{
		Phone first = Game.openLevels();
		Game.tap(first, Game.START_LEVEL);
		int best = Game.playToWin(first);
		// The first run is taken down fully before the second starts, so the second run can only
		// know the best through what was stored.
		first.controller.pause().stop().destroy();

		Phone second = Game.openLevels();
		List<String> drawn = new ArrayList<>();
		// The font is swapped before the frame so that the text the level screen draws is
		// recorded; it must show the best won in the first run.
		Game.director(second).font = Game.recordingFont(drawn);
		second.frame();
		assertTrue(drawn.contains("Best: " + best));
		// Level 2 is open because the best from the first run met level 1's goal.
		assertFalse(Game.director(second).gameData.isLevelLocked(2));
		Game.tap(second, Game.NEXT);
		Game.tap(second, Game.START_LEVEL);
		assertTrue(Game.director(second).gameInProgress);

		// The first BACK leaves play for the level screen and the second leaves that for the main
		// menu, where SCORES is tapped.
		second.key(android.view.KeyEvent.KEYCODE_BACK);
		second.key(android.view.KeyEvent.KEYCODE_BACK);
		Game.tap(second, Game.SCORES);
		assertEquals(1, Phone.field((StatisticScreen) second.topScreen(), "levelsComplete"));
	}

	@Test
	public void showAdsReachesTheBannerOnTheMainThread() throws InterruptedException
	{
		Phone phone = Game.openLevels();
		View banner = phone.activity.adView;
		// No ad is requested at start, so the banner stays hidden until the game first shows ads.
		assertEquals(View.GONE, banner.getVisibility());

		// Browsing the levels is the game's first show after the start.
		Game.tap(phone, Game.NEXT);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(Color.DKGRAY, ((ColorDrawable) banner.getBackground()).getColor());
		// A measure spec of 0 is UNSPECIFIED, so the size comes from the banner once an ad is
		// loaded: AdSize.BANNER is 320x50.
		banner.measure(0, 0);
		assertEquals(50, banner.getMeasuredHeight());

		// A second show while it is visible requests no ad, so the bar is left as it is.
		banner.setBackgroundColor(Color.BLUE);
		// Idling the main looper runs anything showAds posted; the blue background survives only
		// if loadAd, which sets dark grey, was not called again.
		phone.activity.showAds(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Color.BLUE, ((ColorDrawable) banner.getBackground()).getColor());

		// Called off the main thread, showAds only posts its work, so the banner stays visible
		// until the main looper is idled.
		Thread render = new Thread(() -> phone.activity.showAds(false));
		render.start();
		render.join();
		assertEquals(View.VISIBLE, banner.getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void acceptedTapsBuzzAndOthersDoNot()
	{
		Phone phone = new Phone(512, 512);
		// MainActivity holds the vibrator in a static field, so the shadow can watch every buzz
		// the game makes.
		ShadowVibrator vibrator = shadowOf(MainActivity.v);
		// Moving the main looper's clock on 100 ms makes sure no buzz is still running before the
		// first check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

		// (300, 20) lies on no menu button, so the tap is refused and must not buzz.
		phone.tap(300, 20);
		assertFalse(vibrator.isVibrating());

		Game.tap(phone, Game.PLAY);
		assertTrue(vibrator.isVibrating());
		// An accepted tap buzzes for 30 ms, so 100 ms of idling is enough for it to stop.
		assertEquals(30, vibrator.getMilliseconds());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertFalse(vibrator.isVibrating());

		Game.tap(phone, Game.START_LEVEL);
		assertTrue(vibrator.isVibrating());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

		// Only the start's neighbours can be taken yet.
		Game.tapDot(phone, 2, 2);
		assertFalse(vibrator.isVibrating());

		Game.tapDot(phone, 1, 0);
		assertTrue(vibrator.isVibrating());
	}
}
