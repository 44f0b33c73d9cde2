// Device stand-in: the phone's launcher. Starts the game in Robolectric through Phone and plays the
// taps given in the system property "taps", or typed on the terminal, saying after each what the
// screen shows.
package phone;

import android.view.KeyEvent;
import android.view.View;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vellelix.zodolex.Cell;
import vellelix.zodolex.Director;
import vellelix.zodolex.GameData;
import vellelix.zodolex.Rectangle;
import vellelix.zodolex.WinScreen;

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
        String taps = System.getProperty("taps");
        if (taps != null)
        {
            play(phone, taps);
            return;
        }
        // Without taps given, they are read from the terminal, a line at a time, until an empty line.
        try (BufferedReader terminal = new BufferedReader(new FileReader("/dev/tty")))
        {
            System.out.println("Type taps and press Enter; an empty line ends.");
            for (String line = terminal.readLine(); line != null && !line.isBlank(); line = terminal.readLine())
                play(phone, line);
        }
        catch (IOException noTerminal)
        {
            // Run without a terminal: the start alone.
        }
    }

    private static void play(Phone phone, String taps)
    {
        for (String tap : taps.trim().split("\\s+"))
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
        View banner = (View) Phone.field(phone.activity, "adView");
        out.append(", ad banner ").append(banner.getVisibility() != View.VISIBLE ? "hidden" : banner.getHeight() == 0 ? "empty" : "shown");
        if (screen != null && screen.getClass().getSimpleName().equals("StatisticScreen"))
            out.append(String.format("%nLevels complete %s, score %s", Phone.field(screen, "levelsComplete"), Phone.field(screen, "score")));
        if (screen != null && screen.getClass().getSimpleName().equals("DotsScreen"))
        {
            Director director = (Director) Phone.field(screen, "director");
            boolean won = ((WinScreen) Phone.field(director, "winScreen")).isVisible();
            int level = director.getLevelNumber();
            GameData data = director.gameData;
            out.append(String.format("%nLevel %d (goal %d, best %d%s), moves %d, %s", level, data.getParScore(level), data.getPlayerScore(level),
                    data.isLevelLocked(level) ? ", locked" : "", director.getMoves(), won ? "won" : director.gameInProgress ? "playing" : "choosing a level"));
            if (director.gameInProgress)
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
