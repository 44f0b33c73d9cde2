/*
 * Runs the libGDX application loop around a ScreenManager. create() sets up a y-down camera and
 * the batches. The first resize() builds and loads the engine, and every resize maps the real
 * screen onto a fixed 512 by 512 drawing area. render() clears the screen, then updates and draws
 * the engine once per frame.
 */
package vellelix.zodolex;

import android.content.Context;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteCache;

import vellelix.zodolex.Menu.ScreenManager;

public class GameStarter implements ApplicationListener
{
	Camera camera;
	int WIDTH = 512;
	int HEIGHT = 512;
	boolean set = false;

	public static float xScale = 1.0f;
	public static float yScale = 1.0f;
	public static Context context;

	public static int SCREEN_WIDTH = 512;
	public static int SCREEN_HEIGHT = 512;

	private SpriteCache spriteCache;
	private SpriteBatch spriteBatch;

	private IActivityRequestHandler handler;

	ScreenManager gEngine;

	public GameStarter( MainActivity activity )
	{
		context = activity.getApplicationContext();
		
		handler = activity;
	}

	@Override
	public void create()
	{

		camera = new OrthographicCamera();
		// Points the camera's up vector down so y grows downward, matching sprites that are
		// flipped vertically and positioned from the top-left.
		camera.up.set( 0, -1, 0 );
		camera.direction.set( 0, 0, 1 );
		camera.position.set( WIDTH / 2, HEIGHT / 2, 0 );

		spriteBatch = new SpriteBatch();
		spriteCache = new SpriteCache();
	}

	private void setGame()
	{
		gEngine = new ScreenManager( spriteCache, context, handler );
		gEngine.load();
	}

	@Override
	public void render()
	{
		Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );

		if ( gEngine != null )
		{
			gEngine.update();
		}

		spriteBatch.begin();
		{
			if ( gEngine != null )
			{
				gEngine.draw( spriteBatch );
			}

		}
		spriteBatch.end();

	}

	@Override
	public void pause()
	{

	}

	@Override
	public void resize( int width, int height )
	{
		// For example, a 1024-pixel-wide screen gives xScale 2.0, while the camera viewport below
		// stays 512 wide, so drawing coordinates never change.
		xScale = (float)width / WIDTH;
		yScale = (float)height / HEIGHT;

		SCREEN_WIDTH = width;
		SCREEN_HEIGHT = height;

		if ( gEngine == null )
		{
			// The engine is built here, not in create(); until the first resize, render() skips
			// both update and draw.
			setGame();
		}

		camera.viewportWidth = WIDTH;
		camera.viewportHeight = HEIGHT;
		camera.position.set( WIDTH / 2, HEIGHT / 2, 0 );
		camera.update();

		spriteCache.setProjectionMatrix( camera.combined );
		spriteBatch.setProjectionMatrix( camera.combined );
	}

	@Override
	public void resume()
	{
		// libGDX sends any resize before the resume, so the old engine is freed and rebuilt here by
		// resize(), which also sets the new batch's projection matrix.
		gEngine.close();
		gEngine = null;
		spriteBatch.dispose();
		spriteBatch = null;

		spriteBatch = new SpriteBatch();
		resize( Gdx.graphics.getWidth(), Gdx.graphics.getHeight() );
	}

	@Override
	public void dispose()
	{
		spriteBatch.dispose();
		spriteCache.dispose();
	}

}
