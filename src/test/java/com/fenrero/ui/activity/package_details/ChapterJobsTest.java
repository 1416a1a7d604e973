/*
 * Drives the chapter list and syllabus screens against the server. A paid package's locked chapter
 * refuses to open until the user owns the package, and a refresh flags newly added items. An
 * unknown package lists nothing, and the syllabus tabs filter by kind while each row opens the
 * screen for its type. chapters and syllabus fetch the package or chapter through App.apiService,
 * launch the screen with it and wait for rows. opened clicks a row and reduces the started intent
 * to its bare class name.
 */
package com.fenrero.ui.activity.package_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.PackageChapterItemBinding;
import app.databinding.RowPackageChapterItemAllBinding;

import com.fenrero.App;
import com.fenrero.pojo.PackageChapter;
import com.fenrero.pojo.PackageHandler;
import com.fenrero.ui.activity.ShopJobsBase;
import com.google.gson.JsonParser;
import com.testpaperlive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Chapters behind the licence gate, and a chapter's syllabus: its tabs and the screen each kind of item opens. */
@RunWith(RobolectricTestRunner.class)
public class ChapterJobsTest extends ShopJobsBase {

    @Test
    public void lockedChapterRefusesToOpenUntilThePackageIsOwned() throws Exception {
        logInNewUser("9100000051");
        PackageChapterListActivity screen = chapters("2");
        assertEquals("1|Quantitative Aptitude|2|Reasoning|", shown(screen, R.id.rvFeaturedCategory));
        // The lock shows as a drawable on the row's image view; after ownPackage2 the same row has
        // none.
        PackageChapterItemBinding reasoning = DataBindingUtil.getBinding(row(screen, R.id.rvFeaturedCategory, 1));
        assertNotNull(reasoning.imageView.getDrawable());
        reasoning.getRoot().performClick();
        settle();
        // A locked click starts nothing and shows no toast either, so the refusal is silent.
        assertNull(nextStarted(screen));
        assertNull(ShadowToast.getLatestToast());
        assertEquals("PackageSyllabusListActivity", opened(screen, R.id.rvFeaturedCategory, 0));

        // Ownership changes on the server, so a new screen is launched to load the unlocked state
        // instead of reusing the first.
        ownPackage2();
        PackageChapterListActivity owned = chapters("2");
        assertNull(((PackageChapterItemBinding) DataBindingUtil.getBinding(row(owned, R.id.rvFeaturedCategory, 1))).imageView.getDrawable());
        row(owned, R.id.rvFeaturedCategory, 1).performClick();
        assertEquals("Reasoning", ((PackageChapter) nextStarted(owned).getBundleExtra("bundle").getSerializable("packageChapter")).getTitle());
    }

    @Test
    public void newContentIsFlaggedOnRefreshAndOfflineRetries() throws Exception {
        logInNewUser("9100000052");
        PackageChapterListActivity screen = chapters("1");
        assertEquals("1|General Science|", shown(screen, R.id.rvFeaturedCategory));
        Thread.sleep(1100);
        // Gson's JsonParser reads this leniently, which is why unquoted keys and single-quoted
        // strings are accepted.
        server.addItem(JsonParser.parseString("{id: 951, chapter_id: 1, type: 'notes', name: 'Light', content: '<p>Light is fast.</p>'}").getAsJsonObject());
        setOnline(false);
        screen.findViewById(R.id.llRefresh).performClick();
        // An offline refresh shows the info view at once, before any server reply.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_info).getVisibility());
        setOnline(true);
        screen.findViewById(R.id.btInfo).performClick();
        // The extra "New items added" row is expected only after the retry has reloaded from the
        // server.
        waitUntil("flagged", () -> shown(screen, R.id.rvFeaturedCategory).equals("1|General Science|New items added|"));
    }

    @Test
    public void aPackageTheServerNoLongerHasListsNoChapters() throws Exception {
        logInNewUser("9100000055");
        PackageHandler gone = App.apiService.getPackageDetails("1").blockingFirst().getData();
        // The rest of the object is a real package; only the id is one the server lacks, so the
        // chapter request is refused and the list stays empty.
        gone.setId(99);
        PackageChapterListActivity screen = launch(PackageChapterListActivity.class, bundled("packageHandler", gone));
        waitUntil("refused", () -> "Package not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", shown(screen, R.id.rvFeaturedCategory));
    }

