package app.quiz;

import com.fenrero.ui.dialogs.AlertMessageDialog;

/**
 * Callback for alerts that need no action on either button.
 */
public final class EmptyAlertCallback implements AlertMessageDialog.Callback {
   @Override
   public void onCancel() {
   }

   @Override
   public void onConfirm() {
   }
}
