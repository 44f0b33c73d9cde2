/*
 * Runs the game through a Director built in load from the shared input, the manager's context and
 * the manager itself; update, draw and dispose hand straight on to it.
 */
package vellelix.zodolex.Menu;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import vellelix.zodolex.Director;

public class DotsScreen extends GameScreen
{
    private Director director;

    private boolean keyTouched = true;

    public DotsScreen(ScreenManager screenManager)
    {
        super(screenManager);
        sManager = screenManager;
    }

    @Override
    public void load()
    {
        director = new Director(input, sManager.context, sManager);
        director.load();
    }

    @Override
    public void update()
    {

        // Closes only on a fresh BACK press, up last frame and down now, and only while no game is
        // in progress; keyTouched starting true means a key already held on entry must be released
        // first.
        if(!director.gameInProgress && !keyTouched)
            if(keyTouched = input.isKeyPressed(Input.Keys.BACK))
                sManager.closeScreen(this);

        director.update();
        keyTouched = input.isKeyPressed(Input.Keys.BACK);
    }

    @Override
    public void draw(SpriteBatch sb)
    {
        director.draw(sb);
    }

    @Override
    public void dispose()
    {
        director.dispose();
    }
}
