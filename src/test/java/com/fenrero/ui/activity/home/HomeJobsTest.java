/*
 * Exercises Home and what it launches against the local server, logged in as the demo user. The
 * tests cover the stored settings and the update prompt, the exam tabs and banners, and offline
 * retry with network broadcasts. They also cover the library, offline PDFs, blogs, search,
 * changing exams, the drawer's items and logout. Most screens load asynchronously, so checks go
 * through settle, which runs the main looper with its clock moving until a view condition holds.
 * The view helpers at the end find, tap and collect texts in the view tree. After each test the
 * server is put back: app version 25, no chosen exams, an empty library.
 */
package com.fenrero.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.connectivity.NetworkChangeReceiver;
import app.session.Constants;
import app.session.DatabaseHelper;
import app.session.UserPrefs;

import com.fenrero.App;
import com.fenrero.pojo.PackageHandler;
import com.fenrero.pojo.SubCategory;
import com.fenrero.ui.activity.blog.BlogDetailsActivity;
import com.fenrero.ui.activity.category_list.CategoryListActivity;
import com.fenrero.ui.activity.edit_profile.EditProfileActivity;
import com.fenrero.ui.activity.landing.LandingActivity;
import com.fenrero.ui.activity.notification_list.NotificationListActivity;
import com.fenrero.ui.activity.offline_pdf.OfflinePdfListActivity;
import com.fenrero.ui.activity.package_details.PackageDetailsActivity;
import com.fenrero.ui.activity.purchase.PurchaseHistoryListActivity;
import com.fenrero.ui.activity.search.SearchResultListActivity;
import com.fenrero.ui.activity.settings.SettingsActivity;
import com.google.android.material.tabs.TabLayout;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.testpaperlive.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import kotlin.Unit;

import support.AppTestBase;

