package com.fenrero.pojo

import android.text.TextUtils
import com.fenrero.App
import com.testpaperlive.R
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class PackageChapterItem(
        var id: Int = 0,
        var name: String = "",
        var created_at: String = "",
        var type: String = "",
        var start_status: String = "",
        var start_date_time: String = "",
        var test_result_status: Int = 0,
        var time: Int = 0,
        var quiz_status: Int = 0,
        var server_date_time: Int = 0,
        var new_added_date_time: Int = 0,
        var image: String = "",
        var negative_marking: String = "0",
        var start_end_date_time: String = "",
        var video_status: String = "",
        var created_at_new: String = ""

) : Serializable{

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore these two.
     */
    var isItemHaveNew: Boolean = false
    var last_open_date_time: Int = 0

    /**
     * Checked in this order: a pending live video shows its start time, then created_at_new as
     * given, then created_at reformatted, otherwise empty.
     */
    fun fetchFormatedDate():String {
        return if(type.equals("live_video") && video_status.equals("pending")){
            App.instance!!.getString(R.string.start_on) + " " + start_end_date_time
        }else if(!TextUtils.isEmpty(created_at_new)){
            created_at_new
        } else if(!TextUtils.isEmpty(created_at)){
            // created_at must match this day/month/year, 12-hour, AM/PM pattern; output keeps only
            // the date with the month as a short name.
            val date: Date = SimpleDateFormat("dd/MM/yyyy hh:mm:ss aaa", Locale.US).parse(created_at)
            val formatter = SimpleDateFormat("dd-MMM-yyyy")
            formatter.format(date)
        }else {
            ""
        }
    }

    /**
     * Action label chosen by exact, case-sensitive match on type.
     */
    fun fetchReadText():String {

        return when {
            type.equals("test series") -> {
                App.instance!!.getString(R.string.practice_now)
            }
            type.equals("notes") -> {
                App.instance!!.getString(R.string.read_now)
            }
            type.equals("scheduled test") -> {
                when {
                    // A scheduled test not yet started shows no label.
                    start_status.equals("Not started") -> {
                        ""
                    }
                    start_status.equals("Ended") -> {
                        if (test_result_status == 1) {//Result not announce
                            "Waiting For Result"
                        } else {
                            ""
                        }
                    }
                    start_status.equals("Started") -> {
                        if (test_result_status == 1) {//Result not announce
                            "Waiting For Result"
                        } else {
                            App.instance!!.getString(R.string.practice_now)
                        }
                    }
                    else -> start_status
                }
            }
            else -> {
                // Any type not matched above lands here; only a pending live video reads as not
                // started.
                if(type.equals("live_video") && video_status.equals("pending")){
                    App.instance!!.getString(R.string.not_started)
                }else{
                    App.instance!!.getString(R.string.watch_now)
                }
            }
        }
    }

    fun fetchCategoryImage():String {
        return if(TextUtils.isEmpty(image)){
            ""
        }else{
            image
        }
    }
}
