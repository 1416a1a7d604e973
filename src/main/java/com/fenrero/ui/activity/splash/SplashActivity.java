package com.fenrero.ui.activity.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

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
        Task linkTask = firebaseDynamicLinks.getDynamicLink(activity.getIntent());
        // Activity-scoped listeners are removed when the activity stops, so a late result is not
        // delivered to a stopped splash screen.
        linkTask.addOnSuccessListener(activity, new SplashDynamicLinkListener(activity)).addOnFailureListener(activity, new SplashFailureListener(activity));
    }

    public static final void navigateToNextScreen(SplashActivity activity, Bundle bundle) {
        // This throws if there is no SessionManager instance. A missing "isLoggedIn" key counts as
        // logged out.
        Intrinsics.checkNotNullExpressionValue(UserPrefs.getInstance(), "SessionManager.getInstance()");
        // Both screens are started in a new task that replaces the back stack.
        if (!UserPrefs.prefs.getBoolean("isLoggedIn", false)) {
            Intent intent = new Intent(activity, LandingActivity.class);
            // 268468224 is 0x10008000, FLAG_ACTIVITY_NEW_TASK (0x10000000) combined with
            // FLAG_ACTIVITY_CLEAR_TASK (0x8000).
            intent.setFlags(268468224);
            activity.startActivity(intent);
        } else {
            Intent intent2 = new Intent(activity, HomeActivity.class);
            // With a null bundle, HomeActivity gets no "bundle" extra.
            if (bundle != null) {
                intent2.putExtra("bundle", bundle);
            }
            intent2.setFlags(268468224);
            activity.startActivity(intent2);
        }
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is FEATURE_NO_TITLE. It must be requested before setContentView, or Android
        // throws.
        requestWindowFeature(1);
        // 1024 is FLAG_FULLSCREEN, passed as both the flag and the mask so only that bit changes.
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_splash);
        // The runnable runs 3000 ms later on this thread's looper. The tables are cleared right
        // away, before it runs.
        new Handler().postDelayed(new SplashSessionRunnable(this), 3000);
        new DatabaseHelper(this).clearTables();
    }
}
