package com.fenrero.pojo

/**
 * The syllabus reply wraps test series plus optional notes and video.
 */
data class PackageItemSyllabusResponse(val message: String,
                                       val status: Int,
                                       val data: PackageSyllabus)
