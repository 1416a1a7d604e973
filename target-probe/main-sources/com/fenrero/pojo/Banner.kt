package com.fenrero.pojo

import android.text.TextUtils

import java.io.Serializable

data class Banner(
    var id: Int = 0,
    var title: String = "",
    var package_id: Int = 0,
    var image: String = ""
): Serializable {
    /**
     * A null or empty image yields an empty string, never null.
     */
    fun fetchCategoryImage(): String {
        return if (TextUtils.isEmpty(image)) "" else image
    }
}
