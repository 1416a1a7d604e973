package app.ui.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Bundle;

/**
 * One static dialog slot shared across the process. It starts null, and is emptied when the
 * activity its dialog was made for is destroyed (App registers ReleaseOnDestroy).
 */
public final class LoadingDialogHolder {
    public static Dialog dialog;

    /** Dismisses and drops the dialog of a destroyed activity, so the next screen builds its own. */
    public static final class ReleaseOnDestroy implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityDestroyed(Activity activity) {
            if (dialog != null && ((ContextWrapper) dialog.getContext()).getBaseContext() == activity) {
                dialog.dismiss();
                dialog = null;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
