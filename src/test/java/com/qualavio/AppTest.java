/*
 * Robolectric tests that drive the app against a local Python server. The first test to run starts
 * the server and points Constatnt.Base_Url at the address it prints, and the server is destroyed
 * after the class. Helpers click a view and run the main looper so toasts, dialogs and started
 * activities can be checked. signIn fills the login form and builds a fresh main activity only
 * when the login screen started one. The three tests cover login, profile and logout, the tasks
 * tab, and the contests list.
 */
package com.qualavio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualavio.helper.AppController;
import com.qualavio.helper.Constatnt;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Static, so one server serves every test in the class; the null check below stops later tests
     * from starting another.
     */
    private static Process server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new ProcessBuilder("python3", "stubs/server.py", "0").start();
            // Only the first output line is read, and everything from its first "http" on becomes
            // the base URL. The server must therefore print its address on that line before any
            // request is sent.
            String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            Constatnt.Base_Url = line.substring(line.indexOf("http"));
        }
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    private static String tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling for one simulated second runs posted UI work but does not wait for network
        // threads. The returned toast may come from an earlier action if this click showed none.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ShadowToast.getTextOfLatestToast();
    }

    private static String ask(Activity activity, int id) throws Exception {
        tap(activity, id);
        // While the looper stays idle, meaning no Volley reply has been posted yet, it sleeps in
        // 25 ms steps up to 200 times, about 5 seconds. The final idle then runs the delivered
        // callback.
        for (int i = 0; i < 200 && shadowOf(getMainLooper()).isIdle(); i++) {
            Thread.sleep(25);
        }
        shadowOf(getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String dialogText() {
        return ((TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getText().toString();
    }

    private static String opens(Activity activity, int id) {
        tap(activity, id);
        // getNextStartedActivity consumes the recorded intent; if the click started nothing, it
        // returns null and getComponent throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    private static Activity_Main signIn(String username, String password) throws Exception {
        Activity_Login login = Robolectric.buildActivity(Activity_Login.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        ask(login, R.id.login);
        // Robolectric only records the started intent, so the main activity is built here. A
        // rejected login returns null.
        return shadowOf(login).getNextStartedActivity() == null ? null : Robolectric.buildActivity(Activity_Main.class).setup().get();
    }

    @Test
    public void signInShowsTheUsersProfileWithItsScreensAndLogsOut() throws Exception {
        // For the wrong password, the toast text comes from the server's "message" field.
        assertNull(signIn("asha", "wrong"));
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        Activity_Main main = signIn("asha", "asha123");
        tap(main, R.id.profile);
        assertEquals("Asha Verma", text(main, R.id.p_name));
        assertEquals("A", text(main, R.id.p_profile));
        assertEquals("12500", text(main, R.id.total_earning));
        assertEquals("\u20b9 2.00", text(main, R.id.my_rs));
        assertEquals(25, ((ProgressBar) main.findViewById(R.id.earning_progress)).getProgress());
        // A second login screen built after success must forward at once, because AppController
        // now caches a username.
        Activity_Login again = Robolectric.buildActivity(Activity_Login.class).setup().get();
        assertEquals(Activity_Main.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(".Activity_Payment", opens(main, R.id.payout));
        assertEquals(".Wallet", opens(main, R.id.wallet));
        assertEquals(".ReferFriend", opens(main, R.id.p_refer));
        tap(main, R.id.p_about);
        assertTrue(dialogText().contains("5000 points make one rupee"));
        tap(main, R.id.p_know);
        assertTrue(dialogText().contains("50000 points ask for a payout"));
        // Logout is expected to toast, start the login screen with FLAG_ACTIVITY_CLEAR_TASK and
        // leave no cached username.
        assertEquals("Logout Successfully..!!", tap(main, R.id.p_log_out));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(".Activity_Login", login.getComponent().getShortClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(AppController.getInstance().getUsername());
    }

    @Test
    public void tasksCheckInOnceADayAndOpenGames() throws Exception {
        Activity_Main main = signIn("ravi", "ravi123");
        assertEquals("Daily check-in bonus of 50 points added", ask(main, R.id.daily_check_in));
        // The second check-in on the same day expects a refusal, so the server must keep state
        // between requests.
        assertEquals("Daily check-in bonus already taken today", ask(main, R.id.daily_check_in));
        // These tiles only toast, so tap is enough and no reply is awaited.
        assertEquals("Tic Toe Coming Soon", tap(main, R.id.tic_toe));
        assertEquals("Candy Crush Coming Soon", tap(main, R.id.candy_crush));
        assertEquals(".Activity_Luckyspin", opens(main, R.id.spin_lucky_paid));
        assertEquals(".SpinActivity", opens(main, R.id.game_one));
    }

    @Test
    public void myContestsListsOnlyTheUsersContests() throws Exception {
        Activity_Main main = signIn("ravi", "ravi123");
        // ask waits for the contests reply. populateItems then makes the ListView build its row
        // views, so findViewById on the activity finds the first row's fields.
        ask(main, R.id.my_contests);
        ListView list = (ListView) main.findViewById(android.R.id.list);
        shadowOf(list).populateItems();
        assertEquals(1, list.getCount());
        assertEquals("LS-303 Lucky Spin Draw \u20b9 100 2026-12-18", text(main, R.id.game_id) + " " + text(main, R.id.game_name)
                + " " + text(main, R.id.draw_prize) + " " + text(main, R.id.result_date));
    }
}
