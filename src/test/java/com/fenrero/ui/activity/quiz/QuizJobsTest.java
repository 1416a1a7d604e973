/*
 * Walks a user through chapter tests as the app runs them. opened() starts the syllabus screen for
 * a chapter, taps an item and returns the intent that screen fires, which each test then launches
 * itself. The quiz countdown, answer taps, answer-sheet drawer and submit dialog are all driven by
 * advancing Robolectric's paused main looper, since nothing posted runs until the test idles it.
 * The helpers find rows, dialogs and texts; opened, find and text are public because the video
 * player tests reuse them.
 */
package com.fenrero.ui.activity.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractQuizBinding;
import app.databinding.QuizBinding;
import app.databinding.QuizDetailBinding;
import app.databinding.QuizOptionsBindingImpl;

import com.fenrero.App;
import com.fenrero.pojo.PackageChapter;
import com.fenrero.ui.activity.package_details.PackageSyllabusListActivity;
import com.testpaperlive.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import support.AppTestBase;

/** Tests from a chapter's syllabus: take one, submit or time out, see the result, review the solutions. */
@RunWith(RobolectricTestRunner.class)
public class QuizJobsTest extends AppTestBase {

    @Test
    public void takeTimedTestSubmitAndSeeResultWithNegativeMarking() throws Exception {
        logInDemoUser();
        // Package 2's chapter 2 test; its negative-marking alert is already showing before the
        // questions load.
        QuizListActivity quiz = launch(QuizListActivity.class, opened(2, "Aptitude mock test", null, QuizListActivity.class));
        assertTrue(text(alert().findViewById(android.R.id.message)).startsWith("0.25 marks will be deducted"));
        waitUntil("questions", () -> text(quiz.findViewById(R.id.tvQuestionCount)).equals("Questions 4"));
        // Two seconds of fake time let the countdown tick; matching only a prefix leaves the last
        // digit free, so the exact second does not matter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(quiz.findViewById(R.id.tvToolbarTitle)).startsWith("00:14:5"));
        // pause, wait, resume: the time left is kept
        quiz.findViewById(R.id.ibPlay).performClick();
        assertEquals(View.GONE, quiz.findViewById(R.id.tvToolbarTitle).getVisibility());
        // Had the clock kept running through these 30 seconds, the title would read about
        // 00:14:2x, so the next check proves that the pause held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        quiz.findViewById(R.id.ibPlay).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(quiz.findViewById(R.id.tvToolbarTitle)).startsWith("00:14:5"));

        // 1: a (wrong, the answer is c), 2: b (right), 3: marked for review and skipped, 4: skipped
        ((QuizOptionsBindingImpl) DataBindingUtil.getBinding(row(quiz, R.id.rvQuizQuestion, 0))).optionALayout.performClick();
        ((QuizOptionsBindingImpl) DataBindingUtil.getBinding(row(quiz, R.id.rvQuizQuestion, 1))).optionBLayout.performClick();
        ((QuizOptionsBindingImpl) DataBindingUtil.getBinding(row(quiz, R.id.rvQuizQuestion, 2))).previewImage.performClick();
        // the answer sheet opens, jumps to a question and closes
        DrawerLayout drawer = quiz.findViewById(R.id.drawer_layout);
        // The drawer opens by animation, so slide() has to run its frames before isDrawerOpen
        // reports the change.
        quiz.findViewById(R.id.ibAnswer).performClick();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(quiz.findViewById(R.id.nav_view)));
        // Tapping a sheet entry jumps to that question and closes the drawer, which again shows
        // only after its frames have run.
        row(quiz, R.id.rvAnswerSheet, 3).performClick();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(quiz.findViewById(R.id.nav_view)));

        quiz.findViewById(R.id.tvSave).performClick();
        Dialog summary = lastDialog();
        assertEquals("(Total Questions 4) Answered 2 Unanswered 2 Marked for review 1", text(summary.findViewById(R.id.tvTotalQuestion)) + " "
                + labelled(summary, R.id.tvTotalAnswered) + " " + labelled(summary, R.id.tvTotalUnAnswered)
                + " " + labelled(summary, R.id.tvMarkReviewForQuiz));
        summary.findViewById(R.id.btSubmit).performClick();
        // Submitting posts its work, so the test polls until the screen finishes itself on the way
        // to the result.
        waitUntil("the result screen", quiz::isFinishing);
        // the marks the client sends are the ones the server works out: 1 right - 1 wrong x 0.25
        assertEquals("0.75", ShadowLog.getLogsForTag("totalMarks=").get(0).msg);
        Intent next = nextStarted(quiz);
        // The result screen learns which test was taken through item_id in the bundle.
        assertEquals(5, next.getBundleExtra("bundle").getInt("item_id"));

        QuizResultActivity result = launch(QuizResultActivity.class, next);
        RecyclerView rows = result.findViewById(R.id.rvQuizQuestion);
        // Rows are bound only after the result has loaded, so wait for the first child rather than
        // reading at once.
        waitUntil("the result", () -> rows.getChildCount() > 0);
        QuizDetailBinding header = DataBindingUtil.getBinding(rows.getChildAt(0));
        assertEquals("Your marks: 0.75 1 1 2", text(header.tvMarksTxt) + " " + text(header.tvCorrectAnswer) + " "
                + text(header.tvInCorrectAnswer) + " " + text(header.tvSkippedAnswer));
        // Each header label changes which questions the list shows; row 1 is then the first
        // question of that set, read back from its web view.
        header.labelText3.performClick();
        assertEquals("20% of 150 is", shown(((QuizBinding) DataBindingUtil.getBinding(row(result, R.id.rvQuizQuestion, 1))).questionWebView));
        ((QuizDetailBinding) DataBindingUtil.getBinding(row(result, R.id.rvQuizQuestion, 0))).labelText7.performClick();
        assertEquals("The next number in 2, 4, 8, 16 is",
                shown(((QuizBinding) DataBindingUtil.getBinding(row(result, R.id.rvQuizQuestion, 1))).questionWebView));
    }

    @Test
    public void exitAsksFirstAndTimeOutPromptsToSubmit() throws Exception {
        logInDemoUser();
        QuizListActivity quiz = launch(QuizListActivity.class, opened(1, "Science practice test", null, QuizListActivity.class));
        waitUntil("questions", () -> text(quiz.findViewById(R.id.tvQuestionCount)).equals("Questions 2"));
        // Pressing back on a running test asks first; the negative button dismisses the dialog and
        // keeps the test open.
        quiz.onBackPressed();
        alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(alert().isShowing() || quiz.isFinishing());
        quiz.onBackPressed();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Finishing after the positive button is posted, so the looper must run before isFinishing
        // turns true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quiz.isFinishing());

        QuizListActivity timed = launch(QuizListActivity.class, opened(1, "Science practice test", null, QuizListActivity.class));
        waitUntil("questions", () -> text(timed.findViewById(R.id.tvQuestionCount)).equals("Questions 2"));
        // Ten minutes of fake time runs this test's countdown out, which opens the submit prompt
        // with its resume button hidden, leaving submit as the only way on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        Dialog prompt = lastDialog();
        assertEquals(View.INVISIBLE, prompt.findViewById(R.id.btResume).getVisibility());
        prompt.findViewById(R.id.btSubmit).performClick();
        waitUntil("the result screen", timed::isFinishing);
        assertEquals(QuizResultActivity.class.getName(), nextStarted(timed).getComponent().getClassName());
    }

    @Test
    public void reviewSolutions() throws Exception {
        logInDemoUser();
        // "Learn" is the text of a button inside the item's row, so opened() clicks that button
        // rather than the row itself.
        QuizLearnActivity learn = launch(QuizLearnActivity.class, opened(1, "Science practice test", "Learn", QuizLearnActivity.class));
        assertEquals("Learn Science practice test", text(learn.findViewById(R.id.tvToolbarTitle)));
        waitUntil("solutions", () -> ((RecyclerView) learn.findViewById(R.id.rvQuizQuestion)).getChildCount() == 2);
        AbstractQuizBinding solution = DataBindingUtil.getBinding(row(learn, R.id.rvQuizQuestion, 1));
        assertEquals("The unit of force is", shown(solution.tvQuestion));
        assertEquals("<p>The newton.</p>", shown(solution.tvSolution));
    }

    /**
     * Opens the chapter's syllabus and taps the item's row, or the row's button with the given
     * text; returns what the syllabus starts, once it is the given screen.
     */
    public static Intent opened(int chapterId, String item, String button, Class<? extends Activity> screen) throws Exception {
        // The chapter list comes from package "1" for chapter 1 and from "2" for any other id. If
        // no id matches, chapter stays null and the syllabus gets a null extra; with duplicates,
        // the last match wins.
        PackageChapter chapter = null;
        for (PackageChapter c : App.apiService.getPackageChapterList(chapterId == 1 ? "1" : "2").blockingFirst().getData()) {
            if (c.getId() == chapterId) chapter = c;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("packageChapter", chapter);
        PackageSyllabusListActivity syllabus = launch(PackageSyllabusListActivity.class,
                new Intent().putExtra("bundle", bundle));
        // One-element arrays let the polling lambdas hand out what they found, since a lambda may
        // only capture effectively final locals.
        View[] row = new View[1];
        waitUntil(item, () -> (row[0] = find(syllabus.findViewById(R.id.rvPackage), item)) != null);
        (button == null ? row[0] : find((ViewGroup) row[0], button)).performClick();
        Intent[] next = new Intent[1];
        // Poll until the syllabus has started something, then check that it is the expected
        // screen.
        waitUntil(screen.getSimpleName(), () -> (next[0] = nextStarted(syllabus)) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The list row (a direct child of the list) or view in the group that shows the text. */
    public static View find(ViewGroup group, String text) {
        // Depth-first over the children; && binds tighter than ||, so a child matches when it is a
        // TextView with exactly this text or a group that holds such a view.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(text(child))
                    || child instanceof ViewGroup && find((ViewGroup) child, text) != null) {
                // Under a RecyclerView the direct child, the row, is returned; elsewhere the
                // search continues downward so that the matching TextView itself comes back. A
                // Button is a TextView, so button labels match too.
                return group instanceof RecyclerView || child instanceof TextView ? child : find((ViewGroup) child, text);
            }
        }
        return null;
    }

    /** Robolectric draws no frames; the drawer slides in computeScroll, which each frame runs. */
    private static void slide(DrawerLayout drawer) {
        // Sixty 16 ms steps, about one second of frames, each followed by the scroll step the
        // drawer animates in.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /** Scrolls the list to the row and returns it once the next frame has laid it out and bound it. */
    private static View row(Activity activity, int list, int position) {
        RecyclerView rows = activity.findViewById(list);
        // The row exists only once laid out; scrolling and idling 50 ms runs that layout pass, and
        // findViewByPosition gives null if the position is still not laid out.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return rows.getLayoutManager().findViewByPosition(position);
    }

    private static Dialog lastDialog() {
        // Dialogs shown from posted work appear only after the looper runs, so idle before asking
        // for the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The alert (AlertMessageDialog) shown last. */
    private static AlertDialog alert() {
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searching from the newest backwards skips non-alert dialogs shown later, such as the
        // submit summary. With no AlertDialog at all, the index runs below zero and get throws.
        for (int i = shown.size() - 1; ; i--) {
            if (shown.get(i) instanceof AlertDialog) return (AlertDialog) shown.get(i);
        }
    }

    public static String text(View view) {
        // Throws ClassCastException for a view that is not a TextView, which fails the test at the
        // lookup that passed the wrong view.
        return ((TextView) view).getText().toString();
    }

    /** A count as the dialog shows it: the label beside it, then the count. */
    private static String labelled(Dialog dialog, int count) {
        // The count and its label are siblings; child 0 is taken as the label and child 1 as the
        // count, giving, for example, "Answered 2".
        android.view.ViewGroup row = (android.view.ViewGroup) dialog.findViewById(count).getParent();
        return text(row.getChildAt(0)) + " " + text(row.getChildAt(1));
    }

    /** The HTML a web view was given (base64, as the adapters load it). */
    private static String shown(WebView view) {
        // The data is decoded with Base64.DEFAULT and read with the platform's default charset.
        return new String(Base64.decode(shadowOf(view).getLastLoadData().data, Base64.DEFAULT));
    }
}
