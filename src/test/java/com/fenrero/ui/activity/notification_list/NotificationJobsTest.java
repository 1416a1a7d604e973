/*
 * Drives the notification list for the demo user: the home badge count, marking all notifications
 * read when the list opens, offline retry and refresh, and the details of one notification.
 * Opening the list changes read state on the server, so an @After hook resets the demo user to
 * keep both notifications unread for the next test. texts flattens a view tree into the text of
 * every TextView in order, each followed by '|', and the row and detail assertions compare against
 * that form.
 */
package com.fenrero.ui.activity.notification_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrero.App;
import com.fenrero.ui.activity.home.HomeActivity;
import com.fenrero.ui.activity.notification_details.NotificationDetailsActivity;
import com.testpaperlive.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import support.AppTestBase;

/** The notification list, logged in as the demo user (two notifications on the server). */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest extends AppTestBase {

    @After
    public void markUnreadAgain() {
        // This runs even when a test fails, so a failed run cannot leave the notifications marked
        // read.
        server.resetUser("9876543210");
    }

    @Test
    public void listMarksAllReadAndTheBadgeFollows() throws Exception {
        logInDemoUser();
        // A controller is used instead of launch so the same home screen can be paused and resumed
        // later in the test.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TextView badge = home.get().findViewById(R.id.tvNotificationCount);
        // contentEquals compares with whatever CharSequence the TextView holds, which need not be
        // a String.
        waitUntil("the badge", () -> "2".contentEquals(badge.getText()));

        home.get().findViewById(R.id.rlNotification).performClick();
        NotificationListActivity list = launch(NotificationListActivity.class, nextStarted(home.get()));
        RecyclerView rows = list.findViewById(R.id.rvFeaturedCategory);
        waitUntil("the list", () -> rows.getChildCount() == 2);
        assertEquals("Live class on puzzles today.|04-Mar-2024|general|", texts(rows.getChildAt(0)));

        // The list marks everything read with its own server call; polling the profile waits for
        // that call instead of assuming it has finished once the rows appear.
        waitUntil("all read on the server", () -> App.apiService.getUserProfile().blockingFirst().getData().getNotification_count() == 0);
        list.findViewById(R.id.ibBack).performClick();
        // The test expects resume to read the count again and hide the badge at zero rather than
        // show 0.
        home.pause().resume();
        waitUntil("the badge hidden", () -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void retryOfflineThenRefresh() throws Exception {
        logInDemoUser();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the offline launch.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        NotificationListActivity list = launch(NotificationListActivity.class, new Intent());
        assertTrue(list.findViewById(R.id.btInfo).isShown());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        list.findViewById(R.id.btInfo).performClick();
        RecyclerView rows = list.findViewById(R.id.rvFeaturedCategory);
        waitUntil("the list", () -> rows.getChildCount() == 2 && !list.findViewById(R.id.rl_info).isShown());

        list.findViewById(R.id.llRefresh).performClick();
        // This is checked straight after the click, before any reply can be handled, so the count
        // is the placeholder count and not the server's 2.
        assertEquals(10, rows.getAdapter().getItemCount()); // placeholders until the reply
        waitUntil("the list again", () -> rows.getAdapter().getItemCount() == 2);
    }

    @Test
    public void openingOneShowsItsDetails() throws Exception {
        logInDemoUser();
        NotificationListActivity list = launch(NotificationListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.rvFeaturedCategory);
        waitUntil("the list", () -> rows.getChildCount() == 2);

        rows.getChildAt(0).performClick();
        NotificationDetailsActivity details = launch(NotificationDetailsActivity.class, nextStarted(list));
        assertEquals("general|Live class on puzzles today.|https://exam-app.example/live/puzzles|04-Mar-2024|",
                texts(details.findViewById(android.R.id.content)));
        TextView link = details.findViewById(R.id.tvWebLink);
        // Exactly one URLSpan over the text means the web link was made clickable once.
        assertEquals(1, ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class).length);
        assertEquals(View.VISIBLE, details.findViewById(R.id.ivNotification).getVisibility());
    }

    private static String texts(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('|');
        }
        // A view that is not a ViewGroup skips the loop. Children are visited depth first in child
        // order, so a row's texts come out in layout order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }
}
