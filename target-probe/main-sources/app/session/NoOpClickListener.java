package app.session;

import android.view.View;

/**
 * Snackbar action listener that does nothing.
 */
public final class NoOpClickListener implements android.view.View.OnClickListener {
    /**
     * Shared stateless instance. Passing a non-null listener is what makes Snackbar show the
     * action button.
     */
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
