package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Window;

import androidx.lifecycle.MutableLiveData;

import app.network.Resource;

/**
 * Small helpers shared by the screens and view models.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Posts the error state of the template to the live data; the label names the checked value.
     */
    public static <T> void postError(Throwable checked, String label, Resource<T> template, Throwable error, MutableLiveData<Resource<T>> liveData) {
        if (checked == null) {
            throw new NullPointerException(label);
        }
        liveData.setValue(template.error(error));
    }

    /**
     * Posts the success state with the result to the live data; the label names the checked value.
     */
    public static <T> void postSuccess(T checked, String label, Resource<T> template, T result, MutableLiveData<Resource<T>> liveData) {
        if (checked == null) {
            throw new NullPointerException(label);
        }
        liveData.setValue(template.success(result));
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder appendText(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Relative time ("5 minutes ago") of a millisecond timestamp, or null without one.
     */
    public static CharSequence getTimeAgo(Long timestamp) {
        if (timestamp == null || timestamp <= 0) {
            return null;
        }
        return DateUtils.getRelativeTimeSpanString(timestamp, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
    }

    public static void setWindowBackground(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /**
     * Shows an error toast.
     */
    public static void showToast(Context context, String message, int duration, boolean withIcon) {
        ToastUtils.makeToast(context, message, duration, withIcon).show();
    }

    public static void startActivityWithFlags(Activity activity, Class<?> target, int flags) {
        activity.startActivity(new Intent(activity, target).setFlags(flags));
    }

    public static Intent createIntent(Context context, Class<?> target, String key, Bundle bundle) {
        return new Intent(context, target).putExtra(key, bundle);
    }

    /**
     * Starts the intent for a result; the label names the request code.
     */
    public static void startForResult(Integer requestCode, String label, Activity activity, Intent intent) {
        if (requestCode == null) {
            throw new NullPointerException(label);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
