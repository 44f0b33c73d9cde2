/*
 * Draws the in-game header and the level-select overlay, and turns touches on that overlay into
 * level changes through the Director. The Director calls update() only while no level is in
 * progress; its touches can step the level number or start the current level. The score bar with
 * goal and level text is always drawn, with "Moves" shown during play and "Best" otherwise. The
 * select controls appear only outside play. The Director's shared font, input and game data are
 * used rather than owned here.
 */
package vellelix.zodolex;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class GameInterface
{
	public GameInterface(Director d)
	{
		director = d;
		// Runs inside the constructor, so every sprite and rectangle exists before update() or
		// draw() can be called.
		load();
	}

	private Texture nextTexture;
	private Sprite nextSprite;
	private Rectangle nextRectangle;

	private Texture previousTexture;
	private Sprite previousSprite;
	private Rectangle previousRectangle;

	private Texture scoreBarTexture;
	private Sprite scoreBar;

	private Texture selectLevelTexture;
	private Sprite selectLevelSprite;
	private Rectangle selectRectangle = new Rectangle(200, 100, 300, 500);

	private Texture playLevelTexture;
	private Sprite playLevelSprite;

	private Texture lockTexture;
	private Sprite lock;

	private Director director;

	
	public void load()
	{
		nextTexture = new Texture(Gdx.files.internal("Menu//nextButton.png"));
		nextSprite = new Sprite(nextTexture);
		nextSprite.flip(false, true);
		nextSprite.setPosition(384, 50);
		nextRectangle = new Rectangle(384, 50, 128, 128);

		previousTexture = new Texture(Gdx.files.internal("Menu//previousButton.png"));
		previousSprite = new Sprite(previousTexture);
		previousSprite.flip(false, true);
		previousSprite.setPosition(0, 50);
		previousRectangle = new Rectangle(0, 50, 128, 128);

		scoreBarTexture = new Texture(Gdx.files.internal("Interface//scoreBar.png"));
		scoreBar = new Sprite(scoreBarTexture);
		scoreBar.flip(false, true);
		scoreBar.setPosition(0, 0);

		selectLevelTexture = new Texture(Gdx.files.internal("Interface//selectLevel.png"));
		selectLevelSprite = new Sprite(selectLevelTexture);
		selectLevelSprite.flip(false, true);
		selectLevelSprite.setPosition(140, 50);

		playLevelTexture = new Texture(Gdx.files.internal("Interface//Play.png"));
		playLevelSprite = new Sprite(playLevelTexture);
		playLevelSprite.flip(false, true);
		playLevelSprite.setPosition(190, 260);

		lockTexture = new Texture(Gdx.files.internal("Interface//Lock.png"));
		lock = new Sprite(lockTexture);
		lock.flip(false, true);
		lock.setPosition(120, 180);
	}

	public void update()
	{
		if (director.input.justTouched())
		{
			// Tests run in the order next, previous, select, so a touch inside more than one
			// rectangle goes only to the first that matches.
			if (Rectangle.inRectangle(director.input.getX(), director.input.getY(), nextRectangle))
			{
				nextLevel();
			}
			else if (Rectangle.inRectangle(director.input.getX(), director.input.getY(), previousRectangle))
			{
				previousLevel();
			}
			else if (Rectangle.inRectangle(director.input.getX(), director.input.getY(), selectRectangle))
			{
				selectLevel();
			}
		}
	}

	private void nextLevel()
	{
		// Keeps the level number within 1..MAX_LEVELS; with MAX_LEVELS 40, a tap on next at level
		// 40 does nothing.
		if (director.getLevelNumber() < director.gameData.MAX_LEVELS)
		{
			MainActivity.vibrate(30);
			// setLevelNumber also resets the Director's grid, so the newly chosen level starts
			// fresh.
			director.setLevelNumber(director.getLevelNumber() + 1);
			
			director.screenManager.requestHandler.showAds(true);
		}
	}

	private void previousLevel()
	{
		if (director.getLevelNumber() > 1)
		{
			MainActivity.vibrate(30);
			director.setLevelNumber(director.getLevelNumber() - 1);
			
			director.screenManager.requestHandler.showAds(true);
		}
	}

	private void selectLevel()
	{
		// A locked level ignores the tap; only an unlocked one sets gameInProgress, which switches
		// the Director to gameplay on its next update.
		if (!director.gameData.isLevelLocked(director.getLevelNumber()))
		{
			MainActivity.vibrate(30);
			director.gameInProgress = true;
			
			director.screenManager.requestHandler.showAds(false);
		}
	}

	public void draw(SpriteBatch sb)
	{
		scoreBar.draw(sb);

		if (director.gameInProgress)
		{
			// Moves and Best share the same spot at x 20, because only one of them is shown at a
			// time.
			director.font.draw(sb, "Moves: " + director.getMoves(), 20, 15);
		}
		else
		{
			drawBestScore(sb);
		}

		director.font.draw(sb, "Goal: " + director.gameData.getParScore(director.getLevelNumber()), 200, 15);
		director.font.draw(sb, "Level " + director.getLevelNumber(), 400, 15);

		if (!director.gameInProgress)
		{
			selectLevelSprite.draw(sb);

			// These visibility tests mirror the bounds in previousLevel and nextLevel, so a button
			// is hidden exactly when tapping it would have no effect.
			if (director.getLevelNumber() > 1)
			{
				previousSprite.draw(sb);
			}

			if (director.getLevelNumber() < director.gameData.MAX_LEVELS)
			{
				nextSprite.draw(sb);
			}

			if (director.gameData.isLevelLocked(director.getLevelNumber()))
			{
				lock.draw(sb);
			}
			else
			{
				playLevelSprite.draw(sb);
			}
		}
	}

	public void dispose()
	{
		nextTexture.dispose();
		previousTexture.dispose();
		scoreBarTexture.dispose();
		selectLevelTexture.dispose();
		playLevelTexture.dispose();
		lockTexture.dispose();
	}

	private void drawBestScore(SpriteBatch sb)
	{
		// A stored score of 0 means no best score is saved for the level, so nothing is drawn.
		if (director.gameData.getPlayerScore(director.getLevelNumber()) != 0)
		{
			director.font.setColor(Color.BLUE);
			director.font.draw(sb, "Best: " + director.gameData.getPlayerScore(director.getLevelNumber()), 20, 15);
			// Restores white because the font is shared, and later text would otherwise stay blue.
			director.font.setColor(Color.WHITE);
		}
	}

}
