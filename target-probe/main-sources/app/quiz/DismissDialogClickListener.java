package app.quiz;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that only closes the dialog it was given.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
   public final Dialog dialog;

   public DismissDialogClickListener(Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
