/*
 * Shows a full-screen help image under a back button and closes itself when the button is touched.
 * The button's texture loads when the screen object is built, the background only in load.
 */
package vellelix.zodolex.Menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import vellelix.zodolex.Rectangle;

public class HelpScreen extends GameScreen
{
    Sprite background;
    Texture backgroundTexture;

    MenuButton back = new MenuButton("Menu//backButton.png", 410, 420);

    public HelpScreen(ScreenManager screenManager)
    {
        super(screenManager);
        sManager = screenManager;
    }

    @Override
    public void load()
    {
        backgroundTexture = new Texture(Gdx.files.internal("Menu//helpScreen.png"));
        background = new Sprite(backgroundTexture);
        background.flip(false, true);
        background.setPosition(0, 0);
        background.setRotation(0);
    }

    @Override
    public void update()
    {
        input();
    }

    @Override
    public void input()
    {
        // Checks isTouched rather than justTouched, so a finger already down inside the button
        // closes the screen on the first frame it is seen.
        if(input.isTouched())
        {
            if (Rectangle.inRectangle(input.getX(), input.getY(), back.getHitBox()))
            {
                sManager.closeScreen(this);
            }
        }
    }

    @Override
    public void draw(SpriteBatch sb)
    {
        background.draw(sb);

        back.draw(sb);
    }

    @Override
    public void dispose()
    {
        backgroundTexture.dispose();
        back.dispose();
    }
}
