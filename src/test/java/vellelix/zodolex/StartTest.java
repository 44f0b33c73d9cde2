/*
 * Tests of start up and of a pause and resume: the activity goes full screen with the game view
 * under a banner aligned to the bottom, GameStarter has its camera, sprite batch and main menu,
 * and a resume builds a new screen engine back at the menu with no extra textures and with stored
 * bests kept.
 */
package vellelix.zodolex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.graphics.Texture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import vellelix.zodolex.Menu.HelpScreen;
import vellelix.zodolex.Menu.MainMenuScreen;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void startShowsTheGameWithTheBannerOverItAndTheMainMenu()
	{
		Phone phone = new Phone(512, 512);

		assertTrue((phone.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ViewGroup layout = (ViewGroup) phone.view.getParent();
		// The game view is the first child and the banner the second, so the banner is drawn over
		// the game.
		assertEquals(phone.view, layout.getChildAt(0));
		assertEquals(phone.activity.adView, layout.getChildAt(1));
		int[] rules = ((RelativeLayout.LayoutParams) phone.activity.adView.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);

		GameStarter game = (GameStarter) phone.activity.getApplicationListener();
		assertNotNull(game.camera);
		assertNotNull(Phone.field(game, "spriteBatch"));
		assertEquals(MainMenuScreen.class, phone.topScreen().getClass());
	}

	@Test
	public void pauseAndResumeRebuildTheEngineWithTheMenu()
	{
		Phone phone = new Phone(512, 512);
		int textures = Texture.getNumManagedTextures();
		// A best is stored before the pause so the test can check that it is still stored after
		// the resume.
		Game.saveBests(5);
		Object engine = ((GameStarter) phone.activity.getApplicationListener()).gEngine;
		Game.tap(phone, Game.HELP);
		assertEquals(HelpScreen.class, phone.topScreen().getClass());

		phone.pause();
		phone.resume();

		// After the resume GameStarter holds a new engine, which starts at the main menu, not at
		// the help screen that was open.
		assertNotSame(engine, ((GameStarter) phone.activity.getApplicationListener()).gEngine);
		assertEquals(MainMenuScreen.class, phone.topScreen().getClass());
		// The texture count matches the count at start, so the screens of the old engine gave
		// their textures back.
		assertEquals(textures, Texture.getNumManagedTextures());
		GameData saved = new GameData(phone.activity);
		saved.loadGameData();
		assertEquals(5, saved.getPlayerScore(1));
	}
}
