package com.fenrero.pojo

import android.text.TextUtils

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor.
 */
data class LiveClass(var id: Int=0, var is_class_started: Int=0, var video_url:String="",var start_date: String="",var title: String="",
                     var image: String="", var course_name:String="", var chapter_name:String="",var created_at:String="") {
    fun fetchCategoryImage(): String {
        if(TextUtils.isEmpty(image))
            return ""

        return image
    }

    fun fetchChapterName():String{
        // A null or empty name yields "", never a bare "Chapter: " label.
        if(TextUtils.isEmpty(chapter_name))
            return ""

        return "Chapter: $chapter_name"
    }

    fun fetchCourseName():String{
        if(TextUtils.isEmpty(course_name))
            return ""

        return "Course: $course_name"
    }

    fun fetchStartedDate(): String {
        return "Live On: $start_date"
    }

}
