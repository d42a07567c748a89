/*
 * Drives Home_Activity's game list and Game_Activity against the GameServer. It opens games from
 * the list and types amounts into the jantri, andar and bahar grids, or into the crossing and
 * number-to-number forms. It then confirms a play and checks the total shown, the stored plays and
 * the user's balance on the server. openGame and play hold the usual order: load the list, tap a
 * row, build the activity from the started intent, press play, then the popup's confirm. The
 * remaining tests cover refusals: a zero total, a short balance, a closed game, a server error and
 * automatic time turned off.
 */
package com.quarolix.royaldisawarking;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quarolix.royaldisawarking.fragment.My_Playgame;
import com.quarolix.royaldisawarking.halper.CheckTime;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class GameTest extends AppTestBase {

    /** Home's Play tab, with the game list loaded. */
    private RecyclerView gameList(Home_Activity home) throws InterruptedException {
        ((BottomNavigationView) home.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_albums);
        // Selecting the Play item swaps the Play fragment into Home; idle lets its game list
        // request return before the list is read.
        idle();
        return home.findViewById(R.id.game_list_recy);
    }

    /** Opens game 3 (setting "0"), open from an hour ago to an hour ahead, by its row in the list. */
    private Game_Activity openGame() throws InterruptedException {
        // clock keeps the window within today, so the game is open whatever hour the test runs.
        server.putGame("3", "Gaziabad", clock(-60), clock(60), "0", "1", "0");
        Home_Activity home = home();
        // Row 2 is expected to be game 3; tapping it starts Game_Activity with the game's extras,
        // and the activity is built from that intent.
        row(gameList(home), 2).performClick();
        Game_Activity game = Robolectric.buildActivity(Game_Activity.class, next(home)).setup().get();
        idle();
        return game;
    }

    private static void type(RecyclerView grid, int position, String amount) {
        ((EditText) row(grid, position).findViewById(R.id.amount)).setText(amount);
    }

    private static void set(Game_Activity game, int id, String value) {
        ((EditText) game.findViewById(id)).setText(value);
    }

    /** Play, then the popup's confirm button. */
    private static Dialog play(Game_Activity game) throws InterruptedException {
        game.findViewById(R.id.play).performClick();
        idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.confirm_button).performClick();
        idle();
        return popup;
    }

    @Test
    public void gameListLabelsSlotsAndOnlyPlayGameOpensTheGame() throws Exception {
        server.putGame("1", "Disawar", clock(-60), clock(60), "0", "1", "1");
        server.putGame("2", "Faridabad", clock(60), clock(120), "0", "1", "1");
        // Game 5's times are not in hh:mmaa form. Rows 3 and 4 are both expected to read Close,
        // and row 2 is left unchecked.
        server.putGame("5", "Noida", "10:00", "11:00", "0", "1", "1");
        Home_Activity home = home();
        RecyclerView list = gameList(home);

        // A game open now reads Play Game and one opening in an hour reads Time out. Only a Play
        // Game row starts an activity, so next stays null after tapping rows 1 and 3.
        assertEquals("Play Game", text(row(list, 0), R.id.slot));
        assertEquals("Time out", text(row(list, 1), R.id.slot));
        assertEquals("Close", text(row(list, 3), R.id.slot));
        assertEquals("Close", text(row(list, 4), R.id.slot));
        row(list, 1).performClick();
        row(list, 3).performClick();
        assertNull(next(home));
        row(list, 0).performClick();
        Intent open = next(home);
        assertEquals(Game_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("id"));
        assertEquals("Disawar", open.getStringExtra("game_name"));
        // Closing_Time carries the closing time in 24-hour form inside a longer string: if
        // clock(60) is 03:15PM, the extra must contain " 15:15:00 ".
        String close = new SimpleDateFormat("HH:mm", Locale.ENGLISH)
                .format(new SimpleDateFormat("hh:mmaa", Locale.getDefault()).parse(clock(60)));
        assertTrue(open.getStringExtra("Closing_Time").contains(" " + close + ":00 "));
    }

    @Test
    public void jantriAndarBaharPlayIsStoredAndShownInMyPlays() throws Exception {
        Game_Activity game = openGame();
        // Worked total: 10 + 20 + 5 + 7 = 42. Clearing position 99 drops its 20, leaving 22.
        type(game.game_recy, 4, "10");
        type(game.game_recy, 99, "20");
        type(game.andr_recy, 2, "5");
        type(game.bhr_recy, 9, "7");
        assertEquals("42", text(game.findViewById(android.R.id.content), R.id.total));
        type(game.game_recy, 99, "");
        assertEquals("22", text(game.findViewById(android.R.id.content), R.id.total));

        Dialog popup = play(game);
        assertEquals("Your Balance is : 500/-", ((TextView) popup.findViewById(R.id.view_bal)).getText().toString());
        // 500 minus the 22 played leaves 478. The cleared row sends nothing, so three plays are
        // stored, one per filled row.
        assertEquals(478, server.balance("1"));
        List<Map<String, String>> plays = server.plays();
        assertEquals(3, plays.size());
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        for (Map<String, String> play : plays) {
            assertEquals("3", play.get("game_id"));
            assertEquals("1", play.get("user_id"));
            assertEquals("RAVI100", play.get("refer_id"));
            assertEquals(today, play.get("datee"));
            // Jantri position 4 is expected as number 05, winning 10 × 90 = 900. Andar position 2
            // is expected as 3 with ah Yes and 5 × 9 = 45. The bahar row is expected with bh Yes
            // and 7 × 9 = 63.
            String expected = play.get("number").equals("05") ? "900,No,No"
                    : play.get("number").equals("3") ? "45,Yes,No" : "63,No,Yes";
            assertEquals(expected, play.get("win_amount") + "," + play.get("ah") + "," + play.get("bh"));
        }
        // After the play, My_Playgame is expected in the container, listing the three stored
        // plays.
        My_Playgame mine = (My_Playgame) game.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView rows = mine.getView().findViewById(R.id.my_play_recy);
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void crossingWithAndWithoutJodiAndRemovingARow() throws Exception {
        Game_Activity game = openGame();
        // Once crossing is chosen this jantri amount counts for nothing: the total after the add
        // is 40, all from crossing rows, and only one play is stored at the end.
        type(game.game_recy, 0, "10");
        ((RadioButton) game.findViewById(R.id.crossing)).performClick();
        game.findViewById(R.id.play).performClick();
        idle();
        set(game, R.id.first, "11");
        set(game, R.id.sec, "23");
        set(game, R.id.amnt, "10");
        // Without jodi, two digits by two digits give 4 rows of 10, total 40.
        game.findViewById(R.id.add_btn).performClick();
        assertEquals("40", text(game.findViewById(android.R.id.content), R.id.total));
        assertEquals(4, game.cross_rcy.getAdapter().getItemCount());

        game.jodi.setChecked(true);
        set(game, R.id.first, "4");
        set(game, R.id.sec, "5");
        game.findViewById(R.id.add_btn).performClick();
        // One row for 4 and 5 shows the earlier four rows were not kept.
        assertEquals(1, game.cross_rcy.getAdapter().getItemCount());
        set(game, R.id.first, "11");
        set(game, R.id.sec, "23");
        game.findViewById(R.id.add_btn).performClick();
        assertEquals("20", text(game.findViewById(android.R.id.content), R.id.total));
        // With jodi, 11 and 23 give 2 rows of 10, total 20.
        assertEquals(2, game.cross_rcy.getAdapter().getItemCount());

        // Removing row 0 lowers the total by its 10 and leaves the row stored later as number 13.
        row(game.cross_rcy, 0).findViewById(R.id.remove).performClick();
        assertEquals("10", text(game.findViewById(android.R.id.content), R.id.total));
        assertEquals(1, game.cross_rcy.getAdapter().getItemCount());

        play(game);
        List<Map<String, String>> plays = server.plays();
        assertEquals(1, plays.size());
        assertEquals("13", plays.get(0).get("number"));
        assertEquals("900", plays.get(0).get("win_amount"));
        // 500 − 10 = 490, and 10 × 90 = 900 is the stored win.
        assertEquals(490, server.balance("1"));
    }

    @Test
    public void noToNoCoversTheRange() throws Exception {
        Game_Activity game = openGame();
        ((RadioButton) game.findViewById(R.id.no_to_no)).performClick();
        set(game, R.id.no_amt, "10");
        // With no range typed, the add is refused with a toast.
        game.findViewById(R.id.no_add_btn).performClick();
        assertEquals("Add Number", ShadowToast.getTextOfLatestToast());
        set(game, R.id.no_fst, "5");
        set(game, R.id.no_sec, "8");
        set(game, R.id.no_amt, "10");
        game.findViewById(R.id.no_add_btn).performClick();

        // 5 to 8 inclusive is four numbers, so 4 × 10 = 40, and the last row holds 8.
        assertEquals("40", text(game.findViewById(android.R.id.content), R.id.total));
        assertEquals(4, game.no_to_no_rcy.getAdapter().getItemCount());
        assertEquals("8", text(row(game.no_to_no_rcy, 3), R.id.number));
    }

    @Test
    public void zeroTotalOrShortBalanceSendsNothing() throws Exception {
        Game_Activity game = openGame();
        // With a total of 0, a popup may exist but is not left showing.
        game.findViewById(R.id.play).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // 600 exceeds the 500 balance user 1 starts with, so confirm is refused with a toast and
        // nothing reaches the server.
        type(game.game_recy, 0, "600");
        play(game);
        assertEquals("Insufficiant Money", ShadowToast.getTextOfLatestToast());
        assertTrue(server.plays().isEmpty());
        assertEquals(500, server.balance("1"));
    }

    @Test
    public void aServerErrorLeavesTheGamePlayable() throws Exception {
        // Game_Activity is built with no extras while every request gets HTTP 500, and must start
        // without throwing.
        serverErrors();
        loggedIn();
        Robolectric.buildActivity(Game_Activity.class).setup();
        idle();
        restartServer(new File("stubs/game-data.json"));

        Game_Activity game = openGame();
        type(game.game_recy, 0, "10");
        game.findViewById(R.id.play).performClick();
        idle();
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button);
        // Confirm fails under the 500 server, then is pressed again once the GameServer is back.
        // Exactly one stored play shows the failed try stored nothing and left the button usable.
        serverErrors();
        confirm.performClick();
        idle();
        restartServer(new File("stubs/game-data.json"));
        confirm.performClick();
        idle();
        assertEquals(1, server.plays().size());
    }

    @Test
    public void closedGameSendsTheUserHome() throws Exception {
        loggedIn();
        // Closing_Time uses the same Date.toString form the list sends, for a time an hour ago.
        // Play is expected to send the user to Home_Activity and store nothing.
        Intent intent = new Intent(app, Game_Activity.class).putExtra("id", "3").putExtra("game_name", "Gaziabad")
                .putExtra("Closing_Time", String.valueOf(new SimpleDateFormat("hh:mmaa", Locale.getDefault()).parse(clock(-60))));
        Game_Activity game = Robolectric.buildActivity(Game_Activity.class, intent).setup().get();
        idle();
        type(game.game_recy, 0, "10");
        game.findViewById(R.id.play).performClick();
        idle();

        assertEquals(Home_Activity.class.getName(), next(game).getComponent().getClassName());
        assertTrue(server.plays().isEmpty());
    }

    @Test
    public void gameNeedsAutomaticTime() throws Exception {
        // SettingCheck follows Settings.Global.AUTO_TIME, which startServer set to 1.
        assertTrue(new CheckTime(app).SettingCheck());
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        assertFalse(new CheckTime(app).SettingCheck());

        loggedIn();
        // With automatic time off, setup alone starts Home_Activity, with no idle needed.
        Game_Activity game = Robolectric.buildActivity(Game_Activity.class).setup().get();
        assertEquals(Home_Activity.class.getName(), next(game).getComponent().getClassName());
    }
}
