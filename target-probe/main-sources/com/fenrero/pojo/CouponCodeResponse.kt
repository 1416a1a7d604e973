package com.fenrero.pojo

/**
 * Extra outer layer: the coupon envelope sits under the response property.
 */
data class CouponCodeResponse(val response: CouponCodeRes)
