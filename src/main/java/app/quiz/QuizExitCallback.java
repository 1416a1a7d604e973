/*
 * Confirming the exit alert goes to the home screen started from the quiz's host activity; cancel
 * leaves the quiz running.
 */
package app.quiz;

import com.fenrero.ui.activity.home.HomeActivity;
import com.fenrero.ui.activity.quiz.QuizListActivity;
import com.fenrero.ui.dialogs.AlertMessageDialog;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class QuizExitCallback implements AlertMessageDialog.Callback {
   public final QuizListActivity activity;

   public QuizExitCallback(QuizListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCancel() {
   }

   @Override
   public void onConfirm() {
      AppCompatActivity hostActivity = QuizListActivity.getHostActivity(this.activity);
      if (hostActivity != null) {
         // Called with a null second argument and true as the third.
         HomeActivity.start(hostActivity, null, true);
      } else {
         Intrinsics.throwNpe();
         throw null;
      }
   }
}
