/*
 * A graph dot: a fixed position plus a flipped sprite on a texture that the caller owns and must
 * dispose.
 */
package vellelix.zodolex.Menu;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

class Point
{
    public Sprite sprite;
    public int x;
    public int y;

    public Point(int pointX, int pointY, Texture dotTexture)
    {
        x = pointX;
        y = pointY;
        sprite = new Sprite(dotTexture);
        sprite.flip(false, true);
        sprite.setPosition(x, y);
    }
}
