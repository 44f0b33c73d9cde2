/*
 * Tests of the game's rules: which best is stored for a level, when a level unlocks, what the win
 * screen decides from the moves, how far one tap floods, and that walls are neither selectable nor
 * needed for a win. GameData is built directly on the test application, while the board rules run
 * through a Phone with the level started.
 */
package vellelix.zodolex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class RulesTest
{
	@Test
	public void firstBestIsKeptThenOnlyALowerOne()
	{
		GameData data = new GameData(RuntimeEnvironment.getApplication());
		// The first best is kept; 10 is higher and 9 equal, so neither replaces it, and only 7
		// does.
		data.saveScore(9, 1);
		data.saveScore(10, 1);
		assertEquals(9, data.getPlayerScore(1));
		data.saveScore(9, 1);
		data.saveScore(7, 1);
		assertEquals(7, data.getPlayerScore(1));

		// A new GameData that loads the stored data reads back the same best.
		GameData reloaded = new GameData(RuntimeEnvironment.getApplication());
		reloaded.loadGameData();
		assertEquals(7, reloaded.getPlayerScore(1));
	}

	@Test
	public void aLevelUnlocksOnlyWhenTheOneBeforeMetItsGoal()
	{
		GameData data = new GameData(RuntimeEnvironment.getApplication());
		// Level 1 is always open; level 2 stays locked after a best of 9 over the goal of 8 and
		// opens on 8, which meets it.
		assertFalse(data.isLevelLocked(1));
		assertTrue(data.isLevelLocked(2));
		data.saveScore(9, 1);
		assertTrue(data.isLevelLocked(2));
		data.saveScore(8, 1);
		assertFalse(data.isLevelLocked(2));
		assertTrue(data.isLevelLocked(3));
	}

	@Test
	public void winOverTheGoalFailsAndALaterBetterBestIsNewHighscore()
	{
		Game.saveBests(9);
		Phone phone = Game.openLevels();
		Director director = Game.director(phone);
		WinScreen win = new WinScreen(128, 180, director);

		// 9 moves are over level 1's goal of 8 and no lower than the stored best of 9, so the
		// level is not complete and no new high score is noted.
		win.show(9, 9);
		assertEquals(false, Phone.field(win, "levelComplete"));
		assertEquals(false, Phone.field(win, "newHighScore"));
		assertTrue(director.gameData.isLevelLocked(2));

		win.hide();
		// 7 moves meet the goal and beat the best of 9, so both flags are set and 7 is stored.
		win.show(9, 7);
		assertEquals(true, Phone.field(win, "levelComplete"));
		assertEquals(true, Phone.field(win, "newHighScore"));
		assertEquals(7, director.gameData.getPlayerScore(1));
	}

	@Test
	public void floodRunsThroughAChainOfTheTappedColour()
	{
		Phone phone = Game.openLevels();
		Game.tap(phone, Game.START_LEVEL);
		Grid grid = Game.grid(phone);
		// Row by row: the start, then a chain of colour 1 along the top row and down the right side.
		int[][] colors = { { 0, 1, 1 }, { 3, 2, 1 }, { 4, 2, 1 } };
		for (int y = 0; y < 3; y++)
			for (int x = 0; x < 3; x++)
				grid.cells[x][y].setColor(colors[y][x]);

		// One tap on (1, 0) takes the whole colour 1 chain, however far from the start, and counts
		// as one move.
		Game.tapDot(phone, 1, 0);

		for (int y = 0; y < 3; y++)
			for (int x = 0; x < 3; x++)
				assertEquals("dot " + x + "," + y, colors[y][x] <= 1, grid.cells[x][y].isGained());
		assertEquals(1, Game.director(phone).getMoves());
	}

	@Test
	public void wallsNeitherBlockAWinNorGetSelected()
	{
		// Eleven bests of 1 meet every goal, which opens levels 2 to 12.
		int[] bests = new int[11];
		java.util.Arrays.fill(bests, 1);
		Game.saveBests(bests);
		Phone phone = Game.openLevels();
		for (int i = 0; i < 11; i++)
			Game.tap(phone, Game.NEXT);
		Game.tap(phone, Game.START_LEVEL);
		Grid grid = Game.grid(phone);
		assertEquals(12, Game.director(phone).getLevelNumber());

		// (1, 1) is a wall, so tapping it takes no move.
		Game.tapDot(phone, 1, 1);
		assertEquals(0, Game.director(phone).getMoves());

		// Level 12's map: 5x4 with walls at (1,1), (3,1), (1,2) and (3,2).
		assertEquals(5, grid.WIDTH);
		assertEquals(4, grid.HEIGHT);
		for (int y = 0; y < 4; y++)
			for (int x = 0; x < 5; x++)
			{
				boolean wall = (x == 1 || x == 3) && (y == 1 || y == 2);
				assertEquals(!wall, grid.cells[x][y].isDot);
				// Walls are given colour 0 and every dot colour 3, so only the walls differ and
				// the win must ignore them.
				grid.cells[x][y].setColor(wall ? 0 : 3);
			}
		// A frame lets the game see the win and show the win screen.
		phone.frame();
		assertTrue(grid.checkForWin());
		assertFalse(grid.cells[1][1].isSelectable());
		assertFalse(grid.cells[1][1].isGained());
		assertTrue(Game.winScreen(phone).isVisible());
	}
}
