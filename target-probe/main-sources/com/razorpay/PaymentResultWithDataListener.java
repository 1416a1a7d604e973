package com.razorpay;

/**
 * Stand-in for Razorpay checkout's PaymentResultWithDataListener (a payment service, not used
 * here): like PaymentResultListener, with the order id, payment id and signature in PaymentData.
 */
public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
