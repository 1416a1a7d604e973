package com.fenrero.pojo

/**
 * Response holder City list API
 */
data class CityListResponse(
        val message: String,
        val status: Int,
        val data: ArrayList<City>
)
