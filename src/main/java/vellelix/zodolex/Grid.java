package vellelix.zodolex;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

public class Grid {
	private Director director;
	Cell cells[][];		//Cells is the main array that holds all the data for the grid.
	int WIDTH = 5;			//Grid Width
	int HEIGHT = 7;		//Grid Height
	int MAX_WIDTH = 8;
	int MAX_HEIGHT = 7;
	private Random random = new Random();
	
	//Constructor
	public Grid(Director d){
		director = d;
		Cell.load();
		reset();
	}
	
	public void load(){
		
	}
	
	public void reset(){
		// The move count is cleared before the new grid is built, and only the start cell begins
		// gained.
		director.resetMoves();
		setUpCells();
		//Set first cell to gained
		cells[0][0].setGained(true);
	}
	
	public int dotCount(){
		// This counts every position, walls included.
		return (WIDTH * HEIGHT);
	}
	
	//Fill each cell with a new color, or with a wall
	// where the level map has one (for shaped levels)
	private void setUpCells(){
		// getMapFile sets WIDTH and HEIGHT from the level file, so it must run before the cell
		// array is sized.
		String[][] level = getMapFile();
		
		cells = null;
		cells = new Cell[WIDTH][HEIGHT];
		boolean valid;
		// The whole grid is rebuilt with fresh random colors until the start cell differs from
		// both its right and lower neighbours.
		do{
			valid = true;
			for (int y = 0; y < HEIGHT; y++) {
					for (int x = 0; x < WIDTH; x++) {
						//Create cell
						newCell(x, y,level[x][y]);
						
				}
			}
			
			//Checks to see that at the start of the puzzle player cant instantly win.
			if (cells[0][0].getColor() == cells[0][1].getColor()) valid = false;
			if (cells[0][0].getColor() == cells[1][0].getColor()) valid = false;
			
		}while(!valid);
	}
	
	
	private void newCell(int x, int y,String type){
		//Position
		int posX = x * getGapX();
		int posY = y * getGapY();
		
		// Worked example with WIDTH 5: the gap is 102, so the offset is 102/3.33 - 20 = 10.63, and
		// column 1 sits at (int)(102 + 10.63) = 112.
		posX += (getGapX()/3.33f)-20;
		posY += 60;
		
		if (type.equals("D")){
			//Dot
			new Cell(x,y,posX,posY,getColor(), getScale());
		}
		Cell c;
		if (type.equals("W")){
			//Wall
			c = new Wall(x,y,posX,posY,0, getScale());
			
		}else{
			//All other cells
			c = new Cell(x,y,posX,posY,getColor(), getScale());
		}
		
		//Add new cell to the main array.
		cells[x][y] = c;
	}
	
	/**
	 * Scale stays 1 up to 10 columns. Above that it shrinks, e.g. 16 columns gives 0.625.
	 */
	private float getScale(){
		float scale = 1f;
		if (WIDTH > 10)
			scale = 10f / WIDTH;
		
		return scale;
	}
	
	/**
	 * circleSize cancels in the ratio, leaving MAX_WIDTH/WIDTH * 64. For WIDTH 5 that is 1.6 * 64
	 * = 102 (truncated), and for WIDTH 8 it is 64.
	 */
	private int getGapX(){
		float circleSize = 64;
		float gap = (((MAX_WIDTH * circleSize) / (WIDTH * circleSize) )); 
		return (int) (gap * circleSize);
	}
	
	private int getGapY(){
		float circleSize = 64;
		float gap = (((MAX_HEIGHT * circleSize) / (HEIGHT * circleSize))); 
		return (int) (gap * circleSize);
	}
	
	/**
	 * Gaining spreads over all cells before selectable marks are set. A cell gained later in the
	 * scan spreads this pass, one gained earlier spreads on the next update.
	 */
	private void checkAdjacents(){
		if (cells[0][0] == null)
			return;

		for (int y = 0; y < HEIGHT; y++)
			for (int x = 0; x < WIDTH; x++)
				if (cells[x][y].isDot)
					checkCellColor(cells[x][y]);
		
		for (int y = 0; y < HEIGHT; y++)
			for (int x = 0; x < WIDTH; x++)
					if (cells[x][y].isDot)
						checkCellSel(cells[x][y]);

	}
	
	//Check if a cell that has been gained,
	// needs to turn selectable cells that are adjacent
	// to gained to be gained.
	private void checkCellColor(Cell c){
		//Non active cells arent checked.
		if (!(c == null)){
			//if cell is gained then check to see if adjacent cell color matches.
			if (c.isGained()){
				//Prevents cells from being checked again and converted to gained.
				c.setSelectable(false);
				
				int x = c.getX();
				int y = c.getY();
				//Check above first, Up is negative
				if (y > 0) 	{
					if (c.getColor() == cells[x][y-1].getColor())
						cells[x][y-1].setGained(true);
				}
				//Check left
				if (x > 0) {
					if (c.getColor() == cells[x-1][y].getColor())
					cells[x-1][y].setGained(true);
				}
				//Check Right
				if (x < WIDTH-1) {
					if (c.getColor() == cells[x+1][y].getColor())
						cells[x+1][y].setGained(true);
				}
				//Check below, Below is positive.
				if (y < HEIGHT-1) {
					if (c.getColor() == cells[x][y+1].getColor())
						cells[x][y+1].setGained(true);
				}
			}
		}	
	}
	
