package vellelix.zodolex.Menu;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Base screen with empty hooks. ScreenManager calls load once on push, then update and draw only
 * while this screen is on top, and dispose once it is closed.
 */
public class GameScreen
{
    public ScreenManager sManager;
    public Input input;

    public GameScreen(ScreenManager screenManager)
    {
        sManager = screenManager;
        input = sManager.input;
    }

    public void load()
    {

    }

    public void update()
    {

    }

    public void input()
    {

    }

    public void draw(SpriteBatch sb)
    {

    }

    public void dispose()
    {

    }
}
