/*
 * Checks the settings screen's links and its logout end to end. The privacy policy and terms links
 * open the content screen, which loads the page body into a web view as base64 HTML. The review
 * link opens the store. Logout, after the confirm dialog, clears the stored login and the task and
 * lands on the landing screen. Only the version test runs without logging in.
 */
package com.fenrero.ui.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.session.UserPrefs;

import com.fenrero.App;
import com.fenrero.ui.activity.content.ContentActivity;
import com.fenrero.ui.activity.home.HomeActivity;
import com.fenrero.ui.activity.landing.LandingActivity;
import com.testpaperlive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import support.AppTestBase;

/** The settings screen, logged in as the demo user. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends AppTestBase {

    @Test
    public void legalPagesOpenInContent() throws Exception {
        logInDemoUser();
        // Settings is reached from Home, so the intent Home fires on the tap is the one that opens
        // it, not a hand-built intent.
        HomeActivity home = launch(HomeActivity.class, new Intent());
        home.findViewById(R.id.rlSettings).performClick();
        SettingsActivity settings = launch(SettingsActivity.class, nextStarted(home));
        settings.findViewById(R.id.tvPrivacyPolicy).performClick();
        ContentActivity page = launch(ContentActivity.class, nextStarted(settings));
        assertEquals("Privacy Policy", ((TextView) page.findViewById(R.id.tvToolbarTitle)).getText().toString());
        // The page body arrives from a request, so poll until the web view has been given data.
        waitUntil("the page", () -> shadowOf((WebView) page.findViewById(R.id.wvNotes)).getLastLoadData() != null);
        // Flag 0 is Base64.DEFAULT.
        String html = new String(Base64.decode(shadowOf((WebView) page.findViewById(R.id.wvNotes)).getLastLoadData().data, 0));
        assertTrue(html, html.startsWith("<h3>Privacy policy</h3>"));
        assertEquals("text/html; charset=utf-8", shadowOf((WebView) page.findViewById(R.id.wvNotes)).getLastLoadData().mimeType);

        // The settings screen is still live after the first tap, so a second link can be tried
        // without going back; only the slug it passes on is checked.
        settings.findViewById(R.id.tvTermsOfServices).performClick();
        assertEquals("terms-of-use", nextStarted(settings).getBundleExtra("bundle").getString("slug"));
    }

    @Test
    public void versionIsShownAndRatingOpensTheStore() {
        SettingsActivity settings = launch(SettingsActivity.class, new Intent());
        // A prefix check, so whatever follows the version name in the text does not matter.
        assertTrue(((TextView) settings.findViewById(R.id.tvAppVersion)).getText().toString().startsWith("App Version 1.0.25"));

        settings.findViewById(R.id.tvLeaveAreview).performClick();
        Intent store = nextStarted(settings);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.testpaperlive", store.getDataString());
    }

    @Test
    public void logoutAfterConfirmingEndsOnLanding() throws Exception {
        logInDemoUser();
        SettingsActivity settings = launch(SettingsActivity.class, new Intent());
        settings.findViewById(R.id.tvLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Logout completes after a server call, so wait for the started intent before taking it.
        waitUntil("Landing", () -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent landing = nextStarted(settings);
        assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, landing.getFlags());
        // With a default of true, the check passes only if false was actually stored, not merely
        // if the key is absent.
        assertFalse(UserPrefs.prefs.getBoolean("isLoggedIn", true));
        // The server now answers the profile request with 501, showing the session ended there as
        // well as on the device.
        assertEquals(501, App.apiService.getUserProfile().blockingFirst().getStatus());
    }
}
