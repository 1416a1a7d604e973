package com.fenrero.pojo

/**
 * Envelope holding message, status and one PackageHandler in data.
 */
data class PackageDetailsResponse(

        val message: String,
        val status: Int,
        val data: PackageHandler
)
