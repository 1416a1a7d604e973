package com.fenrero.pojo

/**
 * sub_category and user_category both hold SubCategory items.
 */
data class CategoryList(
    val category: ArrayList<Category>,
    val sub_category: ArrayList<SubCategory>,
    val user_category: ArrayList<SubCategory>
)
