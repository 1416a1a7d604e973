package com.fenrero.pojo

import android.text.TextUtils
import java.io.Serializable

data class SubCategory(
    var id: Int = 0,
    var user_added: Int = 0,
    var name: String = "",
    var is_featured: Int = 0,
    var image: String = ""
): Serializable {
    /**
     * Returns the image unchanged, so an empty image yields an empty string.
     */
    fun fetchCategoryImage(): String {
        if (TextUtils.isEmpty(image)) {
            return ""
        } else {
            return image
        }
    }
}
