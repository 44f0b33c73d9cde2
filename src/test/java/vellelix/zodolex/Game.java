package vellelix.zodolex;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

import java.util.List;

import org.robolectric.RuntimeEnvironment;

import phone.Phone;

/**
 * What the tests share: taps at the places the art puts the buttons on a 512x512 screen, and the
 * game's state as the screen shows it.
 */
final class Game
{
	static final int[] PLAY = { 250, 230 }, HELP = { 90, 430 }, SCORES = { 450, 430 }, BACK = { 450, 450 };
	static final int[] NEXT = { 450, 110 }, PREVIOUS = { 60, 110 }, START_LEVEL = { 250, 290 }, WIN_PANEL = { 250, 300 };

	/** Starts the app on a 512x512 screen and opens the level screen from the menu's PLAY. */
	static Phone openLevels()
	{
		Phone phone = new Phone(512, 512);
		tap(phone, PLAY);
		return phone;
	}

	static void tap(Phone phone, int[] at)
	{
		phone.tap(at[0], at[1]);
	}

	static Director director(Phone phone)
	{
		return (Director) Phone.field(phone.topScreen(), "director");
	}

	static Grid grid(Phone phone)
	{
		return (Grid) Phone.field(director(phone), "grid");
	}

	static WinScreen winScreen(Phone phone)
	{
		return (WinScreen) Phone.field(director(phone), "winScreen");
	}

	static void tapDot(Phone phone, int x, int y)
	{
		Rectangle r = grid(phone).cells[x][y].getHitBox();
		phone.tap(r.x + 32, r.y + 32);
	}

	/** Taps the first selectable dot until the board is one colour; returns the moves. */
	static int playToWin(Phone phone)
	{
		Grid grid = grid(phone);
		while (!grid.checkForWin())
		{
			int dot = selectable(grid);
			tapDot(phone, dot % grid.WIDTH, dot / grid.WIDTH);
		}
		return director(phone).getMoves();
	}

	/** The first dot that a tap would take, as x + y * WIDTH. */
	static int selectable(Grid grid)
	{
		for (int y = 0; y < grid.HEIGHT; y++)
			for (int x = 0; x < grid.WIDTH; x++)
				if (grid.cells[x][y].isSelectable())
					return x + y * grid.WIDTH;
		throw new AssertionError("no dot can be taken");
	}

	/** Stores bests as GameData does, level 1 first. */
	static void saveBests(int... bests)
	{
		SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences("GameData.xml", Context.MODE_PRIVATE).edit();
		for (int i = 0; i < bests.length; i++)
			editor.putInt("PLAYER_SCORE" + i, bests[i]);
		editor.commit();
	}

	/** A font like the game's that also notes each text it draws into the list. */
	static BitmapFont recordingFont(List<String> drawn)
	{
		return new BitmapFont(Gdx.files.internal("Fonts/font.fnt"), true)
		{
			@Override
			public GlyphLayout draw(Batch batch, CharSequence str, float x, float y)
			{
				drawn.add(str.toString());
				return super.draw(batch, str, x, y);
			}
		};
	}
}
