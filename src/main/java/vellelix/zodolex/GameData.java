package vellelix.zodolex;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * Best scores per level, where fewer moves is better, stored in SharedPreferences under keys
 * PLAYER_SCORE0 to PLAYER_SCORE39. The public methods take 1-based levels, so a level outside
 * 1..MAX_LEVELS throws ArrayIndexOutOfBoundsException.
 */
public class GameData
{
	// ---------------------------------------------------------------//
	// Instance variables to be saved
	// ---------------------------------------------------------------//

	private String GAME_DATA_FILE = "GameData.xml";
	public int MAX_LEVELS = 40;
	public int CURRENT_LEVEL = 1;
	public String PLAYER_SCORE = "PLAYER_SCORE";
	/**
	 * Sized from MAX_LEVELS when the object is created. Changing MAX_LEVELS later does not resize
	 * these arrays.
	 */
	private int player_scores[] = new int[MAX_LEVELS];
	private int goal_scores[] = new int[MAX_LEVELS];
	
	private Context context;

	/**
	 * Constructor for the Game Data Parameter : C is the context
	 */
	public GameData(Context c)
	{
		context = c;
		setGoalScores();
	}
	
	/**
	 * Gets all the goal scores
	 * 
	 * @return goal_scores
	 */
	public int[] getAllGoalScores()
	{
		return goal_scores;
	}

	/**
	 * Gets ALL the player scores
	 */
	public int[] getAllPlayerScores()
	{
		return player_scores;
	}
	
	/**
	 * Gets a single player score
	 * 
	 * @param level
	 *            The level number, starting at 1
	 * @return The best score for the level, 0 if none
	 */
	public int getPlayerScore(int level)
	{
		return player_scores[level - 1];
	}

	/**
	 * Purpose : Gets the particular goal score Parameter : Takes in level
	 * Return : Returns int value of the particular goal score
	 */
	public int getParScore(int level)
	{
		return goal_scores[level - 1];
	}
	
	/**
	 * Purpose : Obtain whether or not a level is locked Parameter : takes
	 * in the level number Return : boolean for whether the level is locked or
	 * not
	 */
	public boolean isLevelLocked(int level)
	{
		boolean answer = true;
		int index = level - 1;

		// Level 1 is never locked. Level n unlocks once level n-1 has a nonzero best at or below
		// its goal. For example, level 3 unlocks when level 2's best is from 1 to 8, since
		// goal_scores[1] is 8.
		if (index > 0)
		{
			if (player_scores[index - 1] != 0 && player_scores[index - 1] <= goal_scores[index - 1])
			{
				answer = false;
			}
		}
		else
		{
			answer = false;
		}

		return answer;
	}

	private void testScores()
	{
		for (int i = 0; i < MAX_LEVELS; i++)
		{
			goal_scores[i] = 1000;
		}
	}
	/**
	 * Index i holds the goal for level i + 1.
	 */
	private void setGoalScores()
	{
		goal_scores[0] = 8;
		goal_scores[1] = 8;
		goal_scores[2] = 10;
		goal_scores[3] = 11;
		goal_scores[4] = 13;
		goal_scores[5] = 14;
		goal_scores[6] = 16;
		goal_scores[7] = 19;
		goal_scores[8] = 21;
		goal_scores[9] = 23;
		goal_scores[10] = 9;
		goal_scores[11] = 10;
		goal_scores[12] = 10;
		goal_scores[13] = 10;
		goal_scores[14] = 13;

		goal_scores[15] = 8;
		goal_scores[16] = 11;
		goal_scores[17] = 12;
		goal_scores[18] = 13;
		goal_scores[19] = 14;

		goal_scores[20] = 9;
		goal_scores[21] = 7;
		goal_scores[22] = 10;
		goal_scores[23] = 11;
		goal_scores[24] = 15;

		goal_scores[25] = 13;
		goal_scores[26] = 12;
		goal_scores[27] = 13;
		goal_scores[28] = 13;
		goal_scores[29] = 13;

		goal_scores[30] = 15;
		goal_scores[31] = 21;
		goal_scores[32] = 13;
		goal_scores[33] = 14;
		goal_scores[34] = 13;

		goal_scores[35] = 20;
		goal_scores[36] = 17;
		goal_scores[37] = 14;
		goal_scores[38] = 13;
		goal_scores[39] = 11;
	}

	/**
	 * Method used for loading of the players scores.
	 */
	public void loadGameData()
	{
		try
		{
			SharedPreferences settings = context.getSharedPreferences(GAME_DATA_FILE, Context.MODE_PRIVATE);

			for (int i = 0; i < MAX_LEVELS; i++)
			{
				// A missing key reads as 0, which means no score yet. If an exception is thrown,
				// the remaining entries keep their earlier values.
				player_scores[i] = settings.getInt(PLAYER_SCORE + i, 0);
			}
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Saves the player's score for a level if it is the first or a lower
	 * score, then stores all game data. Parameter : The score and the level
	 * Returns : void
	 */
	public void saveScore(int score, int level)
	{
		// Set the new score

		// Decrement to make it zero-based
		int index = level - 1;

		// A stored value of 0 or less counts as no score, so the first score is always kept. After
		// that, only a strictly lower score replaces it.
		if (player_scores[index] <= 0)
		{
			player_scores[index] = score;
		}
		else if (score < player_scores[index])
		{
			player_scores[index] = score;
		}
		
		saveGameData();

	}

	/**
	 * Stores all the current player scores in the xml
	 */
	public void saveGameData()
	{
		try
		{
			SharedPreferences settings = context.getSharedPreferences(GAME_DATA_FILE, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();

			// Clear previous data
			editor.clear();

			for (int i = 0; i < MAX_LEVELS; i++)
			{
				editor.putInt(PLAYER_SCORE + i, player_scores[i]);
			}

			// Save data
			editor.commit();

		}
		catch (Exception e)
		{
			CharSequence text = "ERROR : SAVING GAME!";
			int duration = Toast.LENGTH_SHORT;

			Toast toast = Toast.makeText(context, text, duration);
			toast.show();
		}
	}
}
