package com.fenrero.pojo

/**
 * Response envelope in which status and message sit beside the blog list in data.
 */
data class BlogListResponse(
    val message: String,
    val status: Int,
    val data: ArrayList<Blog>
)
