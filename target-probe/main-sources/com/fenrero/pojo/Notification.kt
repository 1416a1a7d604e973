package com.fenrero.pojo

import android.text.TextUtils
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class Notification(
    var id: Int = 0,
    var noti_type: String = "",
    var notification: String= "",
    var link_url: String = "",
    var image: String = "",
    var created_at: String = "",
    var created_at_new: String = "",
) : Serializable {

    // Uses the preformatted date when present, otherwise reformats created_at.
    fun fetchFormatedDate(): String {
        if (!TextUtils.isEmpty(this.created_at_new)) {
            return this.created_at_new
        }
        if (!TextUtils.isEmpty(this.created_at)) {
            val simpleDateFormat =
                SimpleDateFormat("dd/MM/yyyy hh:mm:ss aaa", Locale.US)
            // Expects text like "05/03/2021 02:30:15 PM"; a non-matching string throws
            // ParseException.
            val date: Date? = simpleDateFormat.parse(this.created_at)
            // Gives "05-Mar-2021". The month name follows the device's default locale.
            val formatted = SimpleDateFormat("dd-MMM-yyyy").format(date)
            return formatted
        }
        return ""
    }

}
