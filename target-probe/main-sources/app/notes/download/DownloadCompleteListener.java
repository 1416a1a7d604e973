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

import j.b.k.h;

import n.p.c.Intrinsics;

/**
 * Handles the end of a notes download. It closes the progress dialog, caches the note's id, title
 * and content in pdf_list, and offers to open the file.
 */
public final class DownloadCompleteListener implements c.f.b {
   public final NotesDetailsActivity activity;
   public final String content;

   public DownloadCompleteListener(NotesDetailsActivity activity, String content) {
      this.activity = activity;
      this.content = content;
   }

   @Override
   public void a() {
      // Both shared fields are cleared, so the next download builds a fresh dialog and late
      // progress callbacks skip the label.
      Dialog progressDialog = DialogState.dialog;
      if (progressDialog != null) {
         progressDialog.dismiss();
         DialogState.dialog = null;
         DialogState.percentView = null;
      }
      // Starts from default field values; only id, title and content are filled in below.
      Notes savedNotes = new Notes(0, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, 127, null);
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
               // Any row with this id is deleted first, so a repeated download replaces the note's
               // row instead of adding a second one.
               database.delete("pdf_list", where.toString(), (String[])null);
               ContentValues values = new ContentValues();
               values.put("_id", savedNotes.getId());
               values.put("title", savedNotes.getTitle());
               // The content string is stored in the name column.
               values.put("name", savedNotes.getContent());
               database.insert("pdf_list", (String)null, values);
               database.close();
               // Called after the row is written, so the button reflects the cached entry.
               this.activity.updateOpenPdfButton();
               AlertMessageDialog alertDialog = AlertMessageDialog.INSTANCE;
               NotesDetailsActivity notesActivity = this.activity;
               h appActivity = notesActivity.appActivity;
               if (appActivity != null) {
                  String title = notesActivity.getString(R.string.offline_pdf);
                  Intrinsics.b(title, "getString(R.string.offline_pdf)");
                  String message = this.activity.getString(R.string.pdf_download_success);
                  Intrinsics.b(message, "getString(R.string.pdf_download_success)");
                  String confirmText = this.activity.getString(R.string.open_pdf);
                  Intrinsics.b(confirmText, "getString(R.string.open_pdf)");
                  String cancelText = this.activity.getString(R.string.cancel);
                  Intrinsics.b(cancelText, "getString(R.string.cancel)");
                  alertDialog.showMessage(appActivity, title, message, confirmText, cancelText, new AlertMessageDialog.Callback() {
                     @Override
                     public void onCancel() {
                     }

                     @Override
                     public void onConfirm() {
                        DownloadCompleteListener listener = DownloadCompleteListener.this;
                        // Opens the same content string that was just cached.
                        NotesDetailsActivity.openPdfFile(listener.activity, listener.content);
                     }
                  });
                  Log.d("Download=", "onDownloadComplete");
               } else {
                  Intrinsics.e();
                  throw null;
               }
            }  else {
               Intrinsics.e();
               throw null;
            }
         } else {
            Intrinsics.e();
            throw null;
         }
      } else {
         Intrinsics.e();
         throw null;
      }
   }

   @Override
   public void b(c.f.a error) {
      Dialog progressDialog = DialogState.dialog;
      if (progressDialog != null) {
         progressDialog.dismiss();
         DialogState.dialog = null;
         DialogState.percentView = null;
      }
      h context = NotesDetailsActivity.getActivityContext(this.activity);
      if (context != null) {
         String message = this.activity.getString(R.string.something_went_wrong);
         Intrinsics.b(message, "getString(R.string.something_went_wrong)");
         k.a.a.d.b(context, message, 1, true).show();
      } else {
         Intrinsics.e();
         throw null;
      }
   }
}
