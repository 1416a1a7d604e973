package com.fenrero.pojo

import android.text.TextUtils

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

data class Blog(
    var id: Int = 0,
    var title: String = "",
    var description: String = "",
    var sort_description: String = "",
    var created_at: String = "",
    var created_at_new: String = "",
) : Serializable {
    /**
     * The preformatted created_at_new wins; created_at is only parsed when created_at_new is
     * empty.
     */
    fun fetchFormatedDate(): String {
        if (!TextUtils.isEmpty(created_at_new)) {
            return created_at_new

        } else if (!TextUtils.isEmpty(created_at)) {
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy hh:mm:ss aaa", Locale.US)
            // Throws ParseException if created_at does not match the 12-hour dd/MM/yyyy pattern.
            val date = simpleDateFormat.parse(created_at)
            // No locale is given, so month abbreviations follow the device default.
            val formatter = SimpleDateFormat("dd-MMM-yyyy")
            return formatter.format(date)!!
        } else {
            return ""
        }
    }
}
