package vellelix.zodolex;

/**
 * A box in the 512x512 virtual area, y pointing down, used as a hit box for touches.
 */
public class Rectangle
{
	int x;
	int y;
	int width;
	int height;

	public Rectangle(int xT, int yT, int widthT, int heightT)
	{
		x = xT;
		y = yT;
		width = widthT;
		height = heightT;
	}

	/**
	 * Purpose: Tests a touch against a box Parameters: The raw screen position
	 * of the touch (y down) and the box in the virtual area Returns: Whether the
	 * touch, scaled back to the virtual area by GameStarter's scale, lies in the box
	 */
	public static boolean inRectangle(int x, int y, Rectangle r)
	{
		float virtualX = x / GameStarter.xScale;
		float virtualY = y / GameStarter.yScale;

		return virtualX >= r.x && virtualX < r.x + r.width && virtualY >= r.y && virtualY < r.y + r.height;
	}
}
