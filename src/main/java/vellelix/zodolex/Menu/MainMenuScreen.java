/*
 * Root menu that ScreenManager creates first: it draws a background, three buttons and a title,
 * and a new touch on a button pushes the game, help or statistics screen. Since only the top
 * screen is updated, the menu stops reacting until that screen closes. Button textures load with
 * the object, while load builds the background and title.
 */
package vellelix.zodolex.Menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

import vellelix.zodolex.Rectangle;

public class MainMenuScreen extends GameScreen
{
    Sprite background;
    Texture backgroundTexture;

    Sprite title;
    Texture titleTexture;

    ArrayList<MenuButton> buttons = new ArrayList<>();

    /**
     * Field initialisers run when the screen is built, so these three textures exist before load
     * and are not rebuilt when load runs again.
     */
    MenuButton levelSelect = new MenuButton("Menu//playButton.png", 200, 200);
    MenuButton helpButton = new MenuButton("Menu//helpButton.png", 40, 400);
    MenuButton scoreButton = new MenuButton("Menu///trophyButton.png", 400, 400);


    public MainMenuScreen(ScreenManager screenManager)
    {
        super(screenManager);
        sManager = screenManager;
    }

    @Override
    public void load()
    {
        // ScreenManager.load runs this a second time, so the textures of the first run are freed.
        if (backgroundTexture != null)
        {
            // Both textures are set together in this method, so a non-null background means the
            // title texture is live too.
            backgroundTexture.dispose();
            titleTexture.dispose();
        }

        backgroundTexture = new Texture(Gdx.files.internal("Menu//menubackground.png"));
        background = new Sprite(backgroundTexture);
        background.flip(false, true);
        background.setPosition(0, 0);
        background.setRotation(0);

        titleTexture = new Texture(Gdx.files.internal("Menu//title.png"));
        title = new Sprite(titleTexture);
        title.flip(false, true);
        title.setPosition(128, 70);
        title.setRotation(0);

        buttons.add(levelSelect);
        buttons.add(helpButton);
        buttons.add(scoreButton);
    }

    @Override
    public void update()
    {
        input();
    }

    @Override
    public void input()
    {
        // First matching hitbox wins if they overlap. Only a new touch counts, so a finger still
        // down from a screen that has just closed opens nothing.
        if(input.justTouched())
        {
            if (Rectangle.inRectangle(input.getX(), input.getY(), levelSelect.getHitBox()))
            {
                sManager.addScreen(new DotsScreen(sManager));
            }
            else if(Rectangle.inRectangle(input.getX(), input.getY(), helpButton.getHitBox()))
            {
                sManager.addScreen(new HelpScreen(sManager));
            }

            else if(Rectangle.inRectangle(input.getX(), input.getY(), scoreButton.getHitBox()))
            {
                sManager.addScreen(new StatisticScreen(sManager));
            }
        }
    }

    @Override
    public void draw(SpriteBatch sb)
    {
        background.draw(sb);

        // Buttons are drawn in list order after the background, and the title goes last so it
        // shows over any button it overlaps.
        for(int i = 0; i < buttons.size(); i++)
        {
            buttons.get(i).draw(sb);
        }

        title.draw(sb);
    }

    @Override
    public void dispose()
    {
        // The list holds these same three button objects, so disposing the fields frees every
        // button texture.
        backgroundTexture.dispose();
        titleTexture.dispose();
        levelSelect.dispose();
        helpButton.dispose();
        scoreButton.dispose();
    }
}
