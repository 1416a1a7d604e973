/*
 * Drives the notes screen for the first chapter item of package 2. It covers loading the HTML into
 * a WebView with a bundled font, downloading the PDF with a progress dialog, offering to open it
 * in a viewer, and listing it offline. It also covers a retry after starting offline and a
 * rotation while the request is in flight. Each test logs in a different new mobile.
 * notesOfChapter2 builds the intent from the server's own replies, so the objects match what the
 * app receives.
 */
package com.fenrero.ui.activity.notes_details;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenrero.App;
import com.fenrero.ui.activity.ShopJobsBase;
import com.fenrero.ui.activity.offline_pdf.OfflinePdfListActivity;
import com.testpaperlive.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A chapter's notes: read them, download the PDF with progress into the offline list, open it. */
@RunWith(RobolectricTestRunner.class)
public class NotesJobsTest extends ShopJobsBase {

    @Test
    public void readNotesThenDownloadSaveAndOpenThePdf() throws Exception {
        logInNewUser("9100000071");
        NotesDetailsActivity screen = launch(NotesDetailsActivity.class, notesOfChapter2());
        waitUntil("notes", () -> screen.findViewById(R.id.ibDownload).isShown());
        String html = shadowOf((WebView) screen.findViewById(R.id.wvNotes)).getLastLoadDataWithBaseURL().data;
        // The page must load the font through its asset URL and carry the note body, and the next
        // line checks that the font file exists and is not empty.
        assertTrue(html.contains("url(\"file:///android_asset/fonts/kbc.ttf\")") && html.contains("<p>x% of y is x*y/100.</p>"));
        assertTrue(screen.getAssets().open("fonts/kbc.ttf").available() > 0);
        // The open button stays hidden until a download has finished; the wait after the download
        // click depends on it appearing.
        assertEquals(View.GONE, screen.findViewById(R.id.btOpenPdf).getVisibility());

        screen.findViewById(R.id.ibDownload).performClick();
        waitUntil("downloaded", () -> screen.findViewById(R.id.btOpenPdf).isShown());
        // The progress dialog is found by its percent view among all dialogs shown so far, because
        // the latest dialog is the open offer, not the progress.
        TextView progress = ShadowDialog.getShownDialogs().stream().map(d -> (TextView) d.findViewById(R.id.tvPercentDownloading))
                .filter(v -> v != null).findFirst().get();
        assertEquals("100%", progress.getText().toString());
        // Downloads land in a Pdf folder under app-specific external storage, and only the first
        // file listed there is compared.
        File[] saved = new File(screen.getExternalFilesDir(null), "Pdf").listFiles();
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/server/data/notes-sample.pdf")), Files.readAllBytes(saved[0].toPath()));

        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Intent viewer = nextStarted(screen);
        // Action and type are joined into one string, so a mismatch in either shows both values in
        // the failure.
        assertEquals(Intent.ACTION_VIEW + " application/pdf", viewer.getAction() + " " + viewer.getType());
        assertTrue(viewer.getData().toString().endsWith(saved[0].getName()));

        OfflinePdfListActivity offline = launch(OfflinePdfListActivity.class, new Intent());
        // The offline list row shows its open button text followed by the chapter title, each text
        // ended by '|'.
        assertEquals("Open PDF|Percentages|", shown(offline, R.id.rvFeaturedCategory));
    }

    @Test
    public void offlineShowsRetry() throws Exception {
        logInNewUser("9100000072");
        setOnline(false);
        NotesDetailsActivity screen = launch(NotesDetailsActivity.class, notesOfChapter2());
        // Offline, the notes area stays gone and the info view with its retry button is shown; the
        // retry click loads once the network is back.
        assertEquals(View.GONE, screen.findViewById(R.id.llNotes).getVisibility());
        setOnline(true);
        screen.findViewById(R.id.btInfo).performClick();
        waitUntil("notes", () -> screen.findViewById(R.id.ibDownload).isShown());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_info).getVisibility());
    }

    @Test
    public void turnedWhileLoadingShowsItsOwnLoadingDialog() throws Exception {
        logInNewUser("9100000073");
        Intent intent = notesOfChapter2();
        NotesDetailsActivity turned;
        // The server's monitor is held for setup, recreate and the dialog check, so the notes
        // reply cannot be handled until the block exits.
        synchronized (server) { // the server answers once the screen has turned
            turned = Robolectric.buildActivity(NotesDetailsActivity.class, intent).setup().recreate().get();
            // The dialog's context is a wrapper, so its base context is compared by identity with
            // the recreated activity rather than the destroyed one.
            assertSame(turned, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        }
        waitUntil("notes", () -> turned.findViewById(R.id.ibDownload).isShown());
    }

    /** What the syllabus hands the notes screen for "Percentages", the notes of the free chapter of package 2. */
    private static Intent notesOfChapter2() {
        // The chapter goes under "packageChapter" and its first item under "packageChapterItem",
        // both inside the intent's "bundle" extra.
        Intent intent = bundled("packageChapter", App.apiService.getPackageChapterList("2").blockingFirst().getData().get(0));
        intent.getBundleExtra("bundle").putSerializable("packageChapterItem", App.apiService.getPackageChapterItemList("2").blockingFirst().getData().get(0));
        return intent;
    }
}
