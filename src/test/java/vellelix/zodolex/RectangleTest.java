/*
 * Tests of Rectangle.inRectangle: the box takes its left and top edges but not its right and
 * bottom ones, and raw touches are divided by GameStarter's scale before the check.
 */
package vellelix.zodolex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class RectangleTest
{
	/**
	 * The scales are static, so each test puts them back to 1 for the tests that follow.
	 */
	@After
	public void resetScale()
	{
		GameStarter.xScale = 1.0f;
		GameStarter.yScale = 1.0f;
	}

	@Test
	public void touchInsideHitsAndOutsideMisses()
	{
		Rectangle box = new Rectangle(200, 200, 100, 50);

		// The box spans x 200 to 299 and y 200 to 249; x 300 or y 250 is already outside.
		assertTrue(Rectangle.inRectangle(200, 200, box));
		assertTrue(Rectangle.inRectangle(299, 249, box));
		assertFalse(Rectangle.inRectangle(300, 220, box));
		assertFalse(Rectangle.inRectangle(250, 250, box));
		assertFalse(Rectangle.inRectangle(199, 220, box));
	}

	@Test
	public void touchIsScaledBackToTheVirtualArea()
	{
		GameStarter.xScale = 2.0f;
		GameStarter.yScale = 2.0f;
		Rectangle box = new Rectangle(200, 200, 100, 50);

		// With scale 2, (598, 498) becomes (299, 249), just inside, while 600 becomes 300,
		// outside; unscaled (299, 249) is now (149.5, 124.5), outside.
		assertTrue(Rectangle.inRectangle(598, 498, box));
		assertFalse(Rectangle.inRectangle(600, 450, box));
		assertFalse(Rectangle.inRectangle(450, 500, box));
		assertFalse(Rectangle.inRectangle(299, 249, box));
	}
}
