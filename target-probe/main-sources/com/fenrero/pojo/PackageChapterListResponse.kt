package com.fenrero.pojo

/**
 * Envelope holding message, status and the chapter list in data.
 */
data class PackageChapterListResponse(

        val message: String,
        val status: Int,
        val data: ArrayList<PackageChapter>
)
