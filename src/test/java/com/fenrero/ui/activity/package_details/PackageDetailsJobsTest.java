/*
 * Drives the package details screen. Opening a free package adds it to the library and hands it to
 * the chapter list, and opening an unowned paid package reaches only its free chapter. Buying goes
 * through Checkout, which makes the order and returns to details, which then runs the payment. pay
 * links the two screens by launching Checkout from the details screen's intent and feeding its
 * result back. The first payment ends cancelled; after Checkout.payNextOrderForTest the next one
 * succeeds with the given ids.
 */
package com.fenrero.ui.activity.package_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenrero.App;
import com.fenrero.pojo.PackageHandler;
import com.fenrero.pojo.PurchaseHistory;
import com.fenrero.ui.activity.ShopJobsBase;
import com.fenrero.ui.activity.checkout.CheckoutActivity;
import com.razorpay.Checkout;
import com.testpaperlive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Package details: opening a package, and buying one through Checkout and the Razorpay stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PackageDetailsJobsTest extends ShopJobsBase {

    @Test
    public void freePackageByIdOpensItsChapters() throws Exception {
        logInNewUser("9100000021");
        PackageDetailsActivity screen = launch(PackageDetailsActivity.class, bundled("packageId", "1"));
        waitUntil("details", () -> shown(screen, 0).contains("Railway Starter Kit|"));
        // A free package shows no Buy Now button.
        assertEquals(View.GONE, screen.findViewById(R.id.btBuyNow).getVisibility());
        screen.findViewById(R.id.btOpen).performClick();
        // Open first adds the package to the library on the server, so the start is awaited;
        // afterwards the server reports library_package as 1.
        waitUntil("added to the library", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("Railway Starter Kit", handed(nextStarted(screen)).getName());
        assertEquals(1, App.apiService.getPackageDetails("1").blockingFirst().getData().getLibrary_package());
    }

    @Test
    public void paidPackageNotOwnedOpensOnlyItsFreeChapters() throws Exception {
        logInNewUser("9100000023");
        PackageDetailsActivity screen = launch(PackageDetailsActivity.class, bundled("packageId", "2"));
        // The expected texts show the discounted price 499 before the original 999.
        waitUntil("details", () -> shown(screen, 0).contains("Bank PO Complete Course|Local Academy|499  Rs|999  Rs|Open|Buy Now|"));
        screen.findViewById(R.id.btOpen).performClick();
        waitUntil("added to the library", () -> shadowOf(screen).peekNextStartedActivity() != null);
        PackageChapterListActivity chapters = launch(PackageChapterListActivity.class, nextStarted(screen));
        waitForRows(chapters, R.id.rvFeaturedCategory);
        row(chapters, R.id.rvFeaturedCategory, 1).performClick(); // Reasoning: paid
        settle();
        assertNull(nextStarted(chapters));
        row(chapters, R.id.rvFeaturedCategory, 0).performClick(); // Quantitative Aptitude: free
        assertEquals(PackageSyllabusListActivity.class.getName(), nextStarted(chapters).getComponent().getClassName());
        // Opening added the package to the library without buying it, so user_package stays 0.
        assertEquals(0, App.apiService.getPackageDetails("2").blockingFirst().getData().getUser_package());
    }

    @Test
    public void unpaidOrderLeavesThePackageLockedAndAVerifiedPaymentGivesIt() throws Exception {
        logInNewUser("9100000022");
        // Here the screen gets a whole package found by search instead of an id, and it must show
        // the same details.
        PackageHandler found = App.apiService.getPackageList("", "Bank PO").blockingFirst().getData().get(0);
        PackageDetailsActivity screen = launch(PackageDetailsActivity.class, bundled("package", found));
        waitUntil("details", () -> shown(screen, 0).contains("Bank PO Complete Course|Local Academy|499  Rs|999  Rs|Open|Buy Now|"));
        screen.findViewById(R.id.btBuyNow).performClick();
        Intent checkout = nextStarted(screen);
        // Checkout receives package id 2 and the discounted price 499, not the original 999.
        assertEquals(2, checkout.getBundleExtra("bundle").getInt("package_id"));
        assertEquals(499f, checkout.getBundleExtra("bundle").getFloat("discounted_price"), 0f);

        pay(screen, checkout);
        waitUntil("payment answer", () -> "Payment cancelled".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btBuyNow).getVisibility());
        PurchaseHistory order = App.apiService.getUserPackageList("1").blockingFirst().getData().get(0);
        // After the cancelled payment the order exists on the server but stays inactive and has no
        // payment id.
        assertEquals("0|", order.getActive_status() + "|" + order.getRazorpay_payment_id());
        // Items behind the purchase are still refused with 403 while the order is unpaid.
        assertEquals(403, App.apiService.getPackageChapterItemList("3").blockingFirst().getStatus());

        Checkout.payNextOrderForTest("pay_details_1", "signature_1");
        pay(screen, checkout);
        // Buy Now hides once the package is owned; the toast is read after this wait so it is the
        // success message.
        waitUntil("owned", () -> !screen.findViewById(R.id.btBuyNow).isShown());
        assertEquals("Payment successful", ShadowToast.getTextOfLatestToast());
        assertEquals("pay_details_1", App.apiService.getUserPackageList("1").blockingFirst().getData().get(0).getRazorpay_payment_id());
        screen.findViewById(R.id.btOpen).performClick();
        waitUntil("chapters", () -> shadowOf(screen).peekNextStartedActivity() != null);
        // The package handed to the chapter list now reports user_package as 1.
        assertEquals(1, handed(nextStarted(screen)).getUser_package());
    }

    /** Checkout creates the order and hands it back; the details screen then opens the payment. */
    private static void pay(PackageDetailsActivity screen, Intent checkout) throws Exception {
        CheckoutActivity order = launch(CheckoutActivity.class, checkout);
        order.findViewById(R.id.btBuyNowRazorpay).performClick();
        waitUntil("order", order::isFinishing);
        // Checkout is not really started from details, so its RESULT_OK and result intent are
        // delivered to details by hand.
        shadowOf(screen).receiveResult(checkout, Activity.RESULT_OK, shadowOf(order).getResultIntent());
    }

    private static PackageHandler handed(Intent chapters) {
        // This also asserts that the intent targets the chapter list, so a wrong intent fails here
        // instead of in the cast.
        assertEquals(PackageChapterListActivity.class.getName(), chapters.getComponent().getClassName());
        return (PackageHandler) chapters.getBundleExtra("bundle").getSerializable("packageHandler");
    }
}
