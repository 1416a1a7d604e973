/*
 * Drives the checkout screen against the test server. Each test logs in a new user and opens Home,
 * so the coupon setting arrives from the server. It then opens checkout for package 2 at 499. One
 * test applies coupons in turn and checks the totals, then buys and checks both the result handed
 * back and the order stored on the server. The other shows a refused code undoing an earlier
 * discount. The helpers shown, settle, waitUntil and launch are not declared here, so they come
 * from the base class.
 */
package com.fenrero.ui.activity.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fenrero.App;
import com.fenrero.ui.activity.ShopJobsBase;
import com.fenrero.ui.activity.home.HomeActivity;
import com.testpaperlive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Checkout of package 2 (499 Rs) with coupons; the coupon box shows as Home's settings say. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest extends ShopJobsBase {

    @Test
    public void couponsChangeTheTotalAndBuyNowCreatesTheOrder() throws Exception {
        CheckoutActivity screen = openCheckout("9100000031");
        // Before any coupon is applied, the discount is zero and the total equals the package
        // price. The expected string is the screen's texts in order, each ended by a bar.
        assertEquals("Checkout|Apply|Package amount|499.0 Rs|Coupon discount|- 0.0 Rs|Total amount|499.0 Rs|Buy Now|", shown(screen, 0));
        apply(screen, "FLAT1");
        settle();
        // After FLAT1 settles, no toast may be on record, which sets it apart from the BOGUS1 case
        // in the other test.
        assertNull(ShadowToast.getLatestToast());
        apply(screen, "flat100");
        // The code was typed in lower case but must read back upper-cased in the field.
        assertEquals("FLAT100|", shown(screen, R.id.etCouponCode));
        // A fixed discount takes 100 off the price: 499 - 100 = 399.
        waitUntil("fixed discount", () -> shown(screen, R.id.tvTotalAmountValue).equals("399.0 Rs|"));
        apply(screen, "save10");
        // A second coupon replaces the first rather than adding to it. Ten percent of 499 is 49.9,
        // so the total is 449.1, counted from 499 and not from 399.
        waitUntil("percentage discount", () -> shown(screen, R.id.tvTotalAmountValue).equals("449.1 Rs|"));
        assertEquals("- 49.9 Rs|", shown(screen, R.id.tvCouponAmountValue));

        screen.findViewById(R.id.btBuyNowRazorpay).performClick();
        // The purchase is only finished once the screen closes itself, so the test waits for that
        // rather than for a toast.
        waitUntil("order", screen::isFinishing);
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("449.1", result.getStringExtra("amount"));
        assertTrue(result.getStringExtra("razorpayOrderId").startsWith("order_"));
        // The server's package list must hold the discounted amount, not the 499 list price.
        assertEquals("449.1", App.apiService.getUserPackageList("1").blockingFirst().getData().get(0).getAmount());
    }

    @Test
    public void unknownCouponIsRefused() throws Exception {
        CheckoutActivity screen = openCheckout("9100000032");
        apply(screen, "SAVE10");
        waitUntil("discount", () -> shown(screen, R.id.tvTotalAmountValue).equals("449.1 Rs|"));
        apply(screen, "BOGUS1");
        waitUntil("refused", () -> "Invalid coupon code".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code empties the field and drops the discount applied before it, so the total
        // falls back to 499.
        assertEquals("", shown(screen, R.id.etCouponCode));
        assertEquals("499.0 Rs|", shown(screen, R.id.tvTotalAmountValue));
    }

    /** Home stores the server's settings (the coupon flag among them); Checkout opens as package details opens it. */
    private static CheckoutActivity openCheckout(String mobile) throws Exception {
        logInNewUser(mobile);
        // Clearing the flag first means the wait below can only end once Home has set it again,
        // not on a value left over from an earlier test.
        App.showCouponCode = false;
        launch(HomeActivity.class, new Intent());
        waitUntil("settings", () -> App.showCouponCode);
        Bundle bundle = new Bundle();
        bundle.putInt("package_id", 2);
        bundle.putFloat("discounted_price", 499f);
        return launch(CheckoutActivity.class, new Intent().putExtra("bundle", bundle));
    }

    private static void apply(CheckoutActivity screen, String code) {
        ((TextView) screen.findViewById(R.id.etCouponCode)).setText(code);
        screen.findViewById(R.id.btApplyCoupon).performClick();
    }
}
