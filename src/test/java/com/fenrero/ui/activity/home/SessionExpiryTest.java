/*
 * Checks that opening home with a saved token the server no longer accepts sends the user to
 * landing in a fresh task, clears the saved login flag and shows an expiry toast.
 */
package com.fenrero.ui.activity.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.session.UserPrefs;

import com.fenrero.App;
import com.fenrero.ui.activity.landing.LandingActivity;
import com.fenrero.ui.activity.login.AuthJobsBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest extends AuthJobsBase {

    @Test
    public void homeWithAStaleTokenGoesToLandingLoggedOut() throws Exception {
        logInDemoUser();
        App.apiService.login("9876543210", "secret1", "android", "t", "1.0.25", "25").blockingFirst(); // a login elsewhere: the saved token is stale
        HomeActivity home = launch(HomeActivity.class, null);
        Intent landing = started(home).intent;
        assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, landing.getFlags());
        // The default true means this passes only once the key has been written as false; a
        // missing key would still read as logged in.
        waitUntil("the session cleared", () -> !UserPrefs.prefs.getBoolean("isLoggedIn", true));
        awaitToast("Session expired. Please log in again.");
    }
}
