package vellelix.zodolex;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class WinScreen {
	//WinScreen Controls vars
	private boolean visible = false;
	private int dots = 0;
	private int moves = 0;
	private boolean gameSaved = false;
	
	private boolean levelComplete = false;
	private boolean newHighScore = false;
	
	//Sprites
	private int xPosition;
	private int yPosition;
	private Texture background;
	private Sprite sprite;
	
	private Texture completeTexture;
	private Sprite complete;
	private Texture failedTexture;
	private Sprite failed;
	
	private Director director;
	private Rectangle hitBox;
	
	public WinScreen(int xPos, int yPos, Director d){
		director = d;
		xPosition = xPos;
		yPosition = yPos;
		background = new Texture(Gdx.files.internal("Interface//winscreen.png"));
		sprite = new Sprite(background);
		sprite.flip(false, true);
		sprite.setPosition(xPosition, yPosition);
		
		completeTexture = new Texture(Gdx.files.internal("Interface//levelComplete.png"));
		complete = new Sprite(completeTexture);
		complete.flip(false, true);
		// Both result banners are drawn 100 above the panel, at the left edge.
		complete.setPosition(0, yPosition - 100);
		
		failedTexture = new Texture(Gdx.files.internal("Interface//levelFailed.png"));
		failed = new Sprite(failedTexture);
		failed.flip(false, true);
		failed.setPosition(0, yPosition - 100);
		
		// The hit box is a fixed 256x256 square at the panel's position.
		hitBox = new Rectangle(xPosition, yPosition, 256, 256);
	}
	
	public Rectangle getHitBox(){
		return hitBox;
	}
	
	public boolean isVisible(){
		return visible;
	}
	
	/**
	 * The result is stored and saved before ads are requested.
	 */
	public void show(int d, int m){
		dots = d;
		moves = m;
		visible = true;
		
		saveProgress();
		
		director.screenManager.requestHandler.showAds(true);
	}
	
	/**
	 * Clearing gameSaved lets the next show save again. This does not hide the ads.
	 */
	public void hide(){
		gameSaved = false;
		levelComplete = false;
		newHighScore = false;
		visible = false;
	}
	
	public void update(){
		
		
	}
	
	/**
	 * Scores are compared before saveScore runs, so both tests see the stored values and not this
	 * result. Moves equal to par still count as complete. A high score needs strictly fewer moves,
	 * or no stored score.
	 */
	private void saveProgress(){
		//Checks if game has already been saved, if so does nothing. Therefore keeping
		// the current data.
		if (!gameSaved){
			//Calculate how the player did.
			//Level success or fail?
			if (moves <= director.gameData.getParScore(director.getLevelNumber()))
				levelComplete = true;
			else
				levelComplete = false;
			
			//New Highscore? A stored 0 means no score yet.
			if (director.gameData.getPlayerScore(director.getLevelNumber()) == 0 || moves < director.gameData.getPlayerScore(director.getLevelNumber()))
				newHighScore = true;
			else
				newHighScore = false;
			
			//sends moves and level number to be saved.
			director.gameData.saveScore(moves,director.getLevelNumber());
		}
		//Set boolean so no new data will be saved until it has been reset.
		gameSaved = true;
	}
	
	public void draw(SpriteBatch sb) {
		if (visible){
			sprite.draw(sb);
			
			if (levelComplete)
				complete.draw(sb);
			else
				failed.draw(sb);
			
			// The font is shared through director, so scale and color are restored after use.
			director.font.getData().setScale(1.7f);
			director.font.setColor(1.0f, 0.24f, 0, 1);
			director.font.draw(sb, (moves) + " Moves", xPosition + 20, yPosition + 30);
			director.font.getData().setScale(1);
			director.font.setColor(Color.WHITE);
			
			if (newHighScore)
				director.font.draw(sb, "NEW HIGHSCORE", xPosition + 30, yPosition + 140);
		}
	}
	
	public void dispose(){
		background.dispose();
		completeTexture.dispose();
		failedTexture.dispose();
	}

}
