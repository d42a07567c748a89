/*
 * Drives Login_Activity through a helper that fills mobile and password, presses login and waits
 * for the server reply. A correct pair saves id, name, referral code and password in the "id"
 * prefs and opens Home_Activity. A saved session skips the form. An empty field or a wrong
 * password keeps the user on the screen with no session saved.
 */
package com.quarolix.royaldisawarking;

import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {

    private Login_Activity login(String mobile, String password) throws InterruptedException {
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        click(login.getWindow().getDecorView(), R.id.login);
        // idle lets the login reply arrive before the caller checks the result.
        idle();
        return login;
    }

    @Test
    public void loginSavesTheSessionAndOpensHome() throws Exception {
        Login_Activity login = login("9876543210", "secret1");

        assertEquals(Home_Activity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        SharedPreferences prefs = app.getSharedPreferences("id", 0);
        assertEquals("1", prefs.getString("id", ""));
        assertEquals("Ravi Kumar", prefs.getString("name", ""));
        assertEquals("RAVI100", prefs.getString("referralcode", ""));
        assertEquals("secret1", prefs.getString("change_pwd", ""));
    }

    @Test
    public void savedSessionGoesStraightHome() {
        loggedIn();
        // No click is needed: setup alone finds the session loggedIn wrote and opens home.
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();

        assertEquals(Home_Activity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyFieldOrWrongPasswordShowsAnErrorAndStays() throws Exception {
        Login_Activity empty = login("9876543210", "");
        // An empty password sets an error on the field and starts nothing.
        assertNotNull(((EditText) empty.findViewById(R.id.password)).getError());
        assertNull(next(empty));

        Login_Activity wrong = login("9876543210", "nope");
        assertEquals("Wrong mobile number or password", ShadowToast.getTextOfLatestToast());
        assertNull(next(wrong));
        // id is still empty, so the wrong password saved no session.
        assertEquals("", app.getSharedPreferences("id", 0).getString("id", ""));
    }
}
