package com.fenrero.pojo

/**
 * Envelope for one coupon; CouponCodeResponse nests this under response.
 */
data class CouponCodeRes(val message: String, val status: Int, val data: CouponCodeData)
