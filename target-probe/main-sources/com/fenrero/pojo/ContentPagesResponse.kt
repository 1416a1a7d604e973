package com.fenrero.pojo

/**
 * Envelope holding exactly one ContentData object, not a list.
 */
data class ContentPagesResponse(val message: String, val status: Int, val data: ContentData)
