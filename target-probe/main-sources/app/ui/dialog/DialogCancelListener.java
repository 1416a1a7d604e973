package app.ui.dialog;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final DialogState.DismissCallback callback;

    public DialogCancelListener(DialogState.DismissCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Shared state is cleared only when a dialog is held. The callback runs either way and
        // must be non-null.
        if (DialogState.dialog != null) {
            DialogState.dialog.dismiss();
            DialogState.dialog = null;
            DialogState.dialogText = null;
        }
        callback.onCancelled();
    }
}
