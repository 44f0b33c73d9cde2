package vellelix.zodolex;

import android.graphics.Color;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * One grid dot with its sprites and a fixed hit box. The static textures must be loaded with
 * load() before any Cell is built, because the constructor makes sprites from them.
 */
public class Cell
{

	// All textures for every cell type and effects.
	protected static Texture smallCircle;
	protected static Texture bigCircle;
	protected static Texture effectTexture;
	protected static Texture red;
	protected static Texture green;
	protected static Texture blue;
	protected static Texture yellow;
	protected static Texture purple;
	protected static Texture wall;

	// Sprites for selecting and drawing the effect, fade, and dot.
	protected Sprite dot;
	protected Sprite select;
	protected Sprite effect;
	protected Sprite fade;

	// The color of the cell (Color.RED until set by the constructor).
	private int color = Color.RED;

	// Certain unique attributes of the cell.
	protected boolean gained = false;
	protected boolean selectable = false;
	public boolean isDot = true;

	// Indicates the scale of the cell.
	protected float scale = 1.0f;

	// Screen position, used for the sprites and the hitBox of the cell.
	protected int xPosition;
	protected int yPosition;

	// Holds the x, y position of the dot in the grid.
	protected int x;
	protected int y;

	// A rectangle for detecting input on the cell
	protected Rectangle hitBox;

	/**
	 * Constructor
	 * 
	 * @param xT
	 *            Position in grid
	 * @param yT
	 *            Position in grid
	 * @param xPos
	 *            Screen position
	 * @param yPos
	 *            Screen position
	 * @param colorT
	 *            The color of the dot
	 * @param s
	 *            The scaling of the dot
	 */
	public Cell(int xT, int yT, int xPos, int yPos, int colorT, float s)
	{
		scale = s;

		xPosition = xPos;
		yPosition = yPos;

		color = colorT;

		x = xT;
		y = yT;

		// Runs after position, scale and color are assigned, since setSprite reads all three.
		setSprite();

		// The hit box is always 64x64 at the screen position and does not follow the scale.
		hitBox = new Rectangle(xPosition, yPosition, 64, 64);
	}

	/**
	 * Loads all of the textures for every cell.
	 */
	public static void load()
	{
		red = new Texture(Gdx.files.internal("red.png"));
		green = new Texture(Gdx.files.internal("green.png"));
		blue = new Texture(Gdx.files.internal("blue.png"));
		purple = new Texture(Gdx.files.internal("purple.png"));
		yellow = new Texture(Gdx.files.internal("yellow.png"));
		wall = new Texture(Gdx.files.internal("wall.png"));

		smallCircle = new Texture(Gdx.files.internal("selectcircle.png"));
		bigCircle = new Texture(Gdx.files.internal("shroud.png"));
		effectTexture = new Texture(Gdx.files.internal("circleeffect.png"));
	}

	/**
	 * Frees all of the textures for every cell.
	 */
	public static void dispose()
	{
		red.dispose();
		green.dispose();
		blue.dispose();
		purple.dispose();
		yellow.dispose();
		wall.dispose();

		smallCircle.dispose();
		bigCircle.dispose();
		effectTexture.dispose();
	}

	/**
	 * Clears the cell textures (the wall texture is kept).
	 */
	public static void clearTextures()
	{
		smallCircle = null;
		bigCircle = null;
		effectTexture = null;
		red = null;
		green = null;
		blue = null;
		yellow = null;
		purple = null;
	}

	/**
	 * Sets this cells selectable attribute.
	 * 
	 * @param answer
	 *            The answer to set as true or false.
	 */
	public void setSelectable(boolean answer)
	{
		// Ignored when isDot is false, so the flag keeps its earlier value.
		if (isDot)
			selectable = answer;
	}

	/**
	 * Sets this cells gained attribute.
	 * 
	 * @param answer
	 *            The answer to set as true or false.
	 */
	public void setGained(boolean answer)
	{
		// Ignored when isDot is false, as with setSelectable.
		if (isDot)
			gained = answer;
	}

	/**
	 * Sets the color of this cell and fixes the color to the according
	 * textures.
	 * 
	 * @param c
	 *            The new color of this cell.
	 */
	public void setColor(int c)
	{
		color = c;
		fixColor();
	}

	/**
	 * @return The color of this cell.
	 */
	public int getColor()
	{
		return color;
	}

	/**
	 * Gets the X position of this cell, NOT in pixels, but in grid
	 * coordinates. Starting at 0.
	 * 
	 * @return The X position on the grid.
	 */
	public int getX()
	{
		return x;
	}

	/**
	 * Gets the Y position of this cell, NOT in pixels, but in grid
	 * coordinates. Starting at 0.
	 * 
	 * @return The Y position on the grid.
	 */
	public int getY()
	{
		return y;
	}

	/**
	 * @return The hitbox of this cell.
	 */
	public Rectangle getHitBox()
	{
		return hitBox;
	}

	/**
	 * @return Whether or not this cell is gained.
	 */
	public boolean isGained()
	{
		return gained;
	}

	/**
	 * @return Whether or not this cell is selectable.
	 */
	public boolean isSelectable()
	{
		return selectable;
	}

	/**
	 * Changes the sprite of this cell according to its color attribute
	 * (0 red, 1 blue, 2 yellow, 3 green, 4 purple).
	 */
	private void fixColor()
	{
		if (color == 0)
		{
			dot = new Sprite(red);
		}
		else if (color == 1)
		{
			dot = new Sprite(blue);
		}
		else if (color == 2)
		{
			dot = new Sprite(yellow);
		}
		else if (color == 3)
		{
			dot = new Sprite(green);
		}
		else if (color == 4)
		{
			dot = new Sprite(purple);
		}

		// Sprites are flipped vertically because the camera in GameStarter points y downward.
		dot.flip(false, true);
		dot.setPosition(xPosition, yPosition);
		dot.setScale(scale);
	}

	/**
	 * Sets the all of the sprite attributes : dot, select, effect, fade.
	 */
	private void setSprite()
	{
		fixColor();

		select = new Sprite(smallCircle);
		select.flip(false, true);
		select.setPosition(xPosition, yPosition);
		select.setScale(scale);

		effect = new Sprite(effectTexture);
		effect.flip(false, true);
		effect.setPosition(xPosition, yPosition);
		effect.setScale(scale);

		fade = new Sprite(bigCircle);
		fade.flip(false, true);
		fade.setPosition(xPosition, yPosition);
		fade.setScale(scale);
	}

	public void update()
	{

	}

	/**
	 * Draws the cell to the screen depending on its given attributes such as
	 * color, selectable, and gained.
	 * 
	 * @param sb
	 *            The sprite batch to draw to.
	 */
	public void draw(SpriteBatch sb)
	{
		// Draw order matters: dot first, then the select ring or the fade shroud, then the effect
		// on top. A cell that is gained and not selectable shows neither ring nor shroud.
		dot.draw(sb);

		if (selectable)
		{
			select.draw(sb);
		}
		else
		{
			if (!gained)
			{
				fade.draw(sb);
			}
		}

		effect.draw(sb);
	}

	private void drawHitBox(SpriteBatch sb)
	{
	}

}
