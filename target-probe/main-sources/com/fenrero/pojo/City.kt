package com.fenrero.pojo

/**
 * Holder for different city name
 */
data class City(
        var id: Int = 0,
        var name: String = ""
)
