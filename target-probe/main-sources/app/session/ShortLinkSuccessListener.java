package app.session;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import kotlin.jvm.functions.Function1;

/**
 * Logs the created short link and passes it as text to the callback.
 */
public final class ShortLinkSuccessListener<TResult> implements OnSuccessListener<ShortDynamicLink> {
    public final Function1 callback;

    public ShortLinkSuccessListener(Function1 callback) {
        this.callback = callback;
    }

    /**
     * String.valueOf turns a null from getShortLink() into the text "null", so the callback never receives
     * null.
     */
    @Override
    public final void onSuccess(ShortDynamicLink link) {
        Log.d("shortLink=", String.valueOf(link.getShortLink()));
        this.callback.invoke(String.valueOf(link.getShortLink()));
    }
}
