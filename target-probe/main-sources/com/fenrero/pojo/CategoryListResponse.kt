package com.fenrero.pojo

/**
 * Envelope whose data carries all three category lists in one object.
 */
data class CategoryListResponse(
    val message: String,
    val status: Int,
    val data: CategoryList
)
