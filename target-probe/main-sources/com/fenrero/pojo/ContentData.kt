package com.fenrero.pojo

/**
 * Content page payload: an id plus its description text.
 */
data class ContentData(val id: Int, val description: String)
