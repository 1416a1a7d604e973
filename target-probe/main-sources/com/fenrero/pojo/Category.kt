package com.fenrero.pojo

import android.text.TextUtils

import java.io.Serializable

data class Category(
    var id: Int = 0,
    var name: String = "",
    var description: String = "",
    var image: String = "",
) : Serializable {
    /**
     * A null or empty image yields an empty string, never null.
     */
    fun fetchCategoryImage(): String {
        return if (TextUtils.isEmpty(image)) "" else image
    }
}
