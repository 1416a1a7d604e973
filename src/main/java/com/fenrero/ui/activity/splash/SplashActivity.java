/*
 * Shows a full-screen splash layout, clears the local database tables and, 3000 ms later, runs
 * SplashSessionRunnable on the main thread. Two static helpers take the activity as an argument.
 * One resolves a Firebase Dynamic Link from the launching intent and passes the outcome to
 * listener objects built with the activity. The other picks the landing or home screen from a
 * stored login flag and then finishes the splash.
 */
package com.fenrero.ui.activity.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.session.DatabaseHelper;
import app.session.UserPrefs;
import app.ui.splash.listener.SplashDynamicLinkListener;
import app.ui.splash.listener.SplashFailureListener;
import app.ui.splash.listener.SplashSessionRunnable;

import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import com.fenrero.ui.activity.home.HomeActivity;
import com.fenrero.ui.activity.landing.LandingActivity;
import com.testpaperlive.R;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends AppCompatActivity {

    // Resolves the dynamic link the activity was started with and reports the result to the listeners.
    public static final void handleDynamicLink(SplashActivity activity) {
        FirebaseDynamicLinks firebaseDynamicLinks = FirebaseDynamicLinks.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseDynamicLinks, "FirebaseDynamicLinks.getInstance()");
        // The link is resolved asynchronously, so the returned Task completes after this method
        // has returned.
        Task linkTask = firebaseDynamicLinks.getDynamicLink(activity.getIntent());
        // Registering with the activity ties both listeners to its lifecycle, so they are removed
        // once it stops.
        linkTask.addOnSuccessListener(activity, new SplashDynamicLinkListener(activity)).addOnFailureListener(activity, new SplashFailureListener(activity));
    }

    public static final void navigateToNextScreen(SplashActivity activity, Bundle bundle) {
        // This only asserts that getInstance() is non-null. The flag itself is read from the
        // static prefs field and defaults to false when unset.
        Intrinsics.checkNotNullExpressionValue(UserPrefs.getInstance(), "SessionManager.getInstance()");
        // Both screens are started in a new task that replaces the back stack.
        if (!UserPrefs.prefs.getBoolean("isLoggedIn", false)) {
            Intent intent = new Intent(activity, LandingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, HomeActivity.class);
            // The optional bundle goes only to the home screen, under the key "bundle"; the
            // landing screen never receives it.
            if (bundle != null) {
                intent.putExtra("bundle", bundle);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FEATURE_NO_TITLE must be requested before setContentView, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN is passed as both the flag and the mask so only that bit changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // The no-argument Handler uses the current thread's Looper, which is the main one inside
        // onCreate.
        new Handler().postDelayed(new SplashSessionRunnable(this), 3000);
        new DatabaseHelper(this).clearTables();
    }
}
