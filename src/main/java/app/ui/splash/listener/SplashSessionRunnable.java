/*
 * Wraps the splash's timed step in a Runnable that holds the activity, so the step can be posted
 * with a delay. run() only starts the link lookup; navigation happens in the lookup's callbacks.
 */
package app.ui.splash.listener;

import com.fenrero.ui.activity.splash.SplashActivity;

/**
 * Posted by the splash screen with a delay; resolves the launch intent's dynamic link, whose
 * listeners then pick the next screen.
 */
public final class SplashSessionRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashSessionRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity.handleDynamicLink(this.activity);
    }
}
