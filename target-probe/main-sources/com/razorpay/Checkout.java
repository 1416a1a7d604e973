package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Stand-in for Razorpay checkout (com.razorpay:checkout): a payment service, so nothing is paid
 * here. open() takes no payment and reports back to the activity, on the main thread, that the
 * payment was not made: onPaymentError(0, "Payment cancelled") through PaymentResultListener or
 * PaymentResultWithDataListener, whichever the activity implements.
 * <p>
 * For tests only: {@link #payNextOrderForTest} makes the NEXT open() report onPaymentSuccess with
 * the payment id the test gives (and, through PaymentResultWithDataListener, PaymentData with the
 * options' "order_id", that payment id and the test's signature). Nothing in the app may call it.
 */
public class Checkout {

    private static String nextPaymentId;
    private static String nextSignature;

    private String keyId;

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    /** FOR TESTS ONLY: the next open() reports a payment with this id and signature. */
    public static synchronized void payNextOrderForTest(String paymentId, String signature) {
        nextPaymentId = paymentId;
        nextSignature = signature;
    }

    public void open(final Activity activity, JSONObject options) {
        final String paymentId;
        final String signature;
        synchronized (Checkout.class) {
            paymentId = nextPaymentId;
            signature = nextSignature;
            nextPaymentId = null;
            nextSignature = null;
        }
        final String orderId = options == null ? null : options.optString("order_id", null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paymentId != null) {
                    PaymentData data = new PaymentData(orderId, paymentId, signature);
                    if (activity instanceof PaymentResultWithDataListener) {
                        ((PaymentResultWithDataListener) activity).onPaymentSuccess(paymentId, data);
                    } else if (activity instanceof PaymentResultListener) {
                        ((PaymentResultListener) activity).onPaymentSuccess(paymentId);
                    }
                } else {
                    PaymentData data = new PaymentData(orderId, null, null);
                    if (activity instanceof PaymentResultWithDataListener) {
                        ((PaymentResultWithDataListener) activity).onPaymentError(0, "Payment cancelled", data);
                    } else if (activity instanceof PaymentResultListener) {
                        ((PaymentResultListener) activity).onPaymentError(0, "Payment cancelled");
                    }
                }
            }
        });
    }
}
