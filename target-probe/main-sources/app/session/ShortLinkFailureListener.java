package app.session;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function0;

/**
 * Logs a failed short link creation.
 */
public final class ShortLinkFailureListener implements OnFailureListener {
    public final Function0 callback;

    public ShortLinkFailureListener(Function0 callback) {
        this.callback = callback;
    }

    /**
     * Only logs; the stored callback is not called on failure.
     */
    @Override
    public final void onFailure(Exception exc) {
        Log.d("shortLink=", "onFailed");
    }
}
