package com.fenrero.pojo

/**
 * discount is a String, so parse it before doing any arithmetic.
 */
data class CouponCodeData(val id: Int, val coupon_code: String, val discount_type: String, val discount: String)
