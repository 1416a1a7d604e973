package com.fenrero.pojo

/**
 * A reply carrying one PackageChapterItem in data, alongside message and status.
 */
data class PackageTopicDetailsResponse(
    val message: String,
    val status: Int, val data: PackageChapterItem)
