/*
 * Image button: the constructor loads its texture at once, so it needs a live graphics context,
 * and places a flipped sprite. Its owner draws it each frame and disposes it once.
 */
package vellelix.zodolex.Menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import vellelix.zodolex.Rectangle;

public class MenuButton
{
    String buttonPath;
    int xPosition;
    int yPosition;
    Texture texture;
    Sprite sprite;
    Rectangle hitbox;

    public Rectangle getHitBox()
    {
        return hitbox;
    }

    public MenuButton(String texturePath, int x, int y)
    {
        buttonPath = texturePath;
        xPosition = x;
        yPosition = y;
        load();
    }

    public void load()
    {
        texture = new Texture(Gdx.files.internal(buttonPath));
        sprite = new Sprite(texture);
        sprite.flip(false, true);
        sprite.setPosition(xPosition, yPosition);

        // The size comes from the sprite, which takes it from the texture, so the hitbox matches
        // the image.
        hitbox = new Rectangle(xPosition, yPosition, (int)sprite.getWidth(), (int)sprite.getHeight());
    }

    public void update()
    {

    }

    public void draw(SpriteBatch sb)
    {
        sprite.draw(sb);
    }

    public void dispose()
    {
        texture.dispose();
    }
}