/** The Home screen, its four tabs and its drawer, logged in as the demo user. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppTestBase {

    /**
     * The application used for system services, broadcasts, external files and the app database.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void undoServerChanges() {
        // Puts the version back to the app's own 25, so the update prompt only appears in the test
        // that asks for it.
        server.setSetting("app_version", "25");
        // Logs in again because the logout test ends the server session. The clean-up calls below
        // need a live token.
        logInDemoUser();
        // Removes every exam the user chose and every library entry, so each test starts with
        // empty lists.
        for (SubCategory exam : App.apiService.getCategoryList().blockingFirst().getData().getUser_category()) {
            App.apiService.updateUserCourse(String.valueOf(exam.getId()), "remove").blockingFirst();
        }
        for (PackageHandler p : App.apiService.getUserLibraryList("1").blockingFirst().getData()) {
            App.apiService.deleteLibrary(String.valueOf(p.getLibrary_id())).blockingFirst();
        }
    }

    @Test
    public void startStoresSettingsAndShowsProfileAndBadges() throws Exception {
        logInDemoUser();
        // One library entry, so the library badge must read 1.
        App.apiService.addLibrary("1", "").blockingFirst();
        // Cleared so that the later assertTrue can only pass once Home has stored the setting
        // itself.
        App.showCouponCode = false;
        HomeActivity home = launch(HomeActivity.class, null);
        TextView library = home.findViewById(R.id.tvLibraryCount);
        waitUntil("profile", () -> library.getVisibility() == View.VISIBLE);
        assertEquals("1", library.getText().toString());
        int unread = App.apiService.getUserProfile().blockingFirst().getData().getNotification_count();
        TextView notifications = home.findViewById(R.id.tvNotificationCount); // hidden at 0
        // The badge is hidden at zero, so a hidden badge counts as 0 when compared with the
        // server's unread count.
        assertEquals(unread, notifications.getVisibility() == View.VISIBLE ? Integer.parseInt(notifications.getText().toString()) : 0);
        assertEquals("Demo User 9876543210 demo@example.com", String.join(" ", ((TextView) home.findViewById(R.id.tvUserName)).getText(),
                ((TextView) home.findViewById(R.id.tvMobileNo)).getText(), ((TextView) home.findViewById(R.id.tvEmailId)).getText()));
        // The settings reply is its own request and may land after the profile's.
        waitUntil("settings", () -> UserPrefs.prefs.getString("razorpay_id", null) != null);
        assertEquals("rzp_test_local", UserPrefs.prefs.getString("razorpay_id", null));
        assertEquals("youtube", UserPrefs.prefs.getString("video_play_type", null));
        assertEquals("local-youtube-key", UserPrefs.prefs.getString("youtube_api_key", null));
        assertTrue(App.showCouponCode);
        assertEquals(null, alert()); // the server's app version (25) is the app's: no update prompt
    }

    @Test
    public void newerServerVersionForcesTheUpdatePrompt() throws Exception {
        logInDemoUser();
        // A server version above the app's 25 must force the prompt.
        server.setSetting("app_version", "26");
        HomeActivity home = launch(HomeActivity.class, null);
        waitUntil("update prompt", () -> alert() != null);
        AlertDialog prompt = alert();
        assertTrue(texts(prompt.getWindow().getDecorView()).containsAll(List.of(
                home.getString(R.string.app_new_version_available), "Welcome to the local server")));
        // The prompt cannot be cancelled, so the only way out is its button.
        assertFalse(shadowOf(prompt).isCancelable());
        press(prompt, DialogInterface.BUTTON_POSITIVE);
        // The positive button opens the app's store page through a market URI.
        assertEquals(Uri.parse("market://details?id=com.testpaperlive"), nextStarted(home).getData());
    }

    @Test
    public void homeTabShowsBannersAndTheExamsPackages() throws Exception {
        logInDemoUser();
        // Two chosen exams plus the fixed New Release tab give three tabs.
        App.apiService.updateUserCourse("1", "add").blockingFirst();
        App.apiService.updateUserCourse("3", "add").blockingFirst();
        HomeActivity home = launch(HomeActivity.class, null);
        TabLayout tabs = home.findViewById(R.id.tabs);
        waitUntil("exam tabs", () -> tabs.getTabCount() == 3);
        assertEquals("[New Release, Bank PO, RRB NTPC]", tabNames(tabs).toString());
        View slider = home.findViewById(R.id.imageSlider);
        assertEquals(View.VISIBLE, slider.getVisibility());
        slider.findViewById(R.id.iv_auto_image_slider).performClick(); // the first banner: package 2
        Intent details = nextStarted(home);
        assertEquals(PackageDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getBundleExtra("bundle").getString("packageId"));

        tabs.getTabAt(1).select();
        // The pager builds a page only when it is shown, so the wait covers both the page
        // appearing and its packages arriving.
        settle("Bank PO page", () -> page(home, 1) != null && texts(page(home, 1)).contains("Bank PO Complete Course"));
        // The exam's page lists only that exam's packages.
        assertFalse(texts(page(home, 1)).contains("Railway Starter Kit"));
        tap(page(home, 1), "Bank PO Complete Course");
        // The details screen receives the whole package, serialized in the bundle, not just its
        // id.
        PackageHandler chosen = (PackageHandler) nextStarted(home).getBundleExtra("bundle").getSerializable("package");
        assertEquals(2, chosen.getId());
    }

    @Test
    public void offlineHomeRetriesAndHearsNetworkChanges() throws Exception {
        logInDemoUser();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The real network info is kept so it can be put back, and Home starts with no network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeActivity home = launch(HomeActivity.class, null);
        View page = home.getCurrentFragment().getView();
        // Offline, the page shows the info panel with its retry button instead of content.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_info).getVisibility());

        // the screen in front hears the network go and come back
        List<String> heard = new ArrayList<>();
        // Replaces the receiver's callback, which returns Unit, with one that records each call.
        home.getNetworkChangeReceiver().setOnConnected(() -> {
            heard.add("connected");
            return Unit.INSTANCE;
        });
        shadowOf(connectivity).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is delivered through the main looper, so it must be idled before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("connected"), heard);

        // The retry button loads the home data now that the network is back, and hides the info
        // panel.
        page.findViewById(R.id.btInfo).performClick();
        settle("home data", () -> texts(page).contains("Bank PO Complete Course"));
        assertEquals(View.GONE, page.findViewById(R.id.rl_info).getVisibility());
        // The receiver is still registered with the application after all this.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(r -> r.broadcastReceiver instanceof NetworkChangeReceiver));
    }

    @Test
    public void libraryListsOpensAndDeletesTheChosenRow() throws Exception {
        logInDemoUser();
        App.apiService.addLibrary("1", "").blockingFirst();
        // Package 2 is added after package 1; row 1 of the list is the one removed below.
        App.apiService.addLibrary("2", "").blockingFirst();
        HomeActivity home = launch(HomeActivity.class, null);
        home.findViewById(R.id.llMyLibrary).performClick();
        View page = home.getCurrentFragment().getView();
        RecyclerView list = page.findViewById(R.id.rvPackage);
        settle("library", () -> texts(list).containsAll(List.of("Railway Starter Kit", "Bank PO Complete Course")));
        tap(list, "Railway Starter Kit");
        assertEquals(1, ((PackageHandler) nextStarted(home).getBundleExtra("bundle").getSerializable("package")).getId());

        // Opens the menu of row 1, the Bank PO entry, as the later checks show.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivPackageMenu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is not drawn, so its listener is called directly with the delete item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menuDelete));
        // Deleting asks for confirmation first.
        press(alert(), DialogInterface.BUTTON_POSITIVE);
        settle("row removed", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(list).contains("Railway Starter Kit"));
        assertFalse(texts(list).contains("Bank PO Complete Course"));
        assertEquals(1, App.apiService.getUserLibraryList("1").blockingFirst().getData().get(0).getId());
        // The server list and Home's badge both drop to one entry.
        assertEquals("1", ((TextView) home.findViewById(R.id.tvLibraryCount)).getText().toString());
    }

    @Test
    public void offlinePdfTabAndListOpenTheDownloadedFile() throws Exception {
        logInDemoUser();
        File pdf = new File(app.getExternalFilesDir(null), "Pdf/notes-7.pdf");
        pdf.getParentFile().mkdirs();
        // Writes a file starting with a PDF header under Pdf in the app's external files dir. The
        // database row below names this file.
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        ContentValues row = new ContentValues();
        row.put("_id", 7);
        row.put("title", "Physics basics");
        row.put("name", "notes-7.pdf");
        // The row goes straight into the app's own pdf_list table. The tab and the list screen
        // both read it from there.
        SQLiteDatabase db = new DatabaseHelper(app).getWritableDatabase();
        db.insert("pdf_list", null, row);
        db.close();

        HomeActivity home = launch(HomeActivity.class, null);
        home.findViewById(R.id.llLiveCourse).performClick();
        settle("pdf row", () -> texts(home.getCurrentFragment().getView()).contains("Physics basics"));
        tap(home.getCurrentFragment().getView(), home.getString(R.string.open_pdf));
        // The tab's open button and the drawer's list screen must open the same file, in the same
        // way.
        assertOpensPdf(nextStarted(home));

        home.findViewById(R.id.rlOfflinePdf).performClick();
        OfflinePdfListActivity list = launch(OfflinePdfListActivity.class, nextStarted(home));
        settle("pdf list", () -> texts(list.findViewById(R.id.rvFeaturedCategory)).contains("Physics basics"));
        tap(list.findViewById(R.id.rvFeaturedCategory), home.getString(R.string.open_pdf));
        assertOpensPdf(nextStarted(list));
    }

    @Test
    public void examUpdatesTabListsBlogsAndOpensOne() throws Exception {
        logInDemoUser();
        HomeActivity home = launch(HomeActivity.class, null);
        home.findViewById(R.id.llUpdates).performClick();
        View page = home.getCurrentFragment().getView();
        settle("blogs", () -> texts(page).containsAll(List.of("Bank PO notification out", "RRB NTPC exam dates")));
        tap(page, "RRB NTPC exam dates");
        BlogDetailsActivity blog = launch(BlogDetailsActivity.class, nextStarted(home));
        assertEquals("RRB NTPC exam dates", ((TextView) blog.findViewById(R.id.tvToolbarTitle)).getText().toString());
        String body = shadowOf((WebView) blog.findViewById(R.id.wvNotes)).getLastLoadData().data;
        // The WebView was loaded with Base64 data, so it is decoded before the text is searched.
        assertTrue(new String(Base64.decode(body, Base64.DEFAULT)).contains("The first stage of RRB NTPC starts in June."));
    }

    @Test
    public void searchNeedsThreeCharactersAndOpensTheResults() throws Exception {
        logInDemoUser();
        HomeActivity home = launch(HomeActivity.class, null);
        // The search bar's child at index 1 is the text field; the search action is fired on it as
        // the keyboard would.
        EditText field = (EditText) ((MaterialSearchBar) home.findViewById(R.id.searchBar)).getChildAt(1);
        field.setText("ba");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Two characters are refused with the minimum-three snackbar.
        settle("snackbar", () -> find(home.getWindow().getDecorView(), home.getString(R.string.please_enter_min_three)) != null);
        field.setText("bank");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A one-slot array lets the lambda keep the intent it found.
        Intent[] results = new Intent[1];
        waitUntil("results screen", () -> (results[0] = nextStarted(home)) != null);
        assertEquals("bank", results[0].getBundleExtra("bundle").getString("keyword"));
        SearchResultListActivity screen = launch(SearchResultListActivity.class, results[0]);
        View list = screen.findViewById(R.id.rvFeaturedCategory);
        settle("results", () -> texts(list).contains("Bank PO Complete Course"));
        // Results are filtered by the keyword, so the railway package is absent.
        assertFalse(texts(list).contains("Railway Starter Kit"));
    }

    @Test
    public void changedExamsReloadHomeAndThePageOnScreenListsTheirPackages() throws Exception {
        logInDemoUser();
        HomeActivity home = launch(HomeActivity.class, null);
        TabLayout tabs = home.findViewById(R.id.tabs);
        // With no chosen exams, the first page lists packages of every exam.
        settle("every exam's packages", () -> page(home, 0) != null && texts(page(home, 0)).contains("Railway Starter Kit"));

        home.findViewById(R.id.rlChangeExam).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult change = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CategoryListActivity.class.getName(), change.intent.getComponent().getClassName());
        // CategoryList is opened with a back button, since it is opened from Home here.
        assertTrue(change.intent.getBundleExtra("bundle").getBoolean("isShowBack"));
        // The server change CategoryList would make is done directly, because that screen is not
        // launched.
        App.apiService.updateUserCourse("1", "add").blockingFirst(); // what CategoryList does on the server
        shadowOf(home).receiveResult(change.intent, Activity.RESULT_OK, new Intent().putExtra("isRequireReload", true));
        // With isRequireReload set, Home rebuilds its tabs: New Release plus Bank PO gives two,
        // and page 0 now lists only Bank PO's packages.
        settle("Bank PO's packages", () -> tabs.getTabCount() == 2 && page(home, 0) != null && texts(page(home, 0)).contains("Bank PO Complete Course"));
        assertFalse(texts(page(home, 0)).contains("Railway Starter Kit"));
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        logInDemoUser();
        HomeActivity home = launch(HomeActivity.class, null);
        home.findViewById(R.id.rlShare).performClick();
        // Share goes through a chooser, so the real intent is inside EXTRA_INTENT.
        Intent share = nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://play.google.com/store/apps/details?id=com.testpaperlive"));
        // The two arrays pair by index: each drawer item with the screen it must start.
        int[] drawer = {R.id.rlOfflinePdf, R.id.rlPurchaseHistory, R.id.rlProfile, R.id.rlSettings, R.id.rlNotification};
        Class<?>[] opened = {OfflinePdfListActivity.class, PurchaseHistoryListActivity.class, EditProfileActivity.class,
                SettingsActivity.class, NotificationListActivity.class};
        for (int i = 0; i < drawer.length; i++) {
            home.findViewById(drawer[i]).performClick();
            assertEquals(opened[i].getName(), nextStarted(home).getComponent().getClassName());
        }

        home.findViewById(R.id.rlSupport).performClick();
        // The support sheet offers call and e-mail; Support is clicked again before the e-mail
        // choice.
        home.getBottomSheetDialog().findViewById(R.id.rlSupportCall).performClick();
        assertEquals(Uri.parse("tel:5550100200"), nextStarted(home).getData());
        home.findViewById(R.id.rlSupport).performClick();
        home.getBottomSheetDialog().findViewById(R.id.rlSupportEmail).performClick();
        // The e-mail also goes through a chooser, with a SENDTO intent inside.
        Intent mail = nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@mail.example", Uri.decode(mail.getDataString()));
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndHere() throws Exception {
        logInDemoUser();
        String token = UserPrefs.prefs.getString("auth_token", "");
        HomeActivity home = launch(HomeActivity.class, null);
        home.findViewById(R.id.btLogout).performClick();
        press(alert(), DialogInterface.BUTTON_POSITIVE);
        Intent[] next = new Intent[1];
        waitUntil("landing", () -> (next[0] = nextStarted(home)) != null);
        assertEquals(LandingActivity.class.getName(), next[0].getComponent().getClassName());
        // Logout clears the local token.
        assertEquals("", UserPrefs.prefs.getString("auth_token", null));
        UserPrefs.editor.putString("auth_token", token).commit();
        // The old token, put back by hand, is refused by the server with code 501. This shows the
        // session ended on the server too, not only on the device.
        assertEquals(Constants.code501.intValue(), App.apiService.getUserProfile().blockingFirst().getStatus());
    }

    private static void assertOpensPdf(Intent view) {
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The file must go out through the app provider's content URI, not as a file path.
        assertEquals("content://com.testpaperlive.provider/pdf/notes-7.pdf", view.getData().toString());
    }

    /** The alert dialog on screen, or null. */
    private static AlertDialog alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed or non-alert dialog counts as none. That lets tests wait for a prompt to
        // appear and also check that none is shown.
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    /** Presses the dialog's button; the dialog hands the click on through the main looper. */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pager's page at the position (FragmentStateAdapter tags it "f" + its item id). */
    private static View page(HomeActivity home, int position) {
        RecyclerView.Adapter<?> pages = ((ViewPager2) home.findViewById(R.id.view_pager2)).getAdapter();
        // A position past the item count, or a page not yet created, yields null. The settle
        // conditions check for null before reading texts.
        Fragment page = position < pages.getItemCount() ? home.getSupportFragmentManager().findFragmentByTag("f" + pages.getItemId(position)) : null;
        return page == null ? null : page.getView();
    }

    private static List<String> tabNames(TabLayout tabs) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab with no text into "null" rather than throwing.
            names.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return names;
    }

    /** Runs the main looper with its clock moving (layout and animations need it) until the condition holds. */
    private static void settle(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Runs at most 300 rounds, each moving the looper clock 50 ms and sleeping 10 ms, which is
        // 15 s of looper time. Once the condition holds, it stops early.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // The condition is checked once more, so a timeout fails with the name of what was
        // awaited.
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Taps the text as a user does: the first clickable view holding it. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        // Climbs from the text to the row or button that takes the click, since the TextView
        // itself is often not clickable.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // The match is exact, not a substring. The search is depth-first and returns the first
        // match in child order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts the view shows. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view and all its children add nothing, so hidden panels and rows do not count
        // as shown.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are skipped; the rest are gathered depth-first, parent before children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
