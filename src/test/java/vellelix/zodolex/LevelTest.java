/*
 * Tests of the level screen and of play on one level, driven by taps and keys through a Phone.
 * They cover browsing between levels 1 and 40, starting only unlocked levels, one flood on level
 * 1's 3x3 board, the win screen, and how BACK leaves play and the win. The drawn text is caught by
 * swapping in Game's recording font on the Director.
 */
package vellelix.zodolex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import vellelix.zodolex.Menu.MainMenuScreen;

@RunWith(RobolectricTestRunner.class)
public class LevelTest
{
	@Test
	public void chooseALevel()
	{
		Phone phone = Game.openLevels();
		Director director = Game.director(phone);
		List<String> drawn = new ArrayList<>();
		director.font = Game.recordingFont(drawn);

		// PREVIOUS on level 1 leaves the number at 1, and 40 NEXTs stop at 40, so browsing is held
		// to levels 1 to 40.
		Game.tap(phone, Game.PREVIOUS);
		assertEquals(1, director.getLevelNumber());
		for (int i = 0; i < 40; i++)
			Game.tap(phone, Game.NEXT);
		assertEquals(40, director.getLevelNumber());
		// The level screen draws level 40's goal of 11 and its name.
		assertTrue(drawn.contains("Goal: 11"));
		assertTrue(drawn.contains("Level 40"));

		// With no stored bests level 40 is locked, so START_LEVEL starts nothing.
		Game.tap(phone, Game.START_LEVEL);
		assertFalse(director.gameInProgress);
		for (int i = 0; i < 40; i++)
			Game.tap(phone, Game.PREVIOUS);
		assertEquals(1, director.getLevelNumber());

		Game.tap(phone, Game.START_LEVEL);
		assertTrue(director.gameInProgress);
		// Ads are hidden during play; after BACK, browsing with NEXT shows them again.
		assertEquals(View.GONE, phone.activity.adView.getVisibility());
		phone.key(KeyEvent.KEYCODE_BACK);
		Game.tap(phone, Game.NEXT);
		assertEquals(View.VISIBLE, phone.activity.adView.getVisibility());
	}

	@Test
	public void playALevel()
	{
		Phone phone = Game.openLevels();
		Game.tap(phone, Game.START_LEVEL);
		Grid grid = Game.grid(phone);
		List<String> drawn = new ArrayList<>();
		Game.director(phone).font = Game.recordingFont(drawn);
		assertEquals(3, grid.WIDTH);
		assertEquals(3, grid.HEIGHT);

		Cell far = grid.cells[2][2];
		int farColor = far.getColor();
		// (2, 2) is no neighbour of the start, so the tap takes no move and the dot keeps its
		// colour.
		Game.tapDot(phone, 2, 2);
		assertEquals(0, Game.director(phone).getMoves());
		assertFalse(far.isGained());
		assertEquals(farColor, far.getColor());

		Game.tapDot(phone, 1, 0);
		// A flood that turns back up or left spreads one step a frame.
		phone.frame();
		phone.frame();
		int color = grid.cells[1][0].getColor();
		assertEquals(1, Game.director(phone).getMoves());
		assertTrue(drawn.contains("Moves: 1"));
		// After the move every owned dot has the tapped colour, and a dot of that colour that
		// stayed unowned has no owned neighbour.
		for (int y = 0; y < 3; y++)
			for (int x = 0; x < 3; x++)
			{
				Cell cell = grid.cells[x][y];
				if (cell.isGained())
					assertEquals(color, cell.getColor());
				else if (cell.getColor() == color)
					// A dot of the new colour stays out only where no owned dot touches it.
					for (Cell owned : new Cell[] { x > 0 ? grid.cells[x - 1][y] : null, y > 0 ? grid.cells[x][y - 1] : null,
							x < 2 ? grid.cells[x + 1][y] : null, y < 2 ? grid.cells[x][y + 1] : null })
						assertFalse(owned != null && owned.isGained());
			}
	}

	@Test
	public void winALevel()
	{
		// An earlier best of 9 failed level 1's goal of 8, so level 2 is locked.
		Game.saveBests(9);
		Phone phone = Game.openLevels();
		Director director = Game.director(phone);
		assertTrue(director.gameData.isLevelLocked(2));
		Game.tap(phone, Game.START_LEVEL);
		List<String> drawn = new ArrayList<>();
		director.font = Game.recordingFont(drawn);

		// Each move takes at least one of the eight dots, so the goal of 8 is met.
		int moves = Game.playToWin(phone);
		// One more frame draws the win screen, so its text reaches the recording font.
		phone.frame();

		WinScreen win = Game.winScreen(phone);
		assertTrue(win.isVisible());
		assertTrue(drawn.contains(moves + " Moves"));
		assertTrue(drawn.contains("NEW HIGHSCORE"));
		// The win met the goal, stored the moves as level 1's best and opened level 2.
		assertEquals(true, Phone.field(win, "levelComplete"));
		assertEquals(moves, director.gameData.getPlayerScore(1));
		assertFalse(director.gameData.isLevelLocked(2));

		Grid grid = Game.grid(phone);
		Cell[][] board = grid.cells;
		// Tapping the win panel closes it and resets the level: the grid gets a new cells array
		// and the move count goes back to 0.
		Game.tap(phone, Game.WIN_PANEL);
		assertFalse(win.isVisible());
		assertFalse(director.gameInProgress);
		assertNotSame(board, grid.cells);
		assertEquals(0, director.getMoves());
	}

	@Test
	public void backLeavesPlayKeepingTheBoardThenLeavesTheWinResetting()
	{
		Phone phone = Game.openLevels();
		Director director = Game.director(phone);
		// The Grid is taken before the level starts; the same object is read again after each
		// reset.
		Grid grid = Game.grid(phone);
		Game.tap(phone, Game.START_LEVEL);
		Game.tapDot(phone, 1, 0);
		Cell[][] board = grid.cells;

		// BACK during play leaves the board and the move count as they were, so starting again
		// carries on the same game.
		phone.key(KeyEvent.KEYCODE_BACK);
		assertFalse(director.gameInProgress);
		assertSame(board, grid.cells);
		assertEquals(1, director.getMoves());

		Game.tap(phone, Game.START_LEVEL);
		Game.playToWin(phone);
		assertTrue(Game.winScreen(phone).isVisible());
		// BACK on the win screen resets the level as tapping the panel does.
		phone.key(KeyEvent.KEYCODE_BACK);
		assertFalse(Game.winScreen(phone).isVisible());
		assertFalse(director.gameInProgress);
		assertNotSame(board, grid.cells);
		assertEquals(0, director.getMoves());

		// A third BACK, now on the level screen, returns to the main menu.
		phone.key(KeyEvent.KEYCODE_BACK);
		assertEquals(MainMenuScreen.class, phone.topScreen().getClass());
	}
}
