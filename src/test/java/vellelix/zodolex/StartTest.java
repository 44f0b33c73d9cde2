package vellelix.zodolex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import vellelix.zodolex.Menu.MainMenuScreen;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void startShowsMainMenu()
	{
		Phone phone = new Phone(512, 512);
		assertEquals(MainMenuScreen.class, phone.topScreen().getClass());
	}
}
