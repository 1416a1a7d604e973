/*
 * Submits a quiz when its confirm button is clicked. It closes the dialog and stops the countdown,
 * then scores each question and collects every answer as JSON. It subtracts negative marking for
 * wrong answers, formats the time taken, and sends the result through the API. The request's
 * disposable is stored on the activity's PackageViewModel. The generic handlers drive that view
 * model's state on the main thread.
 */
package app.quiz;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.adapter.QuestionAdapter;
import app.network.ApiService;
import app.session.Constants;
import app.viewmodel.GenericFailureHandler;
import app.viewmodel.GenericSubscribeHandler;
import app.viewmodel.GenericSuccessHandler;
import app.viewmodel.PackageViewModel;

import com.fenrero.App;
import com.fenrero.pojo.PackageChapterItem;
import com.fenrero.pojo.Quiz;
import com.fenrero.ui.activity.quiz.QuizListActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class QuizSubmitClickListener implements View.OnClickListener {
   public final QuizListActivity activity;
   public final Dialog dialog;

   public QuizSubmitClickListener(QuizListActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // JSONObject.put declares a checked JSONException; the catch passes any throwable on through
      // rethrow without wrapping.
      try {
         this.dialog.dismiss();
         // Stopping the timer first prevents its onFinish from opening another submit dialog
         // during submission.
         CountDownTimer timer = this.activity.countDownTimer;
         if (timer != null) {
            timer.cancel();
         }

         JSONArray questionArray = new JSONArray();
         int incorrectCount = 0;
         int correctCount = 0;

         for (Quiz quiz : this.activity.quizList) {
            // An answer counts as correct only on an exact string match; an empty answer that does
            // not match counts as skipped, in neither tally.
            if (quiz.getUser_answer().equals(quiz.getAnswer())) {
               ++correctCount;
            } else if (!Intrinsics.areEqual(quiz.getUser_answer(), "")) {
               ++incorrectCount;
            }

            JSONObject answerObject = new JSONObject();
            answerObject.put("question_id", quiz.getId());
            answerObject.put("answer", quiz.getUser_answer());
            questionArray.put(answerObject);
         }

         // Worked example: 7 correct and 3 wrong with negative marking 0.25 gives 7 - 3 * 0.25 =
         // 6.25.
         float marks = (float)correctCount;
         Log.d("incorrectQuestions=", String.valueOf(incorrectCount));
         if (incorrectCount > 0) {
            PackageChapterItem chapterItem = this.activity.chapterItem;
            if (chapterItem == null) {
               Intrinsics.throwNpe();
               throw null;
            }
            // Negative marking applies only when a non-zero value is set.
            if (!TextUtils.isEmpty(chapterItem.getNegative_marking())) {
               if (!Intrinsics.areEqual(chapterItem.getNegative_marking(), "0")) {
                  marks -= (float)incorrectCount * Float.parseFloat(chapterItem.getNegative_marking());
               }
            }
         }

         Log.d("totalMarks=", String.valueOf(marks));

         // Time taken is oneHourMillis minus the last remaining value written by the countdown
         // timer's onTick.
         long totalTime = Constants.oneHourMillis;
         Long remainingTime = this.activity.totalRemainingTime;
         // A null remaining time fails here rather than later when it is unboxed.
         Intrinsics.checkExpressionValueIsNotNull(remainingTime, "totalRemaingTime");
         long takenTime = totalTime - remainingTime;
         Log.d("takeTime", String.valueOf(takenTime));
         long takenSeconds = takenTime / 1000;
         long seconds = takenSeconds % 60;
         long takenMinutes = takenSeconds / 60;
         long minutes = takenMinutes % 60;
         long hours = takenMinutes / 60;
         if (hours > 9L) {
            String.valueOf(hours);
         }

         String minutesText;
         if (minutes > 9L) {
            minutesText = String.valueOf(minutes);
         } else if (minutes > 0L) {
            minutesText = "0" + minutes;
         } else {
            minutesText = "00";
         }

         String secondsText = "00";
         if (seconds > 9L) {
            secondsText = String.valueOf(seconds);
         } else if (seconds > 0L) {
            secondsText = "0" + seconds;
         }

         // Unlike the timer display, hours are not padded; for example 125000 ms taken gives 125
         // s, then 0:HH 02:MM 05:SS.
         String examTime = hours + ":HH " + minutesText + ":MM " + secondsText + ":SS";
         QuizListActivity quizActivity = this.activity;
         PackageViewModel viewModel = quizActivity.quizViewModel;
         if (viewModel != null) {
            PackageChapterItem chapterItem = quizActivity.chapterItem;
            if (chapterItem == null) {
               Intrinsics.throwNpe();
               throw null;
            }
            // The chapter item's id is sent as the quiz id.
            String quizId = String.valueOf(chapterItem.getId());
            String marksText = String.valueOf(marks);
            String questions = questionArray.toString();
            Intrinsics.checkExpressionValueIsNotNull(questions, "questionArray.toString()");
            QuestionAdapter questionAdapter = this.activity.questionAdapter;
            if (questionAdapter == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            // The skipped count comes from the adapter's own unanswered count, not from the loop
            // above.
            String skipQuestion = String.valueOf(questionAdapter.countUnanswered());
            String correctAnswer = String.valueOf(correctCount);
            String incorrectQuestion = String.valueOf(incorrectCount);
            ApiService apiService = App.getApiService();
            if (apiService != null) {
               // Runs the request on the IO scheduler and delivers results on the main thread. The
               // subscribe, success and failure handlers all act on the same view model, which
               // keeps the disposable.
               viewModel.disposable = apiService.submitQuestionResult(quizId, marksText, examTime, questions, skipQuestion, correctAnswer, incorrectQuestion)
                       .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new GenericSubscribeHandler<>(viewModel))
                       .subscribe(new GenericSuccessHandler<>(viewModel), new GenericFailureHandler<>(viewModel));
            } else {
               Intrinsics.throwNpe();
               throw null;
            }
         } else {
            // A null view model is reported as an uninitialized property named viewModel.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }
      } catch (Throwable thrown) {
         // rethrow never returns; the throw only gives this path an ending the compiler accepts.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as JSONException) unchanged.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
