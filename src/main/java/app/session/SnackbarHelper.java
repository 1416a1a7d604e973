/*
 * Two static helpers for screens: one shows a long snackbar with a coloured action text, the other
 * loads an image URL into an ImageView with Glide.
 */
package app.session;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.testpaperlive.R;

public final class SnackbarHelper {
    public static final SnackbarHelper INSTANCE = new SnackbarHelper();

    private SnackbarHelper() {
    }

    public static final void showSnackbar(Context context, View root, String message, String okText) {
        // Tapping the action only dismisses the bar, since
        // its listener does nothing.
        Snackbar snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
                .setAction(okText, NoOpClickListener.instance);
        snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.bt_next_color));
        snackbar.show();
    }

    /**
     * Glide shows R.drawable.thum while loading and again if the load fails, so the view shows
     * that drawable until an image arrives.
     */
    public static final void loadImage(ImageView view, String imageUrl) {
        Glide.with(view.getContext())
                .load(imageUrl)
                .placeholder(R.drawable.thum)
                .error(R.drawable.thum)
                .into(view);
    }
}