    @Test
    public void syllabusTabsFilterAndNotesVideoAndTestsOpenTheirScreens() throws Exception {
        logInNewUser("9100000053");
        PackageSyllabusListActivity screen = syllabus(0);
        // The unfiltered list holds a notes row, a video row and a test row; the test row ends
        // with an extra Learn view.
        String all = "Percentages|07-Mar-2024|Read Now|Profit and loss (YouTube)|07-Mar-2024|Watch Now|Aptitude mock test|08-Mar-2024|Practice Now|Learn|";
        assertEquals(all, shown(screen, R.id.rvPackage));
        screen.findViewById(R.id.tvRead).performClick();
        // The Read tab shows notes rows numbered, so the text is "1|Percentages|" rather than a
        // date and a button.
        assertEquals("1|Percentages|", shown(screen, R.id.rvPackage));
        screen.findViewById(R.id.tvVideo).performClick();
        assertEquals("Profit and loss (YouTube)|07-Mar-2024|Watch Now|", shown(screen, R.id.rvPackage));
        screen.findViewById(R.id.tvQuizTest).performClick();
        assertEquals("Aptitude mock test|08-Mar-2024|Practice Now|Learn|", shown(screen, R.id.rvPackage));
        screen.findViewById(R.id.tvAll).performClick();
        screen.findViewById(R.id.llRefresh).performClick();
        // Back on All, a refresh must bring back the same three rows; the wait covers the reply
        // arriving later.
        waitUntil("reloaded", () -> shown(screen, R.id.rvPackage).equals(all));

        assertEquals("NotesDetailsActivity", opened(screen, R.id.rvPackage, 0));
        assertEquals("VideoPlayerYoutubeActivity", opened(screen, R.id.rvPackage, 1));
        assertEquals("QuizListActivity", opened(screen, R.id.rvPackage, 2));
        // The test row has status and result views that start screens apart from the row itself;
        // the result view passes the item's id, 5, as item_id.
        RowPackageChapterItemAllBinding test = DataBindingUtil.getBinding(row(screen, R.id.rvPackage, 2));
        test.statusView.performClick();
        assertEquals("QuizLearnActivity", nextStarted(screen).getComponent().getShortClassName().replaceAll(".*\\.", ""));
        test.resultView.performClick();
        assertEquals(5, nextStarted(screen).getBundleExtra("bundle").getInt("item_id"));
    }

    @Test
    public void ownedChapterOpensVimeoTheLiveClassByTopicDetailsAndTheScheduledTest() throws Exception {
        logInNewUser("9100000054");
        ownPackage2();
        PackageSyllabusListActivity screen = syllabus(1);
        assertEquals("VimeoVideoWebviewActivity", opened(screen, R.id.rvPackage, 0));
        row(screen, R.id.rvPackage, 1).performClick();
        // This row's start is awaited with peek, which leaves it queued, so nextStarted on the
        // next line still takes it.
        waitUntil("topic details", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("VideoPlayerLiveWithChatActivity", nextStarted(screen).getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("QuizListActivity", opened(screen, R.id.rvPackage, 2));
    }

    private static PackageChapterListActivity chapters(String packageId) throws Exception {
        PackageChapterListActivity screen = launch(PackageChapterListActivity.class,
                bundled("packageHandler", App.apiService.getPackageDetails(packageId).blockingFirst().getData()));
        waitForRows(screen, R.id.rvFeaturedCategory);
        return screen;
    }

    private static PackageSyllabusListActivity syllabus(int chapter) throws Exception {
        PackageSyllabusListActivity screen = launch(PackageSyllabusListActivity.class,
                bundled("packageChapter", App.apiService.getPackageChapterList("2").blockingFirst().getData().get(chapter)));
        waitForRows(screen, R.id.rvPackage);
        return screen;
    }

    /** Clicks the row and names the screen it starts. */
    private static String opened(Activity screen, int list, int position) {
        row(screen, list, position).performClick();
        // The short class name may still contain the package; the regex drops everything up to the
        // last dot, leaving for example "NotesDetailsActivity".
        return nextStarted(screen).getComponent().getShortClassName().replaceAll(".*\\.", "");
    }
}
