/*
 * Drives the login screen as a user. Good credentials open home in a fresh task and save the
 * session. Empty fields, a wrong password and no network each stop the login with a message and
 * start nothing. The second test runs its checks in order on one screen, so each step depends on
 * the fields typed before it.
 */
package com.fenrero.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.session.UserPrefs;

import com.fenrero.ui.activity.home.HomeActivity;
import com.testpaperlive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AuthJobsBase {

    @Test
    public void mobileAndPasswordLogInAndOpenHomeWithTheSessionSaved() throws Exception {
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.etMobileNo, "9876543210");
        type(login, R.id.etPassword, "secret1");
        click(login, R.id.btLogin);
        Intent home = started(login).intent;
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        // The default false means a missing key fails the check instead of passing it.
        assertTrue(UserPrefs.prefs.getBoolean("isLoggedIn", false));
        assertEquals("9876543210", UserPrefs.getInstance().getUserDetails().getMobile());
    }

    @Test
    public void emptyFieldsWrongPasswordAndNoNetworkStopTheLogin() throws Exception {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login, R.id.btLogin);
        // With both fields empty the mobile message comes first, so the mobile is checked before
        // the password.
        awaitSnackbar(login, login.getString(R.string.empty_mobile));
        type(login, R.id.etMobileNo, "9876543210");
        click(login, R.id.btLogin);
        awaitSnackbar(login, login.getString(R.string.empty_password));

        type(login, R.id.etPassword, "wrong12");
        click(login, R.id.btLogin);
        awaitToast("Incorrect password");
        // The wrong password is left in place, so the network toast that follows can only come
        // from the connectivity check.
        offline();
        click(login, R.id.btLogin);
        awaitToast(login.getString(R.string.error_network_connection));
        // getNextStartedActivity removes what it returns; null means none of the failed attempts
        // started a screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserPrefs.prefs.getBoolean("isLoggedIn", false));
        click(login, R.id.ibBack);
        assertTrue(login.isFinishing());
    }
}
