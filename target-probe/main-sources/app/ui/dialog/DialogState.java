package app.ui.dialog;

import android.app.Dialog;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Process-wide dialog slot. dialog and dialogText are cleared together.
 */
public final class DialogState {

    public static Dialog dialog;

    public static AppCompatTextView dialogText;

    public interface DismissCallback {
        void onCancelled();
    }
}
