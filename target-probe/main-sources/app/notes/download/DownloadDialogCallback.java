package app.notes.download;

import app.ui.dialog.DialogState;

/**
 * Ignores cancellation. The dialog is created with setCancelable(false).
 */
public final class DownloadDialogCallback implements DialogState.DismissCallback {
   @Override
   public void onCancelled() {
   }
}
