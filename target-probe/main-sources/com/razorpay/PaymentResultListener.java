package com.razorpay;

/**
 * Stand-in for Razorpay checkout's PaymentResultListener (a payment service, not used here): the
 * activity passed to Checkout.open implements it (or PaymentResultWithDataListener) to hear the
 * result.
 */
public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
