/*
 * Drives the quiz countdown for QuizListActivity. Each tick stores the remaining milliseconds in
 * the activity's totalRemainingTime, which QuizSubmitClickListener uses to work out the time
 * taken, and shows the remaining time as HH:MM:SS in the toolbar title. On finish it hides the
 * title, switches the button to the play icon, marks the timer as stopped, cancels the activity's
 * timer and opens the submit dialog. Both callbacks do nothing once the host activity is gone or
 * destroyed.
 */
package app.quiz;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.ViewIds;

import com.fenrero.ui.activity.quiz.QuizListActivity;
import com.testpaperlive.R;

import kotlin.jvm.internal.Intrinsics;

public final class QuizCountdownTimer extends CountDownTimer {
   public final QuizListActivity activity;

   /**
    * Only millisInFuture and countDownInterval reach CountDownTimer, and they set the length and
    * tick spacing.
    */
   public QuizCountdownTimer(QuizListActivity activity, long totalMillis, long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
      this.activity = activity;
   }

   @Override
   public void onFinish() {
      // Ticks can still arrive after the screen closes; this guard keeps them off a destroyed
      // activity's views.
      if (QuizListActivity.getHostActivity(this.activity) != null) {
         if (!this.activity.isDestroyed()) {
            AppCompatTextView toolbarTitle = (AppCompatTextView)this.activity.findViewCached(ViewIds.tvToolbarTitle);
            Intrinsics.checkExpressionValueIsNotNull(toolbarTitle, "tvToolbarTitle");
            // Invisible, not gone, so the title keeps its layout space.
            toolbarTitle.setVisibility(View.INVISIBLE);
            ((ImageView)this.activity.findViewCached(ViewIds.ibPlay)).setImageResource(R.drawable.ic_play_button);
            this.activity.isTimerRunning = false;
            CountDownTimer timer = this.activity.countDownTimer;
            if (timer != null) {
               timer.cancel();
               // Passes true to showSubmitDialog here, the path taken when time runs out.
               QuizListActivity.showSubmitDialog(this.activity, true);
            } else {
               Intrinsics.throwNpe();
               throw null;
            }
         }
      }
   }

   @Override
   public void onTick(long millisUntilFinished) {
      if (QuizListActivity.getHostActivity(this.activity) != null) {
         if (!this.activity.isDestroyed()) {
            // Recorded before formatting so a submit at any moment sees the latest remaining time.
            this.activity.totalRemainingTime = millisUntilFinished;
            Log.d("remainingSec", String.valueOf(millisUntilFinished));
            long totalSeconds = millisUntilFinished / (long)1000;
            long sixty = 60;
            long seconds = totalSeconds % sixty;
            long totalMinutes = totalSeconds / sixty;
            long minutes = totalMinutes % sixty;
            // Hours are not wrapped, so 25 hours shows as 25.
            long hours = totalMinutes / sixty;
            String hoursText;
            // Each part is padded to two digits, for example 3725000 ms gives 3725 s, then 1 h, 2
            // min, 5 s, shown as 01:02:05; values above 9 are printed as they are.
            if (hours > 9L) {
               hoursText = String.valueOf(hours);
            } else if (hours > 0L) {
               hoursText = "0" + hours;
            } else {
               hoursText = "00";
            }

            String minutesText;
            if (minutes > 9L) {
               minutesText = String.valueOf(minutes);
            } else if (minutes > 0L) {
               minutesText = "0" + minutes;
            } else {
               minutesText = "00";
            }

            String secondsText;
            if (seconds > 9L) {
               secondsText = String.valueOf(seconds);
            } else if (seconds > 0L) {
               secondsText = "0" + seconds;
            } else {
               secondsText = "00";
            }

            ((AppCompatTextView)this.activity.findViewCached(ViewIds.tvToolbarTitle)).setText(hoursText + ":" + minutesText + ":" + secondsText);
         }
      }
   }
}
