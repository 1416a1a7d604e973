package com.fenrero.pojo

import android.text.Html
import android.text.TextUtils
import com.fenrero.App
import com.testpaperlive.R
import java.io.Serializable

data class PackageHandler(
    var id: Int = 0,
    var user_package: Int = 0,
    var library_id: Int = 0,
    var library_package: Int = 0,
    var name: String = "",
    var category_id: String = "",
    var provide_by: String = "",
    var sub_category_id: Int = 0,
    var type: String = "",
    var price: String = "",
    var discount_price: String = "",
    var description: String = "",
    var image: String = ""): Serializable {

    /**
     * An empty discount_price reads as "0.0 "; "120" becomes "120 " followed by the rs string.
     * Throws if App.instance is null.
     */
    fun fetchDiscountedPrice(): String {

        return (if (TextUtils.isEmpty(discount_price)) "0.0 "
        else "$discount_price ") + App.instance!!.getString(R.string.rs)
    }

    fun fetchPrice(): String {

        return (if (TextUtils.isEmpty(price)) "0.0 "
        else "$price ") + App.instance!!.getString(R.string.rs)
    }

    fun fetchCategoryImage() = if (TextUtils.isEmpty(image)) "" else image
    fun fetchDescription(): String {
        return if (TextUtils.isEmpty(description)) {
            ""
        } else {
            // Markup is stripped to plain text. API 24 and up take a mode flag; older releases use
            // the one-argument overload.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(description)
            }.toString()
        }
    }

}
