/*
 * Tests screens opened from Home_Activity's drawer: my played games, result history, the profile
 * with its name edit, and the change-password dialog. open taps a drawer item, idles, and returns
 * the view of the fragment now in the container. Results are checked in the UI and on the
 * GameServer through server.user. The password change is also checked in the "id" prefs.
 */
package com.quarolix.royaldisawarking;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quarolix.royaldisawarking.fragment.Profile_fragment;
import com.quarolix.royaldisawarking.network.APIClient;
import com.quarolix.royaldisawarking.network.NetworkInterface;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProfileTest extends AppTestBase {

    private View open(Home_Activity home, int drawerItem) throws InterruptedException {
        click(home.findViewById(R.id.nv), drawerItem);
        idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    @Test
    public void myPlayedGamesListsTheTappedGamesPlaysOfToday() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // One play for game 2, dated today, with ah Yes.
        JSONArray plays = new JSONArray().put(new JSONObject().put("datee", today).put("game_id", "2")
                .put("user_id", "1").put("user_name", "Ravi Kumar").put("number", "7").put("amount", "30")
                .put("ah", "Yes").put("bh", "No").put("win_amount", "270").put("refer_id", "RAVI100"));
        // execute sends the play synchronously through the app's own Retrofit interface, so it is
        // stored before the screen loads.
        APIClient.getClient(app, "register.php").create(NetworkInterface.class).playgame(plays.toString()).execute();
        View mine = open(home(), R.id.my_play_game);

        // Row 1 of the game name list is expected to be game 2; tapping it loads that game's plays
        // for today.
        row(mine.findViewById(R.id.game_name_recy), 1).performClick();
        idle();
        RecyclerView rows = mine.findViewById(R.id.my_play_recy);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = row(rows, 0);
        // With ah Yes, the number 7 shows in the ah column, while bh and no both show "-". 30 is
        // the amount and 270 the win.
        assertEquals("Faridabad 7 - - 30 270", text(row, R.id.game) + " " + text(row, R.id.ah) + " " + text(row, R.id.bh)
                + " " + text(row, R.id.no) + " " + text(row, R.id.amt) + " " + text(row, R.id.winamt));
    }

    @Test
    public void resultHistoryShowsThePickedMonthByDate() throws Exception {
        View history = open(home(), R.id.result_history);

        history.findViewById(R.id.year).performClick();
        RecyclerView years = ShadowDialog.getLatestDialog().findViewById(R.id.game_recy);
        // The index current year − 2026 must land on the 2026 row, which the check below confirms.
        row(years, Calendar.getInstance().get(Calendar.YEAR) - 2026).performClick();
        history.findViewById(R.id.month).performClick();
        // Month row 10 is November, the eleventh month counting from row 0.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.game_recy), 10).performClick();
        assertEquals("2026 November", text(history, R.id.year) + " " + text(history, R.id.month));
        history.findViewById(R.id.search).performClick();
        idle();

        RecyclerView header = history.findViewById(R.id.game_name);
        // That month's data has four games, Disawar first, and two result dates. Each date row
        // holds one result per game.
        assertEquals(4, header.getAdapter().getItemCount());
        assertEquals("Disawar", text(row(header, 0), R.id.txt));
        RecyclerView dates = history.findViewById(R.id.result_history_recy);
        assertEquals(2, dates.getAdapter().getItemCount());
        assertEquals("2026-11-25", text(row(dates, 0), R.id.date));
        assertEquals(4, ((RecyclerView) row(dates, 0).findViewById(R.id.game_name_recy)).getAdapter().getItemCount());
    }

    @Test
    public void profileShowsAndEditsTheName() throws Exception {
        Home_Activity home = home();
        View profile = open(home, R.id.profile);
        assertEquals("Ravi Kumar", text(profile, R.id.name));
        assertEquals("9876543210", text(profile, R.id.mob));

        // Edit replaces Profile_fragment with an edit form pre-filled from the profile, last name
        // included.
        profile.findViewById(R.id.edit).performClick();
        idle();
        View edit = home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        assertEquals("Kumar", text(edit, R.id.last_name));
        ((EditText) edit.findViewById(R.id.first_name)).setText("Ravindra");
        edit.findViewById(R.id.save).performClick();
        idle();

        // Saving sends the new first name to the server and returns to Profile_fragment, which
        // shows first and last name joined by a space.
        assertEquals("Ravindra", server.user("1").get("first_name"));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Profile_fragment);
        assertEquals("Ravindra Kumar",
                text(home.getSupportFragmentManager().findFragmentById(R.id.container).getView(), R.id.name));
    }

    /**
     * Opens a fresh dialog on each call, fills old, new and confirm, and submits. It returns the
     * error set on errorField, or null when that field has none.
     */
    private static String changePassword(View profile, String old, String fresh, String confirm, int errorField) {
        profile.findViewById(R.id.change_password).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.old_password)).setText(old);
        ((EditText) dialog.findViewById(R.id.new_password)).setText(fresh);
        ((EditText) dialog.findViewById(R.id.confirm_password)).setText(confirm);
        dialog.findViewById(R.id.send_change_password_request).performClick();
        CharSequence error = ((EditText) dialog.findViewById(errorField)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void changePasswordChecksTheFieldsThenChangesIt() throws Exception {
        View profile = open(home(), R.id.profile);

        // The three refusals: old must equal the saved change_pwd, new must equal confirm, and new
        // must differ from old.
        assertEquals("Old password is wrong", changePassword(profile, "wrong", "abc", "abc", R.id.old_password));
        assertEquals("password not match", changePassword(profile, "secret1", "abc", "abd", R.id.new_password));
        assertEquals("new Password not match to old password",
                changePassword(profile, "secret1", "secret1", "secret1", R.id.old_password));
        // A valid change, so its returned error is ignored; idle lets the request finish.
        changePassword(profile, "secret1", "fresh22", "fresh22", R.id.old_password);
        idle();

        // The new password is stored on the server and in change_pwd, so the next change is
        // checked against it.
        assertEquals("fresh22", server.user("1").get("password"));
        assertEquals("fresh22", app.getSharedPreferences("id", 0).getString("change_pwd", ""));
    }
}
