/*
 * Handles the end of a notes PDF download. Both callbacks first close the shared progress dialog
 * that DownloadProgressDialog opened and DownloadProgressListener updated, then clear the
 * DialogState fields. On success, the note's id and title and the content string go into the
 * pdf_list table of the activity's SQLite helper, and the open-PDF button is refreshed. An alert
 * then offers to open the file. On failure, an error toast is shown instead. A null note, notes
 * cache or activity context throws NullPointerException.
 */
package app.notes.download;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.ui.dialog.DialogState;

import com.fenrero.pojo.Notes;
import com.fenrero.ui.activity.notes_details.NotesDetailsActivity;
import com.fenrero.ui.dialogs.AlertMessageDialog;
import com.testpaperlive.R;

import androidx.appcompat.app.AppCompatActivity;
import com.downloader.OnDownloadListener;
import es.dmoral.toasty.Toasty;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadCompleteListener implements OnDownloadListener {
   public final NotesDetailsActivity activity;
   /**
    * Stored in the name column and later passed to openPdfFile when the user confirms.
    */
   public final String content;

   public DownloadCompleteListener(NotesDetailsActivity activity, String content) {
      this.activity = activity;
      this.content = content;
   }

   @Override
   public void onDownloadComplete() {
      // Clearing both shared fields makes the next download start create a new dialog. It also
      // stops progress updates from writing to the dismissed dialog's text view.
      Dialog progressDialog = DialogState.dialog;
      if (progressDialog != null) {
         progressDialog.dismiss();
         DialogState.dialog = null;
         DialogState.dialogText = null;
      }
      // Built from the activity's current note, with the content string taking the note's own
      // content.
      Notes savedNotes = new Notes();
      Notes notes = this.activity.notes;
      if (notes != null) {
         savedNotes.setId(notes.getId());
         savedNotes.setContent(this.content);
         notes = this.activity.notes;
         if (notes != null) {
            savedNotes.setTitle(notes.getTitle());
            SQLiteOpenHelper notesCache = this.activity.notesCache;
            if (notesCache != null) {
               SQLiteDatabase database = notesCache.getWritableDatabase();
               StringBuilder where = new StringBuilder();
               where.append("_id=");
               where.append(savedNotes.getId());
               where.append("");
               // Deleting first means that, once the insert succeeds, the table holds one row for
               // this id however many times the note is downloaded.
               database.delete("pdf_list", where.toString(), null);
               ContentValues values = new ContentValues();
               values.put("_id", savedNotes.getId());
               values.put("title", savedNotes.getTitle());
               values.put("name", savedNotes.getContent());
               database.insert("pdf_list", null, values);
               // The database is closed after the insert and before the UI is touched, so the
               // button refresh below sees the saved row.
               database.close();
               this.activity.updateOpenPdfButton();
               AlertMessageDialog alertDialog = AlertMessageDialog.INSTANCE;
               NotesDetailsActivity notesActivity = this.activity;
               AppCompatActivity appActivity = notesActivity.appActivity;
               if (appActivity != null) {
                  String title = notesActivity.getString(R.string.offline_pdf);
                  Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.offline_pdf)");
                  String message = this.activity.getString(R.string.pdf_download_success);
                  Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.pdf_download_success)");
                  String confirmText = this.activity.getString(R.string.open_pdf);
                  Intrinsics.checkExpressionValueIsNotNull(confirmText, "getString(R.string.open_pdf)");
                  String cancelText = this.activity.getString(R.string.cancel);
                  Intrinsics.checkExpressionValueIsNotNull(cancelText, "getString(R.string.cancel)");
                  // Only confirm has an effect, opening the stored file; cancel just closes the
                  // alert.
                  alertDialog.showMessage(appActivity, title, message, confirmText, cancelText, new AlertMessageDialog.Callback() {
                     @Override
                     public void onCancel() {
                     }

                     @Override
                     public void onConfirm() {
                        DownloadCompleteListener listener = DownloadCompleteListener.this;
                        NotesDetailsActivity.openPdfFile(listener.activity, listener.content);
                     }
                  });
                  Log.d("Download=", "onDownloadComplete");
               } else {
                  Intrinsics.throwNpe();
                  throw null;
               }
            }  else {
               Intrinsics.throwNpe();
               throw null;
            }
         } else {
            Intrinsics.throwNpe();
            throw null;
         }
      } else {
         Intrinsics.throwNpe();
         throw null;
      }
   }

   @Override
   public void onError(com.downloader.Error error) {
      // The failure path also closes and forgets the shared progress dialog, so a retry builds a
      // new one.
      Dialog progressDialog = DialogState.dialog;
      if (progressDialog != null) {
         progressDialog.dismiss();
         DialogState.dialog = null;
         DialogState.dialogText = null;
      }
      AppCompatActivity context = NotesDetailsActivity.getActivityContext(this.activity);
      if (context != null) {
         String message = this.activity.getString(R.string.something_went_wrong);
         Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.something_went_wrong)");
         // Toasty error toast with duration value 1 and its icon shown.
         Toasty.error(context, message, 1, true).show();
      } else {
         Intrinsics.throwNpe();
         throw null;
      }
   }
}
