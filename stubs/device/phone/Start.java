// Device stand-in: the phone's launcher. Starts the game in Robolectric through Phone and plays the
// taps given in the system property "taps", saying after each what the screen shows.
package phone;

import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vellelix.zodolex.Cell;
import vellelix.zodolex.Rectangle;

/**
 * Taps, separated by spaces: "x,y" a tap at that screen position, "dot:column,row" a tap on that
 * dot of the board, "back" the BACK key, "pause" and "resume" the app leaving and coming back.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    private static final String COLORS = "RBYGP";

    @Test
    public void start()
    {
        Phone phone = new Phone(512, 512);
        show(phone, "start");
        for (String tap : System.getProperty("taps", "").trim().split("\\s+"))
        {
            if (tap.isEmpty())
                continue;
            if (tap.equals("back"))
                phone.key(KeyEvent.KEYCODE_BACK);
            else if (tap.equals("pause"))
                phone.pause();
            else if (tap.equals("resume"))
                phone.resume();
            else if (tap.startsWith("dot:"))
            {
                String[] at = tap.substring(4).split(",");
                Cell[][] cells = (Cell[][]) Phone.field(board(phone), "cells");
                Rectangle hitBox = cells[Integer.parseInt(at[0])][Integer.parseInt(at[1])].getHitBox();
                phone.tap((Integer) Phone.field(hitBox, "x") + 32, (Integer) Phone.field(hitBox, "y") + 32);
            }
            else
            {
                String[] at = tap.split(",");
                phone.tap(Integer.parseInt(at[0]), Integer.parseInt(at[1]));
            }
            show(phone, tap);
        }
    }

    private static Object board(Phone phone)
    {
        return Phone.field(Phone.field(phone.topScreen(), "director"), "grid");
    }

    private static void show(Phone phone, String tap)
    {
        Object screen = phone.topScreen();
        StringBuilder out = new StringBuilder("[" + tap + "] " + (screen == null ? "(blank)" : screen.getClass().getSimpleName()));
        out.append(", ad banner ").append(((View) Phone.field(phone.activity, "adView")).getVisibility() == View.VISIBLE ? "shown" : "hidden");
        if (screen != null && screen.getClass().getSimpleName().equals("DotsScreen"))
        {
            Object director = Phone.field(screen, "director");
            boolean playing = (Boolean) Phone.field(director, "gameInProgress");
            boolean won = (Boolean) Phone.field(Phone.field(director, "winScreen"), "visible");
            out.append(String.format("%nLevel %s, moves %s, %s", Phone.field(director, "levelNumber"), Phone.field(director, "moves"),
                    won ? "won" : playing ? "playing" : "choosing a level"));
            if (playing)
            {
                // One letter a dot: its colour, lower case where it is not yet owned, # a wall.
                Cell[][] cells = (Cell[][]) Phone.field(board(phone), "cells");
                for (int y = 0; y < cells[0].length; y++)
                {
                    out.append(System.lineSeparator());
                    for (Cell[] column : cells)
                    {
                        Cell cell = column[y];
                        char c = cell.isDot ? COLORS.charAt(cell.getColor()) : '#';
                        out.append(cell.isGained() || !cell.isDot ? c : Character.toLowerCase(c)).append(' ');
                    }
                }
            }
        }
        System.out.println(out);
    }
}
