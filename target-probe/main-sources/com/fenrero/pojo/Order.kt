package com.fenrero.pojo

/**
 * Holds only the Razorpay order id returned when an order is created.
 */
data class Order(
    val razorpay_order_id: String
)
