/*
 * Tests the exam-choosing screens against the local server, each with a freshly signed-up user so
 * that chosen exams do not carry over between tests. The tests add exams from featured rows and
 * remove them through a confirming AlertDialog. They check that a recreated or offline screen
 * still lists the chosen exam once. They check that SubCategoryListActivity saves choices on the
 * server and hands them back as the subcat result, and that the offline notice, Retry and Done
 * work. Contents are compared as the text joined by shown, so each expected string lists the rows
 * in display order.
 */
package com.fenrero.ui.activity.category_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.dialog.LoadingDialogHolder;

import com.fenrero.App;
import com.fenrero.pojo.SubCategory;
import com.fenrero.ui.activity.ShopJobsBase;
import com.fenrero.ui.activity.home.HomeActivity;
import com.fenrero.ui.activity.sub_category_list.SubCategoryListActivity;
import com.testpaperlive.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Choosing exams: CategoryListActivity and SubCategoryListActivity. */
@RunWith(RobolectricTestRunner.class)
public class CategoryJobsTest extends ShopJobsBase {

    @Test
    public void addAndRemoveAnExamThenBackAsksHomeToReload() throws Exception {
        logInNewUser("9100000001");
        CategoryListActivity screen = launch(CategoryListActivity.class, bundled("isShowBack", true));
        waitUntil("categories", () -> shown(screen, R.id.rvAllCategory).startsWith("Banking|Bank clerk and officer exams|Railways|"));
        assertEquals("Bank PO|RRB NTPC|", shown(screen, R.id.rvFeaturedCategory));
        // The selected list stays hidden while the new user has chosen nothing.
        assertEquals(View.GONE, screen.findViewById(R.id.rvSelectedCategory).getVisibility());

        // Position 1 of the featured list is RRB NTPC, per the order checked above.
        row(screen, R.id.rvFeaturedCategory, 1).performClick();
        waitUntil("added", () -> shown(screen, R.id.rvSelectedCategory).equals("RRB NTPC|"));
        assertEquals("Exam added", ShadowToast.getTextOfLatestToast());
        row(screen, R.id.rvSelectedCategory, 0).performClick();
        // A tap on a selected exam asks for confirmation first, and nothing is removed until the
        // positive button is pressed.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to remove RRB NTPC?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("removed", () -> "Exam removed".equals(ShadowToast.getTextOfLatestToast()));
        // Removing the only selected exam hides the list again.
        assertEquals(View.GONE, screen.findViewById(R.id.rvSelectedCategory).getVisibility());

        row(screen, R.id.rvFeaturedCategory, 0).performClick();
        waitUntil("added", () -> shown(screen, R.id.rvSelectedCategory).equals("Bank PO|"));
        // Back after a change finishes with RESULT_OK and isRequireReload true, telling the opener
        // to reload.
        screen.findViewById(R.id.ibBack).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("isRequireReload", false));
    }

    @Test
    public void turnedAfterAnAddKeepsEachExamOnce() throws Exception {
        logInNewUser("9100000004");
        // A controller is kept instead of using launch so that the activity can be recreated, as
        // on a configuration change.
        ActivityController<CategoryListActivity> controller = Robolectric.buildActivity(CategoryListActivity.class, bundled("isShowBack", true)).setup();
        waitUntil("categories", () -> shown(controller.get(), R.id.rvFeaturedCategory).equals("Bank PO|RRB NTPC|"));
        row(controller.get(), R.id.rvFeaturedCategory, 0).performClick();
        waitUntil("added", () -> shown(controller.get(), R.id.rvSelectedCategory).equals("Bank PO|"));
        // recreate builds a new activity instance, and the chosen exam must appear once rather
        // than twice from restored state plus the server reply.
        CategoryListActivity turned = controller.recreate().get();
        waitUntil("categories", () -> shown(turned, R.id.rvFeaturedCategory).equals("Bank PO|RRB NTPC|"));
        assertEquals("Bank PO|", shown(turned, R.id.rvSelectedCategory));
        // Offline, the recreated screen still lists the selection, so it cannot depend on a new
        // request succeeding.
        setOnline(false);
        CategoryListActivity offline = controller.recreate().get();
        assertEquals("Bank PO|", shown(offline, R.id.rvSelectedCategory));
    }

    @Test
    public void subExamsAreSavedOnTheServerAndHandedBack() throws Exception {
        logInNewUser("9100000002");
        CategoryListActivity categories = launch(CategoryListActivity.class, bundled("isShowBack", true));
        waitUntil("categories", () -> shown(categories, R.id.rvAllCategory).startsWith("Banking|"));
        // Tapping Banking starts SubCategoryListActivity; nextStarted returns that intent so it
        // can be launched here and later serve as the request when the result is delivered.
        row(categories, R.id.rvAllCategory, 0).performClick();
        Intent opened = nextStarted(categories);
        SubCategoryListActivity screen = launch(SubCategoryListActivity.class, opened);
        waitUntil("sub-exams", () -> shown(screen, R.id.rvFeaturedCategory).equals("Bank PO|Bank Clerk|"));

        // Adds Bank Clerk first and then Bank PO, so the server holds two choices.
        row(screen, R.id.rvFeaturedCategory, 1).performClick();
        waitUntil("added", () -> "Exam added".equals(ShadowToast.getTextOfLatestToast()));
        row(screen, R.id.rvFeaturedCategory, 0).performClick();
        // The latest toast already reads "Exam added" from the first add, so this waits instead
        // for the loading dialog to close and for the server to list both choices.
        waitUntil("added", () -> LoadingDialogHolder.dialog == null
                && App.apiService.getCategoryList().blockingFirst().getData().getUser_category().size() == 2);
        // A tap on an exam that is already added opens the removal confirmation; confirming
        // removes Bank PO and leaves Bank Clerk.
        row(screen, R.id.rvFeaturedCategory, 0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("removed", () -> "Exam removed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Bank Clerk", App.apiService.getCategoryList().blockingFirst().getData().getUser_category().get(0).getName());

        screen.onBackPressed();
        // The result carries the whole sub-exam list in display order with user_added flags: 0 for
        // the removed Bank PO and 1 for Bank Clerk.
        List<SubCategory> handed = (List<SubCategory>) shadowOf(screen).getResultIntent().getSerializableExtra("subcat");
        assertEquals(0, handed.get(0).getUser_added());
        assertEquals(1, handed.get(1).getUser_added());
        // Delivers that result to the category screen as the framework would, with the intent that
        // opened the sub-exam screen as the request.
        shadowOf(categories).receiveResult(opened, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals("Bank Clerk|", shown(categories, R.id.rvSelectedCategory));
    }

    @Test
    public void offlineRetryAndDoneGoesHome() throws Exception {
        logInNewUser("9100000003");
        // Going offline before launch makes the screen show the info panel with Retry instead of
        // loading.
        setOnline(false);
        CategoryListActivity screen = launch(CategoryListActivity.class, bundled("isShowBack", false));
        assertEquals("Please check your internet connection.|Retry|", shown(screen, R.id.rl_info));
        setOnline(true);
        // Retry, after coming back online, loads the categories.
        screen.findViewById(R.id.btInfo).performClick();
        waitUntil("categories", () -> shown(screen, R.id.rvAllCategory).startsWith("Banking|"));
        row(screen, R.id.rvAllCategory, 0).performClick();
        setOnline(false);
        // The sub-exam screen opened offline loads nothing, so going back hands back an empty
        // subcat list.
        SubCategoryListActivity offline = launch(SubCategoryListActivity.class, nextStarted(screen));
        offline.onBackPressed();
        assertTrue(((List<?>) shadowOf(offline).getResultIntent().getSerializableExtra("subcat")).isEmpty());
        setOnline(true);

        // With isShowBack false the back button is INVISIBLE, keeping its space, and Done is the
        // way on.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ibBack).getVisibility());
        screen.findViewById(R.id.btDone).performClick();
        Intent home = nextStarted(screen);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Done starts Home with exactly NEW_TASK and CLEAR_TASK and no other flags, so Home
        // replaces the task's back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }
}
