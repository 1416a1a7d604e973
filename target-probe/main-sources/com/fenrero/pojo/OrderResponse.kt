package com.fenrero.pojo

/**
 * Envelope whose data carries a single Order rather than a list.
 */
data class OrderResponse (
    val message: String,
    val status: Int,
    val data: Order
)
