/*
 * Opens the shared download progress dialog when a download starts or resumes. The dialog lives in
 * DialogState.dialog and is reused if present. Each call reloads its layout and stores the percent
 * text view in DialogState.dialogText, where DownloadProgressListener writes progress and
 * DownloadCompleteListener clears it.
 */
package app.notes.download;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.dialog.DialogCancelListener;
import app.ui.dialog.DialogState;

import com.fenrero.ui.activity.notes_details.NotesDetailsActivity;
import com.testpaperlive.R;

import androidx.appcompat.app.AppCompatActivity;
import com.downloader.OnStartOrResumeListener;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadProgressDialog implements OnStartOrResumeListener {
   public final NotesDetailsActivity activity;

   public DownloadProgressDialog(NotesDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStartOrResume() {
      AppCompatActivity context = NotesDetailsActivity.getActivityContext(this.activity);
      if (context != null) {
         DownloadDialogCallback callback = new DownloadDialogCallback();
         // The progress dialog is shared and created on first use.
         if (DialogState.dialog == null) {
            // Built on the activity context, so a dialog created here stays tied to that activity
            // while it is reused.
            DialogState.dialog = new Dialog(context);
         }
         Dialog dialog = DialogState.dialog;
         // Resetting the content view replaces earlier views, which is why the text view is looked
         // up again below.
         dialog.setContentView(R.layout.dialog_downloading);
         Window window = dialog.getWindow();
         if (window == null) {
            Intrinsics.throwNpe();
            throw null;
         }
         // A color value of zero is fully transparent, so only the layout's own shape shows.
         window.setBackgroundDrawable(new ColorDrawable(0));
         // Back press and outside touches cannot close it; only the download listeners dismiss it.
         dialog.setCancelable(false);
         dialog.show();
         // Must run after setContentView so the lookup finds the view in the current layout.
         DialogState.dialogText = (AppCompatTextView) dialog.findViewById(R.id.tvPercentDownloading);
         dialog.setOnCancelListener(new DialogCancelListener(callback));
      } else {
         Intrinsics.throwNpe();
         throw null;
      }
   }
}
