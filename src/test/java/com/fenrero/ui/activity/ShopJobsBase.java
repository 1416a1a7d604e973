/*
 * Shared helpers for the shop and category activity tests built on AppTestBase. Users and
 * purchases are set up by calling App.apiService directly and blocking on each reply. Connectivity
 * is faked through Robolectric's ConnectivityManager shadow. What a screen shows is read by
 * forcing layout and then collecting the visible texts. row is the base of shown and waitForRows,
 * so every text read first lays the screen out and drains the main looper.
 */
package com.fenrero.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.session.UserPrefs;

import com.fenrero.App;

import java.io.Serializable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import support.AppTestBase;

/** Helpers of the shop and content job tests. Each test signs up its own user, so what it buys stays its own. */
public abstract class ShopJobsBase extends AppTestBase {

    protected static void logInNewUser(String mobile) {
        // Signs up and then verifies with the code the local server issued; saving the verified
        // user's details in UserPrefs logs the app in as that user for later calls.
        App.apiService.signUp("Shop User", "", mobile, "secret1", "android", "t", "1.0.25", "25").blockingFirst();
        UserPrefs.getInstance().saveUserDetails(App.apiService.verifyOtp(mobile, server.otpFor(mobile), "register").blockingFirst().getData());
    }

    /** Buys the paid package 2 on the server, as Checkout and a verified payment would. */
    protected static void ownPackage2() {
        // The status update needs the order id taken from the create reply, so the two calls must
        // run in this order.
        String order = App.apiService.createOrder("2", "499", "0", "").blockingFirst().getData().getRazorpay_order_id();
        App.apiService.updateOrderStatus(order, "pay_own", "sig").blockingFirst();
    }

    protected static Intent bundled(String key, Serializable value) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, value);
        // The activities read their arguments from a Bundle stored under the extra key "bundle",
        // not from top-level extras.
        return new Intent().putExtra("bundle", bundle);
    }

    protected static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online means a connected Wi-Fi network; offline clears the active network to null.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The row at the position of the list, after laying the screen out and binding its rows as a frame would. */
    protected static View row(Activity screen, int list, int position) {
        View root = screen.getWindow().getDecorView();
        // Two rounds: the first layout can post work, such as adapter updates, that idle then
        // runs, and the second layout places whatever that work changed.
        for (int i = 0; i < 2; i++) {
            // The 4000 pixel height lets long lists lay out many rows at once, so
            // findViewByPosition finds rows a phone-sized screen would leave unbound.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 4000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View view = screen.findViewById(list);
        // findViewByPosition gives null for a position that is not laid out; for any view that is
        // not a RecyclerView the view itself comes back and the position is ignored.
        return view instanceof RecyclerView ? ((RecyclerView) view).getLayoutManager().findViewByPosition(position) : view;
    }

    /** The texts the view (0: the whole screen) shows, each followed by "|". */
    protected static String shown(Activity screen, int view) {
        // Called for the layout and looper side effects of row, so that the texts collected below
        // are current.
        row(screen, view, 0);
        StringBuilder out = new StringBuilder();
        collect(view == 0 ? screen.getWindow().getDecorView() : screen.findViewById(view), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Only shown, non-empty TextViews add text; groups are still walked, but children of a
        // hidden group fail isShown.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** Waits until the list shows the server's rows instead of its placeholders. */
    protected static void waitForRows(Activity screen, int list) throws InterruptedException {
        // Text containing "Sub Category" marks placeholder rows, so waiting ends only when the
        // list shows text and none of it is that.
        waitUntil("rows", () -> !shown(screen, list).isEmpty() && !shown(screen, list).contains("Sub Category"));
    }

    /** Lets the main looper and the server run a while (for "nothing happens" checks and dialog buttons). */
    protected static void settle() throws InterruptedException {
        // Thirty rounds of draining the looper, with 10 ms sleeps in between (about 300 ms in
        // all), give background replies time to post back.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
