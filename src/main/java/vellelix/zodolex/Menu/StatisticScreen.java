/*
 * Statistics screen: the constructor reads saved game data and works out levels completed and
 * total score. load adds the background, the font and a Graph of goal against player scores placed
 * at (0, 100). Each frame draws the background, back button, text lines and graph, and a new touch
 * on the back button closes the screen.
 */
package vellelix.zodolex.Menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import vellelix.zodolex.GameData;
import vellelix.zodolex.Rectangle;

public class StatisticScreen extends GameScreen
{
    Sprite background;
    Texture backgroundTexture;

    MenuButton back = new MenuButton("Menu//backButton.png", 410, 420);

    public BitmapFont font;
    Graph graph;

    GameData gameData;


    int score;
    int levelsComplete;

    public StatisticScreen(ScreenManager screenManager)
    {
        super(screenManager);
        sManager = screenManager;
        // Data is read when the screen object is built, so the figures stay as they were at that
        // moment while the screen is open.
        gameData = new GameData(sManager.context);
        gameData.loadGameData();
        calculateScores();
    }

    private void calculateScores()
    {
        // Walks levels 1 to MAX_LEVELS in order and stops at the first one that is unplayed (score
        // 0) or over par; each level at or under par adds par minus score. Pars 10, 12, 8 with
        // scores 9, 12, 11 give levelsComplete 2 and score 1, and any level passed after the stop
        // is not counted.
        for(int i = 1; i < gameData.MAX_LEVELS + 1; i ++)
        {
            if(gameData.getPlayerScore(i) != 0)
            {
                if(gameData.getPlayerScore(i) <= gameData.getParScore(i))
                {
                    levelsComplete ++;
                    score += gameData.getParScore(i) - gameData.getPlayerScore(i);
                }
                else
                    break;
            }
            else
                break;
        }
    }

    @Override
    public void load()
    {
        backgroundTexture = new Texture(Gdx.files.internal("Sprites//background.png"));
        background = new Sprite(backgroundTexture);
        background.flip(false, true);
        background.setPosition(0, 0);
        background.setRotation(0);

        // The true flag flips glyphs to match the flipped sprites.
        font = new BitmapFont(Gdx.files.internal("Fonts//font.fnt"), true);

        graph = new Graph(0, 100, gameData.getAllGoalScores(), gameData.getAllPlayerScores());
        graph.load();
    }

    @Override
    public void update()
    {
        input();
    }

    @Override
    public void input()
    {
        // Reacts only to a new touch on the button, so the finger that opened this screen from the
        // trophy button, which lies under it, does not close it.
        if(input.justTouched())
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

        drawScores(sb);
    }

    private void drawScores(SpriteBatch sb)
    {
        // The font keeps its colour between calls, so resetting it to white undoes the green left
        // from the previous frame.
        font.setColor(Color.WHITE);
        font.draw(sb, "SCORE", 220, 20);

        font.setColor(Color.WHITE);
        font.draw(sb, "Levels Complete : " + levelsComplete, 150, 60);

        font.draw(sb, "Your Score : " + score, 170, 370);

        font.setColor(Color.RED);
        font.draw(sb, "Red Dot = Goal Score", 40, 440);

        font.setColor(Color.GREEN);
        font.draw(sb, "Green Dot = Your Score", 40, 470);

        graph.draw(sb);
    }

    @Override
    public void dispose()
    {
        backgroundTexture.dispose();
        back.dispose();
        font.dispose();
        graph.dispose();
    }
}
