package com.fenrero.pojo

/**
 * Same envelope shape as other responses, with PurchaseHistory entries in data.
 */
data class OrderListResponse (
    val message: String,
    val status: Int,
    val data: ArrayList<PurchaseHistory>
)
