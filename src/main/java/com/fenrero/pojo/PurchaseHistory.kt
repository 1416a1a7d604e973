/*
 * Holds one purchase record and turns its raw string fields into display text: an expiry label, a
 * reformatted date and an order tag.
 */
package com.fenrero.pojo

import android.text.TextUtils
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class PurchaseHistory(
    var id: Int = 0,
    var order_id: String = "",
    var package_name: String = "",
    var provide_by: String = "",
    var image: String = "",
    var user_full_name: String = "",
    var amount: String = "0",
    var user_id: String = "0",
    var active_status: String = "0",
    var razorpay_payment_id: String = "",
    var razorpay_order_id: String = "",
    var created_at: String = "",
) : Serializable{
    fun fetchExpireStatus(): String {
        // Only status "2" yields "Expired"; any other value, including the default "0", gives an
        // empty label.
        if (active_status=="2")
            return "Expired"
        else
            return ""
    }

    fun fetchFormatedDate(): String {
        if (!TextUtils.isEmpty(created_at)) {
            val dateFormat =
                SimpleDateFormat("dd/MM/yyyy hh:mm:ss aaa", Locale.US)
            // The server writes AM/PM in English, whatever the device's language. A non-empty
            // created_at that doesn't match this 12-hour pattern with AM/PM marker throws
            // ParseException, and nothing here catches it.
            val date: Date = dateFormat.parse(created_at)
            val formattedDate =
                SimpleDateFormat("dd-MMM-yyyy").format(date)
            return formattedDate
        }else {
            return ""
        }
    }

    fun fetchOrderId(): String {
        // An empty order_id falls back to the numeric id, so id 42 gives "#ORDER42", while "A1"
        // gives "#A1".
        if (order_id=="")
            return  "#ORDER"+id
        else
            return "#"+order_id
    }

    fun fetchPackageImage(): String {
        if (TextUtils.isEmpty(image))
            return ""
        else
            return image
    }

}
