package vellelix.zodolex;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import vellelix.zodolex.Menu.ScreenManager;

/**
 * Runs one level: grid, win screen, interface overlay and saved scores. Call load() before update,
 * draw or setLevelNumber, since they all use grid.
 */
public class Director
{
	// Name of the file the game data is saved to
	private String GAME_DATA_FILE = "GameData.xml";

	// The grid of dots for the current level.
	private Grid grid;

	// The number of moves made in the current level
	private int moves = 0;

	// Indicates what level the user is on.
	private int levelNumber = 1;

	// The background sprite and its texture.
	private Sprite background;
	private Texture backgroundTexture;

	// The screen shown when a level is completed
	private WinScreen winScreen;

	public BitmapFont font;

	public Input input;

	// Used to access and store the game data from/to the xml file
	public GameData gameData;

	// Used to access the stored game data
	public Context context;

	// Reference to overall game manager for switching screens.
	ScreenManager screenManager;

	// The in game interface overlay
	private GameInterface gameInterface;

	// Indicates whether or not a level is in progress.
	public boolean gameInProgress = false;
	
	// Used for input
	private int inputCounter = 20000;
	private int inputLimit = 10;

	/**
	 * Purpose: Constructor Parameters: Input i, Context c, ScreenManager
	 * screenManagerT Returns: A Director object
	 */
	public Director(Input i, Context c, ScreenManager screenManagerT)
	{
		input = i;
		context = c;
		screenManager = screenManagerT;
	}

	/**
	 * Purpose: Gets the number of moves used in a level Parameters: None
	 * Returns: An int representing the moves
	 */
	public int getMoves()
	{
		return moves;
	}

	/**
	 * Purpose: Gets the level number of the current level Parameters: None
	 * Returns: An int representing the current level number
	 */
	public int getLevelNumber()
	{
		return levelNumber;
	}

	/**
	 * Purpose: Sets a new level and resets the grid Parameters: An int
	 * representing the level Returns: None
	 */
	public void setLevelNumber(int i)
	{
		levelNumber = i;
		// Changing level resets the grid, so any progress in the current level is lost.
		grid.reset();
	}

	/**
	 * Purpose: Resets all of the moves Parameters: None Returns: None
	 */
	public void resetMoves()
	{
		moves = 0;
	}

	/**
	 * Purpose: Adds a move Parameters: None Returns: None
	 */
	public void addMove()
	{
		moves++;
	}

	/**
	 * Purpose: Loads all resources for the level Parameters: None Returns: None
	 */
	public void load()
	{
		backgroundTexture = new Texture(Gdx.files.internal("Sprites//background.png"));
		background = new Sprite(backgroundTexture);
		background.flip(false, true);
		background.setPosition(0, 0);

		winScreen = new WinScreen(128, 180, this);

		grid = new Grid(this);
		grid.load();

		font = new BitmapFont(Gdx.files.internal("Fonts//font.fnt"), true);

		gameInterface = new GameInterface(this);

		gameData = new GameData(context);
		gameData.loadGameData();
	}

	/**
	 * Purpose: Updates the entire level Parameters: None Returns: None
	 */
	public void update()
	{
		if (gameInProgress)
		{
			// With the win screen up, back also resets the grid. Otherwise it only leaves play and
			// keeps the grid, so the same board resumes when the level is selected again.
			if (input.isKeyPressed(Input.Keys.BACK))
			{
				if (winScreen.isVisible())
				{
					MainActivity.vibrate(30);
					winScreen.hide();
					gameInProgress = false;
					grid.reset();
				}
				else
				{
					gameInProgress = false;
				}
			}

			// Runs in the same frame even if back has just cleared gameInProgress.
			gameInput();
			
			// While the level is won, grid.update is skipped and winScreen.show is called every
			// frame.
			if (grid.checkForWin())
			{
				winScreen.show(grid.dotCount(), moves);
			}
			else
			{
				grid.update();
			}
		}
		else
		{
			gameInterface.update();
		}
	}

	/**
	 * Purpose: Uses input to leave the level if the level is won and the win
	 * screen is tapped, otherwise passes the touch to the grid Parameters:
	 * None Returns: None
	 */
	private void gameInput()
	{
		if (input.justTouched())
		{
			// Taps go to the grid only before a win. After a win, only a tap inside the win
			// screen's hit box leaves the level.
			if (!grid.checkForWin())
			{
				grid.clickGrid();
			}
			else
			{
				if (Rectangle.inRectangle(input.getX(), input.getY(), winScreen.getHitBox()))
				{
					MainActivity.vibrate(30);
					winScreen.hide();
					gameInProgress = false;
					grid.reset();
				}
			}
		}
	}

	/**
	 * Purpose: Draws the level to the SpriteBatch Parameters: A SpriteBatch
	 * Returns: None
	 */
	public void draw(SpriteBatch sb)
	{
		background.draw(sb);
		grid.draw(sb);

		// The win screen is drawn over the grid, and the interface is drawn last on top.
		if (grid.checkForWin())
		{
			winScreen.draw(sb);
		}

		gameInterface.draw(sb);
	}

	/**
	 * Purpose: Frees all resources of the level Parameters: None Returns: None
	 */
	public void dispose()
	{
		backgroundTexture.dispose();
		font.dispose();
		winScreen.dispose();
		gameInterface.dispose();
		Cell.dispose();
	}

}
