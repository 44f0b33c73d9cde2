/*
 * Tests of the main menu and the screens it opens: which screen each button or BACK leads to, that
 * a held finger opens nothing new after a switch, that closed screens free their textures, that
 * taps are scaled back on a stretched screen, and what the statistics screen counts from stored
 * bests. Each test builds its own Phone and checks the screen on top of the game's stack.
 */
package vellelix.zodolex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.graphics.Texture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import vellelix.zodolex.Menu.DotsScreen;
import vellelix.zodolex.Menu.HelpScreen;
import vellelix.zodolex.Menu.MainMenuScreen;
import vellelix.zodolex.Menu.StatisticScreen;

@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
	@Test
	public void menuButtonsOpenTheirScreens()
	{
		Phone phone = new Phone(512, 512);

		Game.tap(phone, Game.PLAY);
		assertEquals(DotsScreen.class, phone.topScreen().getClass());
		phone.key(KeyEvent.KEYCODE_BACK);
		assertEquals(MainMenuScreen.class, phone.topScreen().getClass());

		Game.tap(phone, Game.HELP);
		assertEquals(HelpScreen.class, phone.topScreen().getClass());
		Game.tap(phone, Game.BACK);
		assertEquals(MainMenuScreen.class, phone.topScreen().getClass());

		Game.tap(phone, Game.SCORES);
		assertEquals(StatisticScreen.class, phone.topScreen().getClass());

		// (300, 20) is on no button of the statistics screen, so it stays open.
		phone.tap(300, 20);
		assertEquals(StatisticScreen.class, phone.topScreen().getClass());
	}

	@Test
	public void aFingerHeldOnBackOpensNothingUnderIt()
	{
		Phone phone = new Phone(512, 512);
		Game.tap(phone, Game.HELP);
		// A two frame hold on the help screen's BACK goes back to the menu; the finger is still
		// down over the menu's trophy button, yet the menu must not open statistics.
		phone.hold(Game.BACK[0], Game.BACK[1], 2);
		assertEquals(MainMenuScreen.class, phone.topScreen().getClass());

		// The trophy button lies under the statistics screen's BACK.
		phone.hold(Game.SCORES[0], Game.SCORES[1], 2);
		assertEquals(StatisticScreen.class, phone.topScreen().getClass());
	}

	@Test
	public void closedScreensFreeTheirTextures()
	{
		Phone phone = new Phone(512, 512);
		// The count is taken once the menu is loaded; opening and closing statistics and the level
		// screen must leave it unchanged.
		int textures = Texture.getNumManagedTextures();

		Game.tap(phone, Game.SCORES);
		Game.tap(phone, Game.BACK);
		Game.tap(phone, Game.PLAY);
		phone.key(KeyEvent.KEYCODE_BACK);
		assertEquals(MainMenuScreen.class, phone.topScreen().getClass());
		assertEquals(textures, Texture.getNumManagedTextures());
	}

	@Test
	public void buttonsAreHitOnAStretchedScreen()
	{
		// On 1024x768 the scale is 2 across and 1.5 down, so a virtual point (x, y) is tapped at
		// (2x, 1.5y).
		Phone phone = new Phone(1024, 768);

		// SCORES at virtual (450, 430) is tapped at raw (900, 645).
		phone.tap(Game.SCORES[0] * 2, Game.SCORES[1] * 3 / 2);
		assertEquals(StatisticScreen.class, phone.topScreen().getClass());
		phone.tap(Game.BACK[0] * 2, Game.BACK[1] * 3 / 2);
		assertEquals(MainMenuScreen.class, phone.topScreen().getClass());
		// Raw (250, 230) scales back to about (125, 153), off PLAY, so the menu stays.
		phone.tap(Game.PLAY[0], Game.PLAY[1]);
		assertEquals(MainMenuScreen.class, phone.topScreen().getClass());
	}

	@Test
	public void statisticsCountTheRunOfMetGoalsFromLevelOne()
	{
		// Goals: 8, 8, 10, 11. Level 3 has no best, so level 4 does not count.
		Game.saveBests(5, 8, 0, 3);
		Phone phone = new Phone(512, 512);
		Game.tap(phone, Game.SCORES);
		StatisticScreen statistics = (StatisticScreen) phone.topScreen();
		List<String> drawn = new ArrayList<>();
		statistics.font = Game.recordingFont(drawn);
		phone.frame();

		assertTrue(drawn.contains("Levels Complete : 2"));
		assertTrue(drawn.contains("Your Score : 3"));
		Object graph = Phone.field(statistics, "graph");
		// The graph holds one goal point and one best point for each of the 40 levels.
		Object[] goals = (Object[]) Phone.field(graph, "dotPointsRed");
		Object[] bests = (Object[]) Phone.field(graph, "dotPointsGreen");
		assertEquals(40, goals.length);
		// A best of 5 plots lower on the y-down screen than level 1's goal of 8.
		assertTrue((Integer) Phone.field(bests[0], "y") > (Integer) Phone.field(goals[0], "y"));

		Game.tap(phone, Game.BACK);
		assertEquals(MainMenuScreen.class, phone.topScreen().getClass());
	}

	@Test
	public void statisticsStopAtAFailedGoal()
	{
		// Level 2's best of 9 is over its goal of 8.
		Game.saveBests(5, 9, 4);
		Phone phone = new Phone(512, 512);
		Game.tap(phone, Game.SCORES);
		StatisticScreen statistics = (StatisticScreen) phone.topScreen();

		assertEquals(1, Phone.field(statistics, "levelsComplete"));
		assertEquals(3, Phone.field(statistics, "score"));
	}
}
