package com.fenrero.pojo

/**
 * Envelope holding message, status and the chapter item list in data.
 */
data class PackageChapterItemListResponse(

        val message: String,
        val status: Int,
        val data: ArrayList<PackageChapterItem>
)
