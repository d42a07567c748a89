/*
 * Base for the Robolectric tests below. Before each test it starts a GameServer on local port 8089
 * from a JSON data file, takes the application and turns automatic time on. After each test it
 * stops the server. Subclasses use the helpers to write a login session, build Home_Activity,
 * drain the main looper while network replies arrive, and read rows, texts and started intents.
 * Call restartServer only after serverErrors, because it stops the HTTP server that serverErrors
 * made.
 */
package com.quarolix.royaldisawarking;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import standin.GameServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the game server stand-in for each test, with the device's automatic time on. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected GameServer server;
    protected Application app;
    /**
     * Non-null only between serverErrors and restartServer, so stopServer knows whether the HTTP
     * 500 server still holds the port.
     */
    private HttpServer broken;

    @Before
    public void startServer() {
        server = GameServer.start(8089, new File("stubs/game-data.json"));
        app = RuntimeEnvironment.getApplication();
        // Game_Activity sends the user home when automatic time is off, as gameNeedsAutomaticTime
        // shows, so each test starts with it on.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
    }

    @After
    public void stopServer() {
        server.stop();
        if (broken != null) broken.stop(0);
    }

    /** Puts a server that answers every page with HTTP 500 in the stand-in's place. */
    protected void serverErrors() throws IOException {
        server.stop();
        // Binds the port the GameServer just released, so the app's requests reach this server
        // with no change of address; a length of -1 sends the 500 with no body.
        broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        broken.createContext("/", ex -> { ex.sendResponseHeaders(500, -1); ex.close(); });
        broken.start();
    }

    /** Starts the stand-in again, from the given data file, after serverErrors. */
    protected void restartServer(File data) {
        // Frees port 8089 first so the new GameServer can bind it.
        broken.stop(0);
        broken = null;
        server = GameServer.start(8089, data);
    }

    /** Runs the main looper until the server's replies have been handled. */
    protected static void idle() throws InterruptedException {
        // Twenty-five rounds of idling with 15 ms sleeps, about 375 ms, give requests answered off
        // the main thread time to post their callbacks.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(15);
        }
    }

    /** The session that a login leaves in the "id" prefs. */
    protected void loggedIn() {
        // commit writes synchronously, so an activity built right after reads this session;
        // change_pwd is what the profile's change-password check compares against.
        app.getSharedPreferences("id", 0).edit().putString("id", "1").putString("name", "Ravi Kumar")
                .putString("referralcode", "RAVI100").putString("change_pwd", "secret1").commit();
    }

    protected Home_Activity home() throws InterruptedException {
        loggedIn();
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        idle();
        return home;
    }

    /** A time of day as "hh:mmaa", minutes from now, kept within today. */
    protected static String clock(int minutes) {
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_YEAR);
        c.add(Calendar.MINUTE, minutes);
        // Example: at 23:30, clock(60) rolls into tomorrow, so the added minutes are undone and
        // the time is set to 23:59, giving 11:59PM. At 00:20, clock(-60) gives 12:00AM.
        if (c.get(Calendar.DAY_OF_YEAR) != day) {
            c.add(Calendar.MINUTE, -minutes);
            c.set(Calendar.HOUR_OF_DAY, minutes > 0 ? 23 : 0);
            c.set(Calendar.MINUTE, minutes > 0 ? 59 : 0);
        }
        return new SimpleDateFormat("hh:mmaa", Locale.getDefault()).format(c.getTime());
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static View row(RecyclerView list, int position) {
        // RecyclerView only makes view holders after layout, so the list is laid out in a 1080 by
        // 4000 pixel box; a position with no holder makes the lookup return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static Intent next(Activity activity) {
        // Each call takes the next started intent in turn, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
