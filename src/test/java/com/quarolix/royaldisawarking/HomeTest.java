/*
 * Checks Home_Activity and the screens reached from it, against data served by the GameServer.
 * Home fills static fields such as homepage, notice, terms and withdraw_validation from the
 * server. The terms, share and QR screens are tested after home() so those values are in place.
 * Other tests follow the bottom navigation and drawer into each fragment or activity, the
 * night-mode switch through its restart, help and logout. The last ones cover
 * How_to_play_Activity's video player, its release, and how it behaves when the server errors or
 * lists no video.
 */
package com.quarolix.royaldisawarking;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quarolix.royaldisawarking.fragment.Commision_fragment;
import com.quarolix.royaldisawarking.fragment.Home_farg;
import com.quarolix.royaldisawarking.fragment.My_Playgame;
import com.quarolix.royaldisawarking.fragment.PlayGame;
import com.quarolix.royaldisawarking.fragment.Profile_fragment;
import com.quarolix.royaldisawarking.fragment.Result_History;
import com.quarolix.royaldisawarking.fragment.Wallet;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    /**
     * Idle first so pending fragment transactions and replies are applied before the container is
     * read.
     */
    private static Fragment shown(Home_Activity home) throws InterruptedException {
        idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void homeLoadsMessageDataAndNavigates() throws Exception {
        // Clearing these statics keeps values left by an earlier test from satisfying the checks
        // below.
        Home_Activity.homepage = null;
        Home_Activity.notice = null;
        Home_Activity home = home();
        Fragment tab = shown(home);
        assertTrue(tab instanceof Home_farg);
        assertEquals("Welcome. Play responsibly.", text(tab.getView(), R.id.homepage));
        assertEquals("Results are declared 30 minutes after a game closes.", text(tab.getView(), R.id.notice));
        assertEquals("Ravi Kumar", text(home.findViewById(R.id.nv), R.id.nameee));
        assertEquals("Players must be 18 or older. Every play is final once placed.", Home_Activity.terms);
        // withdraw_validation is expected as the number 200 from the home data.
        assertEquals(200, Home_Activity.withdraw_validation);

        BottomNavigationView navigation = home.findViewById(R.id.navigationView);
        navigation.setSelectedItemId(R.id.navigation_albums);
        assertTrue(shown(home) instanceof PlayGame);
        navigation.setSelectedItemId(R.id.navigation_artists);
        assertTrue(shown(home) instanceof Wallet);
        navigation.setSelectedItemId(R.id.navigation_home);
        assertTrue(shown(home) instanceof Home_farg);
        navigation.setSelectedItemId(R.id.navigation_menu);
        // The menu item opens the drawer. A second of looper time lets the open animation run, and
        // computeScroll applies its final position before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.computeScroll();
        assertTrue(drawer.isDrawerVisible(GravityCompat.START));
    }

    @Test
    public void drawerOpensEachScreen() throws Exception {
        Home_Activity home = home();
        View root = home.getWindow().getDecorView();
        // Parallel arrays: the view id at each index must produce the class at the same index.
        // Here that is a fragment in the container; below it is a started activity.
        int[] fragments = {R.id.profile, R.id.commision, R.id.result_history, R.id.my_play_game};
        Class<?>[] fragmentClasses = {Profile_fragment.class, Commision_fragment.class, Result_History.class, My_Playgame.class};
        for (int i = 0; i < fragments.length; i++) {
            click(root, fragments[i]);
            assertEquals(fragmentClasses[i], shown(home).getClass());
        }
        int[] screens = {R.id.term, R.id.play, R.id.add_withdraw, R.id.share_earn, R.id.qr_btn};
        Class<?>[] screenClasses = {TermCondition_Activity.class, How_to_play_Activity.class,
                Wallet_History_Activity.class, Share_Earn_Activty.class, QrActivity.class};
        for (int i = 0; i < screens.length; i++) {
            click(root, screens[i]);
            assertEquals(screenClasses[i].getName(), next(home).getComponent().getClassName());
        }
    }

    @Test
    public void nightModeIsKeptAcrossTheRestart() throws Exception {
        Home_Activity home = home();
        ((SwitchCompat) home.findViewById(R.id.Switch)).performClick();

        // The switch saved "true" under "switch", then finished the activity and started it again.
        assertEquals("true", app.getSharedPreferences("switch", 0).getString("switch", ""));
        assertTrue(home.isFinishing());
        Intent restart = next(home);
        assertEquals(Home_Activity.class.getName(), restart.getComponent().getClassName());
        // Only create runs on the restarted activity, which is enough to read the switch and the
        // local night mode.
        Home_Activity again = Robolectric.buildActivity(Home_Activity.class, restart).create().get();
        assertTrue(((SwitchCompat) again.findViewById(R.id.Switch)).isChecked());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, again.getDelegate().getLocalNightMode());
        // The default night mode is process-wide, so it is reset to keep later tests out of night
        // mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void helpOpensWhatsAppChatWithTheServerNumber() throws Exception {
        Home_Activity home = home();
        click(home.findViewById(R.id.nv), R.id.help);

        // Help opens a chat through ACTION_SENDTO to a fixed messaging app package, with an smsto
        // number from the server data.
        Intent chat = next(home);
        assertEquals(Intent.ACTION_SENDTO, chat.getAction());
        assertEquals("com.whatsapp", chat.getPackage());
        assertEquals("smsto:919000000000", chat.getDataString());
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() throws Exception {
        Home_Activity home = home();
        click(home.findViewById(R.id.nv), R.id.logout);

        // Logout empties id, so a later Login_Activity would not go straight home.
        assertEquals("", app.getSharedPreferences("id", 0).getString("id", ""));
        assertEquals(Login_Activity.class.getName(), next(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void termsShareAndQrShowWhatHomeLoaded() throws Exception {
        // home() loads terms and tc, which the three screens below read.
        home();
        TermCondition_Activity terms = Robolectric.buildActivity(TermCondition_Activity.class).setup().get();
        assertEquals(Home_Activity.terms, text(terms.findViewById(android.R.id.content), R.id.terms));

        Share_Earn_Activty share = Robolectric.buildActivity(Share_Earn_Activty.class).setup().get();
        assertEquals("RAVI100", text(share.findViewById(android.R.id.content), R.id.referral_code));
        click(share.findViewById(android.R.id.content), R.id.share);
        Intent chooser = next(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is tc, a newline, then the referral code that loggedIn saved.
        assertEquals(Home_Activity.tc + "\nReferral code: RAVI100", send.getStringExtra(Intent.EXTRA_TEXT));

        QrActivity qr = Robolectric.buildActivity(QrActivity.class).setup().get();
        // A non-null drawable shows a QR image was set.
        assertNotNull(((ImageView) qr.findViewById(R.id.qr_image)).getDrawable());
    }

    @Test
    public void howToPlayPreparesTheVideoAndTogglesFullscreen() throws Exception {
        ActivityController<How_to_play_Activity> screen = Robolectric.buildActivity(How_to_play_Activity.class).setup();
        How_to_play_Activity play = screen.get();
        idle();
        // The player gets exactly one media item, pointing at the video named in the server data.
        assertEquals(1, play.player.getMediaItemCount());
        assertTrue(play.player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/how_to_play.mp4"));

        // The fullscreen icon toggles. The first press turns to landscape with the player filling
        // the height; the second returns to portrait.
        play.playerView.findViewById(R.id.exo_fullscreen_icon).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, play.playerView.getLayoutParams().height);
        play.playerView.findViewById(R.id.exo_fullscreen_icon).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.getRequestedOrientation());

        // A one-element array lets the anonymous listener set a flag the test can read.
        boolean[] released = {false};
        play.player.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onPlayerReleased(EventTime eventTime) {
                released[0] = true;
            }
        });
        // Destroying the activity must release the player, which fires onPlayerReleased.
        screen.pause().stop().destroy();
        idle();
        assertTrue(released[0]);
    }

    @Test
    public void homeAndHowToPlaySurviveAServerErrorOrNoVideo() throws Exception {
        // Every request now gets HTTP 500. Home and the how-to-play screen must still start, and
        // the loading dialog must not stay up.
        serverErrors();
        home();
        How_to_play_Activity play = Robolectric.buildActivity(How_to_play_Activity.class).setup().get();
        idle();
        assertFalse(play.dialog.isShowing());

        File noVideo = File.createTempFile("no-video", ".json");
        noVideo.deleteOnExit();
        // Copies the data file with each quoted video name removed, so the restarted server lists
        // no video and the player gets no media item.
        Files.write(noVideo.toPath(), new String(Files.readAllBytes(Paths.get("stubs/game-data.json")),
                StandardCharsets.UTF_8).replace("\"how_to_play.mp4\"", "").getBytes(StandardCharsets.UTF_8));
        restartServer(noVideo);
        play = Robolectric.buildActivity(How_to_play_Activity.class).setup().get();
        idle();
        assertFalse(play.dialog.isShowing());
        assertEquals(0, play.player.getMediaItemCount());
    }
}
