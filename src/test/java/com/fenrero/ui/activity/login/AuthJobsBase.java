/*
 * Shared helpers for the auth screen tests: filling and clicking views, waiting for toasts and
 * started screens, cutting the network, and preparing users directly through App.apiService
 * instead of through the screens. A @Before hook clears the shared loading dialog so one test's
 * leftover dialog cannot reach the next.
 */
package com.fenrero.ui.activity.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.fenrero.App;

import java.time.Duration;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.LoadingDialogHolder;
import support.AppTestBase;

/** What the sign-up, login and OTP tests do on their screens, as a user does. */
public abstract class AuthJobsBase extends AppTestBase {

    @Before
    public void noLeftoverDialog() {
        LoadingDialogHolder.dialog = null; // a static, shared by all screens
    }

    protected static void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    protected static void click(Activity screen, int view) {
        screen.findViewById(view).performClick();
        // Moves the main looper's clock 500 ms, so work the click posted to the main thread,
        // including anything delayed up to that long, runs before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    protected static void awaitToast(String text) throws InterruptedException {
        // Only the latest toast is compared, so a toast with the same text left by an earlier step
        // satisfies this at once.
        waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next screen the app asked to start, with its request code (-1: not for a result). */
    protected static IntentForResult started(Activity screen) throws InterruptedException {
        // A one-slot array lets the lambda keep what it found, since a lambda can capture only
        // effectively final locals; each poll removes the entry it reads.
        IntentForResult[] next = new IntentForResult[1];
        waitUntil("a screen started", () -> (next[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    protected static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app is made to see no connection; nothing here restores
        // it, so later steps in the same test stay offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Signs a user up on the server (its OTP then waits there), as the sign-up screen does. */
    protected static void signUpOnServer(String mobile, String password) {
        // Name and email are built from the mobile, so each mobile gives a distinct user. The
        // fixed trailing arguments match those of the login call in SessionExpiryTest.
        App.apiService.signUp("Student " + mobile, mobile + "@student.test", mobile, password, "android", "t", "1.0.25", "25").blockingFirst();
    }

    /** Signs a user up and verifies its OTP on the server. */
    protected static void registerOnServer(String mobile, String password) {
        signUpOnServer(mobile, password);
        // server.otpFor reads the OTP the server holds for this mobile, so it must follow
        // signUpOnServer, which makes the server create it.
        App.apiService.verifyOtp(mobile, server.otpFor(mobile), "register").blockingFirst();
    }
}