	//Set all cells to selectable if they are adjacent
	// to a cell that is already gained.
	private void checkCellSel(Cell c){
		//Non active cells arent checked.
		if (!(c == null)){
			int x = c.getX();
			int y = c.getY();
			//if cell is gained then check all adjacent cells to see if they are gained.
			if (c.isGained()){
				
				//Check above first, Up is negative
				if (y > 0) 	{
					if (!cells[x][y-1].isGained())
						cells[x][y-1].setSelectable(true);
				}
				//Check left
				if (x > 0) {
					if (!cells[x-1][y].isGained())
					cells[x-1][y].setSelectable(true);
				}
				//Check Right
				if (x < WIDTH-1) {
					if (!cells[x+1][y].isGained())
						cells[x+1][y].setSelectable(true);
				}
				//Check below, Below is positive.
				if (y < HEIGHT-1) {
					if (!cells[x][y+1].isGained())
						cells[x][y+1].setSelectable(true);
				}
			}
		}	
	}

	
	/**
	 * Colors range from 0 to 4.
	 */
	private int getColor(){
		
		return random.nextInt(5);
	}
	
	/**
	 * Only dots must match the start cell's color, and walls are ignored. If the start cell is
	 * null, this returns false.
	 */
	public boolean checkForWin(){
		boolean result = false;
		
		if (cells[0][0] == null)
			return result;

		int mainColor = cells[0][0].getColor();
		for (int y = HEIGHT-1; y > -1; y--)
			for (int x = WIDTH-1; x > -1; x--){
					if (cells[x][y].isDot)
						if (cells[x][y].getColor() != mainColor)
							return result;
			}
		result = true;
		return result;
		
	}
	
	private String[][] getMapFile(){
		FileHandle levelFile;
		String[][] map = null;
		try {
			// Levels are read from "Levels//Level_<n>.txt". Any read or parse failure is swallowed
			// and null is returned.
			levelFile = Gdx.files.internal("Levels//" + "Level_" + director.getLevelNumber() + ".txt");
			//Creates array of rows
			String[] rowLines = levelFile.readString().split("\r\n");
			HEIGHT = rowLines.length;
			
			//Creates array of columns
			String[] columns = rowLines[0].split(",");
			WIDTH = columns.length;
			
			//Resize the map array
			map = new String[WIDTH][HEIGHT];
			
			//Retrieve the data from the map and store in a 2D Array.
			
			for (int y = 0; y < HEIGHT; y++) {
				String[] colLines = rowLines[y].split(",");
				for (int x = 0; x < WIDTH; x++) {
					
					// The map is indexed [x][y] to match cells.
					map[x][y] = colLines[x];
				}
			}
			
			return map;
			
		} catch (Exception exc){
			//Do nothing
		}
		return map;
	}
	
	public void update(){
		checkAdjacents();
	}
	
	public void clickGrid(){
		for (int y = 0; y < HEIGHT; y++)
			for (int x = 0; x < WIDTH; x++){
				if (Rectangle.inRectangle(director.input.getX(), director.input.getY(), cells[x][y].getHitBox())) {
					clickCell(x,y);
					// The break leaves only the column loop, so later rows are still tested.
					break;
				}
		}
	}
	
	/**
	 * The clicked cell is gained first. Then every gained cell takes its color, and checkAdjacents
	 * pulls in neighbours matching that new color.
	 */
	private void clickCell(int x, int y){
		//Checks to see if the cell can be selected.
		if (cells[x][y].isSelectable()){
			MainActivity.vibrate(30);
			
			//Add one to the move counter
			director.addMove();
			//Set this cell to gained so it will convert nearby cells
			// of the same color
			cells[x][y].setGained(true);
			
			//Go through all the gained Cell to set the color to
			// that of the cell that was clicked on.
			for (int Y = 0; Y < HEIGHT; Y++)
				for (int X = 0; X < WIDTH; X++)
					if (cells[X][Y].isGained())
						cells[X][Y].setColor(cells[x][y].getColor());
			
			//Checks if any other cells are now adjacent to the
			// gained Cells.
			checkAdjacents();
		}
	}
	
	//Draw every cell.
	public void draw(SpriteBatch sb){
		for (int y = 0; y < HEIGHT; y++)
			for (int x = 0; x < WIDTH; x++){
				cells[x][y].draw(sb);
			}
	}

}
