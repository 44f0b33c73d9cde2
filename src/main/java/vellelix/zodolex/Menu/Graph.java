/*
 * Draws a score chart: a flipped background image with one red dot per goal value and one green
 * dot per player score, placed across by index and up by value. The constructor fixes the plot
 * bounds from the given origin. load must then run before draw to create the textures and dots,
 * and dispose frees the three textures the dots share.
 */
package vellelix.zodolex.Menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class Graph
{
    int WIDTH = 512;
    int HEIGHT = 256;
    float LEVELS = 40;
    float MAX_SCORE = 25;

    private Texture graphTexture;
    private Texture dotTexture;
    private Texture dotTextureGreen;

    private Sprite graphSprite;

    Point[] dotPointsRed;
    Point[] dotPointsGreen;

    float topY = 1;
    float bottomY = 1;
    float leftX = 1;
    float rightX = 1;

    int xPosition;
    int yPosition;

    int[] goalValues;
    int[] scoreValues;

    public Graph(int x, int y, int[] goals, int[] scores)
    {
        xPosition = x;
        yPosition = y;
        topY = yPosition + 20;
        bottomY = yPosition + 216;
        rightX = xPosition + 110;
        // leftX lies to the right of rightX, so index 0 sits at the right edge and later indices
        // step left.
        leftX = xPosition + 420;
        goalValues = goals;
        scoreValues = scores;
    }

    public void load()
    {
        graphTexture = new Texture(Gdx.files.internal("Menu//Graph.png"));
        graphSprite = new Sprite(graphTexture);
        graphSprite.flip(false, true);
        graphSprite.setPosition(xPosition, yPosition);

        dotTexture = new Texture(Gdx.files.internal("Menu//point.png"));
        dotTextureGreen = new Texture(Gdx.files.internal("Menu//pointG.png"));
        setDots();
    }

    private void setDots()
    {
        dotPointsRed = new Point[40];

        for(int i = 0; i < goalValues.length; i ++)
        {
            dotPointsRed[i] = new Point(calculateGraphX(i), calculateGraphY(goalValues[i]), dotTexture);
        }

        dotPointsGreen = new Point[40];

        for(int i = 0; i < scoreValues.length; i ++)
        {
            dotPointsGreen[i] = new Point(calculateGraphX(i), calculateGraphY(scoreValues[i]), dotTextureGreen);
        }
    }

    private int calculateGraphY(int value)
    {
        // MAX_SCORE is a float, so this divides as floats; 25 maps to topY and 0 to bottomY, and
        // values outside 0 to 25 land beyond the plot. With yPosition 100, a value of 10 gives 120
        // + 0.6 * 196 = 237.
        float percent = value / MAX_SCORE;
        float graphDistance = bottomY - topY;
        float dAdd = (1 - percent) * graphDistance;

        return (int)(topY + dAdd);
    }

    private int calculateGraphX(int value)
    {
        // With xPosition 0, index 20 gives percent 0.5 and 420 + 0.5 * (110 - 420) = 265.
        float percent = value / LEVELS;
        float graphDistance = rightX - leftX;
        float dAdd = percent * graphDistance;

        return (int)(leftX + dAdd);
    }

    public void draw(SpriteBatch sb)
    {
        graphSprite.draw(sb);
        drawPoints(sb);
    }

    public void drawPoints(SpriteBatch sb)
    {
        if(dotPointsRed.length > 0)
        {
            for (int i = 0; i < dotPointsRed.length; i++)
            {
                dotPointsRed[i].sprite.draw(sb);
            }

            // Green dots are drawn after red ones, so a player score equal to its goal covers the
            // red dot.
            for (int i = 0; i < dotPointsGreen.length; i++)
            {
                dotPointsGreen[i].sprite.draw(sb);
            }
        }
    }

    public void dispose()
    {
        graphTexture.dispose();
        dotTexture.dispose();
        dotTextureGreen.dispose();
    }

    private void drawLine(SpriteBatch sb, Point start, Point target)
    {
    }

    private float getRotation(float startX, float endX, float startY, float endY)
    {
        float XDistance = endX - startX;
        float YDistance = endY - startY;

        return 180 + (float) Math.atan2
                (
                        YDistance,
                        XDistance
                );
    }
}
