/*
 * A grid cell drawn as a fixed wall image; it clears isDot, so the grid's adjacency and win checks
 * skip it, and its draw shows only that sprite without gained status.
 */
package vellelix.zodolex;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Wall extends Cell{
	Rectangle hitBox;
	
	float scale = 1f;
	
	//Constructor
	public Wall(int xT, int yT, int xPos, int yPos, int colorT, float scaleValue){
		super(xT, yT, xPos, yPos, colorT, scaleValue);
		
		isDot = false;
		
		x = xT;
		y = yT;
		scale = scaleValue;
		
		xPosition = xPos;
		yPosition = yPos;
		
		dot = new Sprite(wall);
		dot.flip(false, true);
		dot.setPosition(xPosition, yPosition);
		dot.setScale(scale);
	}
	
	//Override draw method to stop cell from indicating
	// gained status.
	@Override
	public void draw(SpriteBatch sb){
		dot.draw(sb);
	}
}
