/*
 * Exercises the purchase history screen through the app's real API calls. A fresh user first sees
 * the empty-list notice. Then one order is created and a second one owned, and the screen is
 * opened offline, so the retry button has to fetch the list. The second test switches the JVM's
 * default locale to Japanese and checks that the order date follows it, restoring the locale in a
 * finally block so that later tests in the same JVM are unaffected.
 */
package com.fenrero.ui.activity.purchase;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.fenrero.App;
import com.fenrero.ui.activity.ShopJobsBase;
import com.testpaperlive.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Purchase history: the user's orders, newest first, with their payment ids. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest extends ShopJobsBase {

    @Test
    public void noOrdersSaysSoThenOfflineRetryThenOrdersWithPaymentIds() throws Exception {
        logInNewUser("9100000041");
        PurchaseHistoryListActivity empty = launch(PurchaseHistoryListActivity.class, new Intent());
        waitUntil("no orders", () -> shown(empty, R.id.rl_info).equals("No records found|"));
        // A coupon order for package 2 at 399, left unpaid; the row check below expects it after
        // the paid 499 order, with no payment id of its own.
        App.apiService.createOrder("2", "399", "1", "FLAT100").blockingFirst();
        ownPackage2();
        setOnline(false);
        // Opened offline, the screen shows the info panel instead of the list, and that panel's
        // button retries once the connection is back.
        PurchaseHistoryListActivity screen = launch(PurchaseHistoryListActivity.class, new Intent());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_info).getVisibility());
        setOnline(true);
        screen.findViewById(R.id.btInfo).performClick();
        waitUntil("orders", () -> shown(screen, R.id.rvFeaturedCategory).contains("pay_own"));
        String rows = shown(screen, R.id.rvFeaturedCategory);
        // Splitting with limit -1 keeps trailing empty pieces, so n occurrences always give n + 1
        // pieces even when the text ends with one: "X|a|X|" splits into three pieces, hence two
        // rows.
        assertEquals(2, rows.split("Bank PO Complete Course", -1).length - 1);
        org.junit.Assert.assertTrue(rows.matches(".*Payment ID\\|pay_own\\|Total paid\\|499 Rs\\|.*Payment ID\\|Total paid\\|399 Rs\\|"));
    }

    @Test
    public void ordersShowTheirDateOnADeviceInJapanese() throws Exception {
        logInNewUser("9100000042");
        ownPackage2();
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.JAPAN);
        try {
            PurchaseHistoryListActivity screen = launch(PurchaseHistoryListActivity.class, new Intent());
            waitUntil("orders", () -> shown(screen, R.id.rvFeaturedCategory).contains("pay_own"));
            // The expected date is formatted after the default locale was switched, so its month
            // name is the Japanese one the app is expected to show as well.
            org.junit.Assert.assertTrue(shown(screen, R.id.rvFeaturedCategory).contains(new SimpleDateFormat("dd-MMM-yyyy").format(new Date())));
        } finally {
            Locale.setDefault(before);
        }
    }
}
