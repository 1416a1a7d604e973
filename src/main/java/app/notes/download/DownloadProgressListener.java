/*
 * Logs each download progress update and shows it as a whole percentage in the shared progress
 * dialog, if one is open.
 */
package app.notes.download;

import android.util.Log;
import android.widget.TextView;

import app.ui.dialog.DialogState;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public final class DownloadProgressListener implements OnProgressListener {
   @Override
   public void onProgress(Progress progress) {
      if (progress != null) {
         long totalBytes = progress.totalBytes;
         long currentBytes = progress.currentBytes;
         StringBuilder builder = new StringBuilder();
         builder.append(totalBytes);
         builder.append("=");
         builder.append(currentBytes);
         Log.d("Download=bytes", builder.toString());
         // Integer arithmetic truncates; for example, 512 of 2048 bytes gives 51200 / 2048 = 25.
         String percent = String.valueOf((int)(currentBytes * 100 / totalBytes));
         // Both the dialog and its stored text view must still exist; after completion or error
         // they are null and updates are ignored.
         if (DialogState.dialog != null) {
            TextView percentView = DialogState.dialogText;
            if (percentView != null) {
               percentView.setText(percent + "%");
            }
         }
      }
   }
}
