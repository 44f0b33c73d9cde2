/*
 * Keeps a stack of screens in a list whose last entry is the top, and only that one is updated and
 * drawn. addScreen loads a screen before pushing it; closeScreen pauses, pops, disposes and hides
 * ads; close disposes every screen. The constructor pushes the main menu first.
 */
package vellelix.zodolex.Menu;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteCache;

import java.util.ArrayList;

import vellelix.zodolex.IActivityRequestHandler;
import vellelix.zodolex.MainActivity;

public class ScreenManager
{
    private ArrayList<GameScreen> screens = new ArrayList<>();
    public Input input = Gdx.input;
    public Context context;
    public SpriteCache spriteCache;
    public IActivityRequestHandler requestHandler;

    public ScreenManager(SpriteCache cache, Context appContext, IActivityRequestHandler handler)
    {
        context = appContext;
        spriteCache = cache;
        // Catching BACK lets screens read the key instead of the system acting on it.
        Gdx.input.setCatchBackKey(true);
        requestHandler = handler;
        addScreen(new MainMenuScreen(this));
    }

    public void close()
    {
        for(int i = 0; i < screens.size(); i++)
        {
            screens.get(i).dispose();
        }
    }

    public void addScreen(GameScreen screen)
    {
        MainActivity.vibrate(30);
        screen.load();
        screens.add(screen);
    }

    public void closeScreen(GameScreen screen)
    {
        MainActivity.vibrate(30);
        try {
            // Blocks the calling thread for 300 ms; if interrupted, the trace is printed and
            // closing goes on.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Removing a screen that is not in the list leaves the list as it is, but the vibration,
        // dispose and showAds(false) still run.
        screens.remove(screen);
        screen.dispose();
        requestHandler.showAds(false);
    }

    public void load()
    {
        for(int i = 0; i < screens.size(); i++)
        {
            screens.get(i).load();
        }
    }

    public void update()
    {
        // Needs at least one screen; on an empty list get(-1) throws.
        screens.get(screens.size() - 1).update();
    }

    public void draw(SpriteBatch sb)
    {
        screens.get(screens.size() - 1).draw(sb);
    }
}
