/*
 * Handles the failed side of the dynamic link lookup. On any exception the splash still moves on,
 * taking the same path as a successful lookup that found no link, and the exception itself is
 * dropped.
 */
package app.ui.splash.listener;

import com.fenrero.ui.activity.splash.SplashActivity;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * A dynamic link that cannot be resolved does not hold up the start: the next screen opens
 * without a link bundle.
 */
public final class SplashFailureListener implements OnFailureListener {
    public final SplashActivity activity;

    public SplashFailureListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exception) {
        SplashActivity.navigateToNextScreen(this.activity, null);
    }
}
