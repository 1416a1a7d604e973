package app.util;

import android.content.Context;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

/**
 * Styled toasts; the caller shows the returned Toast.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /**
     * An error-styled toast.
     */
    public static Toast makeToast(Context context, String message, int duration, boolean withIcon) {
        return Toasty.error(context, message, duration, withIcon);
    }

    public static Toast makeSuccess(Context context, String message, int duration, boolean withIcon) {
        return Toasty.success(context, message, duration, withIcon);
    }
}
