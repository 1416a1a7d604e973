package com.fenrero.pojo

import java.util.ArrayList

/**
 * Wraps the subcategory list together with the response message and status code.
 */
data class SubCategoryListResponse(val message: String, val status: Int, val data: ArrayList<SubCategory>)
